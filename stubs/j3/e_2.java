// Stands in for the URL launcher's web-view settings message.
package j3;

import java.util.Map;

public class e_2 {
    public boolean a; // enableJavaScript
    public boolean b; // enableDomStorage
    public Map<String, String> c; // headers

    public e_2(boolean enableJavaScript, boolean enableDomStorage, Map<String, String> headers) {
        a = enableJavaScript;
        b = enableDomStorage;
        c = headers;
    }
}
