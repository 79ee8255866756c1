/*
 * Deferred task that writes an update of the given amount for one stream on a connection's frame
 * writer. An IOException from the write is not rethrown; instead it fails the whole connection,
 * with PROTOCOL_ERROR given as both error codes. The task still returns Unit either way.
 */
package unnamed;

import java.io.IOException;

public final class FrameWriteTask implements ValueProducer {
    public final ProtocolConnection connection;
    public final int streamId;
    public final long amount;

    public FrameWriteTask(ProtocolConnection connection, int streamId, long amount) {
        this.connection = connection;
        this.streamId = streamId;
        this.amount = amount;
    }

    @Override
    public final Object invoke() {
        ProtocolConnection connection = this.connection;
        int streamId = this.streamId;
        long amount = this.amount;
        try {
            connection.frameWriter.writeUpdate(streamId, amount);
        } catch (IOException e) {
            ProtocolErrorCode error = ProtocolErrorCode.PROTOCOL_ERROR;
            connection.failConnection(error, error, e);
        }
        return Unit2.INSTANCE;
    }
}
