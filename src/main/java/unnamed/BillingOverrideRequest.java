/*
 * A command object with two roles, chosen by its constructor. sendRequest treats the target as a
 * billing client and asks its bound service for a billing override. perform treats the target as a
 * bottom-sheet behavior and passes the stored byte to it. The varargs constructor stores an
 * argument array as the target instead.
 */
package unnamed;

import android.os.Parcel;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BillingOverrideRequest implements ViewCommand {
    public final Object target;
    public final byte kind;

    public BillingOverrideRequest(Object target1, int kind1) {
        target = target1;
        // The int is narrowed to a byte, so 200 becomes -56 and matches no case in sendRequest.
        kind = (byte) kind1;
    }

    public String sendRequest(OverrideCallback activity9) {
        gpd billingClientImpl2 = (gpd) target;
        byte billingOverride = kind;
        // This default action name is kept for kind 1 and for every value outside 2 to 6.
        String s = "QUERY_PRODUCT_DETAILS_ASYNC";

        try {
            ServiceInterface serviceInterface = billingClientImpl2.H;
            if (serviceInterface == null) {
                // With no bound service, the throw lands in the catch below, so the callback still
                // receives 0.
                throw null;
            } else {
                serviceInterface = billingClientImpl2.H;
                String s2 = billingClientImpl2.F.getPackageName();
                switch (billingOverride) {
                    case 2:
                        s = "LAUNCH_BILLING_FLOW";
                        break;
                    case 3:
                        s = "ACKNOWLEDGE_PURCHASE";
                        break;
                    case 4:
                        s = "CONSUME_ASYNC";
                        break;
                    case 5:
                        s = "IS_FEATURE_SUPPORTED";
                        break;
                    case 6:
                        s = "START_CONNECTION";
                }

                OverrideResultStub resultStub = new OverrideResultStub(activity9);
                ServiceBinderProxy serviceBinderProxy = (ServiceBinderProxy) serviceInterface;
                // The parcel is written in this order: package name, action name, then the result
                // stub binder.
                Parcel parcel = serviceBinderProxy.obtainParcel();
                parcel.writeString(s2);
                parcel.writeString(s);
                int i = BinderFlags.FLAGS;
                parcel.writeStrongBinder(resultStub);

                try {
                    // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is used and the call does
                    // not wait. The finally recycles the parcel even if transact throws.
                    serviceBinderProxy.remote.transact(1, parcel, null, 1);
                } finally {
                    parcel.recycle();
                }
            }
        } catch (Exception e) {
            // Any failure is logged and then reported to the callback as 0.
            billingClientImpl2.L(95, 28, EventCodes.ERROR_RESULT);
            DebugLog.logException("BillingClientTesting", "An error occurred while retrieving billing override.", e);
            activity9.onResult(0);
        }

        // The same fixed label is returned whether the request succeeded or failed.
        return "billingOverrideService.getBillingOverride";
    }

    /**
     * Valid only when the target is a BottomSheetBehavior; hands it the stored byte and always
     * returns true.
     */
    @Override
    public boolean perform(View view) {
        ((BottomSheetBehavior<?>) target).L(kind);
        return true;
    }

    public BillingOverrideRequest(int kindValue, OverrideArg... billingOverrides) {
        kind = (byte) kindValue;
        target = billingOverrides;
    }
}
