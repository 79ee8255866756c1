/*
 * Adapts the source handle held in a change holder into a closable resource; both methods read
 * holder.value, which must hold a SourceHandle when they run.
 */
package unnamed;

import java.io.IOException;

public final class BufferedSourceWrapper implements ClosableResource {
    public final ChangeHolder holder;

    @Override
    public final void close() throws IOException {
        ((SourceHandle) this.holder.value).close();
    }

    public BufferedSourceWrapper(ChangeHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object useSource(boolean writeAccess, BinaryFunction block, ContinuationImpl3 continuation) {
        // Each call wraps the handle's current source in a new SQLite connection and transaction
        // wrapper before handing it to the block.
        return block.invoke(new TransactionWrapper(new SqliteConnection(((SourceHandle) this.holder.value).getSource())), continuation);
    }
}
