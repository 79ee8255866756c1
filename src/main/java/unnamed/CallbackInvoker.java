/*
 * Stores every argument of one SwitchComposable.render call and replays that call as a
 * two-argument function of a composer and an integer. Each invoke passes the stored values
 * unchanged, together with the caller's composer and a width code adjusted as shown below.
 */
package unnamed;

public final class CallbackInvoker implements Function2
{
	public final boolean enabled;
	public final ValueProducer predicate;
	public final Modifier2 shape;
	public final long elevation;
	public final Placeable2 modifier;
	public final SecurityFlags textStyle;
	public final Shape contentPadding;
	public final long duration;
	public final float scale;
	public final ComposableLambda2 paint;
	public final int widthCode;
	public final short heightCode;

	public CallbackInvoker(
		boolean enabled,
		ValueProducer predicate,
		Modifier2 shape,
		long elevation,
		Placeable2 modifier,
		SecurityFlags textStyle,
		Shape contentPadding,
		long duration,
		float scale,
		ComposableLambda2 paint,
		int widthCode,
		int heightCode) {
		this.enabled = enabled;
		this.predicate = predicate;
		this.shape = shape;
		this.elevation = elevation;
		this.modifier = modifier;
		this.textStyle = textStyle;
		this.contentPadding = contentPadding;
		this.duration = duration;
		this.scale = scale;
		this.paint = paint;
		this.widthCode = widthCode;
		// Narrowed to short, so values outside -32768..32767 wrap around.
		this.heightCode = (short) heightCode;
	}

	@Override
	public final Object invoke(Object composer, Object ignore) {
		Composer c = (Composer) composer;
		{
			((Integer) ignore).intValue();
			// The lowest bit is forced on before BitUtil.normalizeFlags, so a stored code of 4
			// enters as 5. The integer argument of invoke is unboxed, but its value never reaches
			// render.
			int b = BitUtil.normalizeFlags(this.widthCode | 1);
			SwitchComposable.render(
				this.enabled,
				this.predicate,
				this.shape,
				this.elevation,
				this.modifier,
				this.textStyle,
				this.contentPadding,
				this.duration,
				this.scale,
				this.paint,
				c,
				b,
				this.heightCode);
			return Unit2.INSTANCE;
		}
	}
}
