/*
 * Decodes incoming binder transactions for a streaming response listener and routes them to
 * abstract callbacks that a subclass supplies. Code 1 carries a file descriptor for onResponse,
 * code 2 a StreamError for onFailure, and code 3 a descriptor plus StreamInfo for
 * onResponseWithInfo. Other codes return false. Each payload is read in the order it was written
 * and end-checked before the callback runs.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;

/**
 * Stub for receiving streaming responses from the Nonagon service.
 */
public abstract class StreamingResponseStub extends BaseRecord implements StreamingResponseListener {
    public StreamingResponseStub() {
        super("com.google.android.gms.ads.internal.request.INonagonStreamingResponseListener");
    }

    @Override
    public final boolean handleTransaction(int code, Parcel parcel, Parcel reply) {
        if (code != 1) {
            if (code != 2) {
                if (code != 3) return false;
                ParcelFileDescriptor descriptor = (ParcelFileDescriptor) ParcelHelper.readParcelable(parcel, ParcelFileDescriptor.CREATOR);
                StreamInfo info = (StreamInfo) ParcelHelper.readParcelable(parcel, StreamInfo.CREATOR);
                ParcelHelper.checkDataEnd(parcel);
                onResponseWithInfo(descriptor, info);
            } else {
                StreamError error = (StreamError) ParcelHelper.readParcelable(parcel, StreamError.CREATOR);
                ParcelHelper.checkDataEnd(parcel);
                onFailure(error);
            }
        } else {
            ParcelFileDescriptor descriptor = (ParcelFileDescriptor) ParcelHelper.readParcelable(parcel, ParcelFileDescriptor.CREATOR);
            ParcelHelper.checkDataEnd(parcel);
            onResponse(descriptor);
        }
        // A handled call writes a no-exception header to the reply after the callback returns;
        // unhandled codes leave the reply untouched.
        reply.writeNoException();
        return true;
    }
}
