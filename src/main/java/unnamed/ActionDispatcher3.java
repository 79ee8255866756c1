/*
 * Adapts an IntCallback to a no-argument producer: each invoke passes a code chosen by mode (0
 * passes 1, 1 passes 4, any other mode passes 3) and returns Unit2.INSTANCE.
 */
package unnamed;

public final class ActionDispatcher3 implements ValueProducer {
	public final byte mode;
	public final IntCallback action;

	public ActionDispatcher3(IntCallback action, byte mode) {
		this.mode = mode;
		this.action = action;
	}

	@Override
	public Object invoke() {
		byte m = mode;
		Unit2 unit = Unit2.INSTANCE;
		IntCallback callback = action;
		switch (m) {
			case 0:
				callback.invoke(1);
				return unit;
			case 1:
				callback.invoke(4);
				return unit;
			default:
				callback.invoke(3);
				return unit;
		}
	}
}
