/*
 * Contract for a two-array byte transform that may fail with a GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface BytesTransform {
    byte[] transform(byte[] param, byte[] ciphertext) throws GeneralSecurityException;
}
