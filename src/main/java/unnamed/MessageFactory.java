/*
 * An nec factory whose zzb builds a fresh auf on every call.
 */
package unnamed;

public final class MessageFactory implements nec {

    public MessageFactory() {
    }

    @Override
    public final Object zzb() {
        return new auf();
    }
}
