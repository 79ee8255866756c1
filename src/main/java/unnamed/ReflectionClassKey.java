/*
 * Wraps a Class as a ClassReference whose equality and hash code follow the wrapped class.
 */
package unnamed;

public final class ReflectionClassKey implements ClassReference {
    public final Class klass;

    public ReflectionClassKey(Class klass) {
        // getClass() throws NullPointerException for a null argument, so klass is never null.
        klass.getClass();
        this.klass = klass;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ReflectionClassKey) && Intrinsics.equal(this.klass, ((ReflectionClassKey) obj).klass);
    }

    @Override
    public final int hashCode() {
        return this.klass.hashCode();
    }

    @Override
    public final Class getJavaClass() {
        return this.klass;
    }

    @Override
    public final String toString() {
        // For example, String.class gives "class java.lang.String (Kotlin reflection is not
        // available)".
        return this.klass.toString() + " (Kotlin reflection is not available)";
    }
}
