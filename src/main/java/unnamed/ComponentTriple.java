/*
 * Bundles a SettingsMessage6, an EventOutcome and a ComponentRef into one value whose fields are
 * set once in the constructor and read back unchanged by the getters; equals is not overridden, so
 * two triples compare by identity.
 */
package unnamed;

public final class ComponentTriple {
    private final SettingsMessage6 primary;
    private final EventOutcome secondary;
    private final ComponentRef tertiary;

    public ComponentTriple(SettingsMessage6 settingsMessage6, EventOutcome eventOutcome, ComponentRef componentRef) {
        this.primary = settingsMessage6;
        this.secondary = eventOutcome;
        this.tertiary = componentRef;
    }

    public final SettingsMessage6 getPrimary() {
        return this.primary;
    }

    public final EventOutcome getSecondary() {
        return this.secondary;
    }

    public final ComponentRef getTertiary() {
        return this.tertiary;
    }
}
