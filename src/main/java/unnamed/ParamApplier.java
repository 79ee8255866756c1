/*
 * Stores every argument of one ItemCardsKt.DistanceLabel call and replays it as a two-argument
 * function of a composer and an integer. The stored values are passed as they are, together with
 * the caller's composer.
 */
package unnamed;

public final class ParamApplier implements Function2 {
	public final ImageFile painter;
	public final ContextMenuState dimensions;
	public final Modifier2 colors;
	public final Alignment alignment;
	public final float fraction;
	public final boolean clipToBounds;
	public final int flags;
	public final byte layerMode;

	public ParamApplier(
		ImageFile painter,
		ContextMenuState dimensions,
		Modifier2 colors,
		Alignment alignment,
		float fraction,
		boolean clipToBounds,
		int flags,
		int layerMode) {
		this.painter = painter;
		this.dimensions = dimensions;
		this.colors = colors;
		this.alignment = alignment;
		this.fraction = fraction;
		this.clipToBounds = clipToBounds;
		this.flags = flags;
		// Narrowed to byte, so only the low eight bits survive.
		this.layerMode = (byte) layerMode;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		{
			((Integer) obj2).intValue();
			// flags gets its lowest bit set before normalization, so 6 enters as 7. The integer
			// argument of invoke is unboxed, but its value is not used.
			ItemCardsKt.DistanceLabel(
				this.painter,
				this.dimensions,
				this.colors,
				this.alignment,
				this.fraction,
				this.clipToBounds,
				composer,
				BitUtil.normalizeFlags(this.flags | 1),
				this.layerMode);
			return Unit2.INSTANCE;
		}
	}
}
