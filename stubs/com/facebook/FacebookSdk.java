// Stand-in for the Facebook SDK's FacebookSdk entry point: there is nothing to set up without Facebook sign-in.
package com.facebook;

import android.content.Context;

public class FacebookSdk {
    public static void sdkInitialize(Context context) {
    }
}
