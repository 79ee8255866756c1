/*
 * Shows one push message full screen. The launching intent carries a RemoteMessage, and onStart
 * fills the header title, body text, optional link button and header image from it. onCreate only
 * binds the views and the toolbar, so all content comes from onStart. A start with no message or
 * no notification part shows a toast and closes the screen. Up navigation goes to the drawer
 * screen rather than back through the stack.
 */
package lt.bratero.fieldsareameasure.views.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.messaging.RemoteMessage;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.notifications.CloudMessagingUtils;

public class NotificationDetailsActivity extends ActivityBase {

    public static final String TAG = "NotificationDetailsActivity";

    /**
     * Intent extra key under which the caller must put the RemoteMessage parcel; without it
     * onStart closes the screen.
     */
    public static final String EXTRA_REMOTE_MESSAGE = "remote_message";

    private RemoteMessage mRemoteMessage;

    private AppBarLayout mPrimaryAppBar;
    private CollapsingToolbarLayout mCollapsingToolbar;
    private ImageView mHeaderImage;
    private TextView mContentTextView;
    private TextView mDetailedMessageTextView;
    private Button mPrimaryActionButton;

    private static final long COLLAPSE_DELAY = 1500l;
    private Handler mMainLooperHandler;

    private Toolbar mActionBarToolbar;

    private void loadingFailedProcedure() {

        if (mPrimaryAppBar == null) {
            return;
        }
        mPrimaryAppBar.setExpanded(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMainLooperHandler = new Handler(Looper.getMainLooper());
        super.setContentView(R.layout.activity_notification_details);

        mPrimaryAppBar = (AppBarLayout) findViewById(R.id.appbar_primary);
        mCollapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.container_collapsing_header);
        mActionBarToolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        mHeaderImage = (ImageView) findViewById(R.id.image_notification_header);
        mContentTextView = (TextView) findViewById(R.id.text_notification_content);
        mDetailedMessageTextView = (TextView) findViewById(R.id.text_notification_detailed_message);
        mPrimaryActionButton = (Button) findViewById(R.id.button_notification_action);

        // The toolbar must be installed as the support action bar before the getSupportActionBar
        // calls below, which would otherwise return null.
        setSupportActionBar(mActionBarToolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        // Starts collapsed without animation, so the header stays shut until onStart knows whether
        // there is an image.
        mPrimaryAppBar.setExpanded(false, false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // CLEAR_TOP drops any activities above an existing drawer instance, and NEW_TASK
                // is needed because the intent is started from the base context instead of the
                // activity.
                Intent intent = new Intent(this, ActivityDrawer.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getBaseContext().startActivity(intent);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    // The hook the older ActivityBase declared; the built ActivityBase has none, so nothing overrides
    public void onPurchasesUpdated() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The message is read on every start, not once in onCreate, so content is refilled each
        // time the screen becomes visible.
        Intent startIntent = getIntent();
        mRemoteMessage = startIntent.getParcelableExtra(EXTRA_REMOTE_MESSAGE);
        RemoteMessage.Notification notification = mRemoteMessage != null ? mRemoteMessage.getNotification() : null;
        // A missing extra or a message with no notification part both close the screen, so the
        // code below can use either one without null checks.
        if (mRemoteMessage == null || notification == null) {
            Toast.makeText(this, R.string.notification_empty, Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        String notificationTitle = notification.getTitle();
        // A null or empty title falls back to the generic full-notification string; each title is
        // set on all three bars so the collapsed and expanded header match.
        if (! TextUtils.isEmpty(notificationTitle)) {
            mActionBarToolbar.setTitle(notificationTitle);
            getSupportActionBar().setTitle(notificationTitle);
            mCollapsingToolbar.setTitle(notificationTitle);
        } else {
            mActionBarToolbar.setTitle(getBaseContext().getString(R.string.full_notification));
            getSupportActionBar().setTitle(getBaseContext().getString(R.string.full_notification));
            mCollapsingToolbar.setTitle(getBaseContext().getString(R.string.full_notification));
        }

        String notificationMessage = notification.getBody();

        // GONE removes the body view from the layout when there is no text, so it takes no space.
        if (! TextUtils.isEmpty(notificationMessage)) {
            mContentTextView.setText(notificationMessage);
            mContentTextView.setVisibility(View.VISIBLE);
        } else {
            mContentTextView.setVisibility(View.GONE);
        }

        String detailedMessage = "";

        mDetailedMessageTextView.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(detailedMessage)) {
            Spanned messageSpanned = Html.fromHtml(detailedMessage);

            mDetailedMessageTextView.setText(messageSpanned);
            mDetailedMessageTextView.setVisibility(View.VISIBLE);
        }else {
            mDetailedMessageTextView.setVisibility(View.GONE);
        }

        // Both values come from the message's custom data map; the button is set up only when
        // content_url is present, and button_term_key chooses its label.
        String uriString = mRemoteMessage.getData().get("content_url");
        String buttonTermKey = mRemoteMessage.getData().get("button_term_key");

        if (uriString != null) {

            try {
                mPrimaryActionButton.setText(CloudMessagingUtils.INSTANCE.getButtonStringByTerm(this, buttonTermKey));
                Intent urlIntent = CloudMessagingUtils.INSTANCE.constructUrlOpeningIntent(uriString);
                mPrimaryActionButton.setOnClickListener(new UrlButtonClickListener(urlIntent));

                mPrimaryActionButton.setVisibility(View.VISIBLE);
            } catch (Throwable e) {
                e.printStackTrace();
                mPrimaryActionButton.setVisibility(View.GONE);
            }

        }


        Uri imageUri = notification.getImageUrl();
        // With an image URL, Glide loads it into the header and the app bar expands with
        // animation; without one, the bar snaps shut.
        if (imageUri != null) {

            Glide.with(mHeaderImage).
                    load(imageUri)
                    .into(mHeaderImage);
            mPrimaryAppBar.setExpanded(true);
        } else {
            mPrimaryAppBar.setExpanded(false, false);
        }


    }

    /**
     * Keeps the intent built in onStart and starts it when the button is tapped, using the
     * enclosing activity's startActivity.
     */
    class UrlButtonClickListener implements View.OnClickListener {

        Intent intent;

        public UrlButtonClickListener(Intent intent) {
            this.intent = intent;
        }

        @Override
        public void onClick(View view) {
            startActivity(intent);
        }
    }

}
