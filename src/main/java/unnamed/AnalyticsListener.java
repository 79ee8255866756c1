/*
 * Turns ad lifecycle callbacks into one event report. While the reporting flag is on, the start
 * callback starts the report, and a failure or a completion marks it unsuccessful or successful
 * and passes it to the sink. Open and close callbacks do nothing. The constructor creates one
 * report object, which every callback shares and submits unchanged.
 */
package unnamed;

import android.content.Context;

public final class AnalyticsListener implements LoadListener, FailureListener, AdEventListener {
    public final ReportSink callback;
    public final EventReport logger;

    public AnalyticsListener(Context context, ReportSink callback) {
        this.callback = callback;
        this.logger = EventReport.create(context, 13);
    }

    @Override
    public final void onOpened() {
    }

    @Override
    public final void onStarted() {
        // The flag is read on every callback, so a change takes effect at the next event.
        if (((Boolean) ReportingFlags.ENABLED.value()).booleanValue()) {
            this.logger.start();
        }
    }

    @Override
    public final void onFailed(ResponseInfoParcel responseInfoParcel) {
        if (((Boolean) ReportingFlags.ENABLED.value()).booleanValue()) {
            // The failure detail is converted to its legacy form, and that form's string becomes
            // the report's error text.
            String bundle = responseInfoParcel.toLegacyInfo().toString();
            EventReport report = this.logger;
            report.setError(bundle);
            report.setSuccess(false);
            this.callback.submit(report);
        }
    }

    @Override
    public final void onCompleted() {
        if (((Boolean) ReportingFlags.ENABLED.value()).booleanValue()) {
            EventReport report = this.logger;
            report.setSuccess(true);
            this.callback.submit(report);
        }
    }

    @Override
    public final void onClosed() {
    }
}
