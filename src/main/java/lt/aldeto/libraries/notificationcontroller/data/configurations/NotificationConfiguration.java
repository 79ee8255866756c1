/*
 * Describes everything needed to build one notification: text, icons, colors, sound, category,
 * open intent and extra style. A second set of getters supplies the group summary's title, text,
 * content, icon, open intent and ID. Most getters take a Context so that implementations can
 * resolve resources when asked.
 */
package lt.aldeto.libraries.notificationcontroller.data.configurations;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

public interface NotificationConfiguration {

    int getAccentColor(Context context);
    NotificationCompat.Style getAdditionalNotificationStyle(Context context);
    Bitmap getLargeIcon(Context context);
    Bitmap getLargeIconForGroup(Context context);
    String getCategory();
    CharSequence getContent(Context context);
    String getMessage(Context context);
    Intent getOpenIntent(Context context);
    int getPriorityColor(Context context);
    int getSmallIcon();
    int getSoundResource();
    /**
     * The summary getters from here on, together with getLargeIconForGroup, apply only when
     * notifications are grouped under a summary.
     */
    String getSummaryContent(Context context);
    Intent getSummaryNotificationOpenIntent(Context context);
    String getSummaryText(Context context);
    String getSummaryTitle(Context context);
    String getTicker(Context context);
    String getTitle(Context context);
    int obtainSummaryNotificationID();

}
