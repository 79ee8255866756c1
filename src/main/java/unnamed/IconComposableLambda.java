/*
 * Lambda with four variants chosen by kind, each using tinted in its own way. Kind 0 draws a
 * size-24 icon whose resource and color depend on tinted. Kind 1 renders a toggle control and
 * passes tinted as its first argument. Kind 2 forwards tinted to TrackCodec.draw. Any other kind
 * draws an icon described as "Toggle visibility", picked by tinted. Every branch returns
 * Unit2.INSTANCE.
 */
package unnamed;

import lt.aldeto.libraries.account_sdk.R;

public final class IconComposableLambda implements lb3 {
    /**
     * Any value other than 0, 1 or 2 selects the last branch.
     */
    public final byte kind;
    public final boolean tinted;

    // Always builds the kind 2 lambda; the int argument is not used.
    public IconComposableLambda(boolean tinted, int extra) {
        this.kind = 2;
        this.tinted = tinted;
    }

    public IconComposableLambda(byte kind, boolean tinted) {
        this.kind = kind;
        this.tinted = tinted;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        byte kind = this.kind;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        boolean isTinted = this.tinted;
        Unit2 result = Unit2.INSTANCE;
        switch (kind) {
            case 0:
                g51 composer = (g51) composerArg;
                int changed = (Integer) changedArg;

                // False only when the low two bits equal 2: changed = 2 or 6 gives false, while 0,
                // 1 or 3 give true.
                boolean shouldCompose = (changed & 3) != 2;

                int i = changed & 1;
                gd3 composerImpl = (gd3) composer;
                // When P returns false, S is called and no painter is resolved.
                if (composerImpl.P(i, shouldCompose)) {

                    int drawableRes = 2131231005;
                    if (isTinted == true) {
                        drawableRes = 2131231007;
                    }

                    PainterHolder painter = IconResolver.painterFor(drawableRes, composerImpl, 0);
                    long color;
                    // Tinted uses the fixed accent color, and otherwise the color comes from the
                    // current AppColors. Each path opens with its own Y key and closes with
                    // q(false).
                    if (isTinted) {
                        composerImpl.Y(-1879947660);
                        composerImpl.q(false);
                        color = ColorAlpha.ACCENT;
                    } else {
                        composerImpl.Y(-1879946286);
                        color = ((AppColors) composerImpl.k(ColorsLocal.CURRENT)).iconColor;
                        composerImpl.q(false);
                    }
                    Modifier2 modifierOffset2 = ModifierOffset.size(modifier, 24.0F);
                    hu3.b(painter, null, modifierOffset2, color, composerImpl, 440, 0);
                } else {
                    composerImpl.S();
                }

                return result;
            case 1:
                g51 composer2 = (g51) composerArg;
                int changed2 = (Integer) changedArg;

                boolean shouldCompose2 = (changed2 & 3) != 2;

                int fillColorRes = changed2 & 1;
                gd3 composerImpl2 = (gd3) composer2;
                if (composerImpl2.P(fillColorRes, shouldCompose2)) {
                    // The track and thumb colors come from two color resources and are combined
                    // with ColorAlpha.BASE.
                    long trackColor = ColorResolver.resolve(R.color.gold, composerImpl2);
                    long thumbColor = ColorResolver.resolve(2131101509, composerImpl2);

                    kt0 toggleColors = TextStyles.create(trackColor, thumbColor, ColorAlpha.BASE, composerImpl2, 56);
                    Modifier2 modAlpha = ModifierOffset.size(modifier, ItemCardsKt.IconSize);
                    ToggleControl.render(isTinted, null, modAlpha, false, toggleColors, composerImpl2, 432, 40);
                } else {
                    composerImpl2.S();
                }

                return result;
            case 2:
                g51 composer3 = (g51) composerArg;
                ((Integer) changedArg).getClass();

                // changedArg is only checked to be a non-null Integer; the flags passed on come
                // from BitUtil.changedFlags(1), not from the caller.
                TrackCodec.draw(isTinted, modifier, composer3, BitUtil.changedFlags(1));
                return result;
            default:
                g51 composer4 = (g51) composerArg;
                int changed4 = (Integer) changedArg;

                boolean shouldCompose4 = true;
                // Same rule as the other branches: low bits equal to 2 mean false.
                if ((changed4 & 0x3) == 0x2) {
                    shouldCompose4 = false;
                }

                int cursorVal = changed4 & 0x1;
                gd3 composerImpl3 = (gd3) composer4;
                if (composerImpl3.P(cursorVal, shouldCompose4)) {
                    int iconRes = 2131231172;
                    if (isTinted) {
                        iconRes = 2131231171;
                    }

                    PainterHolder iconPainter = IconResolver.painterFor(iconRes, composerImpl3, 0);

                    String contentDescription = "Toggle visibility";
                    // get theme/colors from composition locals
                    long iconColor = ((AppColors) composerImpl3.k(ColorsLocal.CURRENT)).secondaryIconColor;
                    // Unlike kind 0, no size modifier is passed here.
                    hu3.b(iconPainter, contentDescription, null, iconColor, composerImpl3, 0x38, 4);
                } else {
                    composerImpl3.S();
                }

                return result;
        }
    }
}
