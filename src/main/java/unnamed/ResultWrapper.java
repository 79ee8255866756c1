package unnamed;

/**
 * Holds a DrawScope2 as a ResultBase, set once in the constructor.
 */
public final class ResultWrapper extends ResultBase {
    public final DrawScope2 source;

    public ResultWrapper(DrawScope2 drawScope2) {
        this.source = drawScope2;
    }
}
