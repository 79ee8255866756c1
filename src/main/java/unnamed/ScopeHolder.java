/*
 * Pairs a PointerCallback with an IntState that starts at zero.
 */
package unnamed;

public final class ScopeHolder {
	public final PointerCallback scope;
	public final IntState state;

	public ScopeHolder(PointerCallback scope) {
		this.scope = scope;
		this.state = new IntState(0);
	}
}
