/*
 * Reads one RingFile entry as an InputStream, starting 4 bytes past the entry's position and
 * wrapping through wrapPosition. Both read methods advance position and decrement remaining, so at
 * most entry.length bytes come back before -1.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

public final class FileSectionStream extends InputStream {
    public final RingFile file;
    public int position;
    public int remaining;

    public FileSectionStream(RingFile f, RingEntry entry) {
        file = f;
        position = f.wrapPosition(entry.position + 4);
        remaining = entry.length;
    }

    @Override
    public final int read(byte[] bytes, int pos, int length) throws IOException {
        if (bytes == null) {
            // A null buffer is logged and yields 0 rather than an exception.
            Logger2.nullParameter("buffer");
            return 0;
        }
        // OR-ing pos and length catches a negative value in either with one sign test.
        if ((pos | length) < 0 || length > bytes.length - pos) {
            throw new ArrayIndexOutOfBoundsException();
        }
        if (remaining > 0) {
            // Clamps to what is left of the entry: with length 100 and remaining 30, 30 bytes are
            // read.
            if (length > remaining) {
                length = remaining;
            }
            file.ringRead(position, pos, bytes, length);
            position = file.wrapPosition(position + length);
            remaining -= length;
            return length;
        }

        return -1;
    }

    @Override
    public final int read() throws IOException {
        RingFile file = this.file;
        RandomAccessFile raf = file.raf;
        if (remaining == 0) {
            return -1;
        }

        // The single-byte path seeks the RandomAccessFile directly, and wrapPosition keeps the
        // next offset inside the ring.
        raf.seek(position);
        int b = raf.read();
        position = file.wrapPosition(position + 1);
        remaining--;

        return b;
    }
}
