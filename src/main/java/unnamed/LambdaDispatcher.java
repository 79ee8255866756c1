/*
 * Routes one three-argument call, e, to one of many behaviours picked by a byte code that is fixed
 * together with a target object at construction. Most kinds cast the target to a host with a
 * context and emit one or two labelled buttons through AlertButton.StatusBadge or
 * ToolbarButton.Render. Each click handler is kept in the composer slot read by M and written by
 * h0, and is rebuilt only when i reports true for the host or the slot holds f51.a. Other kinds do
 * a layout measurement (5), a text selection update (12), or capture map and chart state at the
 * start of a gesture (8, 24, 25). Kinds 23 and 26 to 28 are moved into private methods with the
 * same three-argument shape. Most kinds return mc9.a, kind 12 returns a Boolean, and kinds 14 and
 * 18 return null when an enum ordinal has no branch.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Three-argument callback that runs one of several UI lambdas, chosen by {@link #kind}.
 */
public final class LambdaDispatcher implements nb3 {
    /**
     * Chooses the branch of e. The byte is signed, so negative values and values above 28 all
     * reach the default ErrorHost branch.
     */
    public final byte kind;
    /**
     * Cast to a different type in each branch of e, so a kind paired with the wrong target fails
     * with ClassCastException on the first call, not at construction.
     */
    public final Object target;

