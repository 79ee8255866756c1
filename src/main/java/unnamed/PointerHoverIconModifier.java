/*
 * Node that sets the hover pointer icon on the host view through the current pointer icon service,
 * under a fixed traverse key string.
 */
package unnamed;

public final class PointerHoverIconModifier extends ScrollableNode {
    public PointerHoverIconModifier(IconSource iconSource, TouchBoundsExpansion TouchBoundsExpansion) {
        super(iconSource, TouchBoundsExpansion);
    }

    @Override
    public final Object traverseKey() {
        return "androidx.compose.ui.input.pointer.PointerHoverIcon";
    }

    @Override
    public final void setParentAnchor(HoverIcon icon) {
        PointerIconProvider provider = (PointerIconProvider) CompositionLocals.current(this, PointerLocals.iconService);
        // Without a provider in the composition locals the call does nothing.
        if (provider != null) {
            // Assumes the Android provider implementation; any other provider type throws
            // ClassCastException.
            AndroidPointerIconProvider androidProvider = (AndroidPointerIconProvider) provider;
            if (icon == null) {
                HoverIcon.Companion.getClass();
                // A null icon is replaced with TransitionHelper.DEFAULT_ICON, so setPointerIcon
                // never receives null.
                icon = TransitionHelper.DEFAULT_ICON;
            }
            PointerIconApi.INSTANCE.setPointerIcon(androidProvider.hostView, icon);
        }
    }
}
