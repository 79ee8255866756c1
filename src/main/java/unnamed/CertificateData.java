/*
 * Base for 25-byte certificate values that are also served over Binder. The hash of the bytes is
 * taken once at construction and is used as the hash code. It also serves as a fast reject in
 * equals before the byte arrays are compared. dispatchTransaction answers two transaction codes
 * with either the bytes or the hash.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import java.util.Arrays;

public abstract class CertificateData extends AbstractProtoBase implements IInterface {

    public final int bytesHash;

    public CertificateData(byte[] bytes) {
        super((byte) 3, "com.google.android.gms.common.internal.ICertData");
        // Anything but exactly 25 bytes is refused. The hash comes from this constructor argument,
        // not from getBytes.
        Preconditions2.checkArgument(bytes.length == 25);
        this.bytesHash = Arrays.hashCode(bytes);
    }

    public abstract byte[] getBytes();

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof CertificateData)) return false;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            CertificateData other = (CertificateData) object;
            // Objects with different hashes are rejected before any bytes are fetched.
            if (other.bytesHash != bytesHash) {
                return false;
            }
            byte[] otherBytes = other.getBytes();
            // The other object's bytes go through a ContextWrapper2 wrap and unwrap before
            // Arrays.equals compares them with this object's bytes.
            byte[] unwrapped = (byte[]) ContextWrapper2.unwrap(new ContextWrapper2(otherBytes));
            return Arrays.equals(getBytes(), unwrapped);
        } catch (RemoteException e) {
            Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.bytesHash;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel input, Parcel output) {
        // Code 2 writes the cached hash and code 1 writes the bytes wrapped as a binder. Any other
        // code returns false.
        if (code != 1) {
            if (code != 2) return false;
            output.writeNoException();
            output.writeInt(this.bytesHash);
            return true;
        }
        byte[] bytes = getBytes();
        ContextWrapper2 wrapped = new ContextWrapper2(bytes);
        output.writeNoException();
        ParcelWriter.writeBinder(output, wrapped);
        return true;
    }
}
