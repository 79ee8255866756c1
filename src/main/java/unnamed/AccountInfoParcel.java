/*
 * Carries an account, an optional binder for an account accessor and two flags across a Parcel,
 * writing them as numbered fields 1 to 5 in writeToParcel. equals compares the accounts first and
 * then the accessors resolved from both binders. Two instances holding different binder objects
 * can therefore still compare equal when the resolved accessors do.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Stores account access information for SafeParcelable.
 *
 */
public final class AccountInfoParcel extends SafeParcelBase {
    public static final Parcelable.Creator<AccountInfoParcel> CREATOR = new ParcelCreator2((byte) 22);

    public final int versionCode;
    public final IBinder accountAccessorBinder;
    public final AccountStatus account;
    public final boolean saveDefaultAccount;
    public final boolean resolveAccount;

    public AccountInfoParcel(int versionCode, IBinder accountAccessorBinder, AccountStatus account,
                             boolean saveDefaultAccount, boolean resolveAccount) {
        this.versionCode = versionCode;
        this.accountAccessorBinder = accountAccessorBinder;
        this.account = account;
        this.saveDefaultAccount = saveDefaultAccount;
        this.resolveAccount = resolveAccount;
    }

    @Override
    public final boolean equals(Object other) {
        if (other != null) {
            if (this != other) {
                if (!(other instanceof AccountInfoParcel)) return false;

                AccountInfoParcel that = (AccountInfoParcel) other;
                // this.account is dereferenced directly, so this comparison needs a non-null
                // account on this instance.
                if (!(this.account.equals(that.account))) return false;

                AccountAccessor thatAccessor = null;
                IBinder binder = this.accountAccessorBinder;
                AccountAccessor thisAccessor = null;

                // A binder in the same process hands back its own AccountAccessor from
                // queryLocalInterface, and a remote one is wrapped in a proxy under the same
                // descriptor. A null binder leaves the accessor null.
                if (binder != null) {
                    int marker = AccessorStub.MARKER;
                    IInterface local = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                    thisAccessor = local instanceof AccountAccessor ? (AccountAccessor) local :
                            new AccountAccessorProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", (byte) 2);
                }

                binder = that.accountAccessorBinder;
                if (binder != null) {
                    int marker = AccessorStub.MARKER;
                    IInterface local = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                    thatAccessor = local instanceof AccountAccessor ? (AccountAccessor) local :
                            new AccountAccessorProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", (byte) 2);
                }

                // When both binders are null, both accessors are null, and Objects.equals treats
                // them as equal.
                return Objects.equals(thisAccessor, thatAccessor);
            }

            return true;
        }

        return false;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The value returned by beginObject is handed to finishObject, so every field write must
        // fall between these two calls. The reading side matches fields by the ids 1 to 5.
        int start = ParcelWriter.beginObject(20293, dest);
        ParcelWriter.writeInt(dest, 1, this.versionCode);
        ParcelWriter.writeBinder(dest, 2, this.accountAccessorBinder);
        ParcelWriter.writeParcelable(dest, 3, this.account, flags);
        ParcelWriter.writeBoolean(dest, 4, this.saveDefaultAccount);
        ParcelWriter.writeBoolean(dest, 5, this.resolveAccount);
        ParcelWriter.finishObject(start, dest);
    }
}
