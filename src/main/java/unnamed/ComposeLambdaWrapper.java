/*
 * Stores the arguments of one of several composable calls in five Object slots plus a case id, so
 * one Function2 class can replay any of them when invoke(composer, id) runs. The constructors
 * differ only in which parameter goes into which slot. invoke switches on caseId, casts the slots
 * back, and calls the matching renderer with the composer and a recomputed flags value. Cases 0 to
 * 8 are listed explicitly, and every other id reaches the default branch, including the 9 set by
 * the EditUiState constructor.
 */
package unnamed;

public final class ComposeLambdaWrapper implements Function2 {
    /**
     * Chooses the branch in invoke. Four constructors fix it, and the two that end in a byte
     * parameter take it from the caller.
     */
    public final byte caseId;
    /**
     * Flags captured at construction and passed through BitUtil.updateChangedFlags on each call,
     * except in case 4, where the stored value becomes the renderer's first argument.
     */
    public final int changed;
    /**
     * Untyped slots whose types depend on caseId; if the constructor does not match the id, invoke
     * fails with ClassCastException.
     */
    public final Object arg0, arg1, arg2, arg3, arg4;

    @Override
    public final Object invoke(Object composer, Object id) {
        Unit2 unit = Unit2.INSTANCE;
        switch (caseId) {
            case 0:
                // Most cases set bit 0 before updateChangedFlags; case 3 instead ORs 1 into the
                // result after the update.
                TextContextMenu.show((MenuSpec) arg0, (MenuState) arg2,
                        (ActionFunction) arg1, (ActionFunction) arg3,
                        (Modifier2) arg4, (Composer) composer,
                        BitUtil.updateChangedFlags(changed | 1));
                return unit;

            case 1:
                int it = BitUtil.updateChangedFlags(changed | 1);
                ItemHelper.render((ChipSpec) arg0, (ActionFunction) arg1,
                        (ActionFunction) arg3, (ActionFunction) arg2,
                        (Modifier2) arg4, (Composer) composer, it);
                return unit;

            case 2:
                ShapeRenderer.renderShape((Modifier2) arg4, (Shape) arg0,
                        (ShapeSpec) arg2, (FloatOffset) arg1,
                        (ComposableLambda2) arg3, (Composer) composer,
                        BitUtil.updateChangedFlags(changed | 1));
                return unit;

            case 3:
                ((ComposableLambda2) arg0).render(arg2, arg1, arg3, arg4, (Composer) composer,
                        BitUtil.updateChangedFlags(changed) | 1);
                return unit;

            case 4:
                // The flags here are computed from 1 alone, since the stored value is passed as a
                // plain argument.
                ExpandableRenderer.render(changed, (ActionFunction) arg1,
                        (UnaryFunction) arg0, (UnaryFunction) arg2,
                        (UnaryFunction) arg3, (UnaryFunction) arg4,
                        (Composer) composer, BitUtil.updateChangedFlags(1));
                return unit;

            case 5:
                ComposeScreens2.MergeContent((LabelState) arg0, (LabelParams) arg2,
                        (Modifier2) arg4, (ActionFunction) arg1,
                        (ActionFunction) arg3, (Composer) composer,
                        BitUtil.updateChangedFlags(changed | 1));
                return unit;

            case 6:
                LayoutRenderer.render((Modifier2) arg4, (Arrangeable) arg0,
                        (Placeable) arg2, (TypedHelper) arg1,
                        (ComposableLambda2) arg3, (Composer) composer,
                        BitUtil.updateChangedFlags(changed | 1));
                return unit;

            case 7:
                TypographyRenderer.render((AppColors) arg0, (ThemeSpec) arg2,
                        (ColorSpec) arg1, (TypographyTheme) arg3,
                        (ComposableLambda2) arg4, (Composer) composer,
                        BitUtil.updateChangedFlags(changed | 1));
                return unit;

            case 8:
                ItemRenderer.render((ItemSpec) arg0, (ItemState) arg2,
                        arg1, arg3,
                        (ItemAction) arg4, (Composer) composer,
                        BitUtil.updateChangedFlags(changed | 1));
                return unit;

            // Runs for id 9 and for any id outside 0 to 8, so an unexpected byte from the
            // byte-taking constructors renders the action bar.
            default:
                UiHelpers.renderActionBar((EditUiState) arg0, (ActionFunction) arg1,
                        (UnaryFunction) arg2, (ActionFunction) arg3,
                        (ActionFunction) arg4, (Composer) composer,
                        BitUtil.updateChangedFlags(changed | 1));
                return unit;
        }
    }

    public ComposeLambdaWrapper(EditUiState a, ActionFunction selectionRenderer, UnaryFunction langId,
                                ActionFunction trackKey, ActionFunction clearAllClick, int changed) {
        this.caseId = 9;
        this.arg0 = a;
        this.arg1 = selectionRenderer;
        this.arg2 = langId;
        this.arg3 = trackKey;
        this.arg4 = clearAllClick;
        this.changed = changed;
    }

    public ComposeLambdaWrapper(ChipSpec filterKey, ActionFunction filterValue, ActionFunction filterRendered,
                                ActionFunction onSort, Modifier2 context, int changed) {
        // The slots match the call in case 1: filterValue in arg1, filterRendered in arg3 and
        // onSort in arg2 come back as render's second, third and fourth arguments.
        this.caseId = 1;
        this.arg0 = filterKey;
        this.arg1 = filterValue;
        this.arg3 = filterRendered;
        this.arg2 = onSort;
        this.arg4 = context;
        this.changed = changed;
    }

    public ComposeLambdaWrapper(LabelState labelSpec, LabelParams onCamera, Modifier2 onEntry,
                                ActionFunction onExit, ActionFunction onDispose, int changed) {
        this.caseId = 5;
        this.arg0 = labelSpec;
        this.arg2 = onCamera;
        this.arg4 = onEntry;
        this.arg1 = onExit;
        this.arg3 = onDispose;
        this.changed = changed;
    }

    /**
     * Suits cases 2 and 6, whose calls read arg4, arg0, arg2, arg1 and arg3, which is this
     * parameter order.
     */
    public ComposeLambdaWrapper(Modifier2 modifier, Object placeables, Object constraints,
                                Object measurables, ComposableLambda2 lambda, int changed, byte ecentryType) {
        this.caseId = ecentryType;
        this.arg4 = modifier;
        this.arg0 = placeables;
        this.arg2 = constraints;
        this.arg1 = measurables;
        this.arg3 = lambda;
        this.changed = changed;
    }

    public ComposeLambdaWrapper(int style, ActionFunction layoutKey, UnaryFunction hooks,
                                UnaryFunction filterable, UnaryFunction sortable,
                                UnaryFunction filtering, int a) {
        this.caseId = 4;
        this.changed = style;
        this.arg1 = layoutKey;
        this.arg0 = hooks;
        this.arg2 = filterable;
        this.arg3 = sortable;
        this.arg4 = filtering;
    }

    /**
     * Parameters land in arg0, arg2, arg1, arg3 and arg4 in turn, matching the reads in cases 0, 7
     * and 8.
     */
    public ComposeLambdaWrapper(Object modifier, Object glyphColor, Object itemRendered,
                                Object itemGlyph, Object glyphSpec, int changed, byte ecentryType) {
        this.caseId = ecentryType;
        this.arg0 = modifier;
        this.arg2 = glyphColor;
        this.arg1 = itemRendered;
        this.arg3 = itemGlyph;
        this.arg4 = glyphSpec;
        this.changed = changed;
    }
}
