/*
 * Creates a new empty EnumSet or EnumMap on each create() call, taking the enum class from the
 * first type argument of the generic type it was given. For example, EnumSet<Color> yields
 * EnumSet.noneOf(Color.class). A raw type, or a first argument that is not a plain Class (a
 * wildcard or type variable), raises CodedException with code 11 and the type in the message.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.EnumSet;

/**
 * Factory that produces {@link EnumSet} or {@link EnumMap} instances, resolving the
 * enum type from the parameterized generic type supplied at construction.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class EnumCollectionFactory implements ObjectFactory {

    public final Type type;
    public final byte kind; // 0 = EnumSet, anything else = EnumMap

    public EnumCollectionFactory(Type type, byte kind) {
        this.kind = kind;
        this.type = type;
    }

    @Override
    public final Object create() {
        Type ptype = type;
        switch (kind) {
            case 0: {
                // Both branches run the same two checks and differ only in message text and in the
                // collection built.
                if (!(ptype instanceof ParameterizedType)) {
                    throw new CodedException(
                            (byte) 11,
                            "Invalid EnumSet type: " + ptype
                    );
                }
                // Only the first type argument matters; for an EnumMap that is the key type, and
                // the value type is ignored.
                Type etype = ((ParameterizedType) ptype).getActualTypeArguments()[0];
                if (!(etype instanceof Class)) {
                    throw new CodedException(
                            (byte) 11,
                            "Invalid EnumSet type: " + ptype
                    );
                }
                // The class is not checked here to be an enum; EnumSet.noneOf rejects a non-enum
                // class with ClassCastException.
                return EnumSet.noneOf((Class) etype);
            }
            default: {
                if (!(ptype instanceof ParameterizedType)) {
                    throw new CodedException(
                            (byte) 11,
                            "Invalid EnumMap type: " + ptype
                    );
                }
                Type etype = ((ParameterizedType) ptype).getActualTypeArguments()[0];
                if (!(etype instanceof Class)) {
                    throw new CodedException(
                            (byte) 11,
                            "Invalid EnumMap type: " + ptype
                    );
                }
                return new EnumMap((Class) etype);
            }
        }
    }
}
