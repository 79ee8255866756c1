/*
 * Builds the sixteen-word ChaCha block state from the key held by the base class, a block counter
 * and a nonce. byteOrderCode 0 selects ChaCha20 with a three-word nonce and the key used directly.
 * Any other value selects XChaCha20, which uses a six-word nonce and a sub-key derived from the
 * key and that nonce.
 */
package unnamed;

public final class ChaChaEngine extends BaseMenuOption
{
	public final byte byteOrderCode;

	public ChaChaEngine(byte[] rawKey, int padding, byte byteOrderCode) {
		super(padding, rawKey);
		this.byteOrderCode = byteOrderCode;
	}

	@Override
	public final int[] createInitialState(int[] nonce, int counter) {
		switch (this.byteOrderCode) {
			case 0:
				if (nonce.length == 3) {
					int[] state = new int[16];
					int[] key = (int[]) this.key;
					int[] sigma = ChaChaConstants.SIGMA;
					for (int i = 0; i < sigma.length; i++) {
						state[i] = sigma[i];
					}
					for (int i = 0; i < 8; i++) {
						state[sigma.length + i] = key[i];
					}
					// Word 12 holds the block counter and words 13 to 15 hold the three nonce
					// words.
					state[12] = counter;
					state[13] = nonce[0];
					state[14] = nonce[1];
					state[15] = nonce[2];
					return state;
				}
				// A wrong length is reported with the size in bits. For example, a two-word nonce
				// reports 64, and null is returned after the call.
				Logger2.invalidArgument(
					"ChaCha20 uses 96-bit nonces, but got a %d-bit nonce", new Object[]{nonce.length * 32});
				return null;
			default:
				if (nonce.length == 6) {
					int[] subKey = ChaChaConstants.deriveSubKey(
						(int[]) this.key, nonce);
					int[] state = new int[16];
					int[] sigma = ChaChaConstants.SIGMA;
					for (int i = 0; i < sigma.length; i++) {
						state[i] = sigma[i];
					}
					for (int i = 0; i < 8; i++) {
						state[sigma.length + i] = subKey[i];
					}
					state[12] = counter;
					// Word 13 is zero, and nonce words 4 and 5 go into the state directly. The
					// other nonce words reach the state only through the derived sub-key.
					state[13] = 0;
					state[14] = nonce[4];
					state[15] = nonce[5];
					return state;
				}
				Logger2.invalidArgument(
					"XChaCha20 uses 192-bit nonces, but got a %d-bit nonce", new Object[]{nonce.length * 32});
				return null;
		}
	}

	@Override
	public final int nonceSizeInBytes() {
		// Matches the word counts checked above: three 32-bit words are 12 bytes, and six words
		// are 24.
		switch (this.byteOrderCode) {
			case 0:
				return 12;
			default:
				return 24;
		}
	}
}
