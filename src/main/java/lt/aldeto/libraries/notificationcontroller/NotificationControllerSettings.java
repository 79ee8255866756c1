/*
 * Collects the notification controller's options through a fluent Builder and fixes them in final
 * fields of a settings object. A Builder fills every field with defaults in its constructor, each
 * setter overwrites one field and returns the same Builder for chaining, and build() copies the
 * current values into a new settings object. useDefaultSettings() is the shortcut for building
 * with no changes. Arrays and the limit model are handed over by reference, so changing one after
 * passing it in also changes what the settings return.
 */
package lt.aldeto.libraries.notificationcontroller;

import android.content.Intent;

import lt.aldeto.libraries.notificationcontroller.data.models.BaseLimitNotificationModel;
import lt.aldeto.libraries.notificationcontroller.data.models.LimitNotificationModel;

public class NotificationControllerSettings {

    public static final String TAG = NotificationControllerSettings.class.getSimpleName();

    private final BaseLimitNotificationModel mLimitNotificationModel;
    private final Intent mFallbackNotificationOpenIntent;
    private final String mControllerHandlerThreadName;
    private final int[] mDeliveryLimitComboFlag;
    private final int mDeliverableNotificationLimit;
    private final boolean shouldShowDeliveryLimitNotification;
    private final boolean shouldCancelActiveNotificationsOnLimitReached;
    private final int mNotificationStackingDelay;
    private final long[] mRegularVibrationPattern;
    private final long[] mBriefVibrationPattern;

    /**
     * Copies each Builder field one to one without cloning arrays or the model. Later setter calls
     * on the Builder therefore do not touch an object that has already been built, but changes
     * made inside a shared array do show through.
     */
    protected NotificationControllerSettings(Builder builder) {
        this.mControllerHandlerThreadName = builder.mControllerHandlerThreadName;
        this.mFallbackNotificationOpenIntent = builder.mFallbackNotificationOpenIntent;
        this.mLimitNotificationModel = builder.mLimitNotificationModel;
        this.mDeliveryLimitComboFlag = builder.mDeliveryLimitComboFlag;
        this.mDeliverableNotificationLimit = builder.mDeliverableNotificationLimit;
        this.shouldShowDeliveryLimitNotification = builder.shouldShowDeliveryLimitNotification;
        this.shouldCancelActiveNotificationsOnLimitReached = builder.shouldCancelActiveNotificationsOnLimitReached;
        this.mNotificationStackingDelay = builder.mNotificationStackingDelay;
        this.mRegularVibrationPattern = builder.mRegularVibrationPattern;
        this.mBriefVibrationPattern = builder.mBriefVibrationPattern;
    }

    /**
     * The returned Builder already holds every default, so callers only set the options they want
     * to change.
     */
    public static Builder buildNewSettings() {
        return new Builder();
    }

    /**
     * Yields, for example, a delivery limit of 50, a stacking delay of 10000, both limit flags
     * true and a null fallback intent.
     */
    public static NotificationControllerSettings useDefaultSettings() {
        return new Builder().build();
    }

    public long[] getBriefVibrationPattern() {
        return mBriefVibrationPattern;
    }

    public int getDeliverableNotificationLimit() {
        return mDeliverableNotificationLimit;
    }

    /**
     * Returns the stored array itself, so writing into it changes these settings.
     */
    public int[] getDeliveryLimitComboFlag() {
        return mDeliveryLimitComboFlag;
    }

    /**
     * Null unless the Builder was given an intent, because null is the default.
     */
    public Intent getFallbackNotificationOpenIntent() {
        return mFallbackNotificationOpenIntent;
    }

    public BaseLimitNotificationModel getLimitNotificationModel() {
        return mLimitNotificationModel;
    }

    public int getNotificationStackingDelay() {
        return mNotificationStackingDelay;
    }

    public long[] getRegularVibrationPattern() {
        return mRegularVibrationPattern;
    }

    public String getThreadName() {
        return mControllerHandlerThreadName;
    }

    public boolean shouldCancelActiveNotificationsOnLimitReached() {
        return shouldCancelActiveNotificationsOnLimitReached;
    }

    public boolean shouldShowDeliveryLimitNotification() {
        return shouldShowDeliveryLimitNotification;
    }

    public static class Builder {
        public static final String TAG = Builder.class.getSimpleName();

