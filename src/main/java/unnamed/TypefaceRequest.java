/*
 * Immutable value describing one typeface lookup: family, weight, style, synthesis and a cache
 * key, with equality and hashing over all five fields.
 */
package unnamed;

public final class TypefaceRequest {

    public final g63 fontFamily;

    public final h73 fontWeight;

    public final int fontStyle;

    public final int fontSynthesis;

    public final Object resourceLoaderCacheKey;

    public TypefaceRequest(g63 fontFamily, h73 fontWeight, int fontStyle,
                           int fontSynthesis, Object resourceLoaderCacheKey) {
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
        this.resourceLoaderCacheKey = resourceLoaderCacheKey;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TypefaceRequest)) return false;

        TypefaceRequest that = (TypefaceRequest) other;

        // Object fields compare through l54.b and the two int fields by ==, stopping at the first
        // mismatch.
        if (!l54.b(fontFamily, that.fontFamily)) return false;
        if (!l54.b(fontWeight, that.fontWeight)) return false;
        if (fontStyle != that.fontStyle) return false;
        if (fontSynthesis != that.fontSynthesis) return false;
        if (!l54.b(resourceLoaderCacheKey, that.resourceLoaderCacheKey)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // A null fontFamily or cache key contributes 0, but fontWeight.a is read directly, so
        // fontWeight must not be null.
        int result = fontFamily != null ? fontFamily.hashCode() : 0;
        result = (result * 31 + fontWeight.a) * 31;
        result = yl2.f(fontStyle, result, 31);
        result = yl2.f(fontSynthesis, result, 31);
        return result + (resourceLoaderCacheKey != null ? resourceLoaderCacheKey.hashCode() : 0);
    }

    @Override
    public String toString() {
        // fontStyle 0 and 1 print as Normal and Italic; fontSynthesis 0, 1, 2 and 65535 print as
        // None, Weight, Style and All; anything else prints Invalid. For example style 1 and
        // synthesis 2 give fontStyle=Italic, fontSynthesis=Style.
        return "TypefaceRequest(fontFamily=" + fontFamily + ", fontWeight=" + fontWeight
                + ", fontStyle=" + (fontStyle == 0 ? "Normal" : fontStyle == 1 ? "Italic" : "Invalid")
                + ", fontSynthesis=" + (fontSynthesis == 0 ? "None" : fontSynthesis == 1 ? "Weight" :
                fontSynthesis == 2 ? "Style" : fontSynthesis == 65535 ? "All" : "Invalid")
                + ", resourceLoaderCacheKey=" + resourceLoaderCacheKey + ')';
    }
}
