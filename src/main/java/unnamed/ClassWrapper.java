/*
 * Wraps an nu5 value so that equality, hashing and text all delegate to it, and exposes its V()
 * result as the la7 type.
 */
package unnamed;

public final class ClassWrapper implements la7 {
    public final nu5 kClass;

    public ClassWrapper(nu5 kClass) {
        this.kClass = kClass;
    }

    @Override
    public boolean equals(Object object) {
        // A non-ClassWrapper argument becomes null here, so equality falls to kClass.equals(null).
        ClassWrapper that = object instanceof ClassWrapper ? (ClassWrapper) object : null;
        nu5 kClass = that == null ? null : that.kClass;
        return this.kClass.equals(kClass);
    }

    @Override
    public wk4 getType() {
        return this.kClass.V();
    }

    @Override
    public int hashCode() {
        return this.kClass.hashCode();
    }

    @Override
    public String toString() {
        return "Class{" + this.kClass.V() + "}";
    }
}
