/*
 * Client-side Binder proxy that asks a remote creator service for text recognizers. Each method
 * writes the context wrapper binder, plus the options in the second method, into a request parcel
 * and transacts with code 1 or 2. It then reads back a binder and turns it into a
 * TextRecognizerProxy, preferring a local implementation from queryLocalInterface. A null binder
 * in the reply yields null.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class TextRecognizerProxy2 extends BaseStub implements TextRecognizerCreator {
    public final TextRecognizerProxy newTextRecognizer(ContextWrapper2 objectWrapper) {
        Parcel request = obtainRequest();
        // reading the field makes sure ParcelHelper is initialized
        int initMarker = ParcelHelper.initMarker;
        request.writeStrongBinder(objectWrapper);
        Parcel reply = transactAndReadReply(1, request);
        IBinder readStrongBinder = reply.readStrongBinder();
        TextRecognizerProxy recognizerProxy;
        if (readStrongBinder == null) {
            recognizerProxy = null;
        } else {
            // In the same process queryLocalInterface returns the local object, which is used
            // directly; otherwise a new proxy wraps the remote binder.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.mlkit.vision.text.aidls.ITextRecognizer");
            if (queryLocalInterface instanceof TextRecognizerProxy) {
                recognizerProxy = (TextRecognizerProxy) queryLocalInterface;
            } else {
                recognizerProxy = new TextRecognizerProxy(readStrongBinder);
            }
        }
        // The reply is recycled once the binder has been read, so it must not be touched
        // afterwards.
        reply.recycle();
        return recognizerProxy;
    }

    public final TextRecognizerProxy newTextRecognizerWithOptions(ContextWrapper2 objectWrapper, RecognizerOptions options) {
        Parcel request = obtainRequest();
        // reading the field makes sure ParcelHelper is initialized
        int initMarker = ParcelHelper.initMarker;
        request.writeStrongBinder(objectWrapper);
        // The 1 marks a present parcelable ahead of its fields, following the AIDL convention the
        // service side reads.
        request.writeInt(1);
        options.writeToParcel(request, 0);
        Parcel reply = transactAndReadReply(2, request);
        IBinder readStrongBinder = reply.readStrongBinder();
        TextRecognizerProxy recognizerProxy;
        if (readStrongBinder == null) {
            recognizerProxy = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.mlkit.vision.text.aidls.ITextRecognizer");
            if (queryLocalInterface instanceof TextRecognizerProxy) {
                recognizerProxy = (TextRecognizerProxy) queryLocalInterface;
            } else {
                recognizerProxy = new TextRecognizerProxy(readStrongBinder);
            }
        }
        reply.recycle();
        return recognizerProxy;
    }

    public TextRecognizerProxy2(IBinder iBinder, String str, byte kind) {
        super(iBinder, str, kind);
    }
}
