/*
 * Wraps a FileOutputStream as a StreamBase while keeping both the stream and the File it writes
 * to, so getFile can report where the data goes.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;

public final class FileBackedStream extends StreamBase implements FileProvider2 {
    public final File file;
    public final FileOutputStream outputStream;

    public FileBackedStream(FileOutputStream fileOutputStream, File file) {
        super(fileOutputStream);
        this.outputStream = fileOutputStream;
        this.file = file;
    }

    @Override // unnamed.FileProvider2
    public final File getFile() {
        return this.file;
    }
}
