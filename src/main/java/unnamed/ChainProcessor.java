/*
 * Runs the Stage in slot 0 of the reader. If slot 1 holds a positive count, the composer is first
 * wrapped in an ActivityResultData; a non-null listener is wrapped in a NotifyingCallback.
 */
package unnamed;

public final class ChainProcessor extends ProcessorBase {
    public static final ChainProcessor DEFAULT = new ChainProcessor(0, 2, 1);

    @Override
    public final void execute(CodedInputReader encoder, Composer2 composer, Sink sink, KeyedEncoder workInfo, Listener backoffPolicy) {
        Counter prefs = (Counter) encoder.get(1);
        int num;
        // A missing slot 1 counts as 0, which leaves the composer unwrapped. Slot 0 has no such
        // guard and must hold a Stage.
        if (prefs != null) {
            num = prefs.value;
        } else {
            num = 0;
        }

        Stage stage = (Stage) encoder.get(0);
        stage.process(num > 0 ? new ActivityResultData(composer, num) : composer, sink, workInfo,
                backoffPolicy != null ? new NotifyingCallback(backoffPolicy, sink, (byte) 22) : null);
    }

    public ChainProcessor(int major, int minor, int patch) {
        super(major, minor, patch);
    }
}
