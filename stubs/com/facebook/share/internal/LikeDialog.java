// Stand-in for the Facebook SDK's LikeDialog: there is no Facebook app or web fallback here, so it can never show.
package com.facebook.share.internal;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

public class LikeDialog {

    public LikeDialog(Activity activity) {
    }

    public static boolean canShowNativeDialog() {
        return false;
    }

    public static boolean canShowWebFallback() {
        return false;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Result> callback) {
    }

    public void show(LikeContent content) {
    }

    public static class Result {
    }
}
