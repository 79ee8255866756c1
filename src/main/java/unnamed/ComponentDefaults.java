/*
 * Shared layout constants (shape, sizes, spacings and padding sets) plus one helper that derives a
 * content colour from the colours the composer currently provides.
 */
package unnamed;

public abstract class ComponentDefaults {

    /**
     * Read once when the class is initialised, so later changes to
     * ThemeHolder.INSTANCE.cornerShape are not seen here.
     */
    public final static CornerShape shape = ThemeHolder.INSTANCE.cornerShape;

    public final static float maxWidth = 500.0F;

    public final static float iconSize = 24.0F;
    public final static float iconSpacing = 8.0F;

    public final static PaddingValues paddingLarge = new PaddingValues(
            26.0F,
            10.0F,
            10.0F,
            16.0F);

    public final static PaddingValues paddingSmall = PaddingModifier.cornersOf(
            26.0F,
            10.0F,
            10.0F,
            0.0F, 8);

    public final static PaddingValues paddingMedium = PaddingModifier.cornersOf(
            0.0F,
            16.0F,
            16.0F,
            0.0F, 9);

    public final static PaddingValues paddingExtra = new PaddingValues(
            16.0F,
            16.0F,
            16.0F,
            16.0F);

    public final static float fabSize = 40.0F;

    /**
     * Requires the composer to be a ComposerImpl; it reads the AppColors provided under
     * ColorsLocal.CURRENT and returns their contentColor with alpha 0.6 as a packed long.
     */
    public static long getPackedSize(Composer composer) {
        return ColorAlpha.withAlpha(((AppColors) ((ComposerImpl) composer).consume(ColorsLocal.CURRENT)).contentColor, 0.6F);
    }
}
