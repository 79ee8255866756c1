/*
 * Final exception type that hands a message, a cause and a byte error code to CodedError through
 * three constructor shapes.
 */
package unnamed;

public final class CodedException extends CodedError {
    public CodedException(String str, Throwable th, byte errCode) {
        super(str, th, errCode);
    }

    public CodedException(byte code, String message) {
        super(code, message);
    }

    public CodedException(Throwable throwable, byte errCode) {
        super(throwable, errCode);
    }
}
