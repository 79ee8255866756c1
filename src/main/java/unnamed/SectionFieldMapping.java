/*
 * Value pair of a section and a custom event field. The field must be non-null, since getClass
 * throws otherwise, while the section may be null. equals compares both parts with ==, so two
 * mappings match only when they hold the same section and field instances. hashCode combines the
 * parts as 31 times the section hash plus the field hash, with a null section counted as 0.
 */
package unnamed;

import com.facebook.appevents.cloudbridge.ConversionsAPICustomEventField;
import com.facebook.appevents.cloudbridge.ConversionsAPISection;

public final class SectionFieldMapping {

    public final ConversionsAPISection section;
    public final ConversionsAPICustomEventField field;

    public SectionFieldMapping(ConversionsAPISection section, ConversionsAPICustomEventField field) {
        super();
        field.getClass();
        this.section = section;
        this.field = field;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference is equal at once; any other object must be this type and share both
        // parts by identity.
        if(((SectionFieldMapping)this) != other) {
            if(!(other instanceof SectionFieldMapping)) {
                return false;
            }

            if(((SectionFieldMapping)this).section == ((SectionFieldMapping)other).section) {
                if(((SectionFieldMapping)this).field == ((SectionFieldMapping)other).field) {
                    return true;
                }

                return false;
            }

            return false;
        }

        return true;
    }

    @Override  // java.lang.Object
    public final int hashCode() {
        ConversionsAPISection currentSection = this.section;
        int sectionHash = currentSection == null ? 0 : currentSection.hashCode();
        // Equal mappings hold the same instances and so get the same hash, which keeps hashCode
        // consistent with equals.
        return this.field.hashCode() + sectionHash * 0x1F;
    }

    @Override
    public final String toString() {
        ConversionsAPISection currentSection = this.section;
        ConversionsAPICustomEventField currentField = this.field;
        StringBuilder builder = new StringBuilder();
        builder.append("SectionCustomEventFieldMapping(section=");
        builder.append(currentSection);
        builder.append(", field=");
        builder.append(currentField);
        builder.append(")");
        return builder.toString();
    }
}
