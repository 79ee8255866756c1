/*
 * A single shared handle whose operations do nothing: it never cancels, has no parent, and dispose
 * has no effect.
 */
package unnamed;

public final class NonDisposableHandle implements DisposableHandle, ChildHandle {

    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    @Override
    public boolean cancelHandle(Throwable th) {
        return false;
    }

    @Override
    public void dispose() {
        // No-op.
    }

    @Override
    public ProtoEncoderBase getParent() {
        return null;
    }

    @Override
    public String toString() {
        return "NonDisposableHandle";
    }
}
