/*
 * A single-method contract for a cipher step that takes an int and a byte array and returns bytes,
 * letting the javax.crypto and java.security checked exceptions reach the caller.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;

public interface CipherOperation{
   public byte[] process(int p0,byte[] p1)throws InvalidAlgorithmParameterException,InvalidKeyException,NoSuchAlgorithmException,BadPaddingException,IllegalBlockSizeException,ShortBufferException;
}
