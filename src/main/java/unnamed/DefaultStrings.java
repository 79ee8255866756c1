/*
 * Holds one shared StringDefault, built once in a static block with FieldType.STRING in both type
 * slots.
 */
package unnamed;

public abstract class DefaultStrings {
    public static final StringDefault emptyString;

    static {
        FieldType fieldType = FieldType.STRING;
        emptyString = new StringDefault(
                fieldType,
                "",
                fieldType,
                ""
        );
    }
}
