package unnamed;

/**
 * An adapter which exposes the existing {@link WriteSink} within the context of
 * a {@link WriteTask}.
 *
 */
public final class WriteTaskAdapter implements WriteTask {

    /**
     * Encapsulated {@code WriteSink} instance.
     */
    final WriteSink writer;

    /**
     * Instantiates a new {@code WriteTaskAdapter} encapsulating the specified
     * {@code WriteSink}.
     *
     * @param access A {@code WriteTaskFactory} instance; not used.
     * @param writer An existing {@code WriteSink} instance to be encapsulated
     *            by the {@code WriteTaskAdapter}.
     */
    public WriteTaskAdapter(WriteTaskFactory access, WriteSink writer) {
        this.writer = writer;
    }

    @Override
    public final void write(ChannelContext context) {
        context.channel.write(this.writer);
    }
}
