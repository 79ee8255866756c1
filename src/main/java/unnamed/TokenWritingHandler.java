package unnamed;

/**
 * Writes the source's value to the stream, then passes the message on to the next handler.
 */
public final class TokenWritingHandler extends ChainedHandler {

    final ded source;

    public TokenWritingHandler(ded headerWriter, MessageHandler next) {
        super(next);
        this.source = headerWriter;
    }

    @Override
    public final void handle(RequestMessage message, MessageStream stream) {
        stream.write(this.source.b());
        next().handle(message, stream);
    }
}
