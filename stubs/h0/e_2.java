// Stands in for the support library's parsed font family.
package h0;

import java.util.ArrayList;

public class e_2 {
    public static class Font {
        public int id, weight;
        public boolean italic;
    }

    public final ArrayList<Font> fonts = new ArrayList<>();
}
