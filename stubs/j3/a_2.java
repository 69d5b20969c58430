// Stands in for the URL launcher's browser options message.
package j3;

public class a_2 {
    public Boolean a; // show the page title in the custom tab

    public a_2(Boolean showTitle) {
        a = showTitle;
    }
}
