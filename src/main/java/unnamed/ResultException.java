/*
 * A checked exception that can carry a SegmentIntersector error or a cause; error is null unless
 * the SegmentIntersector constructor is used.
 */
package unnamed;

public class ResultException extends Exception {
    public final SegmentIntersector error;

    public ResultException() {
        this.error = null;
    }

    public ResultException(SegmentIntersector error) {
        this.error = error;
    }

    public ResultException(Throwable cause) {
        super(cause);
        this.error = null;
    }
}
