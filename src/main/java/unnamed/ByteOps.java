/*
 * Joins byte arrays, XORs bytes, and gives subclasses a fixed kind of 3. concat first sums all
 * lengths, stopping through ExceptionThrowers if the total would pass Integer.MAX_VALUE, then
 * copies each array in order into one new array. xor16 and xorBuffers check bounds before
 * combining bytes and report bad input through ArgumentFailures. toString yields a name derived
 * from the runtime class, and hashCode hashes that name.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class ByteOps {
    public static final yhe INSTANCE = new yhe((byte) 5);
    public static final int MAX_KEY_LENGTH = 0;

    public final byte kind;

    {
        // The instance initializer runs for every constructor, so kind is always 3 and both
        // switches below take case 3.
        this.kind = 3;
    }

    public ByteOps() {
    }

    public static byte[] concat(byte[]... bArr) {
        int i = 0;
        int i2 = 0;
        while (true) {
            int length = bArr.length;
            if (i < length) {
                int length2 = bArr[i].length;
                // The test uses subtraction so that it cannot overflow itself; lengths 2 and 3
                // total 5, and an empty argument list gives an empty array.
                if (i2 > Integer.MAX_VALUE - length2) {
                    ExceptionThrowers.throwSecurityException("exceeded size limit");
                    return null;
                }
                i2 += length2;
                i++;
            } else {
                byte[] bArr2 = new byte[i2];
                int i3 = 0;
                for (int i4 = 0; i4 < length; i4++) {
                    byte[] bArr3 = bArr[i4];
                    int length3 = bArr3.length;
                    System.arraycopy(bArr3, 0, bArr2, i3, length3);
                    i3 += length3;
                }
                return bArr2;
            }
        }
    }

    public static final byte[] xor16(byte[] bArr, byte[] bArr2, int i) {
        // Offset plus 16 must fit in bArr: with length 20, offset 4 passes and offset 5 fails.
        // bArr2 supplies its first 16 bytes.
        if (bArr.length - 16 < i) {
            ArgumentFailures.fail("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
            return null;
        }
        byte[] bArr3 = new byte[16];
        for (int i2 = 0; i2 < 16; i2++) {
            bArr3[i2] = (byte) (bArr[i2 + i] ^ bArr2[i2]);
        }
        return bArr3;
    }

    public static final void xorBuffers(ByteBuffer byteBuffer, ByteBuffer byteBuffer2, ByteBuffer byteBuffer3, int i) {
        // Relative get and put advance all three buffers by i bytes, and the first buffer receives
        // the result.
        if (i >= 0 && byteBuffer2.remaining() >= i && byteBuffer3.remaining() >= i && byteBuffer.remaining() >= i) {
            for (int i2 = 0; i2 < i; i2++) {
                byteBuffer.put((byte) (byteBuffer2.get() ^ byteBuffer3.get()));
            }
            return;
        }
        ArgumentFailures.fail("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
    }

    @Override
    public int hashCode() {
        switch (this.kind) {
            case 3:
                return toString().hashCode();
            default:
                return super.hashCode();
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 3:
                Class type = getClass();
                String name = fe7.a.b(type).q();
                return name;
            default:
                return super.toString();
        }
    }
}