    /**
     * The parameters come in the opposite order to the field declarations: target first, then
     * kind. Both fields are final, so one instance always runs the same branch.
     */
    public LambdaDispatcher(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    /**
     * Kind 23. Unlike the other button rows, it first merges the result of g on rowScope into the
     * changed bits, and it tests mask 19 against 18 instead of 17 against 16. Between the two
     * buttons it makes one extra xxg.b call that no other branch makes.
     */
    private final Object renderButtonsRow(Object p1, Object p2, Object p3) {
        ActionRowView actionRowView = (ActionRowView) this.target;
        vn7 rowScope = (vn7) p1;
        g51 composer = (g51) p2;
        int changed = ((Integer) p3).intValue();
        // Calling getClass only forces a NullPointerException when rowScope is null, so a missing
        // scope fails here and not inside the button calls.
        rowScope.getClass();
        // The g call runs only while bits 2 and 4 (mask 6) are both clear. For example, changed 0
        // becomes 4 when g returns true and 2 when it returns false, and changed 18 is left as it
        // is because 18 & 6 is 2.
        if ((changed & 6) == 0) {
            changed |= ((gd3) composer).g(rowScope) ? 4 : 2;
        }
        // Worked: 18 & 19 is 18, so shouldRender is false. Values 4, 2 and 0 give 4, 2 and 0, so
        // shouldRender is true. Only bit 16 set together with bit 1 clear, with bit 2 also set,
        // turns rendering off.
        boolean shouldRender = (changed & 19) != 18;
        gd3 composerImpl = (gd3) composer;
        // The low bit of changed and shouldRender both go to P. The buttons are emitted only when
        // P returns true. Otherwise S is called and nothing else happens in this call.
        if (composerImpl.P(changed & 1, shouldRender)) {
            String secondaryLabel = actionRowView.getContext().getString(2132018597);
            // Fails fast with a NullPointerException if the resource lookup returned null, before
            // anything is handed to the button call.
            secondaryLabel.getClass();
            // Handler caching: M reads the stored value for this position. A new handler is built
            // and stored through h0 only when i reports true for the host or the stored value is
            // the f51.a marker. Otherwise the handler from the previous call is reused.
            boolean hostChanged = composerImpl.i(actionRowView);
            Object onSecondaryClick = composerImpl.M();
            if (hostChanged || onSecondaryClick == f51.a) {
                // The byte passed to ActionRowClickHandler picks its action: 0 for this secondary
                // button and 1 for the primary one below, both bound to the same host.
                onSecondaryClick = new ActionRowClickHandler(actionRowView, (byte) 0);
                composerImpl.h0(onSecondaryClick);
            }
            // Secondary buttons in this file all pass ButtonStyle.Secondary with the trailing ints
            // 3072 and 52. Primary buttons mostly pass a null style with 0 and 60.
            AlertButton.StatusBadge(secondaryLabel, (xa3) onSecondaryClick, null, ButtonStyle.Secondary, false, null, composerImpl, 3072, 52);
            // Placed between the two button calls, so it is emitted after the secondary button and
            // before the primary one. Moving it would change the emission order within the row.
            xxg.b(composerImpl, rowScope.a(eu5.a, 1.0F, true));
            String primaryLabel = actionRowView.getContext().getString(2132018599);
            primaryLabel.getClass();
            // i is asked again for the second handler slot, because M advances to a separate
            // stored value for each button.
            boolean hostChangedAgain = composerImpl.i(actionRowView);
            Object onPrimaryClick = composerImpl.M();
            if (hostChangedAgain || onPrimaryClick == f51.a) {
                onPrimaryClick = new ActionRowClickHandler(actionRowView, (byte) 1);
                composerImpl.h0(onPrimaryClick);
            }
            // This primary button differs from the others in the file: its sixth argument is the
            // value zsf.B returns for 2131231089 instead of null, and its trailing ints are 262144
            // and 28 instead of 0 and 60.
            AlertButton.StatusBadge(primaryLabel, (xa3) onPrimaryClick, null, null, false, zsf.B(2131231089, composerImpl, 6), composerImpl, 262144, 28);
        } else {
            composerImpl.S();
        }
        // mc9.a is returned both when the buttons were emitted and when S was called instead.
        return mc9.a;
    }

    /**
     * Kind 26: one secondary-style button and no primary. It uses the plain mask test: changed 16
     * gives 16 & 17 = 16, so nothing is emitted, while 17 or 0 give 17 or 0, so the button is
     * emitted.
     */
    private final Object renderSingleButton(Object p1, Object p2, Object p3) {
        SingleActionView singleActionView = (SingleActionView) this.target;
        vn7 rowScope = (vn7) p1;
        g51 composer = (g51) p2;
        int changed = ((Integer) p3).intValue();
        rowScope.getClass();
        boolean shouldRender = (changed & 17) != 16;
        gd3 composerImpl = (gd3) composer;
        if (composerImpl.P(changed & 1, shouldRender)) {
            String secondaryLabel = singleActionView.getContext().getString(2132017851);
            secondaryLabel.getClass();
            boolean hostChanged = composerImpl.i(singleActionView);
            Object onSecondaryClick = composerImpl.M();
            if (hostChanged || onSecondaryClick == f51.a) {
                // Byte 4 picks the action of ViewActionHandler that is bound to this host.
                onSecondaryClick = new ViewActionHandler(singleActionView, (byte) 4);
                composerImpl.h0(onSecondaryClick);
            }
            AlertButton.StatusBadge(secondaryLabel, (xa3) onSecondaryClick, null, ButtonStyle.Secondary, false, null, composerImpl, 3072, 52);
        } else {
            composerImpl.S();
        }
        return mc9.a;
    }

    /**
     * Kind 27. It has the same shape as kind 0 on ComposeSettingsView and shares its secondary
     * label resource. It differs in using SettingsConfirmHandler and a different primary label
     * resource.
     */
    private final Object renderActionPair(Object p1, Object p2, Object p3) {
        ComposeSettingsView composeSettingsView = (ComposeSettingsView) this.target;
        vn7 rowScope = (vn7) p1;
        g51 composer = (g51) p2;
        int changed = ((Integer) p3).intValue();
        rowScope.getClass();
        boolean shouldRender = (changed & 17) != 16;
        gd3 composerImpl = (gd3) composer;
        if (composerImpl.P(changed & 1, shouldRender)) {
            String secondaryLabel = composeSettingsView.getContext().getString(2132017707);
            secondaryLabel.getClass();
            boolean hostChanged = composerImpl.i(composeSettingsView);
            Object onSecondaryClick = composerImpl.M();
            if (hostChanged || onSecondaryClick == f51.a) {
                // Bytes 0 and 1 split the two SettingsConfirmHandler actions for the same host,
                // just as the other pairs do.
                onSecondaryClick = new SettingsConfirmHandler(composeSettingsView, (byte) 0);
                composerImpl.h0(onSecondaryClick);
            }
            AlertButton.StatusBadge(secondaryLabel, (xa3) onSecondaryClick, null, ButtonStyle.Secondary, false, null, composerImpl, 3072, 52);
            String primaryLabel = composeSettingsView.getContext().getString(2132017839);
            primaryLabel.getClass();
            boolean hostChangedAgain = composerImpl.i(composeSettingsView);
            Object onPrimaryClick = composerImpl.M();
            if (hostChangedAgain || onPrimaryClick == f51.a) {
                onPrimaryClick = new SettingsConfirmHandler(composeSettingsView, (byte) 1);
                composerImpl.h0(onPrimaryClick);
            }
            // A null style with trailing ints 0 and 60 marks the primary button of the pair, as in
            // every other two-button branch except kind 23.
            AlertButton.StatusBadge(primaryLabel, (xa3) onPrimaryClick, null, null, false, null, composerImpl, 0, 60);
        } else {
            composerImpl.S();
        }
        return mc9.a;
    }

    /**
     * Kind 28 sizes a box from the incoming constraints and the painter's intrinsic size, then
     * emits one node containing the painter image. The steps from b0 through q(true) must stay in
     * the order shown, because the node's properties are set by qw5 before the child image is
     * emitted.
     */
    private final Object renderScaleOverlay(Object p1, Object p2, Object p3) {
        kh6 painter = (kh6) this.target;
        // p1 carries both the packed constraints (field b) and the density (field a) that the
        // width calculation needs.
        lg0 constraintsScope = (lg0) p1;
        g51 composer = (g51) p2;
        int changed = ((Integer) p3).intValue();
        constraintsScope.getClass();
        long constraints = constraintsScope.b;
        ey1 density = constraintsScope.a;
        // Same merge of g into changed as in renderButtonsRow, followed by the same mask 19
        // against 18 test.
        if ((changed & 6) == 0) {
            changed |= ((gd3) composer).g(constraintsScope) ? 4 : 2;
        }
        boolean shouldRender = (changed & 19) != 18;
        gd3 composerImpl = (gd3) composer;
        if (composerImpl.P(changed & 1, shouldRender)) {
            // When na1.d reports false for the constraints, maxWidth is positive infinity. In that
            // case the comparison below is never negative, and width stays vl4.c.
            boolean boundedWidth = na1.d(constraints);
            float infinity = Float.POSITIVE_INFINITY;
            float maxWidth = boundedWidth ? density.V(na1.h(constraints)) : Float.POSITIVE_INFINITY;
            // Width is the smaller of the available width and the default width
            float width = vl4.c;
            // Worked: with maxWidth 150 and a vl4.c of 200, l72.b is negative, so width becomes
            // 150. With unbounded constraints, maxWidth is infinity and width stays 200.
            if (l72.b(maxWidth, width) < 0) {
                // Recomputes the same value as maxWidth, so the result matches the earlier value
                // for the same constraints.
                width = na1.d(constraints) ? density.V(na1.h(constraints)) : infinity;
            }
            long intrinsicSize = painter.h();
            // intrinsicSize packs two float bit patterns: the high 32 bits are read as width and
            // the low 32 bits as height.
            int widthBits = (int) (intrinsicSize >> 32);
            // Keep the painter's aspect ratio when it has a positive intrinsic width
            float height = Float.intBitsToFloat(widthBits) > 0.0F
                    ? Float.intBitsToFloat((int) (intrinsicSize & 0xffffffffL)) / Float.intBitsToFloat(widthBits) * width : width;
            eu5 modifierCompanion = eu5.a;
            // The box takes the full computed width but only 0.88 of the height. With the example
            // above it would be 150 by 66.
            hu5 boxModifier = nvb.b(a88.e(a88.q(modifierCompanion, width), height * 0.88F));
            rj5 measurePolicy = eg0.c(my3.c, false);
            // The composer's T field is folded into an int with Long.hashCode, and is later passed
            // to qw5.f with the y41.g key.
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            fl6 localMap = composerImpl.m();
            hu5 materializedModifier = ntd.g(composerImpl, boxModifier);
            z41.l.getClass();
            a61 nodeFactory = y41.b;
            composerImpl.b0();
            // The S field, not the S() method, decides between l with the node factory and k0.
            // Either way, the five qw5 calls that follow run on the node.
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.k0();
            }
            qw5.f(composerImpl, y41.f, measurePolicy);
            qw5.f(composerImpl, y41.e, localMap);
            // The int hash is boxed to Integer before being passed as the value for y41.g.
            Integer keyHash = compositeKeyHash;
            qw5.f(composerImpl, y41.g, keyHash);
            qw5.d(composerImpl, y41.h);
            qw5.f(composerImpl, y41.d, materializedModifier);
            // The image gets the same width as the box but no height modifier, and it is aligned
            // with my3.e inside the box.
            hu5 imageModifier = a88.q(modifierCompanion, width);
            vb0 alignment = my3.e;
            xxg.a(painter, jg0.a.a(imageModifier, alignment), null, yb1.c, 0.0F, null, composerImpl, 24632, 104);
            // Called after the child image, so the image is emitted inside the node opened above.
            composerImpl.q(true);
        } else {
            composerImpl.S();
        }
        return mc9.a;
    }

