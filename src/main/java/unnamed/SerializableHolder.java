/*
 * Exposes the shared HolderSerializer instance as this holder's TypeSerializer.
 */
package unnamed;

public final class SerializableHolder {
    public final TypeSerializer serializer() {
        return HolderSerializer.INSTANCE;
    }
}
