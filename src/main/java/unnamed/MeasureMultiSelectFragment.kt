/*
 * Hosts a Compose screen for acting on several selected measures at once, with its services
 * injected into lateinit fields. onCreateView registers the fragment with the export controller,
 * sets its share, dismiss and result callbacks, and returns a full-size ComposeView. onViewCreated
 * then gives that controller the fragment's lifecycleScope, logs the screen and starts a selection
 * coroutine. The actions bundle and the progress dialog helper are called back through the handler
 * objects that hold this fragment.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import java.text.DateFormat
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import lt.aldeto.libraries.unitslibrary.Units

class MeasureMultiSelectFragment : BaseFragment() {
    private val viewModel by viewModels<MeasureMapViewModel>()

    /**
     * Every lateinit field must be assigned before onCreateView runs, since reading one that is
     * still unset throws UninitializedPropertyAccessException.
     */
    internal lateinit var mMeasureRepository: PaywallLauncher

    internal lateinit var mPreferences: PreferencesViewModel

    internal lateinit var mMeasureShareManager: ExportController

    internal lateinit var units: Units

    internal lateinit var resourceProvider: SceneBackStack

    internal lateinit var navigator: ScreenNavigator

    internal lateinit var selectionTracker: FeatureAccess
    internal lateinit var itemSelector: DataRepository

    internal lateinit var multiSelectProgressDialog: InfoBannerView

    internal lateinit var progressState: ProgressState

    internal lateinit var uiAnalytics: AnalyticsLogger

    internal lateinit var yesNoDialog: ErrorHost

    internal lateinit var actionsAdapter: MeasureActionsAdapter
    internal lateinit var toast: Toast

    /**
     * Starts as null and is public, so any holder of the fragment can read or replace the
     * subtitle.
     */
    val subtitleText = MutableStateFlow<String?>(null)
    /**
     * Medium date with short time, in the locale read once when the fragment instance is created.
     */
    private val dateFormat: DateFormat = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM,
        DateFormat.SHORT,
        Locale.getDefault()
    )

    /**
     * Built when the instance is constructed, so each handler keeps a reference to this fragment.
     * Arguments are positional, so reordering them changes which handler fills each parameter.
     */
    val actions = MeasuresActions(
        MeasureAction(this, 10),
        MeasureAction(this, 1),
        MeasureAction(this, 2),
        MeasureAction(this, 3),
        MeasureAction(this, 4),
        ScreenCallback(this, 3),
        ScreenActionHandler(this, 1),
        MeasureAction(this, 5),
        MeasureAction(this, 6),
        MeasureAction(this, 7),
        MeasureAction(this, 11),
        MeasureAction(this, 12),
        ScreenCallback(this, 6),
        MeasureAction(this, 13),
        MeasureAction(this, 14),
        MeasureAction(this, 0),
        ScreenCallback(this, 1),
        ScreenCallback(this, 2),
        ScreenActionHandler(this, 0)
    )

    /**
     * The dialog ignores both back presses and touches outside it, and nothing here dismisses it.
     */
    fun showProgressDialog(title: String) {
        multiSelectProgressDialog.titleText.value = title
        multiSelectProgressDialog.actionText.value = getString(2132017822)
        multiSelectProgressDialog.setCancelable(false)
        multiSelectProgressDialog.dismissOnTouchOutside = false
        multiSelectProgressDialog.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, so a recreated view registers again and replaces all three
        // callbacks.
        mMeasureShareManager.register(this)
        mMeasureShareManager.shareCallback = ScreenCallback(this, 0)
        mMeasureShareManager.dismissCallback = ScreenCallback(this, 4)
        mMeasureShareManager.resultHandler = ScreenActionHandler(this, 3)

        return ComposeView(requireContext()).apply {
            // -1 is MATCH_PARENT for both width and height.
            layoutParams = ViewGroup.LayoutParams(-1, -1)
            setViewCompositionStrategy(cz0.m)
            setContent {
                ScreenActionHandler(this@MeasureMultiSelectFragment, 4)(currentComposer, 0)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Set on each resume, so the title comes back after another screen changes it.
        requireActivity().setTitle(2132017469)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // lifecycleScope follows the fragment, not its view, so this work can outlive the view and
        // is cancelled only when the fragment is destroyed.
        mMeasureShareManager.attachScope(lifecycleScope)

        uiAnalytics.logScreen("MeasureMultiSelectFragment")

        lifecycleScope.launch(block = SelectionCoroutine(this, 1))
    }

    companion object {
        @JvmField
        val REQUIRED_FEATURES = listOf(Feature.SHARE_MULTIPLE)

        @JvmField
        val SCREEN = ScreenRegistry.MULTI_SELECT
    }
}
