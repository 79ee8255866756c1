/*
 * Models a standalone status notification whose text reports the active-notification count kept by
 * its base class. getConfiguration() supplies text, icons and colors from library resources, and
 * the count is formatted into the content and, through it, the ticker and expanded text. Every
 * group and summary getter throws UnsupportedOperationException, so this model cannot be shown as
 * part of a group. The class adds no state of its own: parceling, the Parcel constructor and
 * copy() all defer to the base class.
 */
package lt.aldeto.libraries.notificationcontroller.data.models;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import lt.aldeto.libraries.notificationcontroller.R;
import lt.aldeto.libraries.notificationcontroller.data.configurations.NotificationConfiguration;

public class LimitNotificationModel extends BaseLimitNotificationModel implements Parcelable {
    public static final String TAG = LimitNotificationModel.class.getSimpleName();

    /**
     * Rebuilds instances through the Parcel constructor, which reads back only what the base class
     * wrote.
     */
    public static final Creator<LimitNotificationModel> CREATOR = new Creator<LimitNotificationModel>() {
        @Override
        public LimitNotificationModel createFromParcel(Parcel in) {
            return new LimitNotificationModel(in);
        }

        @Override
        public LimitNotificationModel[] newArray(int size) {
            return new LimitNotificationModel[size];
        }
    };

    /**
     * Used for the settings default; the count is left at whatever the base class starts it at.
     */
    public LimitNotificationModel() {
    }

    /**
     * Each call returns a new anonymous configuration. Its getters read mActiveNotificationCount
     * when they run, not when the configuration is created.
     */
    @Override
    public NotificationConfiguration getConfiguration() {
        return new NotificationConfiguration() {

            @Override
            public int getAccentColor(Context context) {
                return ContextCompat.getColor(context, R.color.notification_default_accent);
            }

            // The expanded view shows the same count-bearing text as getContent, so long text is
            // not cut off.
            @Override
            public NotificationCompat.Style getAdditionalNotificationStyle(Context context) {
                return new NotificationCompat.BigTextStyle()
                        .bigText(getContent(context));
            }

            @Override
            public Bitmap getLargeIcon(Context context) {
                return BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_notification_launcher);
            }

            @Override
            public Bitmap getLargeIconForGroup(Context context) {
                // Reached only if a caller tries to group this notification, which this model does
                // not support.
                throw new UnsupportedOperationException("Notifications derived from this Class should never be grouped!");
            }

            @Override
            public String getCategory() {
                return NotificationCompat.CATEGORY_STATUS;
            }

            @Override
            public String getContent(Context context) {
                // With a count of 7, the content resource is formatted with 7 as its argument.
                return context.getString(R.string.limit_notification_default_content, mActiveNotificationCount);
            }

            @Override
            public String getMessage(Context context) {
                return "";
            }

            @Override
            public Intent getOpenIntent(Context context) {
                return null;
            }

            @Override
            public int getPriorityColor(Context context) {
                return ContextCompat.getColor(context, R.color.notification_red);
            }

            @Override
            public int getSmallIcon() {
                return R.drawable.icon_statusbar;
            }

            @Override
            public int getSoundResource() {
                return 0;
            }

            @Override
            public String getSummaryContent(Context context) {
                throw new UnsupportedOperationException("Notifications derived from this Class should never be grouped!");
            }

            @Override
            public Intent getSummaryNotificationOpenIntent(Context context) {
                throw new UnsupportedOperationException("Notifications derived from this Class should never be grouped!");
            }

            @Override
            public String getSummaryText(Context context) {
                throw new UnsupportedOperationException("Notifications derived from this Class should never be grouped!");
            }

            @Override
            public String getSummaryTitle(Context context) {
                throw new UnsupportedOperationException("Notifications derived from this Class should never be grouped!");
            }

            @Override
            public String getTicker(Context context) {
                // The ticker wraps the formatted content, so it also carries the count.
                return context.getString(R.string.notification_default_ticker, getContent(context));
            }

            @Override
            public String getTitle(Context context) {
                return context.getString(R.string.limit_notification_default_title);
            }

            @Override
            public int obtainSummaryNotificationID() {
                return 0;
            }

        };
    }

    @Override
    public String toString() {
        return super.toString() + "\n" +
                LimitNotificationModel.class.getSimpleName() + " {  -  }";
    }

    /**
     * Only base-class state is written, which keeps this method in step with the Parcel
     * constructor below.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Factory for a model whose content will report the given count.
     */
    public static LimitNotificationModel createInstance(int activeNotificationCount) {
        return new LimitNotificationModel(activeNotificationCount);
    }

    /**
     * Makes an independent copy by writing to a parcel and reading it back. setDataPosition(0)
     * rewinds the parcel so reading starts at the written data rather than after it. recycle()
     * returns the parcel to the pool once the new object has been built.
     */
    @Override
    public LimitNotificationModel copy() {
        final Parcel parcel = Parcel.obtain();
        writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        final LimitNotificationModel notificationModel = new LimitNotificationModel(parcel);
        parcel.recycle();
        return notificationModel;
    }

    public LimitNotificationModel(int activeNotificationCount) {
        super(activeNotificationCount);
    }

    public LimitNotificationModel(Parcel in) {
        super(in);
    }

}
