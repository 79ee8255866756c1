/*
 * Builds and posts a notification for an incoming message. Tapping it opens a details screen that
 * carries the message, placed behind that screen's parent activity chain, and an optional button
 * opens a content URL. showNotification takes the title and body from the message's notification
 * pair and the URL and button key from its data map. It picks a big-picture or big-text style
 * depending on whether an image is given, and posts under a random id. The class also supplies an
 * audio manager and, as a result listener, calls an error reporter when config flags allow.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;

import lt.aldeto.libraries.account_sdk.R;
import lt.bratero.fieldsareameasure.views.activities.NotificationDetailsActivity;

public final class NotificationHelper implements ValueSupplier, ResultListener {
	public final Context context;

	/**
	 * Only this constructor checks the context for null; the other two store it unchecked and
	 * ignore their second argument.
	 */
	public NotificationHelper(Context context) {
		Checks.checkNotNull(context, "Context can not be null");
		this.context = context;
	}

	public void showNotification(String channel, Bitmap image, ImageRequest message) {
		Context context = this.context;
		Intent privateIntent = new Intent(context, NotificationDetailsActivity.class);
		privateIntent.putExtra("remote_message", message);

		StackBuilder stackBuilder = new StackBuilder(context);
		ArrayList intents = (ArrayList) stackBuilder.intents;
		Context sourceContext = (Context) stackBuilder.sourceContext;
		// Put the parent activity chain in front of the details screen
		ComponentName component = privateIntent.getComponent();
		// Without an explicit component, the intent is resolved through the package manager; if
		// that finds nothing, no parents are added.
		if (component == null) {
			component = privateIntent.resolveActivity(sourceContext.getPackageManager());
		}
		if (component != null) {
			// The insert position is fixed, so each newly found parent goes in front of the ones
			// before it. For a screen with parent B and grandparent C, the list ends C, B, then
			// the details intent.
			int insertAt = intents.size();
			try {
				for (Intent parent = ParentIntents.getParentActivityIntent(sourceContext, component); parent != null; parent = ParentIntents.getParentActivityIntent(sourceContext, parent.getComponent())) {
					intents.add(insertAt, parent);
				}
			} catch (PackageManager.NameNotFoundException e) {
				Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
				// A parent name that cannot be found aborts the whole notification with an
				// unchecked exception.
				throw new IllegalArgumentException(e);
			}
		}
		intents.add(privateIntent);

		int sdk = Build.VERSION.SDK_INT;
		PendingIntent contentIntent;
		// From Android 12 a PendingIntent must declare its mutability. Earlier versions pass
		// FLAG_UPDATE_CURRENT alone.
		if (sdk >= Build.VERSION_CODES.S) {
			contentIntent = stackBuilder.getPendingIntent(PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		} else {
			contentIntent = stackBuilder.getPendingIntent(PendingIntent.FLAG_UPDATE_CURRENT);
		}

		NotificationBuilder mBuilder = new NotificationBuilder(context, channel);

		String title = null;
		String notificationText = null;
		// The pair is fetched twice: first holds the title and second the body, and a missing pair
		// leaves both null, which show as empty text.
		ServiceThree notification = message.getNotification();
		if (notification != null) {
			title = (String) notification.first;
		}
		notification = message.getNotification();
		if (notification != null) {
			notificationText = (String) notification.second;
		}

		Notification builtNotification = mBuilder.notification;
		builtNotification.icon = 2131231101;
		mBuilder.contentTitle = NotificationBuilder.limitText(title == null ? "" : title);
		mBuilder.contentText = NotificationBuilder.limitText(notificationText != null ? notificationText : "");
		mBuilder.color = context.getColor(R.color.gold);
		mBuilder.contentIntent = contentIntent;
		builtNotification.sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		// -1 is Notification.STREAM_DEFAULT, leaving routing to the audio attributes set next.
		builtNotification.audioStreamType = -1;
		builtNotification.audioAttributes = new AudioAttributes.Builder()
				.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
				.setUsage(AudioAttributes.USAGE_NOTIFICATION)
				.build();

		String contentUrl = (String) message.getData().get("content_url");
		String buttonName = (String) message.getData().get("button_term_key");

		NotificationAction action = null;
		// The button is added only when content_url is non-empty; any failure while building it is
		// printed, and the notification is posted without the button.
		if (!TextUtils.isEmpty(contentUrl)) {
			try {
				String msgButtonCaptionTxt;

				try {
					// Looks up a string resource named by button_term_key in this package; a name
					// that is not found gives id 0, and getString then throws into the fallback.
					msgButtonCaptionTxt = context.getString(context.getResources().getIdentifier(buttonName, "string", context.getPackageName()));
				} catch (Throwable e) {
					// No string resource for the given key: use the default caption
					msgButtonCaptionTxt = context.getString(2132017982);
				}
				Intent openURL = new Intent("android.intent.action.VIEW", Uri.parse(contentUrl));
				PendingIntent pendingIntent;
				// From API 23 the URL intent is marked immutable; earlier versions pass no flags.
				if (sdk >= Build.VERSION_CODES.M) {
					pendingIntent = PendingIntent.getActivity(context, 0, openURL, PendingIntent.FLAG_IMMUTABLE);
				} else {
					pendingIntent = PendingIntent.getActivity(context, 0, openURL, 0);
				}

				action = new NotificationAction(0, pendingIntent, msgButtonCaptionTxt);
			} catch (Throwable e) {
				e.printStackTrace();
			}

			if (action != null) {
				mBuilder.actions.add(action);
			}
		}

		if (image != null) {
			BigPictureNotificationStyle pictureStyle = new BigPictureNotificationStyle();
			// IconCompat type 1 is TYPE_BITMAP, with the bitmap held in mObj1.
			IconCompat icon = new IconCompat(1);
			icon.mObj1 = image;
			pictureStyle.picture = icon;
			mBuilder.setStyle(pictureStyle);
		} else {
			BigTextNotificationStyle textStyle = new BigTextNotificationStyle();
			textStyle.text = NotificationBuilder.limitText(notificationText);
			mBuilder.setStyle(textStyle);
		}

		Notification notificationCompat = mBuilder.build();
		// 16 is Notification.FLAG_AUTO_CANCEL, so tapping dismisses it; the assignment replaces
		// any flags the builder set instead of adding to them.
		notificationCompat.flags = 16;

		NotificationManagerWrapper manager = new NotificationManagerWrapper(context);
		// A random id on each call means successive messages normally stack instead of replacing
		// one another.
		manager.notify(BoundedRandom.SOURCE.nextValue(), notificationCompat);
	}

	public boolean hasActivity(Intent intent) {
		Checks.checkNotNull(intent, "Intent can not be null");
		PackageManager packageManager = this.context.getPackageManager();
		// True when at least one activity can handle the intent, queried with no flags.
		return !packageManager.queryIntentActivities(intent, 0).isEmpty();
	}

	@Override
	public void onSuccess(Object result) {
		// Reports whenever FLAG_ON_RESULT is on; the result value itself is not passed on.
		if ((Boolean) ConfigFlags.FLAG_ON_RESULT.get()) {
			ErrorReporter.report(context);
		}
	}

	@Override
	public void onFailure(Throwable error) {
		// Reports only for ReportableException failures while FLAG_ON_ERROR is on; the error is
		// not handed to the reporter.
		if (((Boolean) ConfigFlags.FLAG_ON_ERROR.get()) && error instanceof ReportableException) {
			ErrorReporter.report(context);
		}
	}

	public NotificationHelper(Context context, boolean flag) {
		this.context = context;
	}

	public NotificationHelper(Context context, ContextOwner owner) {
		this.context = context;
	}

	@Override
	public Object getValue() {
		return RecordingScreens.getAudioManager(this.context);
	}

}
