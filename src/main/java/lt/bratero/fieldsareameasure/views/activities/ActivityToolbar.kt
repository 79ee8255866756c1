/*
 * Base activity that installs a layout's toolbar as the support action bar, manages its navigation
 * icon and title, and reacts to sync state. Each setContentView overload sets the layout, finds
 * the view with id toolbar and hands it to setToolbar, which puts on the white back arrow built in
 * onCreate, so onCreate must run before setContentView. A title set before the toolbar exists is
 * held in mTitle and applied once setToolbar runs. Between onStart and onStop a coroutine collects
 * the sync task's state flow, sending Syncing progress to onSyncInProgress and Idle results to
 * onSyncNotInProgress, which shows a toast or dialog for some failures.
 */
package lt.bratero.fieldsareameasure.views.activities

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import lt.bratero.fieldsareameasure.FeatureGuard
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.dialogs.AppUpdateDialog
import lt.bratero.fieldsareameasure.dialogs.OkDialog
import lt.bratero.fieldsareameasure.dialogs.ProAdDialogFragment
import lt.bratero.fieldsareameasure.synchro.SyncTask
import lt.bratero.fieldsareameasure.views.activities.login.LoginActivity

@AndroidEntryPoint
abstract class ActivityToolbar : ActivityBase() {
    private var mToolbar: Toolbar? = null
    private var mTitle: String? = null
    /**
     * When true, the navigation icon tracks notificationCount; setToolbar and enableBackArrow turn
     * it off so the back arrow stays.
     */
    private var toolbarMenu: Boolean = false
    private var notificationCount: Int = 0
    lateinit var navigationIcon: Drawable
    var syncStateJob: Job? = null

    /**
     * Shared by every instance of every subclass, so an Idle result already shown in one activity
     * is not shown again when another activity starts.
     */
    private companion object {
        // The idle state whose result was already delivered, so a replay on start passes no result.
        var lastHandledIdleState: SyncTask.SyncState.Idle? = null
    }

    fun setToolbarMenu(enabled: Boolean) {
        toolbarMenu = enabled
        validateNotificationCount()
    }

    fun notificationCountChanged(newNotificationCount: Int) {
        notificationCount = newNotificationCount
        validateNotificationCount()
    }

    /**
     * Does nothing outside menu mode; in menu mode a count of 3 picks the notification icon and 0
     * picks the plain menu icon. mToolbar must already be set, or the !! throws.
     */
    protected fun validateNotificationCount() {
        if (!toolbarMenu) {
            return
        }

        if (notificationCount > 0) {
            mToolbar!!.setNavigationIcon(R.drawable.ic_menu_icon_notification)
        } else {
            mToolbar!!.setNavigationIcon(R.drawable.ic_menu_icon)
        }
    }

    override fun setContentView(layoutResID: Int) {
        delegate.setContentView(layoutResID)
        // The layout must hold a Toolbar with id toolbar, or this cast throws.
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setToolbar(toolbar)
    }

    override fun setContentView(view: View?) {
        delegate.setContentView(view)
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setToolbar(toolbar)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built once here because setToolbar and enableBackArrow reuse this tinted drawable.
        navigationIcon = ContextCompat.getDrawable(this, R.drawable.ict_arrow_back)!!
        navigationIcon.setTint(ContextCompat.getColor(this, R.color.white))
    }

    override fun onStart() {
        super.onStart()
        // Cancels any earlier collector so only one is active.
        syncStateJob?.cancel()
        syncStateJob = mSyncTask.mutableStateFlow.onEach { state ->
            when (state) {
                is SyncTask.SyncState.Idle -> {
                    // Compares by identity: if the same Idle object arrives again, for example
                    // after a stop and restart, the result becomes null and no toast or dialog
                    // repeats. A new Idle object passes its lastResult on.
                    val result = if (state === lastHandledIdleState) null else state.lastResult
                    lastHandledIdleState = state
                    this.onSyncNotInProgress(result)
                }
                is SyncTask.SyncState.Syncing -> this.onSyncInProgress(state.progress)
            }
        }.launchIn(lifecycleScope)
    }

