/*
 * Named options that carry a label and a kind byte, used both for toString and as a BiAction that
 * sends the label to a remote service. Kinds 0, 1 and 2 split the constants into three groups.
 * toString returns the label for those kinds and the default Object string for any other kind.
 * accept writes a callback binder and the label into a parcel and sends it as transaction 5.
 */
package unnamed;

import android.os.Parcel;

public final class ParcelableEnumOption implements BiAction {
    public static final ParcelableEnumOption ENABLED = new ParcelableEnumOption((byte) 0, "ENABLED"),
            DISABLED = new ParcelableEnumOption((byte) 0, "DISABLED"),
            DESTROYED = new ParcelableEnumOption((byte) 0, "DESTROYED"),
            ASSUME_AES_GCM = new ParcelableEnumOption((byte) 1, "ASSUME_AES_GCM"),
            ASSUME_XCHACHA20POLY1305 = new ParcelableEnumOption((byte) 1, "ASSUME_XCHACHA20POLY1305"),
            ASSUME_CHACHA20POLY1305 = new ParcelableEnumOption((byte) 1, "ASSUME_CHACHA20POLY1305"),
            ASSUME_AES_CTR_HMAC = new ParcelableEnumOption((byte) 1, "ASSUME_AES_CTR_HMAC"),
            ASSUME_AES_EAX = new ParcelableEnumOption((byte) 1, "ASSUME_AES_EAX"),
            ASSUME_AES_GCM_SIV = new ParcelableEnumOption((byte) 1, "ASSUME_AES_GCM_SIV"),
            TINK = new ParcelableEnumOption((byte) 2, "TINK"),
            CRUNCHY = new ParcelableEnumOption((byte) 2, "CRUNCHY"),
            LEGACY = new ParcelableEnumOption((byte) 2, "LEGACY"),
            NO_PREFIX = new ParcelableEnumOption((byte) 2, "NO_PREFIX");
    /**
     * 0, 1 or 2 for the named constants, and 4 from the no-argument constructor.
     */
    public final byte kind;
    /**
     * Sent to the service by accept and returned by toString; the no-argument constructor leaves
     * it null.
     */
    public String label;

    public ParcelableEnumOption(byte b, String kind) {
        this.kind = b;
        this.label = kind;
    }

    /**
     * The first argument must be a RemoteServiceClient whose service is a ProviderService, and the
     * second an ErrorCallback, which is wrapped in a CallbackBinder.
     */
    @Override // unnamed.BiAction
    public void accept(Object keypairHandler, Object error) {
        ErrorCallback callback = (ErrorCallback) error;
        BaseServiceClient client = (RemoteServiceClient) keypairHandler;
        int version = ProviderClient.version;
        CallbackBinder binder = new CallbackBinder(callback);
        ServiceProxy service = (ProviderService) client.getService();
        String label = this.label;
        Parcel parcel = service.obtainParcel();
        // The binder is written before the label, so the receiving side has to read them in that
        // order.
        ParcelHelper.writeBinder(parcel, binder);
        parcel.writeString(label);
        service.transact(5, parcel);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return this.label;
            case 1:
                return this.label;
            case 2:
                return this.label;
            default:
                return super.toString();
        }
    }

    public ParcelableEnumOption() {
        // Kind 4 falls into toString's default branch, and label stays null.
        this.kind = 4;
    }
}
