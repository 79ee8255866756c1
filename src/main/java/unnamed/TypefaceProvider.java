/*
 * Loads a Typeface from a font resource id or a font descriptor, at a given weight.
 */
package unnamed;

import android.graphics.Typeface;

public interface TypefaceProvider {

    Typeface loadTypefaceById(int fontResId, TextFontWeight fontWeight);

    Typeface loadTypefaceForFont(FontDescriptor font, TextFontWeight fontWeight, int fontStyle);
}
