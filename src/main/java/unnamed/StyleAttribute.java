/*
 * Holds one typed style value read from an XML resource, with the filled field chosen by its type
 * code. parseAttributes reads the attributes at the parser's position into a TypedArray, gathers a
 * name, a value and a type code, and stores a new StyleAttribute in the map under that name only
 * when both name and value were found. setValue maps the type through StringBuilders.ordinal to
 * pick the receiving field, so type must be set before it is called.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.TypedValue;
import android.util.Xml;

import java.util.HashMap;

public final class StyleAttribute {
    public int intValue = 0;
    public float floatValue = 0.0f;
    public String stringValue;
    public boolean booleanValue = false;
    public int colorValue;
    /**
     * True when the name came from attribute index 10 rather than index 0.
     */
    public boolean isQualified = false;
    public int type;

    /**
     * Copies only the type from the source, then stores obj in the matching field; the other value
     * fields keep their defaults.
     */
    public StyleAttribute(StyleAttribute styleAttribute, Object obj) {
        this.type = styleAttribute.type;
        setValue(obj);
    }

    public static void parseAttributes(Context context, XmlResourceParser xmlResourceParser, HashMap hashMap) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlResourceParser), ResourceStyleableIds.emptyIdsD);
        int indexCount = obtainStyledAttributes.getIndexCount();
        int i = 0;
        String str = null;
        Object obj = null;
        boolean z = false;
        // When several value attributes are present, the last one read wins, since every branch
        // overwrites obj and i.
        for (int i2 = 0; i2 < indexCount; i2++) {
            int index = obtainStyledAttributes.getIndex(i2);
            if (index == 0) {
                String string = obtainStyledAttributes.getString(index);
                // A name from index 0 gets its first character upper-cased, so "width" becomes
                // "Width"; a null or empty name passes unchanged.
                str = (string == null || string.length() <= 0) ? string : Character.toUpperCase(string.charAt(0)) + string.substring(1);
            } else if (index == 10) {
                str = obtainStyledAttributes.getString(index);
                z = true;
            } else if (index == 1) {
                obj = Boolean.valueOf(obtainStyledAttributes.getBoolean(index, false));
                i = 6;
            } else if (index == 3) {
                obj = Integer.valueOf(obtainStyledAttributes.getColor(index, 0));
                i = 3;
            } else if (index == 2) {
                i = 4;
                obj = Integer.valueOf(obtainStyledAttributes.getColor(index, 0));
            } else if (index == 7) {
                // Index 7 runs the resolved dimension through applyDimension with unit 1, dips,
                // scaling it by display density, while index 4 keeps getDimension's result as is.
                obj = Float.valueOf(TypedValue.applyDimension(1, obtainStyledAttributes.getDimension(index, 0.0f), context.getResources().getDisplayMetrics()));
                i = 7;
            } else if (index == 4) {
                obj = Float.valueOf(obtainStyledAttributes.getDimension(index, 0.0f));
                i = 7;
            } else if (index == 5) {
                // A missing float defaults to NaN and a missing integer to -1; both are still
                // non-null values, so an entry is stored.
                obj = Float.valueOf(obtainStyledAttributes.getFloat(index, Float.NaN));
                i = 2;
            } else if (index == 6) {
                obj = Integer.valueOf(obtainStyledAttributes.getInteger(index, -1));
                i = 1;
            } else if (index != 9) {
                if (index == 8) {
                    // Index 8 prefers a resource id and falls back to a plain int; -1 from both
                    // still yields an entry.
                    int resourceId = obtainStyledAttributes.getResourceId(index, -1);
                    if (resourceId == -1) {
                        resourceId = obtainStyledAttributes.getInt(index, -1);
                    }
                    obj = Integer.valueOf(resourceId);
                    i = 8;
                }
            } else {
                obj = obtainStyledAttributes.getString(index);
                i = 5;
            }
        }
        // Without both a name and a value the map is left unchanged.
        if (!(str == null || obj == null)) {
            StyleAttribute styleAttribute = new StyleAttribute();
            styleAttribute.type = i;
            styleAttribute.isQualified = z;
            styleAttribute.setValue(obj);
            hashMap.put(str, styleAttribute);
        }
        // recycle comes after every read; the TypedArray must not be touched afterwards.
        obtainStyledAttributes.recycle();
    }

    public void setValue(Object obj) {
        int ordinal = StringBuilders.ordinal(this.type);
        // Ordinals 0 and 7 fill intValue, 2 and 3 colorValue, 1 and 6 floatValue; any other stores
        // nothing, and a boxed type that does not match the ordinal throws ClassCastException.
        if (ordinal == 0 || ordinal == 7) {
            this.intValue = ((Integer) obj).intValue();
        } else if (ordinal == 1) {
            this.floatValue = ((Float) obj).floatValue();
        } else if (ordinal == 2 || ordinal == 3) {
            this.colorValue = ((Integer) obj).intValue();
        } else if (ordinal == 4) {
            this.stringValue = (String) obj;
        } else if (ordinal == 5) {
            this.booleanValue = ((Boolean) obj).booleanValue();
        } else if (ordinal == 6) {
            this.floatValue = ((Float) obj).floatValue();
        }
    }

    public StyleAttribute() {
    }
}
