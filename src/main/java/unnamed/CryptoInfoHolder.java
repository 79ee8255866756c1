/*
 * Keeps a MediaCodec.CryptoInfo alongside the fields that describe one sample's encryption:
 * subsample sizes, key, IV, mode and pattern. addClearBytes keeps a clear-byte count that the
 * CryptoInfo shares by reference.
 */
package unnamed;

import android.media.MediaCodec;

public final class CryptoInfoHolder {
    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
    /**
     * The wrapper is built over the CryptoInfo created on the line above, so these two field
     * initializers must stay in this order.
     */
    public final CryptoInfoWrapper cryptoInfoWrapper = new CryptoInfoWrapper(cryptoInfo);
    public int subSampleCount;
    public int[] clearBytes;
    public int[] encryptedBytes;
    public byte[] key;
    public byte[] iv;
    public int mode;
    public int patternBlocks;
    public int patternSkipBlocks;

    /**
     * Zero is ignored and leaves clearBytes null. The first non-zero call creates a one-element
     * array and hands that same array to numBytesOfClearData, so later calls (5 then 3 gives 8)
     * show in the CryptoInfo without reassigning it.
     */
    public final void addClearBytes(int bytes) {
        if (bytes == 0) {
            return;
        }
        int[] storedClearBytes = clearBytes;
        if (storedClearBytes == null) {
            storedClearBytes = new int[1];
            clearBytes = storedClearBytes;
            cryptoInfo.numBytesOfClearData = storedClearBytes;
        }
        storedClearBytes[0] += bytes;
    }
}
