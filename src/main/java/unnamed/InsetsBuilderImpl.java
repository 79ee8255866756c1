/*
 * Builds a WindowInsetsHolder by collecting inset values in a platform WindowInsets.Builder, which
 * is seeded from existing insets when there are any. Each setter converts an InsetsValue to its
 * platform form and forwards it to the builder. build applies the pending inset types, wraps the
 * platform result, and carries the overridden insets, root-view data and system UI visibility held
 * in base-class state over to it.
 */
package unnamed;

import android.view.WindowInsets;

public class InsetsBuilderImpl extends InsetsBuilderBase {
    public final WindowInsets.Builder builder;

    public InsetsBuilderImpl(WindowInsetsHolder insets) {
        super(insets);

        final WindowInsets insetsObject = insets.toWindowInsets();
        // When the holder cannot produce platform insets, the builder starts empty instead of
        // being copied from them.
        builder = insetsObject != null
                ? InsetsBuilders.builderFrom(insetsObject)
                : InsetsBuilders.newBuilder();
    }

    @Override public WindowInsetsHolder build() {
        // This must run before builder.build so that the values it sets are part of the built
        // insets.
        applyInsetTypes();
        final WindowInsetsHolder compatInsets = WindowInsetsHolder.wrap(null, builder.build());
        compatInsets.impl.setOverriddenInsets(this.overriddenInsets);
        // The root insets on the new holder are explicitly set to null rather than carried over.
        compatInsets.impl.setRootInsets(null);
        compatInsets.impl.setRootViewData(rootViewData);
        compatInsets.impl.setSystemUiVisibility(systemUiVisibility);
        return compatInsets;
    }

    @Override public void setMandatorySystemGestureInsets(InsetsValue insets) {
        builder.setMandatorySystemGestureInsets(insets.toPlatform());
    }

    @Override public void setStableInsets(InsetsValue insets) {
        builder.setStableInsets(insets.toPlatform());
    }

    @Override public void setSystemGestureInsets(InsetsValue insets) {
        builder.setSystemGestureInsets(insets.toPlatform());
    }

    @Override public void setSystemWindowInsets(InsetsValue insets) {
        builder.setSystemWindowInsets(insets.toPlatform());
    }

    @Override public void setTappableElementInsets(InsetsValue insets) {
        builder.setTappableElementInsets(insets.toPlatform());
    }

    /**
     * Starts from an empty builder; the base class is built with its no-argument constructor.
     */
    public InsetsBuilderImpl() {
        builder = InsetsBuilders.newBuilder();
    }
}
