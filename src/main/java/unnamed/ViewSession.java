/*
 * Links a view session to a SessionOwner. dispatch forwards events to the owner and falls back to
 * IGNORED. detach marks the owner dirty, triggers its invalidation and clears every reference.
 * setSuspended sets or clears only the bit 32 in flags.
 */
package unnamed;

public final class ViewSession {
	public SessionOwner owner;
	public ViewHandle handle;
	public Function2 innerListener;
	public int state;
	public ViewCallback callback;
	public int flags;
	public ViewHolder holder;

	public final boolean isActive() {
		return owner != null && callback != null && callback.isActive();
	}

	public final DispatchResult dispatch(Object ev) {
		DispatchResult result;
		return owner != null && (result = owner.handleEvent(this, ev)) != null ? result : DispatchResult.IGNORED;
	}

	public final void detach() {
		if (owner != null) {
			owner.dirty = true;
			owner.invalidation.trigger();
		}
		owner = null;
		handle = null;
		holder = null;
		innerListener = null;
	}

	public final void setSuspended(boolean suspended) {
		int currentState = flags;
		if (suspended) {
			flags = currentState | 32;
		} else {
			flags = currentState & -33;
		}
	}

	public ViewSession(SessionOwner owner) {
		this.owner = owner;
	}
}
