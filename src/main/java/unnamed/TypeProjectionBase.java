/*
 * Base for m79 projections whose equality, hash and text come only from a(), b() and c(). By
 * default a() is OUT_VARIANCE and c() is true, so a subclass that overrides neither prints "*".
 */
package unnamed;

public abstract class TypeProjectionBase implements m79 {
    public yg9 a() {
        return yg9.OUT_VARIANCE;
    }

    public abstract wk4 b();

    public boolean c() {
        return true;
    }

    public TypeProjectionBase d(cl4 refiner) {
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TypeProjectionBase) {
            TypeProjectionBase other = (TypeProjectionBase) obj;
            // Any two TypeProjectionBase instances with equal a(), b() and c() are equal, even
            // when they belong to different subclasses.
            if (c() == other.c() && a() == other.a() && b().equals(other.b())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int iHashCode = a().hashCode();
        // When f99.l(b()) holds, 19 replaces both the 17 used for c() and b()'s own hash.
        if (f99.l(b())) {
            return (iHashCode * 31) + 19;
        }
        return (iHashCode * 31) + (c() ? 17 : b().hashCode());
    }

    @Override
    public final String toString() {
        if (c()) {
            return "*";
        }
        if (a() == yg9.INVARIANT) {
            return b().toString();
        }
        return a() + " " + b();
    }
}
