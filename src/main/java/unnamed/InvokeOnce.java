/*
 * Job node that runs its handler at most once, however many times resumeOnce is called and from
 * however many threads. It uses a compare-and-swap on an int flag located through Unsafe.
 */
package unnamed;

public final class InvokeOnce extends JobNode {
	private volatile int _invoked$volatile;

	/**
	 * Memory offset of the flag, resolved once in the static initializer; the field name string
	 * used there must match the declared field.
	 */
	public static final long invokedOffset;

	public final FunctionAdapter handler;

	public InvokeOnce(FunctionAdapter handler) {
		this.handler = handler;
	}

	@Override
	public final boolean isCancellable() {
		return true;
	}

	@Override
	public final void resumeOnce(Throwable cause) {
		// Only the first caller flips the flag and runs the handler
		if (UnsafeHolder.UNSAFE.compareAndSwapInt(this, invokedOffset, 0, 1)) {
			handler.invoke(cause);
		}
	}

	static {
		try {
			invokedOffset = UnsafeHolder.UNSAFE.objectFieldOffset(InvokeOnce.class.getDeclaredField("_invoked$volatile"));
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	/**
	 * Throws any throwable unchecked through a generic cast, so a failed offset lookup leaves
	 * class initialization unwrapped.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
