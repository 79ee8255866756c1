/*
 * Holds a component's default size, its fixed content padding and a color set derived from the
 * app's color tokens.
 */
package unnamed;

public abstract class ThemeDefaults {

    public static final float DEFAULT_SIZE = SizeTokens.DEFAULT_SIZE;
    public static final PaddingInsets CONTENT_PADDING = new PaddingInsets(12.0f, 0.0f, 12.0f, 0.0f);

    // Builds the component colors once and caches them on the color set
    public static final ComponentColors getColorScheme(final AppColors appColors) {
        ComponentColors colors = appColors.cachedComponentColors;
        if (colors == null) {
            // Primary, secondary and tertiary come straight from tokens; each disabled color is
            // its own token color with the matching opacity token applied as alpha. Later calls
            // return the stored set.
            colors = (appColors.cachedComponentColors = new ComponentColors(LocalColors.fromToken(appColors, ColorTokens.COLOR_PRIMARY), LocalColors.fromToken(appColors, ColorTokens.COLOR_SECONDARY), LocalColors.fromToken(appColors, ColorTokens.COLOR_TERTIARY), ColorKt.withAlpha(LocalColors.fromToken(appColors, ColorTokens.DISABLED_PRIMARY_COLOR), ColorTokens.DISABLED_PRIMARY_OPACITY), ColorKt.withAlpha(LocalColors.fromToken(appColors, ColorTokens.DISABLED_SECONDARY_COLOR), ColorTokens.DISABLED_SECONDARY_OPACITY), ColorKt.withAlpha(LocalColors.fromToken(appColors, ColorTokens.DISABLED_TERTIARY_COLOR), ColorTokens.DISABLED_TERTIARY_OPACITY)));
        }
        return colors;
    }
}
