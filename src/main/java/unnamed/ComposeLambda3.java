/*
 * Holds twelve captured arguments and, when invoked with a composer, calls ComposeContent.render
 * with them and returns Unit2.INSTANCE. The first Object argument is the composer; the second is
 * only type-checked.
 */
package unnamed;

public final class ComposeLambda3 implements Function2 {
   public final Modifier2 modifier;
   public final Presenter colors;
   public final Typography typography;
   public final Shapes shapes;
   public final ShapeKind content;
   public final boolean enabled;
   public final ContentSource onClick;
   public final Placeable backgroundColor;
   public final Arrangeable border;
   public final Function1 contentPadding;
   public final int flags;
   public final int changed;

	public ComposeLambda3(final Modifier2 modifier, final Presenter colors, final Typography typography, final Shapes shapes, final ShapeKind content, final boolean enabled, final ContentSource onClick, final Placeable backgroundColor, final Arrangeable border, final Function1 contentPadding, final int flags, final int changed) {
		this.modifier = modifier;
		this.colors = colors;
		this.typography = typography;
		this.shapes = shapes;
		this.content = content;
		this.enabled = enabled;
		this.onClick = onClick;
		this.backgroundColor = backgroundColor;
		this.border = border;
		this.contentPadding = contentPadding;
		this.flags = flags;
		this.changed = changed;
	}

	public final Object invoke(final Object composerObject, final Object changedObject) {
		// The cast throws ClassCastException for a non-Composer argument. The next statement
		// throws the same way if the second argument is not an Integer, or throws
		// NullPointerException if it is null.
		final Composer composer = (Composer)composerObject;
		((Integer)changedObject).getClass();
		// The captured flags always go out with bit 0x1 set, and both flags and changed pass
		// through BitUtil.mask. The composer is the one received by this call, not a captured one.
		ComposeContent.render(this.modifier, this.colors, this.typography, this.shapes, this.content, this.enabled, this.onClick, this.backgroundColor, this.border, this.contentPadding, composer, BitUtil.mask(this.flags | 0x1), BitUtil.mask(this.changed));
		return Unit2.INSTANCE;
	}
}
