/*
 * A CancellationException that also carries an encoded error payload next to its message. The
 * payload field is transient, so Java serialization of the exception leaves it out.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancelledException extends CancellationException {
    public final transient ProtoEncoderBase errorInfo;

    public CancelledException(String message, ProtoEncoder errorInfo) {
        super(message);
        this.errorInfo = errorInfo;
    }

}
