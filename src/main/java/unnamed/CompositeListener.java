/*
 * Passes each listener callback on to an AdSignals delegate. For progress and completion it also
 * records a singleton signal with a SignalTracker. The delegate is always called first, so if the
 * delegate throws, the tracker never sees that event.
 */
package unnamed;

/**
 * Forwards every callback to a delegate and reports progress and completion to a tracker.
 */
public final class CompositeListener implements SignalListener {

    public final AdSignals delegate;
    public final SignalTracker tracker;

    public CompositeListener(AdSignals delegate, SignalTracker tracker) {
        this.delegate = delegate;
        this.tracker = tracker;
    }

    @Override
    public void onStart() {
        delegate.onStart();
    }

    @Override
    public void onStop() {
        delegate.onStop();
    }

    @Override
    public void onProgress(int rangeInMillis) {
        delegate.onProgress(rangeInMillis);
        tracker.track(ProgressSignal.INSTANCE);
    }

    @Override
    public void onResume() {
        delegate.onResume();
    }

    @Override
    public void onComplete() {
        delegate.onComplete();
        tracker.track(CompletionSignal.INSTANCE);
    }

    @Override
    public void onError() {
        delegate.onError();
    }

    @Override
    public void onDestroy() {
        delegate.onDestroy();
    }

    @Override
    public void onRefresh() {
        delegate.onRefresh();
    }

    @Override
    public void onSave() {
        delegate.onSave();
    }

    @Override
    public void onRestore() {
        delegate.onRestore();
    }

    @Override
    public void onReset() {
        delegate.onReset();
    }
}
