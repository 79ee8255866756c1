/*
 * Base activity for a presenter-driven screen. onCreate builds the presenter, sets the title from
 * the manifest label and starts a background handler thread. Each setContentView then runs
 * prepareLayout, the insets hook, toolbar setup and presenter.onLayoutReady, in that order.
 * Lifecycle callbacks are forwarded to the presenter. A connectivity receiver is live only between
 * onStart and onStop. Subclasses must call setContentView after super.onCreate, because mPresenter
 * is lateinit and is used there.
 */
package lt.bratero.fieldsareameasure.views.activities.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowInsets
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import lt.bratero.fieldsareameasure.views.activities.ActivityBase

/**
 * This is base activity
 */
@Deprecated("")
abstract class BaseActivity<T: BaseActivityPresenter<V>, V : BaseActivityViewInterface> : ActivityBase(),
        BaseActivityViewInterface {

    /**
     * Read only in onLayoutInflated, so it must be set before setContentView to have any effect.
     */
    protected var layoutNoBounds = false
    /**
     * Posts work to the "famHandler" background thread; stays null until onCreate runs.
     */
    protected var mHandler: Handler? = null
    protected lateinit var mPresenter: T
    /**
     * Posts work back to the main thread; also null until onCreate.
     */
    protected var mMainLooperHandler: Handler? = null
    protected var mRootView: View? = null
    protected var appUpdateShows = false
    /**
     * True only between onResume and onPause.
     */
    protected var resumed = false
    private var mHandlerThread: HandlerThread? = null

    /**
     * Each broadcast it gets calls onConnectionStateChanged, and it only gets them while the
     * activity is started.
     */
    private val connectivityReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            onConnectionStateChanged()
        }
    }

    /**
     * Create a presenter for activity
     *
     * @return
     */
    abstract fun createPresenter(): T

    /**
     * prepare layout
     */
    abstract fun prepareLayout()


    abstract val toolbar: Toolbar?

    protected open fun onApplyInsets(windowInsets: WindowInsets): WindowInsets {
        return windowInsets
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The presenter exists before refreshTitle and before any setContentView call a subclass
        // makes after super.onCreate.
        mPresenter = createPresenter()
        mPresenter.onCreate()


        refreshTitle()


        val hThread = HandlerThread("famHandler")
        hThread.start()
        mHandlerThread = hThread
        mHandler = android.os.Handler(hThread.looper)
        mMainLooperHandler = android.os.Handler(android.os.Looper.getMainLooper())
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        mRootView = contentView
        // Subclass views are bound first, so the insets hook, the toolbar and the presenter all
        // see a ready layout.
        prepareLayout()
        onLayoutInflated()
        setupToolbar()
        mPresenter.onLayoutReady()
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        mRootView = view
        prepareLayout()
        onLayoutInflated()
        setupToolbar()
        mPresenter.onLayoutReady()
    }

    protected open fun onLayoutInflated() {
        if (layoutNoBounds) {
            //only activities with no bounds handle this case.
            //this is needed when activity window is fullscreen and
            //we have to shift content inside it as it might be covered by status bar
            window.decorView.setOnApplyWindowInsetsListener { view, windowInsets ->
                window.decorView.onApplyWindowInsets(windowInsets)
                // The decor view applies the insets itself first, then the subclass hook runs; the
                // listener returns the original insets unchanged.
                onApplyInsets(windowInsets)
                windowInsets
            }
        }
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        mPresenter.onResume()
    }


    protected override fun onStart() {
        super.onStart()
        //-----register for connectivity broadcasts
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)

        // Paired with the unregister in onStop; unregistering a receiver that was never registered
        // throws IllegalArgumentException.
        ContextCompat.registerReceiver(this, connectivityReceiver, filter, ContextCompat.RECEIVER_EXPORTED)
    }

    override fun onStop() {
        unregisterReceiver(connectivityReceiver)
        super.onStop()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
        mPresenter.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.onDestroy()
        // quitSafely lets messages that are already due finish and drops later ones before the
        // thread ends.
        mHandlerThread?.quitSafely()
        mHandlerThread = null
    }

    override fun onPostResume() {
        super.onPostResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    protected open fun refreshTitle() {
        val actInfo: ActivityInfo
        try {
            actInfo = packageManager.getActivityInfo(
                    componentName, PackageManager.GET_META_DATA)
            // A labelRes of 0 means the manifest gives no label resource, so the current title is
            // kept.
            if(actInfo != null && actInfo!!.labelRes != 0){
                setTitle(actInfo!!.labelRes)
            }

        } catch (e: Exception) {
            //exceptions are only logged here
            Log.e(javaClass.simpleName, "Error while getting activity info. " + e.message, e)
        }

    }

    protected open fun setupToolbar() {
        val toolbar = toolbar
        // The support action bar is set only when a subclass supplies a toolbar.
        if (toolbar != null) setSupportActionBar(toolbar)
    }

    /**
     * Subclasses may override this; setContentView(Int) copies its value into mRootView.
     */
    open val contentView: View?
        get() = mRootView

    protected fun isUsingNightModeResources(): Boolean {
        // Masks out the night bits of uiMode; only UI_MODE_NIGHT_YES yields true.
        return when (resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> true
            Configuration.UI_MODE_NIGHT_NO -> false
            Configuration.UI_MODE_NIGHT_UNDEFINED -> false
            else -> false
        }
    }
}
