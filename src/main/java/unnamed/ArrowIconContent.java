/*
 * Supplies two composable bodies behind one three-argument invoke, chosen by the variant byte that
 * the constructor sets. Variant 0 renders the caller's content, a spacer of gap size and a
 * drop-down arrow icon whose description and rotation follow the expanded flag. The arrow's vector
 * is built on first use and kept in the static IconCache field for later calls. Variant 1 forwards
 * the expanded flag and an alignment to Renderer.draw. The content field holds a ComposableLambda2
 * for variant 0 and an AlignmentSpec for variant 1, so each branch casts it to the type its
 * constructor stored.
 */
package unnamed;

import java.util.ArrayList;

public final class ArrowIconContent implements ComposableFunction3 {

    public final byte variant;
    public final Object content;
    public final boolean expanded;

    public ArrowIconContent(ComposableLambda2 composableLambda2, boolean expanded) {
        this.variant = 0;
        this.content = composableLambda2;
        this.expanded = expanded;
    }

    public ArrowIconContent(boolean expanded, AlignmentSpec alignment) {
        this.variant = 1;
        this.expanded = expanded;
        this.content = alignment;
    }

    @Override
    public final Object invoke2(Object obj, Object obj2, Object obj3) {
        switch (variant) {
            case 0: {
                Modifier3 modifier3 = (Modifier3) obj;
                ComposeContext composer = (ComposeContext) obj2;
                int intValue = ((Number) obj3).intValue();
                // The third argument is a bit set. Masking it with 17 and comparing with 16 makes
                // active false only when bit 16 is set and bit 1 is clear: 16 gives false, while
                // 17 or 0 give true. Both values let shouldCompose decide whether to run the body
                // or skip the group.
                boolean active = (intValue & 17) != 16;
                int changed = intValue & 1;
                ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
                if (composerImpl.shouldCompose(changed, active)) {
                    ((ComposableLambda2) this.content).invoke(composerImpl, 0);
                    float spacing = SpacingValues.gap;
                    ModifierNone modifier = ModifierNone.INSTANCE;
                    IconImage.draw(composerImpl, SizeModifiers.size(modifier, spacing));
                    VectorIcon icon = IconCache.arrowDropDown;
                    if (icon == null) {
                        // Build the drop-down arrow icon once and cache it.
                        VectorIconBuilder builder = new VectorIconBuilder("Filled.ArrowDropDown", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
                        int fillType = PathDefaults.fillType;
                        SolidBrush brush = new SolidBrush(Colors.defaultFill);
                        ArrayList path = new ArrayList<>(32);
                        // The path traces a triangle. It starts at (7,10), a relative line of
                        // (5,5) reaches (12,15), a line of (5,-5) reaches (17,10), and close
                        // returns to the start, giving a downward point in a 24-unit square.
                        path.add(new PathMove(7.0F, 10.0F));
                        path.add(new PathRelativeLine(5.0F, 5.0F));
                        path.add(new PathRelativeLine(5.0F, -5.0F));
                        path.add(PathClose.INSTANCE);
                        VectorIconBuilder.addPath(builder, path, brush);
                        icon = builder.build();
                        IconCache.arrowDropDown = icon;
                    }
                    boolean expanded = this.expanded;
                    String description;
                    // Each description lookup sits in its own keyed group, so the two branches
                    // stay distinct in the composition when the flag flips.
                    if (expanded) {
                        composerImpl.startGroup(1509384391);
                        description = StringResources.get(2132018049, composerImpl);
                        composerImpl.endGroup(false);
                    } else {
                        composerImpl.startGroup(1509478662);
                        description = StringResources.get(2132018053, composerImpl);
                        composerImpl.endGroup(false);
                    }
                    // Rotating by 180 degrees while expanded turns the downward arrow to point up.
                    IconView.show(icon, description, RotateModifier.rotate(modifier, expanded ? 180.0F : 0.0F), 0L, composerImpl, 0, 8);
                } else {
                    composerImpl.skipGroup();
                }
                return Unit2.INSTANCE;
            }
            default: {
                LayoutMeasure layoutMeasure = (LayoutMeasure) obj;
                ComposeContext composer = (ComposeContext) obj2;
                int intValue = ((Number) obj3).intValue();
                Renderer renderer = Renderer.INSTANCE;
                AlignmentSpec alignment = (AlignmentSpec) this.content;
                // Only the low changed bits masked by 14 are passed through, OR-ed with a fixed
                // flag constant.
                renderer.draw(layoutMeasure, null, this.expanded, alignment, null, null, 0.0f, 0.0f, composer, intValue & 14 | 100663296, 242);
                return Unit2.INSTANCE;
            }
        }
    }
}
