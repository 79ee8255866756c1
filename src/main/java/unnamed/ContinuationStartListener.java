/*
 * Resumes the stored continuation with the unit value whenever the start callback fires, whatever
 * the owner.
 */
package unnamed;

public final class ContinuationStartListener implements StartListener {
    public final Resumable continuation;

    public ContinuationStartListener(Resumable continuation) {
        super();
        this.continuation = continuation;
    }

    @Override
    public final void onStart(StartOwner owner) {
        Resumable target = this.continuation;
        target.resumeWith(Unit2.instance);
    }
}