        protected BaseLimitNotificationModel mLimitNotificationModel;
        protected Intent mFallbackNotificationOpenIntent;
        protected String mControllerHandlerThreadName;
        protected int[] mDeliveryLimitComboFlag;
        protected int mDeliverableNotificationLimit;
        protected boolean shouldShowDeliveryLimitNotification;
        protected boolean shouldCancelActiveNotificationsOnLimitReached;
        protected int mNotificationStackingDelay;
        protected long[] mRegularVibrationPattern;
        protected long[] mBriefVibrationPattern;

        /**
         * Defaults are applied before any setter can run, so build() never sees an unset field.
         */
        public Builder() {
            setDefaults();
        }

        /**
         * Every field is assigned here, which lets resetToDefaults() reuse this method. A new
         * LimitNotificationModel is created on each call, so two Builders never share a default
         * model, while the arrays come from shared constants.
         */
        private void setDefaults() {
            this.mControllerHandlerThreadName = "notificationControllerHandlerThread";
            this.mFallbackNotificationOpenIntent = null;
            this.mLimitNotificationModel = new LimitNotificationModel();
            this.mDeliveryLimitComboFlag = NotificationConstants.FLAG_COMBO_DELIVERY_LIMIT;
            this.mDeliverableNotificationLimit = 50;
            this.shouldShowDeliveryLimitNotification = true;
            this.shouldCancelActiveNotificationsOnLimitReached = true;
            this.mNotificationStackingDelay = 10000;
            this.mRegularVibrationPattern = NotificationConstants.DEFAULT_VIBRATION_PATTERN;
            mBriefVibrationPattern = NotificationConstants.DEFAULT_BRIEF_VIBRATION_PATTERN;
        }

        /**
         * Can be called repeatedly; each call snapshots the Builder's current values into a new,
         * independent settings object.
         */
        public NotificationControllerSettings build() {
            return new NotificationControllerSettings(this);
        }

        /**
         * Discards every earlier setter call, including a custom model, which is replaced by a
         * fresh default one.
         */
        public Builder resetToDefaults() {
            setDefaults();
            return this;
        }

        public Builder setBriefVibrationPattern(long[] mBriefVibrationPattern) {
            this.mBriefVibrationPattern = mBriefVibrationPattern;
            return this;
        }

        /**
         * No range check is made; zero or negative values are stored as given.
         */
        public Builder setDeliverableNotificationLimit(int mDeliverableNotificationLimit) {
            this.mDeliverableNotificationLimit = mDeliverableNotificationLimit;
            return this;
        }

        public Builder setDeliveryLimitComboFlag(int[] mDeliveryLimitComboFlag) {
            this.mDeliveryLimitComboFlag = mDeliveryLimitComboFlag;
            return this;
        }

        /**
         * Varargs form of setDeliveryLimitComboFlag: setDeliveryLimitFlags(1, 2) stores the array
         * {1, 2}, and a call with no arguments stores an empty array.
         */
        public Builder setDeliveryLimitFlags(int... mDeliveryLimitFlags) {
            setDeliveryLimitComboFlag(mDeliveryLimitFlags);
            return this;
        }

        /**
         * Null is accepted and restores the default of having no fallback intent.
         */
        public Builder setFallbackNotificationOpenIntent(Intent mFallbackNotificationOpenIntent) {
            this.mFallbackNotificationOpenIntent = mFallbackNotificationOpenIntent;
            return this;
        }

        /**
         * The model object is kept as is and is not copied.
         */
        public Builder setLimitNotificationModel(BaseLimitNotificationModel mLimitNotificationModel) {
            this.mLimitNotificationModel = mLimitNotificationModel;
            return this;
        }

        /**
         * Stored without validation, like the other numeric options.
         */
        public Builder setNotificationStackingDelay(int mNotificationStackingDelay) {
            this.mNotificationStackingDelay = mNotificationStackingDelay;
            return this;
        }

        public Builder setRegularVibrationPattern(long[] mRegularVibrationPattern) {
            this.mRegularVibrationPattern = mRegularVibrationPattern;
            return this;
        }

        public Builder setShouldCancelActiveNotificationsOnLimitReached(boolean shouldCancelActiveNotificationsOnLimitReached) {
            this.shouldCancelActiveNotificationsOnLimitReached = shouldCancelActiveNotificationsOnLimitReached;
            return this;
        }

        public Builder setShouldShowDeliveryLimitNotification(boolean shouldShowDeliveryLimitNotification) {
            this.shouldShowDeliveryLimitNotification = shouldShowDeliveryLimitNotification;
            return this;
        }

        public Builder setThreadName(String mControllerHandlerThreadName) {
            this.mControllerHandlerThreadName = mControllerHandlerThreadName;
            return this;
        }

    }

}
