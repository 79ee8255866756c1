/*
 * Static holder of five TypeCache instances, one per ConverterFactory kind (string, int, long,
 * boolean and float), all created once in the static initializer. resolveDescriptor looks a class
 * up in the string cache only and casts the result to TypeKey.
 */
package unnamed;

public abstract class ModelRegistry {
    public static final TypeCache stringConverter;
    public static final TypeCache intConverter;
    public static final TypeCache longConverter;
    public static final TypeCache booleanConverter;
    public static final TypeCache floatConverter;

    static {
        ConverterFactory stringFactory = ConverterFactory.STRING;
        int flags = ModelDefaults.flags;
        stringConverter = new TypeCache(stringFactory);
        ConverterFactory intFactory = ConverterFactory.INT;
        intConverter = new TypeCache(intFactory);
        ConverterFactory longFactory = ConverterFactory.LONG;
        longConverter = new TypeCache(longFactory);
        ConverterFactory booleanFactory = ConverterFactory.BOOLEAN;
        booleanConverter = new TypeCache(booleanFactory);
        ConverterFactory floatFactory = ConverterFactory.FLOAT;
        floatConverter = new TypeCache(floatFactory);
    }

    /**
     * Every class is looked up through stringConverter, whatever its kind; a result that is not a
     * TypeKey throws ClassCastException.
     */
    public static final TypeKey resolveDescriptor(Class cls) {
        Object k = stringConverter.get(cls);
        return (TypeKey) k;
    }
}
