/*
 * Adapts a ConfirmCancelListener to ValueProducer: the byte fixed at construction picks which
 * listener method invoke calls, and invoke then returns the shared Unit2.INSTANCE.
 */
package unnamed;

public final class CallbackInvoker2 implements ValueProducer {
    public final byte kind;
    public final ConfirmCancelListener callback;

    public CallbackInvoker2(ConfirmCancelListener listener, byte b) {
        this.kind = b;
        this.callback = listener;
    }

    @Override // unnamed.ValueProducer
    public final Object invoke() {
        int i = this.kind;
        Unit2 unit2 = Unit2.INSTANCE;
        ConfirmCancelListener listener = this.callback;
        // Only kind 0 confirms through run; every other byte value cancels.
        switch (i) {
            case 0:
                listener.run();
                break;
            default:
                listener.onCancel();
                break;
        }
        return unit2;
    }
}
