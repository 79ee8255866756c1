/*
 * Parcelable error info holding a code, message, domain, an optional nested info and an optional
 * binder. toLegacyInfo and toResponseInfo both turn it into AdErrorInfo-based values that keep
 * only one level of nesting, and toResponseInfo also turns the binder into a response-info
 * interface. writeToParcel writes the five fields under ids 1 to 5 inside one object header.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ResponseInfoParcel extends ParcelableBase {
    /**
     * The creator is a TypedParcelCreator built with tag 3.
     */
    public static final Parcelable.Creator<ResponseInfoParcel> CREATOR = new TypedParcelCreator((byte) 3);
    public final int errorCode;
    public final String message;
    public final String domain;
    /**
     * Unlike the other fields, nested and binder are not final.
     */
    public ResponseInfoParcel nested;
    public IBinder binder;

    public ResponseInfoParcel(int errorCode, String message, String domain, ResponseInfoParcel nested, IBinder binder) {
        this.errorCode = errorCode;
        this.message = message;
        this.domain = domain;
        this.nested = nested;
        this.binder = binder;
    }

    public final AdErrorInfo toLegacyInfo() {
        AdErrorInfo nestedLegacy = null;
        // Only one level is kept: for A with nested B with nested C, the result is AdErrorInfo(A)
        // holding AdErrorInfo(B, null), and C and B's binder are dropped.
        ResponseInfoParcel nested = this.nested;
        if (nested != null) {
            String domain = nested.domain;
            nestedLegacy = new AdErrorInfo(nested.errorCode, nested.message, domain, null);
        }
        return new AdErrorInfo(this.errorCode, this.message, this.domain, nestedLegacy);
    }

    public final LoadErrorInfo toResponseInfo() {
        AdErrorInfo nestedLegacy;
        ResponseInfoWrapper wrapper = null;
        ResponseInfoParcel nested2 = this.nested;
        if (nested2 == null) {
            nestedLegacy = null;
        } else {
            String domain = nested2.domain;
            nestedLegacy = new AdErrorInfo(nested2.errorCode, nested2.message, domain, null);
        }
        ResponseInfoInterface localInfo = null;
        IBinder binder = this.binder;
        if (binder != null) {
            // queryLocalInterface returns the in-process object when the binder lives in this
            // process and matches the descriptor; otherwise a ResponseInfoProxy sends calls
            // through the binder.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IResponseInfo");
            if (localInterface instanceof ResponseInfoInterface) {
                localInfo = (ResponseInfoInterface) localInterface;
            } else {
                localInfo = new ResponseInfoProxy(binder);
            }
        }
        // Without a binder, the result carries no wrapper, only the code, message, domain and
        // nested info.
        if (localInfo != null) {
            wrapper = new ResponseInfoWrapper(localInfo);
        }
        String domain2 = this.domain;
        return new LoadErrorInfo(this.errorCode, this.message, domain2, nestedLegacy, wrapper);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The position returned here must be passed to finishObjectHeader after the last field, so
        // every field write has to come between the two calls.
        int headerStart = ParcelWriter.beginObjectHeader(20293, dest);
        ParcelWriter.writeInt(dest, 1, this.errorCode);
        ParcelWriter.writeString(dest, 2, this.message);
        ParcelWriter.writeString(dest, 3, this.domain);
        // The nested info is written with the same flags, so it is written through its own
        // writeToParcel.
        ParcelWriter.writeParcelable(dest, 4, this.nested, flags);
        ParcelWriter.writeIBinder(dest, 5, this.binder);
        ParcelWriter.finishObjectHeader(headerStart, dest);
    }
}
