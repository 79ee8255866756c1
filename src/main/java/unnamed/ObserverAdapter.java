/*
 * Feeds an observable stream into a LogUploader. Each next value is cast to LogEntry and delivered
 * with the fixed tag, and each error is converted by LogUploader.toError and reported.
 */
package unnamed;

import java.util.Objects;

public final class ObserverAdapter extends ObserverBase {
    public final String tag;
    public final LogUploader delegate;

    public ObserverAdapter(LogUploader delegate, String tag) {
        this.tag = tag;
        this.delegate = Objects.requireNonNull(delegate);
    }

    @Override
    public final void onError(FailureInfo t) {
        delegate.reportError(LogUploader.toError(t));
    }

    @Override
    public final void onNext(Object value) {
        String t = this.tag;
        // A value that is not a LogEntry throws ClassCastException here.
        LogEntry log = (LogEntry) value;
        delegate.deliver(log, t);
    }
}