    override fun onStop() {
        // Cancelled before super.onStop so no sync callbacks reach a stopped activity.
        syncStateJob?.cancel()
        super.onStop()
    }

    /**
     * Only Connection, BadRefreshToken, AppTooOld, SubscriptionEnded and Exception produce UI. All
     * other results and null do nothing. An override that skips super loses these prompts.
     */
    open fun onSyncNotInProgress(syncResult: SyncTask.SyncResult?) {
        when(syncResult) {
            is SyncTask.SyncResult.Success -> {
                //NOTHING TO DO
            }
            is SyncTask.SyncResult.PartialSuccess -> {
                //NOTHING TO DO
            }

            is SyncTask.SyncResult.Failure.Basic -> {
                //NOTHING TO DO
            }

            is SyncTask.SyncResult.Failure.Connection -> {
                Toast.makeText(this, getString(R.string.no_internet), Toast.LENGTH_LONG).show()
            }

            is SyncTask.SyncResult.Failure.BadRefreshToken -> {
                OkDialog(this).apply {
                    dialogTitle = getString(R.string.error_session_expired_description)
                    dialogOkOverride = getString(R.string.log_in)
                    // Tapping OK starts re-authentication through LoginActivity.
                    onOkClicked = {
                        LoginActivity.reAuthenticate(this@ActivityToolbar)
                    }
                    show()
                }
            }

            is SyncTask.SyncResult.Failure.AppTooOld -> {
                AppUpdateDialog.createAppUpdateDialog(this).show()
            }

            is SyncTask.SyncResult.Failure.SubscriptionEnded -> {
                ProAdDialogFragment.show(this, listOf(FeatureGuard.FAM_FEATURE.CLOUD_SYNC))
            }

            is SyncTask.SyncResult.Failure.PartialPhotos -> {
                //NOTHING TO DO
            }

            is SyncTask.SyncResult.Failure.Cancelled -> {
                //NOTHING TO DO
            }

            is SyncTask.SyncResult.Failure.Exception -> {
                Toast.makeText(this, "Exception: ${syncResult.exception}", Toast.LENGTH_LONG).show()
            }

            is SyncTask.SyncResult.Failure.NoActiveSession -> {
                //NOTHING TO DO
            }

            null -> {
                //NOTHING TO DO
            }
        }
    }

    /**
     * Does nothing before a toolbar is set. It leaves menu mode, so later notification count
     * changes no longer swap out the arrow.
     */
    protected fun enableBackArrow() {
        if (mToolbar != null) {
            toolbarMenu = false
            mToolbar!!.setNavigationIcon(navigationIcon)
            mToolbar!!.setNavigationOnClickListener { onArrowBack() }
        }
    }

    /**
     * By default the arrow closes the activity; subclasses can override this.
     */
    protected open fun onArrowBack() {
        finish()
    }

    open fun onSyncInProgress(progress: Int) {
    }

    val toolbar: Toolbar?
        get() = mToolbar

    /**
     * A null toolbar makes the !! below throw. A pending title goes through setTitle, which now
     * sees mToolbar and colours it white; with no pending title, the text colour is gold.
     */
    protected fun setToolbar(toolbar: Toolbar?) {
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mToolbar = toolbar
        mToolbar!!.setNavigationIcon(navigationIcon)
        toolbarMenu = false
        if (mTitle != null) {
            title = mTitle!!
        } else {
            mToolbar!!.setTitleTextColor(ContextCompat.getColor(this, R.color.gold))
        }
    }

    /**
     * Before the toolbar exists, only the string is kept in mTitle for setToolbar to apply later.
     */
    override fun setTitle(title: CharSequence) {
        super.setTitle(title)
        if (mToolbar != null) {
            mToolbar!!.title = title
            mToolbar!!.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
        } else {
            mTitle = title.toString()
        }
    }
}
