// Stands in for the support library's font-family XML parser.
package fonts;

import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.Xml;
import java.io.IOException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class FontFamilyParser {
    static final String NS = "http://schemas.android.com/apk/res/android";

    // Null when the root tag is not font-family.
    public static ParsedFontFamily parse(XmlPullParser parser, Resources resources) throws XmlPullParserException, IOException {
        int type;
        while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
        }
        if (type != XmlPullParser.START_TAG || !"font-family".equals(parser.getName())) return null;
        // Provider font attributes on font-family go unread, unlike FontResourcesParserCompat,
        // which returns a provider entry for them.
        ParsedFontFamily family = new ParsedFontFamily();
        while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
            if (type == XmlPullParser.START_TAG && "font".equals(parser.getName())) {
                AttributeSet attrs = Xml.asAttributeSet(parser);
                ParsedFontFamily.Font font = new ParsedFontFamily.Font();
                font.id = attrs.getAttributeResourceValue(NS, "font", 0);
                font.weight = attrs.getAttributeIntValue(NS, "fontWeight", 400);
                font.italic = attrs.getAttributeIntValue(NS, "fontStyle", 0) == 1; // 1 is italic
                family.fonts.add(font);
            }
        }
        return family;
    }
}
