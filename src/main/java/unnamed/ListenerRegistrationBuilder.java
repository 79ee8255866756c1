/*
 * Collects the settings for a listener registration in public fields. build checks that the
 * register function, unregister function and holder are set, then packs them with the holder's
 * listener key into an EventChannel.
 */
package unnamed;

public final class ListenerRegistrationBuilder {
    public RegistrationCall registerFunction;
    public RegistrationCall unregisterFunction;
    public ListenerHolder holder;
    public RegistrationFeature[] entries;
    public boolean enabled;
    public short flags;

    public final EventChannel build() {
        Preconditions2.checkState("Must set register function", registerFunction != null);
        Preconditions2.checkState("Must set unregister function", unregisterFunction != null);
        Preconditions2.checkState("Must set holder", holder != null);
        // The key is read from holder, so holder must be checked first; a null key then fails the
        // next check.
        ListenerKey key = (ListenerKey) holder.listenerKey;
        Preconditions2.checkNotNull(key, "Key must not be null");
        return new EventChannel(new RegisterListenerMethod(this, holder, entries, enabled, flags), new ObfuscatedKeyset(this, key, false, (byte) 9), (byte) 28);
    }
}
