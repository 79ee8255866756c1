/*
 * Builds three kinds of callbacks for the external GPS settings screen, chosen by the variant
 * byte. Variant 0 draws the device status content from the activity's connection state, and
 * variant 1 wraps a new variant 0 instance inside px8.a. Any other variant treats its arguments as
 * a list slot and an int value, replaces the icon at that slot and writes a new ConnectionState
 * back to the activity.
 */
package unnamed;

import lt.bratero.fieldsareameasure.views.activities.ExternalGpsSettingsActivity;

public final class GpsSettingsContent implements lb3 {
    public final byte variant;

    public final ExternalGpsSettingsActivity activity;

    public GpsSettingsContent(ExternalGpsSettingsActivity externalGpsSettingsActivity, byte b) {
        this.variant = b;
        this.activity = externalGpsSettingsActivity;
    }

    @Override
    public final Object invoke(Object g, Object integer) {
        switch (this.variant) {
            case 0: {
                gd3 g2 = (gd3) g;
                int i = ((Integer) integer).intValue();
                // The low two bits of the int argument feed g2.P. When P returns false, S() is
                // called and nothing is drawn.
                if (g2.P(i & 1, (i & 3) != 2)) {
                    DeviceStatusScreens.content(this.activity.getConnectionState(), this.activity.statusCallbacks, null, g2, 0);
                } else {
                    g2.S();
                }

                return mc9.a;
            }
            case 1: {
                gd3 g2 = (gd3) g;
                int i = ((Integer) integer).intValue();
                if (g2.P(i & 1, (i & 3) != 2)) {
                    // A fresh variant 0 instance is passed through qrd.g with a fixed key, so
                    // variant 1 depends on variant 0 staying at case 0.
                    px8.a(false, qrd.g(732546321, new GpsSettingsContent(this.activity, (byte) 0), g2), g2, 384, 3);
                } else {
                    g2.S();
                }

                return mc9.a;
            }
        }

        // Reached for every variant other than 0 and 1. Here the first argument must be a
        // ListItemsState and the second an Integer, or the casts throw.
        ListItemsState slot = (ListItemsState) g;
        int i = ((Integer) integer).intValue();
        ConnectionIcons a = this.activity.getConnectionState().icons;
        ConnectionState state = this.activity.getConnectionState();
        ConnectionIcons updated;
        // Replace only the icon at the slot's position
        switch (slot.ordinal()) {
            case 0:
                // Each mask is 31 with one bit cleared, the bit for the replaced position. For
                // example, slot 0 gives 31 - 1 = 30, and slot 2 gives 31 - 4 = 27. This matches
                // the single non-null icon argument.
                updated = ConnectionIcons.copy(a, ConnectionIcon.withValue(a.firstIcon, i), null, null, null, null, 30);
                break;
            case 1:
                updated = ConnectionIcons.copy(a, null, ConnectionIcon.withValue(a.secondIcon, i), null, null, null, 29);
                break;
            case 2:
                updated = ConnectionIcons.copy(a, null, null, ConnectionIcon.withValue(a.thirdIcon, i), null, null, 27);
                break;
            case 3:
                updated = ConnectionIcons.copy(a, null, null, null, ConnectionIcon.withValue(a.fourthIcon, i), null, 23);
                break;
            case 4:
                updated = ConnectionIcons.copy(a, null, null, null, null, ConnectionIcon.withValue(a.fifthIcon, i), 15);
                break;
            default:
                // An ordinal outside 0–4 calls wa1.d() and returns null without updating the
                // state.
                wa1.d();
                return null;
        }
        // The mask 255 sets bits 0–7 and leaves bit 8 clear, which lines up with updated being the
        // only non-null argument among the nine.
        this.activity.updateConnectionState(ConnectionState.copy(state, null, false, false, false, null, null, null, null, updated, 255));
        return mc9.a;
    }
}