    @Override
    public final Object e(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0: {
                // Kind 0: the same two-button layout as kind 27 on the same view type, but with
                // SettingsClickHandler and the 2132017889 primary label.
                ComposeSettingsView composeSettingsView = (ComposeSettingsView) this.target;
                vn7 rowScope = (vn7) p1;
                g51 composer = (g51) p2;
                int changed = ((Integer) p3).intValue();
                rowScope.getClass();
                // The usual test: only a changed value with bit 16 set and bit 1 clear, such as 16
                // or 18, gives false. 17 or 0 give true.
                boolean shouldRender = (changed & 17) != 16;
                gd3 composerImpl = (gd3) composer;
                if (composerImpl.P(changed & 1, shouldRender)) {
                    String secondaryLabel = composeSettingsView.getContext().getString(2132017707);
                    secondaryLabel.getClass();
                    boolean hostChanged = composerImpl.i(composeSettingsView);
                    Object onSecondaryClick = composerImpl.M();
                    if (hostChanged || onSecondaryClick == f51.a) {
                        onSecondaryClick = new SettingsClickHandler(composeSettingsView, (byte) 0);
                        composerImpl.h0(onSecondaryClick);
                    }
                    AlertButton.StatusBadge(secondaryLabel, (xa3) onSecondaryClick, null, ButtonStyle.Secondary, false, null, composerImpl, 3072, 52);
                    String primaryLabel = composeSettingsView.getContext().getString(2132017889);
                    primaryLabel.getClass();
                    boolean hostChangedAgain = composerImpl.i(composeSettingsView);
                    Object onPrimaryClick = composerImpl.M();
                    if (hostChangedAgain || onPrimaryClick == f51.a) {
                        onPrimaryClick = new SettingsClickHandler(composeSettingsView, (byte) 1);
                        composerImpl.h0(onPrimaryClick);
                    }
                    AlertButton.StatusBadge(primaryLabel, (xa3) onPrimaryClick, null, null, false, null, composerImpl, 0, 60);
                } else {
                    composerImpl.S();
                }
                return mc9.a;
            }
            case 1: {
                // Kind 1 reads its labels through the fragment's getContext. Both handlers are
                // SettingsActionHandler instances that differ only in the byte.
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                vn7 rowScope = (vn7) p1;
                g51 composer = (g51) p2;
                int changed = ((Integer) p3).intValue();
                rowScope.getClass();
                boolean shouldRender = (changed & 17) != 16;
                gd3 composerImpl = (gd3) composer;
                if (composerImpl.P(changed & 1, shouldRender)) {
                    String secondaryLabel = settingsFragment.getContext().getString(2132017707);
                    secondaryLabel.getClass();
                    boolean hostChanged = composerImpl.i(settingsFragment);
                    Object onSecondaryClick = composerImpl.M();
                    if (hostChanged || onSecondaryClick == f51.a) {
                        onSecondaryClick = new SettingsActionHandler(settingsFragment, (byte) 0);
                        composerImpl.h0(onSecondaryClick);
                    }
                    AlertButton.StatusBadge(secondaryLabel, (xa3) onSecondaryClick, null, ButtonStyle.Secondary, false, null, composerImpl, 3072, 52);
                    String primaryLabel = settingsFragment.getContext().getString(2132017842);
                    primaryLabel.getClass();
                    boolean hostChangedAgain = composerImpl.i(settingsFragment);
                    Object onPrimaryClick = composerImpl.M();
                    if (hostChangedAgain || onPrimaryClick == f51.a) {
                        onPrimaryClick = new SettingsActionHandler(settingsFragment, (byte) 1);
                        composerImpl.h0(onPrimaryClick);
                    }
                    AlertButton.StatusBadge(primaryLabel, (xa3) onPrimaryClick, null, null, false, null, composerImpl, 0, 60);
                } else {
                    composerImpl.S();
                }
                return mc9.a;
            }
            case 2: {
                // Kind 2 emits nothing of its own. When P allows it, it passes 0 and the composer
                // to renderContent on the host.
                StateDisplayHost stateDisplayHost = (StateDisplayHost) this.target;
                x01 scope = (x01) p1;
                g51 composer = (g51) p2;
                int changed = ((Integer) p3).intValue();
                scope.getClass();
                boolean shouldRender = (changed & 17) != 16;
                gd3 composerImpl = (gd3) composer;
                if (composerImpl.P(changed & 1, shouldRender)) {
                    stateDisplayHost.renderContent(0, composerImpl);
                } else {
                    composerImpl.S();
                }
                return mc9.a;
            }
            case 3: {
                // Kind 3 emits a single button with the primary style values (null style, 0 and
                // 60) and no secondary button.
                ToolbarHost toolbarHost = (ToolbarHost) this.target;
                vn7 rowScope = (vn7) p1;
                g51 composer = (g51) p2;
                int changed = ((Integer) p3).intValue();
                rowScope.getClass();
                boolean shouldRender = (changed & 17) != 16;
                gd3 composerImpl = (gd3) composer;
                if (composerImpl.P(changed & 1, shouldRender)) {
                    String label = toolbarHost.getContext().getString(2132017735);
                    label.getClass();
                    boolean hostChanged = composerImpl.i(toolbarHost);
                    Object onClick = composerImpl.M();
                    if (hostChanged || onClick == f51.a) {
                        onClick = new ToolbarActionHandler(toolbarHost, (byte) 3);
                        composerImpl.h0(onClick);
                    }
                    AlertButton.StatusBadge(label, (xa3) onClick, null, null, false, null, composerImpl, 0, 60);
                } else {
                    composerImpl.S();
                }
                return mc9.a;
            }
            case 4: {
                // Kind 4 chooses the primary label from the host's mode field, which is read
                // separately for each label.
                StatusHost statusHost = (StatusHost) this.target;
                vn7 rowScope = (vn7) p1;
                g51 composer = (g51) p2;
                int changed = ((Integer) p3).intValue();
                rowScope.getClass();
                boolean shouldRender = (changed & 17) != 16;
                gd3 composerImpl = (gd3) composer;
                if (composerImpl.P(changed & 1, shouldRender)) {
                    int mode = statusHost.mode;
                    String secondaryLabel = mode == 0 ? statusHost.getContext().getString(2132017718)
                            : mode == 1 ? statusHost.getContext().getString(2132017718)
                                    : statusHost.getContext().getString(2132017718);
                    secondaryLabel.getClass();
                    boolean hostChanged = composerImpl.i(statusHost);
                    Object onSecondaryClick = composerImpl.M();
                    if (hostChanged || onSecondaryClick == f51.a) {
                        onSecondaryClick = new StatusClickHandler(statusHost, (byte) 0);
                        composerImpl.h0(onSecondaryClick);
                    }
                    AlertButton.StatusBadge(secondaryLabel, (xa3) onSecondaryClick, null, ButtonStyle.Secondary, false, null, composerImpl, 3072, 52);
                    int currentMode = statusHost.mode;
                    // Mode 0 and mode 1 each have their own resource. Any other value, negative
                    // ones included, falls through to 2132017474.
                    String primaryLabel = currentMode == 0 ? statusHost.getContext().getString(2132017784)
                            : currentMode == 1 ? statusHost.getContext().getString(2132017867)
                                    : statusHost.getContext().getString(2132017474);
                    primaryLabel.getClass();
                    boolean hostChangedAgain = composerImpl.i(statusHost);
                    Object onPrimaryClick = composerImpl.M();
                    if (hostChangedAgain || onPrimaryClick == f51.a) {
                        onPrimaryClick = new StatusClickHandler(statusHost, (byte) 1);
                        composerImpl.h0(onPrimaryClick);
                    }
                    AlertButton.StatusBadge(primaryLabel, (xa3) onPrimaryClick, null, null, false, null, composerImpl, 0, 60);
                } else {
                    composerImpl.S();
                }
                return mc9.a;
            }
            case 5: {
                // Kind 5 is a measure step, not a composer callback. p1 is the measure scope, p2
                // is the item to measure and p3 holds the incoming constraints.
                MapViewHolder mapViewHolder = (MapViewHolder) this.target;
                tj5 measureScope = (tj5) p1;
                // The value of widthState goes through measureScope.B0 and becomes the third
                // argument of pa1.a, with 0 and Integer.MAX_VALUE in the other three places. pa1.e
                // combines that with the incoming constraint value before p2's s is called.
                om6 placeable = ((ci5) p2).s(pa1.e(((na1) p3).a, pa1.a(0, Integer.MAX_VALUE, measureScope.B0(((l72) mapViewHolder.widthState.getValue()).a), Integer.MAX_VALUE)));
                // The layout result takes the placeable's a and b fields as its two sizes. The
                // placeable is then wrapped in a LayoutClickHandler with byte 2.
                return measureScope.l0(placeable.a, placeable.b, pf2.a, new LayoutClickHandler(placeable, (byte) 2));
            }
            case 6:
                // Kind 6 only builds and returns a FlowHostContent. It passes p3 first, ignores p2
                // and emits nothing itself.
                return new FlowHostContent(p3, (FlowHost) this.target, (FlowScope) p1, (byte) 0);
            case 7:
                ((ThrowableHandler) this.target).invoke((Throwable) p1);
                return mc9.a;
            case 8: {
                ChartViewModel chartViewModel = (ChartViewModel) this.target;
                // Kind 8: p2 and p3 must be non-null Floats, but their values are unused. The
                // event only has to be non-null.
                ChartEvent chartEvent = (ChartEvent) p1;
                ((Float) p2).getClass();
                ((Float) p3).getClass();
                chartEvent.getClass();
                // circleData is always rebuilt from the current center and radiusMeters, whatever
                // the event says.
                chartViewModel.circleData = ChartViewModel.toCircle(chartViewModel.center, chartViewModel.radiusMeters);
                return mc9.a;
            }
            case 9: {
                LabelHost labelHost = (LabelHost) this.target;
                vn7 rowScope = (vn7) p1;
                g51 composer = (g51) p2;
                int changed = ((Integer) p3).intValue();
                rowScope.getClass();
                boolean shouldRender = (changed & 17) != 16;
                gd3 composerImpl = (gd3) composer;
                if (composerImpl.P(changed & 1, shouldRender)) {
                    // Kind 9: a null text falls back to resource 2132017703 through n0h.i. An
                    // empty string is not null and is shown as it is, unlike kind 13, which also
                    // replaces empty values.
                    String label = labelHost.text;
                    if (label == null) {
                        // Each branch passes its own key to Y, and q(false) below follows either
                        // branch, so both paths keep the same Y-then-q pairing.
                        composerImpl.Y(-1507759619);
                        label = n0h.i(2132017703, composerImpl);
                    } else {
                        composerImpl.Y(-1507760270);
                    }
                    composerImpl.q(false);
                    cw8.b(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.S();
                }
                return mc9.a;
            }
            case 10: {
                // Kind 10 uses ToggleClickHandler bytes 1 and 2, not the 0 and 1 that the other
                // pairs use.
                ToggleHost toggleHost = (ToggleHost) this.target;
                vn7 rowScope = (vn7) p1;
                g51 composer = (g51) p2;
                int changed = ((Integer) p3).intValue();
                rowScope.getClass();
                boolean shouldRender = (changed & 17) != 16;
                gd3 composerImpl = (gd3) composer;
                if (composerImpl.P(changed & 1, shouldRender)) {
                    String secondaryLabel = toggleHost.getContext().getString(2132017707);
                    secondaryLabel.getClass();
                    boolean hostChanged = composerImpl.i(toggleHost);
                    Object onSecondaryClick = composerImpl.M();
                    if (hostChanged || onSecondaryClick == f51.a) {
                        onSecondaryClick = new ToggleClickHandler(toggleHost, (byte) 1);
                        composerImpl.h0(onSecondaryClick);
                    }
                    AlertButton.StatusBadge(secondaryLabel, (xa3) onSecondaryClick, null, ButtonStyle.Secondary, false, null, composerImpl, 3072, 52);
                    String primaryLabel = toggleHost.getContext().getString(2132017889);
                    primaryLabel.getClass();
                    boolean hostChangedAgain = composerImpl.i(toggleHost);
                    Object onPrimaryClick = composerImpl.M();
                    if (hostChangedAgain || onPrimaryClick == f51.a) {
                        onPrimaryClick = new ToggleClickHandler(toggleHost, (byte) 2);
                        composerImpl.h0(onPrimaryClick);
                    }
                    AlertButton.StatusBadge(primaryLabel, (xa3) onPrimaryClick, null, null, false, null, composerImpl, 0, 60);
                } else {
                    composerImpl.S();
                }
                return mc9.a;
            }
            case 11: {
                ProgressHost progressHost = (ProgressHost) this.target;
                vn7 rowScope = (vn7) p1;
                g51 composer = (g51) p2;
                int changed = ((Integer) p3).intValue();
                rowScope.getClass();
                boolean shouldRender = (changed & 17) != 16;
                gd3 composerImpl = (gd3) composer;
                if (composerImpl.P(changed & 1, shouldRender)) {
                    // Kind 11 resolves its labels with n0h.i on the composer instead of
                    // getContext().getString, so no getClass null check follows.
                    String secondaryLabel = n0h.i(2132017707, composerImpl);
                    boolean hostChanged = composerImpl.i(progressHost);
                    Object onSecondaryClick = composerImpl.M();
                    if (hostChanged || onSecondaryClick == f51.a) {
                        onSecondaryClick = new ProgressClickHandler(progressHost, (byte) 0);
                        composerImpl.h0(onSecondaryClick);
                    }
                    AlertButton.StatusBadge(secondaryLabel, (xa3) onSecondaryClick, null, ButtonStyle.Secondary, false, null, composerImpl, 3072, 52);
                    String primaryLabel = n0h.i(2132017718, composerImpl);
                    boolean hostChangedAgain = composerImpl.i(progressHost);
                    Object onPrimaryClick = composerImpl.M();
                    if (hostChangedAgain || onPrimaryClick == f51.a) {
                        onPrimaryClick = new ProgressClickHandler(progressHost, (byte) 1);
                        composerImpl.h0(onPrimaryClick);
                    }
                    AlertButton.StatusBadge(primaryLabel, (xa3) onPrimaryClick, null, null, false, null, composerImpl, 0, 60);
                } else {
                    composerImpl.S();
                }
                return mc9.a;
            }
            case 12: {
                // Kind 12 takes a start and an end index and an absolute flag. It returns true
                // only when it hands a new selection range to A.v.
                fg1 selectionOwner = (fg1) this.target;
                int start = ((Integer) p1).intValue();
                int end = ((Integer) p2).intValue();
                boolean relativeToOriginal = ((Boolean) p3).booleanValue();
                boolean selectionChanged = false;
                // When relativeToOriginal is false, each end is passed through C.n before any
                // comparison. When it is true, the indices are used as given.
                if (!relativeToOriginal) {
                    start = selectionOwner.C.n(start);
                }
                if (!relativeToOriginal) {
                    end = selectionOwner.C.n(end);
                }
                // When B is false, nothing is changed and the call returns false.
                if (selectionOwner.B) {
                    long selection = selectionOwner.z.b;
                    int rangeConstant = qw8.c;
                    // Selection is packed as start in the high and end in the low 32 bits
                    if (start != ((int) (selection >> 32)) || end != ((int) (selection & 4294967295L))) {
                        // Only the bounds check uses min and max. The range passed to u5h.a keeps
                        // the caller's order, so a reversed range such as 7 to 3 stays reversed.
                        int min = Math.min(start, end);
                        yn3 handleState = yn3.None;
                        // Worked: with text length 10, the range 2 to 10 passes the check, while
                        // 12 to 4 or -1 to 3 fail it. A failing range only makes the D.u(false)
                        // and D.r(None) calls and returns false.
                        if (min >= 0 && Math.max(start, end) <= selectionOwner.z.a.b.length()) {
                            // An absolute request or a collapsed range such as 5 to 5 makes the
                            // u(false) and r(None) calls. Any other in-range request calls e(true)
                            // instead.
                            if (relativeToOriginal || start == end) {
                                selectionOwner.D.u(false);
                                selectionOwner.D.r(handleState);
                            } else {
                                selectionOwner.D.e(true);
                            }
                            // Builds a jv8 from the current z.a and the new range and passes it to
                            // A.v. This is the only path that sets selectionChanged.
                            selectionOwner.A.v.invoke(new jv8(selectionOwner.z.a, u5h.a(start, end), null));
                            selectionChanged = true;
                        } else {
                            selectionOwner.D.u(false);
                            selectionOwner.D.r(handleState);
                        }
                    }
                }
                return Boolean.valueOf(selectionChanged);
            }
            case 13: {
                // Kind 13 takes its button labels from two qi6 values on the view.
                ComposeSettingsView composeSettingsView = (ComposeSettingsView) this.target;
                qi6 secondaryText = (qi6) composeSettingsView.secondaryLabel;
                qi6 primaryText = (qi6) composeSettingsView.primaryLabel;
                vn7 rowScope = (vn7) p1;
                g51 composer = (g51) p2;
                int changed = ((Integer) p3).intValue();
                rowScope.getClass();
                boolean shouldRender = (changed & 17) != 16;
                gd3 composerImpl = (gd3) composer;
                if (composerImpl.P(changed & 1, shouldRender)) {
                    // TextUtils.isEmpty is true for both null and "", so either falls back to
                    // resource 2132017803. The second label falls back to 2132017889 in the same
                    // way.
                    String firstLabel = TextUtils.isEmpty((String) primaryText.getValue()) ? composeSettingsView.getContext().getString(2132017803) : (String) primaryText.getValue();
                    firstLabel.getClass();
                    boolean hostChanged = composerImpl.i(composeSettingsView);
                    Object onFirstClick = composerImpl.M();
                    if (hostChanged || onFirstClick == f51.a) {
                        onFirstClick = new TextClickHandler(composeSettingsView, (byte) 1);
                        composerImpl.h0(onFirstClick);
                    }
                    AlertButton.StatusBadge(firstLabel, (xa3) onFirstClick, null, ButtonStyle.Secondary, false, null, composerImpl, 3072, 52);
                    String secondLabel = TextUtils.isEmpty((String) secondaryText.getValue()) ? composeSettingsView.getContext().getString(2132017889) : (String) secondaryText.getValue();
                    secondLabel.getClass();
                    boolean hostChangedAgain = composerImpl.i(composeSettingsView);
                    Object onSecondClick = composerImpl.M();
                    if (hostChangedAgain || onSecondClick == f51.a) {
                        onSecondClick = new TextClickHandler(composeSettingsView, (byte) 2);
                        composerImpl.h0(onSecondClick);
                    }
                    AlertButton.StatusBadge(secondLabel, (xa3) onSecondClick, null, null, false, null, composerImpl, 0, 60);
                } else {
                    composerImpl.S();
                }
                return mc9.a;
            }
            case 14: {
                // Kind 14 always emits the cancel button, then adds a second button chosen by the
                // ordinal of the DialogState value in modeState.
                DialogHost dialogHost = (DialogHost) this.target;
                vn7 rowScope = (vn7) p1;
                g51 composer = (g51) p2;
                int changed = ((Integer) p3).intValue();
                rowScope.getClass();
                boolean shouldRender = (changed & 17) != 16;
                gd3 composerImpl = (gd3) composer;
                // If P returns false, the call returns straight after S, and the mode is not read.
                if (!composerImpl.P(changed & 1, shouldRender)) {
                    composerImpl.S();
                    return mc9.a;
                }
                String secondaryLabel = dialogHost.getContext().getString(2132017707);
                secondaryLabel.getClass();
                boolean hostChanged = composerImpl.i(dialogHost);
                Object onCancelClick = composerImpl.M();
                if (hostChanged || onCancelClick == f51.a) {
                    // The handler is a ClickMethodReference to cancelClick with a no-argument,
                    // void signature. It is built only when the cached slot has to be replaced.
                    onCancelClick = new ClickMethodReference(0, dialogHost, DialogHost.class, "cancelClick", "cancelClick()V", 0, (byte) 9);
                    composerImpl.h0(onCancelClick);
                }
                AlertButton.StatusBadge(secondaryLabel, (xa3) (te4) onCancelClick, null, ButtonStyle.Secondary, false, null, composerImpl, 3072, 52);
                // Ordinal 0 adds a done button, 1 adds nothing, and 2 adds an action button. Each
                // branch opens its own Y key and closes it with q(false) before returning.
                int ordinal = ((DialogState) dialogHost.modeState.getValue()).ordinal();
                if (ordinal == 0) {
                    composerImpl.Y(470599603);
                    String doneLabel = dialogHost.getContext().getString(2132017839);
                    doneLabel.getClass();
                    boolean hostChangedAgain = composerImpl.i(dialogHost);
                    Object onDoneClick = composerImpl.M();
                    if (hostChangedAgain || onDoneClick == f51.a) {
                        ClickMethodReference doneReference = new ClickMethodReference(0, dialogHost, DialogHost.class, "doneClick", "doneClick()V", 0, (byte) 10);
                        composerImpl.h0(doneReference);
                        onDoneClick = doneReference;
                    }
                    AlertButton.StatusBadge(doneLabel, (xa3) (te4) onDoneClick, null, null, false, null, composerImpl, 0, 60);
                    composerImpl.q(false);
                    return mc9.a;
                } else if (ordinal == 1) {
                    composerImpl.Y(470608359);
                    composerImpl.q(false);
                    return mc9.a;
                } else if (ordinal != 2) {
                    composerImpl.Y(470598704);
                    composerImpl.q(false);
                    wa1.d();
                    return null;
                } else {
                    composerImpl.Y(470609757);
                    String actionLabel = dialogHost.getContext().getString(2132017735);
                    actionLabel.getClass();
                    boolean hostChangedAgain = composerImpl.i(dialogHost);
                    Object onActionClick = composerImpl.M();
                    if (hostChangedAgain || onActionClick == f51.a) {
                        onActionClick = new DialogClickHandler(dialogHost, (byte) 3);
                        composerImpl.h0(onActionClick);
                    }
                    AlertButton.StatusBadge(actionLabel, (xa3) onActionClick, null, null, false, null, composerImpl, 0, 60);
                    composerImpl.q(false);
                    return mc9.a;
                }
            }
            case 15: {
                // Kind 15: a standard two-button row with ListClickHandler bytes 0 and 1 and its
                // own primary label resource.
                ListHost listHost = (ListHost) this.target;
                vn7 rowScope = (vn7) p1;
                g51 composer = (g51) p2;
                int changed = ((Integer) p3).intValue();
                rowScope.getClass();
                boolean shouldRender = (changed & 17) != 16;
                gd3 composerImpl = (gd3) composer;
                if (composerImpl.P(changed & 1, shouldRender)) {
                    String secondaryLabel = listHost.getContext().getString(2132017707);
                    secondaryLabel.getClass();
                    boolean hostChanged = composerImpl.i(listHost);
                    Object onSecondaryClick = composerImpl.M();
                    if (hostChanged || onSecondaryClick == f51.a) {
                        onSecondaryClick = new ListClickHandler(listHost, (byte) 0);
                        composerImpl.h0(onSecondaryClick);
                    }
                    AlertButton.StatusBadge(secondaryLabel, (xa3) onSecondaryClick, null, ButtonStyle.Secondary, false, null, composerImpl, 3072, 52);
                    String primaryLabel = listHost.getContext().getString(2132018669);
                    primaryLabel.getClass();
                    boolean hostChangedAgain = composerImpl.i(listHost);
                    Object onPrimaryClick = composerImpl.M();
                    if (hostChangedAgain || onPrimaryClick == f51.a) {
                        onPrimaryClick = new ListClickHandler(listHost, (byte) 1);
                        composerImpl.h0(onPrimaryClick);
                    }
                    AlertButton.StatusBadge(primaryLabel, (xa3) onPrimaryClick, null, null, false, null, composerImpl, 0, 60);
                } else {
                    composerImpl.S();
                }
                return mc9.a;
            }
            case 16: {
                // Kind 16 uses an ig0 scope and a single toolbar button. The click handler is a
                // method reference to the host's onShiftClicked, tagged with byte 14.
                WaylineHost waylineHost = (WaylineHost) this.target;
                ig0 scope = (ig0) p1;
                g51 composer = (g51) p2;
                int changed = ((Integer) p3).intValue();
                scope.getClass();
                boolean shouldRender = (changed & 17) != 16;
                gd3 composerImpl = (gd3) composer;
                if (composerImpl.P(changed & 1, shouldRender)) {
                    boolean hostChanged = composerImpl.i(waylineHost);
                    Object onShiftClick = composerImpl.M();
                    if (hostChanged || onShiftClick == f51.a) {
                        ShiftMethodReference shiftReference = new ShiftMethodReference(0, waylineHost, WaylineHost.class, "onShiftClicked", "onShiftClicked()V", 0, (byte) 14);
                        composerImpl.h0(shiftReference);
                        onShiftClick = shiftReference;
                    }
                    // Drawable 2131231293 and the text "Wayline offset" are shared with kinds 19
                    // and 21, which differ only in host type and reference byte.
                    ToolbarButton.Render((xa3) ((te4) onShiftClick), 2131231293, "Wayline offset", 0L, null, composerImpl, 432, 24);
                } else {
                    composerImpl.S();
                }
                return mc9.a;
            }
            case 17: {
                // Kind 17: a standard two-button row with ChipClickHandler bytes 0 and 1.
                ChipHost chipHost = (ChipHost) this.target;
                vn7 rowScope = (vn7) p1;
                g51 composer = (g51) p2;
                int changed = ((Integer) p3).intValue();
                rowScope.getClass();
                boolean shouldRender = (changed & 17) != 16;
                gd3 composerImpl = (gd3) composer;
                if (composerImpl.P(changed & 1, shouldRender)) {
                    String secondaryLabel = chipHost.getContext().getString(2132017707);
                    secondaryLabel.getClass();
                    boolean hostChanged = composerImpl.i(chipHost);
                    Object onSecondaryClick = composerImpl.M();
                    if (hostChanged || onSecondaryClick == f51.a) {
                        onSecondaryClick = new ChipClickHandler(chipHost, (byte) 0);
                        composerImpl.h0(onSecondaryClick);
                    }
                    AlertButton.StatusBadge(secondaryLabel, (xa3) onSecondaryClick, null, ButtonStyle.Secondary, false, null, composerImpl, 3072, 52);
                    String primaryLabel = chipHost.getContext().getString(2132017839);
                    primaryLabel.getClass();
                    boolean hostChangedAgain = composerImpl.i(chipHost);
                    Object onPrimaryClick = composerImpl.M();
                    if (hostChangedAgain || onPrimaryClick == f51.a) {
                        onPrimaryClick = new ChipClickHandler(chipHost, (byte) 1);
                        composerImpl.h0(onPrimaryClick);
                    }
                    AlertButton.StatusBadge(primaryLabel, (xa3) onPrimaryClick, null, null, false, null, composerImpl, 0, 60);
                } else {
                    composerImpl.S();
                }
                return mc9.a;
            }
            case 18: {
                // Kind 18 shows a text chosen by the enum ordinal of its target, followed by the
                // value zsf.B returns for 2131231283. Nothing is cached here, so there are no i, M
                // or h0 calls.
                CountMode countMode = (CountMode) this.target;
                vn7 rowScope = (vn7) p1;
                g51 composer = (g51) p2;
                int changed = ((Integer) p3).intValue();
                rowScope.getClass();
                boolean shouldRender = (changed & 17) != 16;
                gd3 composerImpl = (gd3) composer;
                if (!composerImpl.P(changed & 1, shouldRender)) {
                    composerImpl.S();
                    return mc9.a;
                }
                int ordinal = countMode.ordinal();
                // Ordinal 0 keeps this default, and 1 and 2 replace it. Any later ordinal calls
                // wa1.d and returns null before either call is emitted.
                int labelRes = 2132017933;
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        labelRes = 2132017932;
                    } else if (ordinal == 2) {
                        labelRes = 2132017934;
                    } else {
                        wa1.d();
                        return null;
                    }
                }
                cw8.b(n0h.i(labelRes, composerImpl), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                hu3.b(zsf.B(2131231283, composerImpl, 6), null, null, 0L, composerImpl, 56, 12);
                return mc9.a;
            }
            case 19: {
                // Kind 19 builds the same toolbar button as kind 16, with GridFunctionRef byte 3
                // bound to GridHost.
                GridHost gridHost = (GridHost) this.target;
                ig0 scope = (ig0) p1;
                g51 composer = (g51) p2;
                int changed = ((Integer) p3).intValue();
                scope.getClass();
                boolean shouldRender = (changed & 17) != 16;
                gd3 composerImpl = (gd3) composer;
                if (composerImpl.P(changed & 1, shouldRender)) {
                    boolean hostChanged = composerImpl.i(gridHost);
                    Object onShiftClick = composerImpl.M();
                    if (hostChanged || onShiftClick == f51.a) {
                        GridFunctionRef shiftReference = new GridFunctionRef(0, gridHost, GridHost.class, "onShiftClicked", "onShiftClicked()V", 0, (byte) 3);
                        composerImpl.h0(shiftReference);
                        onShiftClick = shiftReference;
                    }
                    ToolbarButton.Render((xa3) ((te4) onShiftClick), 2131231293, "Wayline offset", 0L, null, composerImpl, 432, 24);
                } else {
                    composerImpl.S();
                }
                return mc9.a;
            }
            case 20: {
                // Kind 20: enabled picks between two label resources, and the chosen text is
                // emitted with no button or handler.
                LabelState labelState = (LabelState) this.target;
                vn7 rowScope = (vn7) p1;
                g51 composer = (g51) p2;
                int changed = ((Integer) p3).intValue();
                rowScope.getClass();
                boolean shouldRender = (changed & 17) != 16;
                gd3 composerImpl = (gd3) composer;
                if (composerImpl.P(changed & 1, shouldRender)) {
                    int labelRes = labelState.enabled ? 2132017839 : 2132017789;
                    cw8.b(n0h.i(labelRes, composerImpl), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.S();
                }
                return mc9.a;
            }
            case 21: {
                // Kind 21 repeats the kind 16 toolbar button for ShiftHost, using GridFunctionRef
                // byte 19.
                ShiftHost shiftHost = (ShiftHost) this.target;
                ig0 scope = (ig0) p1;
                g51 composer = (g51) p2;
                int changed = ((Integer) p3).intValue();
                scope.getClass();
                boolean shouldRender = (changed & 17) != 16;
                gd3 composerImpl = (gd3) composer;
                if (composerImpl.P(changed & 1, shouldRender)) {
                    boolean hostChanged = composerImpl.i(shiftHost);
                    Object onShiftClick = composerImpl.M();
                    if (hostChanged || onShiftClick == f51.a) {
                        GridFunctionRef shiftReference = new GridFunctionRef(0, shiftHost, ShiftHost.class, "onShiftClicked", "onShiftClicked()V", 0, (byte) 19);
                        composerImpl.h0(shiftReference);
                        onShiftClick = shiftReference;
                    }
                    ToolbarButton.Render((xa3) ((te4) onShiftClick), 2131231293, "Wayline offset", 0L, null, composerImpl, 432, 24);
                } else {
                    composerImpl.S();
                }
                return mc9.a;
            }
            case 22: {
                // Kind 22 binds onGridClicked with byte 27 and uses drawable 2131231224 with the
                // text "Grid split".
                GridSplitHost gridSplitHost = (GridSplitHost) this.target;
                ig0 scope = (ig0) p1;
                g51 composer = (g51) p2;
                int changed = ((Integer) p3).intValue();
                scope.getClass();
                boolean shouldRender = (changed & 17) != 16;
                gd3 composerImpl = (gd3) composer;
                if (composerImpl.P(changed & 1, shouldRender)) {
                    boolean hostChanged = composerImpl.i(gridSplitHost);
                    Object onGridClick = composerImpl.M();
                    if (hostChanged || onGridClick == f51.a) {
                        onGridClick = new GridFunctionRef(0, gridSplitHost, GridSplitHost.class, "onGridClicked", "onGridClicked()V", 0, (byte) 27);
                        composerImpl.h0(onGridClick);
                    }
                    ToolbarButton.Render((xa3) ((te4) onGridClick), 2131231224, "Grid split", 0L, null, composerImpl, 432, 24);
                } else {
                    composerImpl.S();
                }
                return mc9.a;
            }
            case 23:
                return renderButtonsRow(p1, p2, p3);
            case 24: {
                // Kind 24: p1 is the mode, and the two Floats are checked for null but not used.
                GridSplitPainter gridSplitPainter = (GridSplitPainter) this.target;
                RotateMode rotateMode = (RotateMode) p1;
                ((Float) p2).getClass();
                ((Float) p3).getClass();
                rotateMode.getClass();
                // Copies origin into pivot and rotation into handleRadius on every call, whatever
                // the mode.
                gridSplitPainter.pivot = gridSplitPainter.origin;
                gridSplitPainter.handleRadius = gridSplitPainter.rotation;
                if (rotateMode == RotateMode.ROTATE) {
                    LatLngHolder latLngHolder = gridSplitPainter.grid;
                    // A missing grid, missing bounds, a missing center or a missing touchLatLng
                    // each leave tolerance at 0.0. Only ROTATE updates tolerance at all.
                    LatLngBounds boundsOf = latLngHolder != null ? GridSplitPainter.boundsOf(latLngHolder) : null;
                    LatLng boundsCenter = boundsOf != null ? boundsOf.f() : null;
                    LatLng touchLatLng;
                    // The value comes from wyg.d on the bounds center and touchLatLng, the same
                    // function that kind 25 stores in its bearing fields.
                    double distanceTo = (boundsCenter == null || (touchLatLng = gridSplitPainter.touchLatLng) == null) ? 0.0 : wyg.d(boundsCenter, touchLatLng);
                    gridSplitPainter.tolerance = distanceTo;
                }
                return mc9.a;
            }
            case 25: {
                // Kind 25 snapshots the center, size and bearingOffset into the pending and start
                // fields before any mode-specific step, so later moves can measure against them.
                MapMoveState mapMoveState = (MapMoveState) this.target;
                MoveMode moveMode = (MoveMode) p1;
                ((Float) p2).getClass();
                ((Float) p3).getClass();
                moveMode.getClass();
                LatLng center = mapMoveState.center;
                mapMoveState.pendingPoint = center;
                mapMoveState.startWidth = mapMoveState.width;
                mapMoveState.startHeight = mapMoveState.height;
                mapMoveState.startBearingOffset = mapMoveState.bearingOffset;
                // ROTATE with a center stores wyg.d from the center to touchDownPoint, or 0.0 when
                // there is no touch-down point.
                if (moveMode == MoveMode.ROTATE && center != null) {
                    LatLng touchDownPoint = mapMoveState.touchDownPoint;
                    mapMoveState.touchBearing = touchDownPoint != null ? wyg.d(center, touchDownPoint) : 0.0;
                }
                // MOVE with a center stores wyg.c and wyg.d between the center and its
                // clipToScreen result, and sets useFixedPivot. A null center skips both mode
                // blocks, so only the snapshot is taken.
                if (moveMode == MoveMode.MOVE && center != null) {
                    LatLng clipToScreen = mapMoveState.clipToScreen(center);
                    mapMoveState.pivotDistance = wyg.c(center, clipToScreen);
                    mapMoveState.pivotBearing = wyg.d(center, clipToScreen);
                    mapMoveState.useFixedPivot = true;
                }
                return mc9.a;
            }
            case 26:
                return renderSingleButton(p1, p2, p3);
            case 27:
                return renderActionPair(p1, p2, p3);
            case 28:
                return renderScaleOverlay(p1, p2, p3);
            default: {
                // Reached by every kind not listed above, including negative bytes. It emits a
                // standard two-button row with ErrorClickHandler bytes 0 and 1.
                ErrorHost errorHost = (ErrorHost) this.target;
                vn7 rowScope = (vn7) p1;
                g51 composer = (g51) p2;
                int changed = ((Integer) p3).intValue();
                rowScope.getClass();
                boolean shouldRender = (changed & 17) != 16;
                gd3 composerImpl = (gd3) composer;
                if (composerImpl.P(changed & 1, shouldRender)) {
                    String secondaryLabel = errorHost.getContext().getString(2132017707);
                    secondaryLabel.getClass();
                    boolean hostChanged = composerImpl.i(errorHost);
                    Object onSecondaryClick = composerImpl.M();
                    if (hostChanged || onSecondaryClick == f51.a) {
                        onSecondaryClick = new ErrorClickHandler(errorHost, (byte) 0);
                        composerImpl.h0(onSecondaryClick);
                    }
                    AlertButton.StatusBadge(secondaryLabel, (xa3) onSecondaryClick, null, ButtonStyle.Secondary, false, null, composerImpl, 3072, 52);
                    // Shares resource 2132017839 with the primary buttons of kinds 17 and 27 and
                    // the done button of kind 14.
                    String primaryLabel = errorHost.getContext().getString(2132017839);
                    primaryLabel.getClass();
                    boolean hostChangedAgain = composerImpl.i(errorHost);
                    Object onPrimaryClick = composerImpl.M();
                    if (hostChangedAgain || onPrimaryClick == f51.a) {
                        onPrimaryClick = new ErrorClickHandler(errorHost, (byte) 1);
                        composerImpl.h0(onPrimaryClick);
                    }
                    AlertButton.StatusBadge(primaryLabel, (xa3) onPrimaryClick, null, null, false, null, composerImpl, 0, 60);
                } else {
                    composerImpl.S();
                }
                return mc9.a;
            }
        }
    }
}
