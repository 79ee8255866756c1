/*
 * Wraps a parcel file descriptor's auto-closing stream in a pushback stream with one byte of
 * pushback. Closing it releases the SessionConfig held in the connection's third slot before
 * closing the underlying stream.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.PushbackInputStream;

public final class ParcelFileInputStream extends PushbackInputStream {
    public final DataHolder2 connection;

    public ParcelFileInputStream(DataHolder2 dataHolder2, ParcelFileDescriptor.AutoCloseInputStream autoCloseInputStream) {
        super(autoCloseInputStream, 1);
        this.connection = dataHolder2;
    }

    @Override
    public final synchronized void close() throws IOException {
        ((SessionConfig) this.connection.third).release();
        super.close();
    }
}
