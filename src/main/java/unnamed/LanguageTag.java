/*
 * Pairs a normalized language with a tag string, compared by value.
 */
package unnamed;

import java.util.Objects;

public final class LanguageTag {

    public final String language;
    public final String tag;


    static {
        String shared = AudioUtil.TAG;
        Integer.toString(0, 36);
        Integer.toString(1, 36);
    }

    /**
     * The language goes through AudioUtil.normalize, while the tag is stored as given.
     */
    public LanguageTag(final String s, final String tag) {
        this.language = AudioUtil.normalize(s);
        this.tag = tag;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            // Equality requires exactly the same class, not just instanceof; both fields are
            // compared with null allowed.
            if (LanguageTag.class.equals(o.getClass())) {
                final LanguageTag sp = (LanguageTag)o;
                return Objects.equals(this.language, sp.language) && Objects.equals(this.tag, sp.tag);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // tag must be non-null here, while a null language hashes as 0. The result is the tag's
        // hash times 31 plus the language's hash.
        final int hashCode = this.tag.hashCode();
        final String language = this.language;
        int hashCode2;
        if (language == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = language.hashCode();
        }
        return hashCode * 31 + hashCode2;
    }

    @Override
    public final String toString() {
        final String language = this.language;
        // String.valueOf turns a null field into "null", so the output reads like { lang=en, 'x' }
        // and does not fail on null.
        final int length = String.valueOf(language).length();
        final String tag = this.tag;
        final StringBuilder sb = new StringBuilder(length + 10 + String.valueOf(tag).length());
        sb.append("{ lang=");
        sb.append(language);
        sb.append(", '");
        sb.append(tag);
        sb.append("' }");
        return sb.toString();
    }
}
