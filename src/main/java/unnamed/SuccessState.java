/*
 * Immutable value pairing a painter with the load result it came from. Equality, hash and text
 * form all cover both fields.
 */
package unnamed;

public final class SuccessState implements PainterState {
    public final Icon2 painter;
    public final LoadResult result;

    public SuccessState(Icon2 icon2, LoadResult loadResult) {
        this.painter = icon2;
        this.result = loadResult;
    }

    @Override
    public final Icon2 getPainter() {
        return this.painter;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessState)) {
            return false;
        }
        SuccessState successState = (SuccessState) obj;
        // Fields are dereferenced without null checks, so a null painter or result on this
        // instance makes equals and hashCode throw.
        if (this.painter.equals(successState.painter) && this.result.equals(successState.result)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 31·painter + result, which agrees with equals because both use the same two fields.
        return this.result.hashCode() + (this.painter.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Success(painter=" + this.painter + ", result=" + this.result + ")";
    }
}
