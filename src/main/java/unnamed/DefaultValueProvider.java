/*
 * Returns a default value picked by a one-byte type code fixed at construction. Each invoke call
 * runs the code through a switch that yields Unit.INSTANCE, null, a float, Boolean.TRUE, a state
 * holder, a main-thread Handler or an error. Nothing is cached, so repeated calls repeat the work.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class DefaultValueProvider implements ValueProducer {
    public final byte type;

    public DefaultValueProvider(byte b) {
        this.type = b;
    }

    /**
     * The owner argument is ignored; only the type byte is kept.
     */
    public DefaultValueProvider(ProviderOwner owner, byte b) {
        this(b);
    }

    @Override
    public final Object invoke() {
        final byte b = this.type;
        // Unit.INSTANCE is returned for every code the switch does not reassign, including
        // unlisted and negative codes.
        Object unit = Unit.INSTANCE;
        switch (b) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            case 6:
                unit = null;
                break;
            case 7:
                Logger.warn("Unexpected call to default provider");
                // Code 7 never returns: it logs a warning and throws CodedError with code 12.
                throw new CodedError((byte) 12);
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
                break;
            case 17:
                // Codes 17 and 18 call stateOf on each invoke, wrapping an initial selection
                // change or Boolean.FALSE.
                unit = LazyFactory2.stateOf(new TextSelectionChange(null, 7, 0L));
                break;
            case 18:
                unit = LazyFactory2.stateOf(Boolean.FALSE);
                break;
            case 19:
                unit = 0.0f;
                break;
            case 20:
                unit = 0.0f;
                break;
            case 21:
                unit = 1.0f;
                break;
            case 22:
                break;
            case 23:
                unit = Boolean.TRUE;
                break;
            case 24:
            case 25:
                break;
            case 26:
                // Code 26 makes a new Handler bound to the main Looper on every call.
                unit = new Handler(Looper.getMainLooper());
                break;
            case 27:
                unit = null;
                break;
            default:
                break;
        }
        return unit;
    }
}
