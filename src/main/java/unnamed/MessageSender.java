/*
 * Sends layout settings as logged events through a transport. subscribe waits for an asynchronous
 * value and then runs a callback holding this sender and the event on the completing thread.
 * sendRequest builds a settings message from the event's layout config and passes it to the
 * transport with an error reporter.
 */
package unnamed;

public final class MessageSender implements LayoutEventHandler {

    private final EventTransport executor;

    private final AsyncValueSource source;


    public MessageSender(EventTransportImpl messagesClient, AsyncValueSource appSettings) {
        this.executor = messagesClient;
        this.source = appSettings;
    }

    public final void subscribe(LayoutEvent event) {
        // The listener is added on a same-thread executor, so the callback runs wherever the
        // future completes.
        ObservableFuture localTaskCompletionSource = source.fetch();
        LayoutEventCallback listener = new LayoutEventCallback(this, event);

        localTaskCompletionSource.addListener(new FutureListenerTask(localTaskCompletionSource, listener, (byte) 8), SameThreadExecutor.INSTANCE);
    }


    public final void sendRequest(LayoutEvent markerEvent) {
        LayoutConfig layoutConfig = (LayoutConfig) markerEvent.getConfig();

        SettingsProtoBuilder builder = SettingsProto.newBuilder();
        // Each copyOnWrite precedes a direct write to the builder's instance, so that write
        // happens on the builder's own copy of the message.
        builder.copyOnWrite();
        ((SettingsProto) builder.instance).setModeFlag(1);
        builder.copyOnWrite();
        ((SettingsProto) builder.instance).setLayoutConfig(layoutConfig);

        SettingsProto layout = (SettingsProto) builder.build();
        Integer batchSize = MessageSender.batchSize;
        ProductInfo batchConfig = new ProductInfo(batchSize);
        // Wraps the message with default priority and a fixed batch setting before it is sent.
        LogEvent message = new LogEvent(layout, EventPriority.DEFAULT, batchConfig);
        ((EventTransportImpl) executor).send(message, new ErrorReporter((byte) 25));

    }

    private static final Integer batchSize = 79508299;

}
