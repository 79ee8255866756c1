/*
 * Exposes one DelegateSource as both the animation-state source and the layout-info source, so
 * both getters return the same object.
 */
package unnamed;

public final class DelegatingHolder2 extends HolderBase {
	public final DelegateSource delegate;

	public DelegatingHolder2(DelegateSource delegate) {
		this.delegate = delegate;
	}

	@Override
	public AnimationStateSource getAnimationState() {
		return delegate;
	}

	@Override
	public LayoutInfoSource getLayoutInfo() {
		return delegate;
	}
}
