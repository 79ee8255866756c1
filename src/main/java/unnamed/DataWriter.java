/*
 * Closeable writer of bytes, strings, longs, doubles and ints at given offsets; only writeDouble
 * takes the value before the offset.
 */
package unnamed;

import java.io.Closeable;

public interface DataWriter extends Closeable {

    void writeBytes(int offset, byte[] bytes);

    void writeString(int offset, String str);

    void writeLong(int offset, long value);

    void writeDouble(double value, int offset);

    void writeInt(int offset, int value);
}
