/*
 * Holds fling settings: the platform scroll friction, read once when the class loads, and a
 * composable helper that keeps one DecaySpec per composition slot and rebuilds it only when the
 * current density changes.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class FlingDefaults {

    public static final float scrollFriction = 
            ViewConfiguration.getScrollFriction();

    // Remembers a decay spec that is recreated when the current density changes
    public static final DecaySpec rememberFlingBehavior(Composer composer) {
        // changed() must run before rememberedValue() so the composer reads its slots in the same
        // order on every composition. A new FlingDecay is built on the first composition, when the
        // slot still holds ComposerEmpty.EMPTY, or whenever the density differs from the value
        // recorded last time.
        ComposerImpl c = (ComposerImpl) composer;
        Object context = (DensityHolder) c.consume(LocalDensity.current);

        boolean changed = c.changed(((DensityHolder)context).getDensity());

        Object value = c.rememberedValue();
        if (changed || value == ComposerEmpty.EMPTY) {
            FlingDecay decay = 
                    new FlingDecay((DensityHolder)context);
            DecaySpec spec = new DecaySpec(decay);
            c.updateRememberedValue(spec);
            value = spec;
        }
        return (DecaySpec) value;
    }
}
