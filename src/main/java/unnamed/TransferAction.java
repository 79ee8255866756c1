/*
 * Composable callback of a composer and an integer. Mode 0 renders the sink's content and any
 * other mode renders its form. Both use the flags BitUtil.normalizeFlags(1), and the integer
 * argument is unboxed but unused.
 */
package unnamed;

public final class TransferAction implements Function2 {
	public final FormStateView sink;
	public final byte mode;

	public TransferAction(FormStateView sink, int i, byte mode) {
		this.mode = mode;
		this.sink = sink;
	}

	@Override
	public final Object invoke(Object obj1, Object obj2) {
		switch (this.mode) {
			case 0:
				Composer composer1 = (Composer) obj1;
				{
					((Integer) obj2).intValue();
					this.sink.renderContent(BitUtil.normalizeFlags(1), composer1);
					return Unit2.INSTANCE;
				}
			default:
				Composer composerA = (Composer) obj1;
				{
					((Integer) obj2).intValue();
					this.sink.renderForm(BitUtil.normalizeFlags(1), composerA);
					return Unit2.INSTANCE;
				}
		}
	}
}
