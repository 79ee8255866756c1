/*
 * Writes one ping frame, with the two payload ints, on the connection's writer when invoked. An
 * IOException from that write closes the whole connection with PROTOCOL_ERROR, given as both error
 * codes along with the cause, and the result is always Unit2.INSTANCE.
 */
package unnamed;

import java.io.IOException;

public final class PingWriteTask implements ValueProducer {
    public final MultiplexedConnection connection;

    public final int firstPayload;

    public final int secondPayload;

    public PingWriteTask(MultiplexedConnection connection, int firstPayload, int secondPayload) {
        this.connection = connection;
        this.firstPayload = firstPayload;
        this.secondPayload = secondPayload;
    }

    @Override // unnamed.ValueProducer
    public final Object invoke() {
        MultiplexedConnection connection = this.connection;
        int firstPayload = this.firstPayload;
        int secondPayload = this.secondPayload;
        try {
            connection.writer.ping(firstPayload, secondPayload, true);
        } catch (IOException e) {
            StreamErrorCode errorCode = StreamErrorCode.PROTOCOL_ERROR;
            connection.close(errorCode, errorCode, e);
        }
        return Unit2.INSTANCE;
    }
}
