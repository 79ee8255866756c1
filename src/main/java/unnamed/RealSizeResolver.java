/*
 * SizeSource that resolves to the fixed PixelSize it was given. Equality, hash code and string
 * form all derive from that size.
 */
package unnamed;

public final class RealSizeResolver implements SizeSource {

    public final PixelSize size;

    public RealSizeResolver(PixelSize size) {
        this.size = size;
    }

    @Override
    public final Object resolveSize(SuspendContinuation continuation) {
        // The size is returned directly and the continuation is never used, so this call does not
        // suspend.
        return this.size;
    }

    @Override
    public final boolean equals(Object object) {
        // Two resolvers are equal when they are the same object or hold equal sizes, so hashCode
        // delegates to the size as well.
        if (this != object) {
            if (object instanceof RealSizeResolver) {
                RealSizeResolver other = (RealSizeResolver) object;
                if (this.size.equals(other.size)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.size.hashCode();
    }

    @Override
    public final String toString() {
        return "RealSizeResolver(size=" + this.size + ")";
    }
}
