// Stands in for the support library's parsed font family.
package fonts;

import java.util.ArrayList;

public class ParsedFontFamily {
    public static class Font {
        public int id, weight;
        public boolean italic;
    }

    public final ArrayList<Font> fonts = new ArrayList<>();
}
