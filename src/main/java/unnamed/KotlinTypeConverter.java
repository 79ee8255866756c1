/*
 * Singleton that returns its argument cast to AbstractKotlinType, and throws on null or any other
 * type.
 */
package unnamed;

public final class KotlinTypeConverter extends TypeConverter {

    public static final KotlinTypeConverter INSTANCE = new KotlinTypeConverter();

    @Override
    public final TypeArgument convert(TypeArgument type) {
        type.getClass();
        return (AbstractKotlinType) type;
    }
}
