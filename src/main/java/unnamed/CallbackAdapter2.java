/*
 * Wraps a no-argument xa3 action as a one-argument callback, where the kind byte chosen at
 * construction decides how the argument and the action's result combine. Kind 6 and any unlisted
 * kind return the action's result; the remaining kinds return the shared mc9.a.
 */
package unnamed;

public final class CallbackAdapter2 implements ab3
{
    public final byte kind;
    public final xa3 action;
    
    @Override
    public final Object invoke(final Object o) {
        final byte kind = this.kind;
        final mc9 instance = mc9.a;
        final xa3 action = this.action;
        switch (kind) {
            default: {
                return action.invoke();
            }
            case 6: {
                return action.invoke();
            }
            case 5: {
                action.invoke();
                return instance;
            }
            case 4: {
                final zz7 receiver = (zz7)o;
                final Object invoke = action.invoke();
                Float value;
                // A NaN result counts as absent and becomes 0, so NaN gives fraction 0.0 while 0.4
                // stays 0.4. The fraction then goes to the receiver under vz7.c with a 0 to 1
                // range.
                if (Float.isNaN(((Number)invoke).floatValue())) {
                    value = null;
                }
                else {
                    value = (Float)invoke;
                }
                final float fraction = (value != null) ? value.floatValue() : 0.0f;
                final xx0 range = new xx0(0.0f, 1.0f);
                receiver.a(vz7.c, new lx6(fraction, range, 0));
                return instance;
            }
            case 3: {
                // Runs the action only when the argument's a() is true.
                if (((s53)o).a()) {
                    action.invoke();
                }
                return instance;
            }
            case 2: {
                if (((s53)o).a()) {
                    action.invoke();
                }
                return instance;
            }
            case 1: {
                action.invoke();
                return instance;
            }
            // Passes the action's result, converted to float, to the argument's c.
            case 0: {
                ((ml7)o).c(((Number)action.invoke()).floatValue());
                return instance;
            }
        }
    }
    
    public CallbackAdapter2(final xa3 action, final byte kind) {
        this.kind = kind;
        this.action = action;
    }
}
