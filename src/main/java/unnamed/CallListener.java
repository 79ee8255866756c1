/*
 * Receives stream events for a call and re-posts each one as a task on the call's executor, so the
 * work for the observer runs there and not on the thread that raised the event. On close, a
 * cancellation whose effective deadline has already expired is swapped for the deadline tracker's
 * exceeded status. A ready event is posted only for call types other than unary and
 * server-streaming. setCall stores a close status and records it with the channel.
 */
package unnamed;

public final class CallListener implements CallStreamListener {
    /**
     * Holds the status given to setCall and stays null until then.
     */
    private SettingsMessage6 call;
    final CallImpl channel;
    private final CallObserver observer;

    public CallListener(CallImpl channel, CallObserver observer) {
        this.channel = channel;
        Preconditions4.checkNotNull(observer, "observer");
        this.observer = observer;
    }

    @Override
    public final void onMessages(MessageSource metadata) {
        int asyncServerInterceptorId = TraceState.token;
        this.channel.callExecutor().execute(new MessagesTask(this, metadata));
    }

    @Override
    public final void onClose(SettingsMessage6 status, Progress rpcProgress, HeaderMap trailers) {
        int asyncServerInterceptorId = TraceState.token;
        CallImpl channel = this.channel;
        Deadline callDeadline = channel.effectiveDeadline();
        // A cancellation caused by an expired deadline is reported as a deadline failure
        if (status.getCode() == StatusCode.CANCELLED && callDeadline != null && callDeadline.isExpired()) {
            status = channel.deadlineTracker().exceededStatus();
            // Fresh empty trailers replace the received ones, so none of them travel with the
            // substituted deadline status.
            trailers = new HeaderMap();
        }
        // Status and trailers are handed to the task as they stand after the substitution above.
        channel.callExecutor().execute(new CloseTask(this, status, trailers));
    }

    @Override
    public final void onHeaders(HeaderMap trailers) {
        int asyncServerInterceptorId = TraceState.token;
        this.channel.callExecutor().execute(new HeadersTask(this, trailers));
    }

    /**
     * Stores the status and also records it in the channel's close state; a later call replaces
     * the stored value here.
     */
    public final void setCall(SettingsMessage6 settingsMessage6) {
        this.call = settingsMessage6;
        this.channel.closeState().record(settingsMessage6);
    }

    public final CallObserver getObserver() {
        return this.observer;
    }

    public final SettingsMessage6 getCall() {
        return this.call;
    }

    @Override
    public final void onReady() {
        CallImpl channel = this.channel;
        CallType callType = channel.descriptor().getType();
        if (callType != CallType.UNARY && callType != CallType.SERVER_STREAMING) {
            int asyncServerInterceptorId = TraceState.token;
            channel.callExecutor().execute(new ReadyTask(this));
        }
    }
}
