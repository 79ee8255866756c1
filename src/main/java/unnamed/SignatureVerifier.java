/*
 * Checks a signature against data and signals problems by throwing GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface SignatureVerifier {
  void verify(byte[] signature, byte[] data) throws GeneralSecurityException;
}
