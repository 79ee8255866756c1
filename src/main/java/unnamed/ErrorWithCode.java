/*
 * A Throwable that carries a byte code; fillInStackTrace returns itself, so no stack trace is
 * captured.
 */
package unnamed;

public final class ErrorWithCode extends Throwable {
    public final byte code;

    public ErrorWithCode(byte code, String message) {
        super(message);
        this.code = code;
    }

    @Override
    public final Throwable fillInStackTrace() {
        return this;
    }
}
