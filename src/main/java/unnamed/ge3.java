/*
 * A GenericArrayType that wraps one component Type; equality and hash depend on that component
 * alone.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class ge3 implements GenericArrayType, Type {
    public final Type componentType;

    public ge3(Type type) {
        // getClass on a null type throws NullPointerException, so null is rejected before the
        // field is set.
        type.getClass();

        this.componentType = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof GenericArrayType) {
            Type otherComponentType = ((GenericArrayType) obj).getGenericComponentType();
            // Any GenericArrayType with an equal component counts as equal, including other
            // implementations.
            if (ObjectEquality.equal(this.componentType, otherComponentType)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Type getGenericComponentType() {
        return componentType;
    }

    @Override
    public final String getTypeName() {
        return ca9.i(componentType) + "[]";
    }

    @Override
    public final int hashCode() {
        return componentType.hashCode();
    }

    @Override
    public final String toString() {
        return getTypeName();
    }

}
