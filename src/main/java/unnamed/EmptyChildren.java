/*
 * Shared childless node: asking for any child index returns the same instance and iteration yields
 * nothing, so callers need no null or bounds checks.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyChildren implements ChildAccessor, ChildIterable {
	public static final EmptyChildren INSTANCE;

	static {
		INSTANCE = new EmptyChildren();
	}

	@Override
	public final ChildAccessor getChild(int i) {
		return INSTANCE;
	}

	@Override
	public final Iterator iterator() {
		return EmptyIterator.EMPTY;
	}
}
