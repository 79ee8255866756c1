/*
 * Runs an in-app rating flow in which a stored RatingState and measure counters decide whether to
 * show the initial star dialog, a follow-up dialog for happy or unhappy users, or nothing.
 * attachScope has to run first: it supplies the coroutine scope that all the work uses, wires the
 * dialog callbacks, and then calls updateRatingStuff. Most callbacks write a new state on the IO
 * dispatcher and then either call onNoDialogShown or re-run updateRatingStuff, so transitions
 * chain through Preferences. Unhappy feedback goes through sendReview to a Retrofit FeedbackApi.
 * When a send throws an Exception, the text is kept as pending.
 */
package lt.bratero.fieldsareameasure.rating

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import com.google.android.play.core.review.ReviewManager
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lt.bratero.fieldsareameasure.FireConfigs
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.utils.Preferences
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Everything about the rating that persists lives in Preferences and is read through getAppRating.
 * The Boolean flags below last only for this instance, and attachScope resets them.
 */
open class AppReviewManager(
    val preferenceManager: Preferences,
    val activityContext: Activity,
    val remoteConfigManager: FireConfigs,
    val initialDialog: InitialRateAppDialog,
    val goodReviewDialog: GoodReviewRateAppDialog,
    val badReviewDialog: BadReviewRateAppDialog,
    val feeedbackApi: FeedbackApi,
    val mReviewManager: ReviewManager,
    val mUIAnalytics: UIAnalytics
) {

    /**
     * Assigned only by attachScope. Calling sendReview or updateRatingStuff before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scope: CoroutineScope

    companion object {

        /**
         * Connect, write and read each time out after 30000 ms, which is 30 seconds. Bodies use a
         * default Gson instance. Each call builds a new OkHttpClient and Retrofit instance.
         */
        fun getFeedbackApi(): FeedbackApi {
            val timeOutInMillis = 30000L
            val httpClient = OkHttpClient.Builder()
                .connectTimeout(timeOutInMillis, TimeUnit.MILLISECONDS)
                .writeTimeout(timeOutInMillis, TimeUnit.MILLISECONDS)
                .readTimeout(timeOutInMillis, TimeUnit.MILLISECONDS)
            val gson = GsonBuilder().create()
            return Retrofit.Builder()
                .baseUrl("https://support.example")
                .client(httpClient.build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(FeedbackApi::class.java)
        }
    }

    /**
     * These flags record which dialog this instance last asked to show. They are set on the Main
     * dispatcher and read on IO in updateRatingStuff, which uses them to avoid reopening the
     * initial or unhappy dialog.
     */
    var initialDialogShown: Boolean = false
    var goodReviewDialogShown: Boolean = false
    var badReviewDialogShown: Boolean = false

    /**
     * This is a one-shot callback for when an evaluation or dialog interaction ends with nothing
     * left on screen.
     */
    var onNoDialogShownListener: (() -> Unit)? = null
    /**
     * Many paths reach this method, but clearing the listener after invoking it makes each
     * assigned listener fire at most once.
     */
    fun onNoDialogShown() {
        onNoDialogShownListener?.invoke()
        onNoDialogShownListener = null
    }

    /**
     * This limits sendReview to one attempt per attachScope. badReviewDialog.onSend clears it so
     * that each press of send can try again.
     */
    var triedSendingReview = false

    /**
     * A message shorter than 20 characters is not posted. For example, an 8-character "Too slow"
     * marks the rating finished and overwrites the stored pending message and email with empty
     * strings.
     */
    fun sendReview(message: String, email: String) {
        if (triedSendingReview) {
            return
        }
        triedSendingReview = true

        if (message.length < 20) {
            scope.launch(Dispatchers.IO) {
                preferenceManager.appRatingSetState(activityContext, RatingState.RATING_FINISHED)
                preferenceManager.appFeedbackPending(activityContext, "", "")
            }
            return
        }

        // The post runs on IO. A normal return ends the coroutine, so the code below runs only
        // when sendReviewFeedback throws.
        scope.launch(Dispatchers.IO) {
            var throwable: Throwable? = null

            try {
                // sendReviewFeedback posts the feedback and stores the outcome itself: finished on
                // success, pending for a retry otherwise. If this coroutine is cancelled meanwhile,
                // the message and email are kept as pending and the rating is re-evaluated.
                sendReviewFeedback(email, message)
                return@launch
            } catch (th: Throwable) {
                throwable = th
            }

            // Only Exception subclasses lead to saving the text and re-evaluating. Any other
            // Throwable is caught above and then dropped without storing anything.
            if (throwable is Exception) {
                preferenceManager.appFeedbackPending(activityContext, message, email)
                updateRatingStuff()
            }
        }

    }

    /**
     * The activity starts from activityContext, so this must be called while that activity can
     * start others.
     */
    fun launchGooglePlayReview() {
        val intent = createGooglePlayIntent(activityContext)
        activityContext.startActivity(intent)
    }

    /**
     * For a package id such as a.b, the URI is the Play details page ending in ?id=a.b. It opens
     * in the Play Store app when that app is installed, and otherwise in whatever handles
     * ACTION_VIEW for https links.
     */
    fun createGooglePlayIntent(context: Context): Intent {
        val uri = Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)

        if (isAppInstalled(context, "com.android.vending")) {
            goToMarket.setPackage("com.android.vending")
        }

        return goToMarket
    }

    /**
     * From API 33 the flags overload taking ApplicationInfoFlags is used, and older releases use
     * the int overload. Either way, a NameNotFoundException means the package is reported as not
     * installed.
     */
    fun isAppInstalled(context: Context, packageId: String): Boolean {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.getApplicationInfo(packageId, PackageManager.ApplicationInfoFlags.of(0))
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getApplicationInfo(packageId, 0)
            }
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * The receiver is unused, because every write goes to Preferences' static entries. For
     * example, with 12 measures this stamps the current time, adds one to the trigger count and
     * stores 12 as the measures count at trigger.
     */
    fun Preferences.appRatingDialogTriggered(context: Context) {
        Preferences.ratingTriggeredAtDate.set(context, System.currentTimeMillis())
        Preferences.ratingTriggeredCount.set(context, Preferences.ratingTriggeredCount.get(context) + 1)
        Preferences.ratingTriggeredAtMeasuresCount.set(context, Preferences.ratingMeasuresCount.get(context))
    }

    fun Preferences.appFeedbackPending(context: Context, message: String, email: String) {
        Preferences.ratingPendingReview.set(context, message)
        Preferences.ratingPendingReviewEmail.set(context, email)
    }

    fun Preferences.appRatingSetState(context: Context, state: RatingState) {
        Preferences.ratingState.set(context, state)
    }

    /**
     * A null pending message or email becomes an empty string, so later code can pass them to
     * sendReview without null checks.
     */
    fun Preferences.getAppRating(context: Context): AppRating {
        return AppRating(
            Preferences.ratingMeasuresCount.get(context),
            Preferences.ratingTriggeredAtMeasuresCount.get(context),
            Preferences.ratingTriggeredCount.get(context),
            Preferences.ratingTriggeredAtDate.get(context),
            Preferences.ratingPendingReview.get(context) ?: "",
            Preferences.ratingPendingReviewEmail.get(context) ?: "",
            Preferences.ratingState.get(context)
        )
    }

    /**
     * Reads the stored rating and the remote trigger threshold on IO. The ratingState then chooses
     * which dialog, if any, to show. Dialogs are always shown from a child coroutine on Main,
     * while state writes stay on IO.
     */
    fun updateRatingStuff() {
        scope.launch(Dispatchers.IO) {
            val appRating = preferenceManager.getAppRating(activityContext)
            val triggerPoints = FireConfigs.getAppRateTriggerMeasuresCount()

            // A threshold of 0 turns the flow off. The method returns before onNoDialogShown, so a
            // waiting listener is not invoked.
            if (triggerPoints == 0) {
                return@launch
            }

            when (appRating.ratingState) {
                RatingState.NOT_RATED -> {
                    // With a threshold of 5, the dialog first appears once 5 measures are stored.
                    if (appRating.ratingMeasuresCount >= triggerPoints) {
                        // new trigger, show dialog
                        if (!initialDialogShown) {
                            // The counter shown is the stored trigger count plus one, so after 2
                            // earlier triggers it is 3. The count itself is then incremented and
                            // persisted before the dialog opens.
                            initialDialog.counterShown = appRating.ratingTriggeredCount + 1
                            preferenceManager.appRatingDialogTriggered(activityContext)
                            launch(Dispatchers.Main) {
                                initialDialogShown = true
                                goodReviewDialogShown = false
                                badReviewDialogShown = false
                                initialDialog.cancelOnNextClose = true
                                initialDialog.show()
                            }
                        }
                    } else {
                        if (!initialDialogShown) {
                            onNoDialogShown()
                        }
                    }
                }
                // Unlike the other dialog branches, this one has no shown-flag check, so each
                // evaluation in RATED_GOOD shows the happy dialog again.
                RatingState.RATED_GOOD -> {
                    launch(Dispatchers.Main) {
                        initialDialogShown = false
                        goodReviewDialogShown = true
                        badReviewDialogShown = false
                        goodReviewDialog.cancelOnNextClose = true
                        goodReviewDialog.show()
                    }
                }
                RatingState.RATED_BAD -> {
                    if (!badReviewDialogShown) {
                        launch(Dispatchers.Main) {
                            initialDialogShown = false
                            goodReviewDialogShown = false
                            badReviewDialogShown = true
                            badReviewDialog.cancelOnNextClose = true
                            badReviewDialog.show()
                        }
                    }
                }
                RatingState.RATE_POSTPONED -> {
                    initialDialogShown = false
                    goodReviewDialogShown = false
                    badReviewDialogShown = false
                    // The count restarts from the last trigger. For example, if the dialog was
                    // triggered at 12 measures and the threshold is 5, it reappears at 17.
                    if ((appRating.ratingMeasuresCount - appRating.ratingTriggeredAtMeasuresCount) >= triggerPoints) {
                        // new trigger, show dialog
                        if (!initialDialogShown) {
                            initialDialog.counterShown = appRating.ratingTriggeredCount + 1
                            preferenceManager.appRatingDialogTriggered(activityContext)
                            launch(Dispatchers.Main) {
                                initialDialogShown = true
                                goodReviewDialogShown = false
                                badReviewDialogShown = false
                                initialDialog.cancelOnNextClose = true
                                initialDialog.show()
                            }
                        }
                    } else {
                        if (!initialDialogShown) {
                            onNoDialogShown()
                        }
                    }
                }
                // Refusal is final: on the next evaluation it becomes RATING_FINISHED and no
                // dialog is shown.
                RatingState.RATE_REFUSED -> {
                    preferenceManager.appRatingSetState(activityContext, RatingState.RATING_FINISHED)
                    onNoDialogShown()
                }
                RatingState.GOOGLE_PLAY_RATE_POSTPONED -> {
                    onNoDialogShown()
                }
                // This retries the stored feedback. sendReview still applies its one-attempt guard
                // and its 20-character minimum.
                RatingState.FEED_BACK_POST_PENDING -> {
                    sendReview(appRating.ratingPendingReview, appRating.ratingPendingReviewEmail)
                    onNoDialogShown()
                }
                RatingState.RATING_FINISHED -> {
                    onNoDialogShown()
                }
            }
        }
    }

    /**
     * Call this before any other method. It resets the per-instance flags so a new scope starts
     * fresh, installs the dialog callbacks and then runs a first evaluation.
     */
    fun attachScope(scope: CoroutineScope) {
        this.scope = scope

        triedSendingReview = false

        initialDialogShown = false
        goodReviewDialogShown = false
        badReviewDialogShown = false

        // This only acts if the state is still NOT_RATED, so a late tap cannot overwrite a later
        // state. cancelOnNextClose is cleared before dismiss. The follow-up dialog then comes from
        // updateRatingStuff rather than from here.
        initialDialog.onRated = { stars ->
            mUIAnalytics.logUiEvent(UIAnalytics.RateApp.STAR_CHOOSE, null)
            scope.launch(Dispatchers.IO) {
                if (preferenceManager.getAppRating(activityContext).ratingState == RatingState.NOT_RATED) {
                    initialDialog.cancelOnNextClose = false
                    initialDialog.dismiss()
                    // 4 or more stars counts as happy and anything lower as unhappy, so 4.0 leads
                    // to RATED_GOOD and 3.5 to RATED_BAD.
                    if (stars >= 4f) {
                        preferenceManager.appRatingSetState(activityContext, RatingState.RATED_GOOD)
                        updateRatingStuff()
                    } else {
                        preferenceManager.appRatingSetState(activityContext, RatingState.RATED_BAD)
                        updateRatingStuff()
                    }
                } else {
                    onNoDialogShown()
                }
            }
        }

        // Each handler below checks that the state still matches the dialog it belongs to before
        // writing, and then ends with onNoDialogShown.
        goodReviewDialog.onNoThanksClicked = {
            mUIAnalytics.logUiEvent(UIAnalytics.RateApp.HAPPY_CANCEL_CLICK, null)
            scope.launch(Dispatchers.IO) {
                if (preferenceManager.getAppRating(activityContext).ratingState == RatingState.RATED_GOOD) {
                    preferenceManager.appRatingSetState(activityContext, RatingState.GOOGLE_PLAY_RATE_POSTPONED)
                }
                onNoDialogShown()
            }
        }


        // The store opens before the state check, and the rating then moves to RATE_REFUSED, which
        // the next evaluation turns into RATING_FINISHED.
        goodReviewDialog.onPlayStoreClicked = {
            mUIAnalytics.logUiEvent(UIAnalytics.RateApp.HAPPY_RATE_US_CLICK, null)
            launchGooglePlayReview()
            scope.launch(Dispatchers.IO) {
                if (preferenceManager.getAppRating(activityContext).ratingState == RatingState.RATED_GOOD) {
                    // The write runs as a separate coroutine in the attached scope and is not
                    // awaited, so onNoDialogShown below can fire before the new state is stored.
                    scope.launch {
                        preferenceManager.appRatingSetState(activityContext, RatingState.RATE_REFUSED)
                    }
                }
                onNoDialogShown()
            }
        }

        // An explicit cancel on the unhappy dialog postpones the rating, so it can reappear after
        // another threshold's worth of measures.
        badReviewDialog.onCancel = {
            mUIAnalytics.logUiEvent(UIAnalytics.RateApp.UNHAPPY_CANCEL_CLICK, null)
            scope.launch(Dispatchers.IO) {
                if (preferenceManager.getAppRating(activityContext).ratingState == RatingState.RATED_BAD) {
                    scope.launch {
                        preferenceManager.appRatingSetState(activityContext, RatingState.RATE_POSTPONED)
                    }
                }
                onNoDialogShown()
            }
        }

        // Clearing the guard first lets each send press make a new attempt, even after an earlier
        // send in this scope.
        badReviewDialog.onSend = { review, email ->
            mUIAnalytics.logUiEvent(UIAnalytics.RateApp.UNHAPPY_SEND_CLICK, null)
            triedSendingReview = false
            sendReview(review, email)
        }

        // A cancel of the initial dialog refuses the rating, while a background touch (below) only
        // postpones it.
        initialDialog.setOnCancelListener {
            mUIAnalytics.logUiEvent(UIAnalytics.RateApp.CLOSE_CLICK, null)
            scope.launch(Dispatchers.IO) {
                if (preferenceManager.getAppRating(activityContext).ratingState == RatingState.NOT_RATED) {
                    scope.launch {
                        preferenceManager.appRatingSetState(activityContext, RatingState.RATE_REFUSED)
                    }
                }
                onNoDialogShown()
            }
        }

        initialDialog.onCancelledByBagroundTouch = {
            mUIAnalytics.logUiEvent(UIAnalytics.RateApp.CLOSE_CLICK, null)
            scope.launch(Dispatchers.IO) {
                if (preferenceManager.getAppRating(activityContext).ratingState == RatingState.NOT_RATED) {
                    scope.launch {
                        preferenceManager.appRatingSetState(activityContext, RatingState.RATE_POSTPONED)
                    }
                }
                onNoDialogShown()
            }
        }

        // Cancelling the happy dialog refuses, while a background touch (below) moves to
        // GOOGLE_PLAY_RATE_POSTPONED, a state in which later evaluations show nothing.
        goodReviewDialog.setOnCancelListener {
            mUIAnalytics.logUiEvent(UIAnalytics.RateApp.HAPPY_CANCEL_CLICK, null)
            scope.launch(Dispatchers.IO) {
                if (preferenceManager.getAppRating(activityContext).ratingState == RatingState.RATED_GOOD) {
                    scope.launch {
                        preferenceManager.appRatingSetState(activityContext, RatingState.RATE_REFUSED)
                    }
                }
                onNoDialogShown()
            }
        }

        goodReviewDialog.onCancelledByBagroundTouch = {
            mUIAnalytics.logUiEvent(UIAnalytics.RateApp.HAPPY_CANCEL_CLICK, null)
            scope.launch(Dispatchers.IO) {
                if (preferenceManager.getAppRating(activityContext).ratingState == RatingState.RATED_GOOD) {
                    preferenceManager.appRatingSetState(activityContext, RatingState.GOOGLE_PLAY_RATE_POSTPONED)
                }
                onNoDialogShown()
            }
        }

        // Cancelling the unhappy dialog refuses, while a background touch (below) postpones.
        badReviewDialog.setOnCancelListener {
            mUIAnalytics.logUiEvent(UIAnalytics.RateApp.UNHAPPY_CANCEL_CLICK, null)
            scope.launch(Dispatchers.IO) {
                if (preferenceManager.getAppRating(activityContext).ratingState == RatingState.RATED_BAD) {
                    scope.launch {
                        preferenceManager.appRatingSetState(activityContext, RatingState.RATE_REFUSED)
                    }
                }
                onNoDialogShown()
            }
        }

        badReviewDialog.onCancelledByBagroundTouch = {
            mUIAnalytics.logUiEvent(UIAnalytics.RateApp.UNHAPPY_CANCEL_CLICK, null)
            scope.launch(Dispatchers.IO) {
                if (preferenceManager.getAppRating(activityContext).ratingState == RatingState.RATED_BAD) {
                    scope.launch {
                        preferenceManager.appRatingSetState(activityContext, RatingState.RATE_POSTPONED)
                    }
                }
                onNoDialogShown()
            }
        }

        // This runs after all callbacks are wired, so any dialog this evaluation opens already has
        // its handlers.
        updateRatingStuff()
    }


}
