/*
 * Static helpers that each end by throwing, so callers can raise a common failure in one call.
 * Where a StringBuilder is used, its leading int argument is only a capacity hint and never
 * appears in the message. The helpers for checked exceptions go through sneakyThrow, so none of
 * them needs a throws clause while the caller still receives the real exception type.
 */
package unnamed;

import android.os.RemoteException;

import java.security.GeneralSecurityException;

public final class ExceptionThrowers {
    public static void throwEmptyException() throws EmptyException {
        throw new EmptyException();
    }

    public static void throwLengthTooLarge(int i, int i2) {
        StringBuilder sb = new StringBuilder(i);
        sb.append("Length too large: ");
        sb.append(i2);
        sb.append(i2);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwLengthTooLargeWithLimit(int i, int i2, int limit) {
        StringBuilder sb = new StringBuilder(i);
        sb.append("Length too large: ");
        sb.append(i2);
        sb.append(limit);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwSubfieldNull(int i, int i2, Object obj) {
        StringBuilder sb = new StringBuilder(i);
        sb.append("Source subfield ");
        sb.append(i2);
        sb.append(" is present but null: ");
        sb.append(obj);
        throw new IllegalStateException(sb.toString());
    }

    /**
     * This one calls toString on obj directly, so a null obj throws NullPointerException before
     * the IllegalStateException is ever built.
     */
    public static void throwSourceSubfieldNull(int i, Object obj) {
        StringBuilder sb = new StringBuilder();
        sb.append("Source subfield ");
        sb.append(i);
        sb.append(" is present but null: ");
        sb.append(obj.toString());
        throw new IllegalStateException(sb.toString());
    }

    /**
     * The message names the stream by its string form, then gives the count that read returned.
     */
    public static void throwInvalidReadResult(int len, Object inputStream, int readLen) {
        StringBuilder sb = new StringBuilder(len);
        sb.append(inputStream);
        sb.append("#read(byte[]) returned invalid result: ");
        sb.append(readLen);
        sb.append("\nThe InputStream implementation is buggy.");
        throw new IllegalStateException(sb.toString());
    }

    public static void throwGeneralError(String str) {
        // sneakyThrow itself throws, so the outer throw is never reached. It only tells the
        // compiler that the method ends here.
        throw sneakyThrow(new GeneralException(str));
    }

    public static void throwWrapped(Throwable th) {
        throw new WrappedException(th);
    }

    public static void throwCheckedEmpty() throws CheckedEmptyException {
        throw new CheckedEmptyException();
    }

    public static void throwNegativeSerializedSize(int i, int i2) {
        StringBuilder sb = new StringBuilder(i);
        sb.append("serialized size must be non-negative, was ");
        sb.append(i2);
        throw new IllegalStateException(sb.toString());
    }

    public static void throwWithMessage(String str) throws MessageException {
        throw new MessageException(str);
    }

    public static void throwWrappedCause(Throwable th) {
        throw new CodedError(th, (byte) 16);
    }

    public static void throwEmptyFailure() throws EmptyFailureException {
        throw new EmptyFailureException();
    }

    /**
     * GeneralSecurityException is a checked exception, yet this method declares nothing because
     * the throw goes through sneakyThrow.
     */
    public static void throwSecurityException(String str) {
        throw sneakyThrow(new GeneralSecurityException(str));
    }

    public static void throwRemoteException() {
        // RemoteException is checked too and leaves this method the same way.
        throw sneakyThrow(new RemoteException());
    }

    public static void throwWithText(String str) {
        throw sneakyThrow(new TextException(str));
    }

    public static void throwOperationFailure(String str) {
        throw sneakyThrow(new OperationException(str));
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the throwable propagates with its
        // real type. The RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
