/*
 * Wraps a FormatData and answers getFormat with one fixed integer code, whatever the wrapped data
 * holds.
 */
package unnamed;

public final class ServiceCodeProvider implements FormatProvider {
    public final FormatData delegate;

    public ServiceCodeProvider(FormatData delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int getFormat() {
        return 1718776947;
    }

}
