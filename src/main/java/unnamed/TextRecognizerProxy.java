/*
 * Wraps a remote binder under the text recognizer interface name.
 */
package unnamed;

import android.os.IBinder;

public final class TextRecognizerProxy extends BaseStub {
    public TextRecognizerProxy(IBinder remote) {
        super(remote, "com.google.mlkit.vision.text.aidls.ITextRecognizer", (byte) 5);
    }
}
