/*
 * Runs one of several callbacks held in a MeasuresActions object, chosen by a type code and an
 * active flag, and always returns Unit2.INSTANCE.
 */
package unnamed;

public final class ActionInvoker2 implements ActionFunction {

    public final boolean isActive;

    public final MeasuresActions callbacks;

    public final byte type;

    public ActionInvoker2(boolean isActive, MeasuresActions callbacks, byte type) {
        this.type = type;
        this.isActive = isActive;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke() {
        byte type = this.type;
        Unit2 unit = Unit2.INSTANCE;
        MeasuresActions callbacks = this.callbacks;
        boolean isActive = this.isActive;
        // Type 0 picks primaryAction, 1 picks secondaryAction and every other value picks
        // tertiaryAction, but whenever isActive is false inactiveAction runs instead, whatever the
        // type.
        switch (type) {
            case 0:
                (isActive ? callbacks.primaryAction :
                        callbacks.inactiveAction).invoke();
                break;
            case 1:
                (isActive ? callbacks.secondaryAction :
                        callbacks.inactiveAction).invoke();
                break;
            default:
                (isActive ? callbacks.tertiaryAction :
                        callbacks.inactiveAction).invoke();
                break;
        }
        return unit;
    }
}
