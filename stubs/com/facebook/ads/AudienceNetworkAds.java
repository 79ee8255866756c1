// Stand-in for the Facebook Audience Network SDK's AudienceNetworkAds: initialising reaches no server and completes on the main thread.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static AudienceNetworkInitializeBuilder buildInitSettings(Context context) {
        return new AudienceNetworkInitializeBuilder();
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public interface InitResult {
        boolean isSuccess();

        String getMessage();
    }

    public static class AudienceNetworkInitializeBuilder {
        private InitListener listener;

        public AudienceNetworkInitializeBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        public void initialize() {
            InitListener l = listener;
            // Without a listener nothing happens here, whereas the real SDK initialises anyway.
            if (l == null) {
                return;
            }
            new Handler(Looper.getMainLooper()).post(() -> l.onInitialized(new InitResult() {
                @Override
                public boolean isSuccess() {
                    // Always reports success, with an empty message.
                    return true;
                }

                @Override
                public String getMessage() {
                    return "";
                }
            }));
        }
    }
}
