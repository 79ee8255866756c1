/*
 * Shows the user's sign-in state as a compound button. It inflates its layout into itself and,
 * when logged in, fills the name, email, secondary text and avatar from the User singleton;
 * otherwise it shows a login prompt. It refreshes whenever session events arrive. Callers can
 * supply the secondary text asynchronously, toggle a cross-fading progress spinner, and receive
 * clicks with the current login state.
 */
package lt.bratero.fieldsareameasure.views.components.account_button;

import android.animation.Animator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import de.hdodenhof.circleimageview.CircleImageView;

import lt.bratero.fieldsareameasure.GlideApp;
import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.api.aldeto_api.User;
import lt.bratero.fieldsareameasure.api.aldeto_api.session.OnUserListener;

public class AccountButton extends RelativeLayout {

    private final static String TAG = "AccountButton";

    /**
     * Views are looked up once in inflate and reused by every later update, so they are only set
     * after inflation.
     */
    private TextView primaryText, emailTextView, secondaryText;
    private CircleImageView circleImageView;

    private View progressLayout, loginButton, textLayout;
    private CircularProgressView circularProgressView;

    /**
     * Optional source of the secondary line; when null, a logged-in state leaves whatever
     * secondary text was shown before.
     */
    private GetSecondaryInterface getSecondaryInterface;

    public AccountButton(Context context) {
        super(context);
        inflate(context);
    }

    public AccountButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context);
    }

    public AccountButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context);
    }



    /**
     * Called by every constructor, so each instance inflates account_button into itself, starts
     * with the progress overlay hidden, shows the state matching the current session and registers
     * its own session listener.
     */
    private void inflate(Context context) {
        inflate(context, R.layout.account_button, this);

        primaryText = findViewById(R.id.primary_text_view);
        emailTextView = findViewById(R.id.email_text_view);
        secondaryText = findViewById(R.id.secondary_text_view);
        circleImageView = findViewById(R.id.profile_image);
        progressLayout = findViewById(R.id.progressLayout);
        circularProgressView = findViewById(R.id.progress_view);
        loginButton = findViewById(R.id.login_button);
        textLayout = findViewById(R.id.textLayout);

        progressLayout.setVisibility(GONE);

        setButtonText();

        // Session changes arriving later switch between the two layouts without the caller having
        // to call refreshUserInfo.
        OnUserListener.addOnSessionListener(new OnUserListener.OnUserListenerInterface() {
            @Override
            public void onLoggedIn() {
                setLogoutText();
            }

            @Override
            public void onLoggedOut() {
                setLoginText();
            }
        });
    }

    /**
     * Chooses the layout from the stored session, read through the context on each call rather
     * than cached.
     */
    private void setButtonText() {
        if (User.getIns().isLoggedIn(getContext())) {
            setLogoutText();
        } else {
            setLoginText();
        }
    }

    private void setLoginText() {
        // The reset is posted to the view's message queue, so it runs later on the UI thread
        // instead of immediately.
        post(() -> {
            emailTextView.setText("");
            emailTextView.setVisibility(GONE);
            secondaryText.setText(R.string.login_to_save_your_measurements);
            primaryText.setText(R.string.g_login_btn);
            circleImageView.setImageResource(R.drawable.ic_person_w_padding);
        });
    }

    private void setLogoutText() {
        String email = User.getIns().getEmail(getContext());
        primaryText.setText(User.getIns().getName(getContext()));
        // A null or empty email hides the email row instead of leaving an empty gap.
        if (TextUtils.isEmpty(email)) {
            emailTextView.setText("");
            emailTextView.setVisibility(GONE);
        } else {
            emailTextView.setText(email);
            emailTextView.setVisibility(VISIBLE);
        }

        if (getSecondaryInterface != null) {
            // The supplier answers through a callback, so the text may arrive after this method
            // returns.
            getSecondaryInterface.getSecondaryText(s -> {
                secondaryText.setText(s);
            });
        }

        // The translucent color shows while the picture loads and also when loading fails, so the
        // login icon is replaced either way.
        GlideApp
                .with(getContext())
                .load(User.getIns().getPictureUrl(getContext()))
                .error(R.color.white_transparent_2)
                .placeholder(R.color.white_transparent_2)
                .into(circleImageView);
    }

    public void refreshUserInfo() {
        setButtonText();
    }

    public void setGetSecondaryInterface(GetSecondaryInterface getSecondaryInterface) {
        this.getSecondaryInterface = getSecondaryInterface;
        // Re-applies the state right away, so a logged-in user sees the new secondary text without
        // waiting for a session event.
        setButtonText();
    }

    public void setLoading(boolean isLoading) {
        if (isLoading) {
            loginButton.setClickable(false);
            progressLayout.setVisibility(View.VISIBLE);
            // Alpha starts at zero so the overlay fades in from invisible even if it was partly
            // faded.
            progressLayout.setAlpha(0);
            // Stopping before starting restarts the spinner animation from its beginning.
            circularProgressView.stopAnimation();
            circularProgressView.startAnimation();

            textLayout.animate().alpha(0).setInterpolator(new AccelerateInterpolator()).start();
            // The listener is cleared because the view's animator keeps the listener from the
            // previous hide, whose end callback would otherwise set the overlay GONE after this
            // fade-in.
            progressLayout.animate().alpha(1).setInterpolator(new AccelerateInterpolator()).setListener(null).start();
        } else {
            loginButton.setClickable(true);
            // Text is forced to zero alpha so it fades fully back in from invisible.
            textLayout.setAlpha(0);

            textLayout.animate().alpha(1).setInterpolator(new AccelerateInterpolator()).start();
            progressLayout.animate()
                    .alpha(0)
                    .setInterpolator(new AccelerateInterpolator())
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {}

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            // The overlay leaves the layout only once the fade-out has finished,
                            // so it stays visible while fading.
                            progressLayout.setVisibility(GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {}

                        @Override
                        public void onAnimationRepeat(Animator animator) {}
                    }).start();
        }
    }

    public void setOnAccountButtonListener(OnAccountButtonListener l) {
        // The listener sits on the whole compound view. The login state is read inside the posted
        // runnable, so the callback gets the state at the moment it runs.
        this.setOnClickListener(view -> {
            loginButton.post(() -> {
                l.onAccountButtonClicked(User.getIns().isLoggedIn(getContext()));
            });
        });
    }

    public interface OnAccountButtonListener {
        void onAccountButtonClicked(boolean isLoggedIn);
    }

    /**
     * Lets the owner supply the secondary line asynchronously by invoking the given callback with
     * the text.
     */
    public interface GetSecondaryInterface {
        void getSecondaryText(GetSecondaryStringInterface s);
    }

}
