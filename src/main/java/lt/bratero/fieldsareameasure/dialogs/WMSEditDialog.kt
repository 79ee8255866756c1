/*
 * A dialog that lets the user add a WMS tile source by name and link, or rename an existing one,
 * with one State value driving every view. Assigning state re-renders the screen through
 * updateUIToState once the binding exists, so the flows change the screen only by assigning state.
 * Adding runs through checkNewWMS, which validates both fields, shows progress and resolves
 * capabilities on an IO coroutine, then hands the first resolved provider to onNewWMSEntered.
 * Editing runs through saveWMS, which renames and saves the layers held in loadedInfo. Coroutine
 * results switch to the main dispatcher before assigning state, and the coroutine scope is
 * cancelled on stop and recreated on start.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.data.WMSCapabilitiesManager
import lt.bratero.fieldsareameasure.databinding.DialogWmsEditBinding
import lt.bratero.fieldsareameasure.db.realm.model.RlTileProviderModel
import lt.bratero.fieldsareameasure.db.realm.model.RlWMSLayer
import lt.bratero.fieldsareameasure.dialogs.base.BaseDialog

/**
 * For editing, a caller assigns mRlTileProviderModel, loadedInfo and State.EditWMS; with
 * loadedInfo null, saveWMS ends in a generic Editing error.
 */
class WMSEditDialog(
    context: Context,
    val wmsCapabilitiesManager: WMSCapabilitiesManager,
) : BaseDialog(context) {

    /**
     * Error remembers which flow failed so its done button returns to that flow; LinkProgress
     * blocks input while resolving, and Saved closes the dialog.
     */
    sealed class State {
        object NewWMS : State()
        object EditWMS : State()
        // emptyInput: 1 = link field is empty, 2 = name field is empty, 0 = no field error
        sealed class Error(val error: String, val emptyInput: Int) : State() {
            class Adding(error: String, emptyInput: Int) : Error(error, emptyInput)
            class Editing(error: String, emptyInput: Int) : Error(error, emptyInput)
        }
        object LinkProgress : State()
        object Saved : State()
    }

    /**
     * Holds the provider being edited, or after a successful resolve the first resolved provider;
     * onStart shows the edit title whenever it is non-null.
     */
    var mRlTileProviderModel: RlTileProviderModel? = null
    /**
     * Invoked from the IO coroutine in checkNewWMS, not on the main thread, with the provider's
     * title already set from the name field.
     */
    var onNewWMSEntered: ((provider: RlTileProviderModel)->Unit)? = null
    /**
     * Read only by saveWMS, which renames and saves the layer list in its second element.
     */
    var loadedInfo: Pair<RlTileProviderModel, List<RlWMSLayer>>? = null
    var error: String? = null
        set(value) {
            field = value
            // State and error can be assigned before getRoot inflates the binding; without this
            // check the lateinit access would throw.
            if (this@WMSEditDialog::mViewBinding.isInitialized) {
                mViewBinding.errorMessage.text = value
                mViewBinding.errorMessage.visibility = if (TextUtils.isEmpty(value)) View.GONE else View.VISIBLE
            }
        }

    lateinit var mViewBinding: DialogWmsEditBinding

    /**
     * Replaced in onStart because a scope cancelled in onStop cannot run newly launched
     * coroutines.
     */
    var dialogScope = CoroutineScope(Dispatchers.IO)
    /**
     * Only the add flow stores its job here, so the LinkProgress cancel button can stop it; the
     * save job is not kept.
     */
    var loadingJob: Job?=null

    var state: State = State.NewWMS
        set(value) {
            field = value
            // Before inflation only the value is stored, and onStart renders it later.
            if (this@WMSEditDialog::mViewBinding.isInitialized) {
                updateUIToState()
            }
        }

    override fun getRoot(parent: ViewGroup): View {
        mViewBinding = DialogWmsEditBinding.inflate(layoutInflater, parent,false)
        return mViewBinding.root
    }

    /**
     * A branch changes only the views it names, and the rest keep the previous state's settings,
     * so each branch sets visibility, button text, button look and listeners itself.
     */
    fun updateUIToState() {
        when(val mState = state) {
            is State.NewWMS -> {
                mViewBinding.nameEditText.visibility = View.VISIBLE
                mViewBinding.linkEditText.visibility = View.VISIBLE
                mViewBinding.linkText.visibility = View.INVISIBLE
                mViewBinding.progressBar.visibility = View.GONE
                mViewBinding.doneButtonTxtView.text = context.getString(R.string.g_next_btn)
                mViewBinding.doneButton.alpha = 1f
                mViewBinding.doneButton.isClickable = true
                mViewBinding.doneButton.isFocusable = true

                // Entering NewWMS wipes whatever the user had typed into both fields.
                mViewBinding.nameEditText.setText("")
                mViewBinding.linkEditText.setText("")
                mViewBinding.linkText.text = ""
                mViewBinding.doneButton.setOnClickListener { checkNewWMS() }
                mViewBinding.cancel.setOnClickListener { dismissAnimation{ dismiss() } }
            }
            is State.EditWMS -> {
                mViewBinding.nameEditText.visibility = View.VISIBLE
                mViewBinding.linkEditText.visibility = View.INVISIBLE
                mViewBinding.linkText.visibility = View.VISIBLE
                mViewBinding.errorMessage.visibility = View.GONE
                mViewBinding.progressBar.visibility = View.GONE
                mViewBinding.doneButtonTxtView.text = context.getString(R.string.g_save_btn)
                mViewBinding.doneButton.alpha = 1f
                mViewBinding.doneButton.isClickable = true
                mViewBinding.doneButton.isFocusable = true

                // The hidden link field is filled as well, so the link check in saveWMS passes
                // when the model has a url.
                mViewBinding.nameEditText.setText(mRlTileProviderModel?.title?:"")
                mViewBinding.linkEditText.setText(mRlTileProviderModel?.url)
                mViewBinding.linkText.text = mRlTileProviderModel?.url
                mViewBinding.doneButton.setOnClickListener { saveWMS() }
                mViewBinding.cancel.setOnClickListener { dismissAnimation{ dismiss() } }
            }
            is State.Error -> {
                // Field text is kept; only the message, the progress bar, the per-field errors and
                // the done listener change.
                mViewBinding.errorMessage.visibility = View.VISIBLE
                mViewBinding.progressBar.visibility = View.GONE
                mViewBinding.doneButtonTxtView.text = context.getString(R.string.g_next_btn)
                mViewBinding.doneButton.alpha = 1f
                mViewBinding.doneButton.isClickable = true
                mViewBinding.doneButton.isFocusable = true
                mViewBinding.errorMessage.text = mState.error

                when(mState) {
                    is State.Error.Adding -> {
                        mViewBinding.nameEditText.visibility = View.VISIBLE
                        mViewBinding.linkText.visibility = View.INVISIBLE
                        mViewBinding.linkEditText.visibility = View.VISIBLE
                        mViewBinding.linkEditText.error = null
                        mViewBinding.nameEditText.error = null
                        // Example: Error.Adding with emptyInput 2 clears the link field's error
                        // and marks only the name field.
                        if (mState.emptyInput == 1) {
                            mViewBinding.linkEditText.error = context.getString(R.string.not_filled)
                        } else if (mState.emptyInput == 2){
                            mViewBinding.nameEditText.error = context.getString(R.string.not_filled)
                        }
                        mViewBinding.doneButton.setOnClickListener { checkNewWMS() }
                    }
                    is State.Error.Editing -> {
                        mViewBinding.nameEditText.visibility = View.VISIBLE
                        mViewBinding.linkEditText.visibility = View.INVISIBLE
                        mViewBinding.linkText.visibility = View.VISIBLE
                        // The read-only label mirrors the hidden link field's text.
                        mViewBinding.linkText.text = mViewBinding.linkEditText.text.toString()
                        mViewBinding.linkEditText.error = null
                        mViewBinding.nameEditText.error = null
                        if (mState.emptyInput == 1) {
                            mViewBinding.linkEditText.error = context.getString(R.string.not_filled)
                        } else if (mState.emptyInput == 2){
                            mViewBinding.nameEditText.error = context.getString(R.string.not_filled)
                        }
                        mViewBinding.doneButton.setOnClickListener { saveWMS() }
                    }
                }
                mViewBinding.cancel.setOnClickListener { dismissAnimation{ dismiss() } }
            }
            is State.LinkProgress -> {
                // The done button is dimmed to 0.6 and made non-clickable, so a second resolve
                // cannot start while one is running.
                mViewBinding.nameEditText.visibility = View.INVISIBLE
                mViewBinding.linkEditText.visibility = View.INVISIBLE
                mViewBinding.linkText.visibility = View.INVISIBLE
                mViewBinding.errorMessage.visibility = View.GONE
                mViewBinding.progressBar.visibility = View.VISIBLE
                mViewBinding.doneButtonTxtView.text = context.getString(R.string.g_next_btn)
                mViewBinding.doneButton.alpha = 0.6f
                mViewBinding.doneButton.isClickable = false
                mViewBinding.doneButton.isFocusable = false

                // Cancelling here also stops the running resolve before the dialog closes.
                mViewBinding.cancel.setOnClickListener {
                    loadingJob?.cancel()
                    dismissAnimation{ dismiss() }
                }
            }
            is State.Saved -> {
                // Saved only closes the dialog; no views are reset.
                dismissAnimation{ dismiss() }
            }
        }
    }

    /**
     * The name is checked first, so with both fields empty only the name field is marked
     * (emptyInput 2); valid input switches to LinkProgress before the resolve is launched.
     */
    fun checkNewWMS() {
        if (TextUtils.isEmpty(mViewBinding.nameEditText.text.toString())) {
            state = State.Error.Adding(context.getString(R.string.not_filled), 2)
            return
        }
        if (TextUtils.isEmpty(mViewBinding.linkEditText.text.toString())) {
            state = State.Error.Adding(context.getString(R.string.not_filled), 1)
            return
        }
        state = State.LinkProgress
        loadingJob = dialogScope.launch(Dispatchers.IO) {
            try {
                val resolved = wmsCapabilitiesManager.resolveCapabilities(mViewBinding.linkEditText.text.toString())
                // An empty result shows the no-layer message with no field marked (emptyInput 0).
                if (resolved.isEmpty()) {
                    // The async block only moves the state change to the main thread; its result
                    // is never awaited.
                    async(Dispatchers.Main) {
                        state = State.Error.Adding(context.getString(R.string.error_no_layer_found), 0)
                    }
                    return@launch
                }

                // Only the first resolved entry's provider is kept and renamed.
                mRlTileProviderModel = resolved[0].provider
                mRlTileProviderModel!!.title = mViewBinding.nameEditText.text.toString()

                // A cancel from the LinkProgress button or onStop during the resolve stops here,
                // so no provider is delivered for a closed dialog.
                if (!isActive) return@launch
                onNewWMSEntered?.invoke(mRlTileProviderModel!!)

                async (Dispatchers.Main) {
                    state = State.Saved
                }

            } catch (e: Throwable) {
                // Any failure shows its message, or the generic error text when the message is
                // null.
                async(Dispatchers.Main) {
                    state = State.Error.Adding(e.message?:context.getString(R.string.error_happen), 0)
                }
            }
        }
    }

    /**
     * Uses the same validation order as checkNewWMS but shows no progress state.
     */
    fun saveWMS() {
        if (TextUtils.isEmpty(mViewBinding.nameEditText.text.toString())) {
            state = State.Error.Editing(context.getString(R.string.not_filled), 2)
            return
        }
        if (TextUtils.isEmpty(mViewBinding.linkEditText.text.toString())) {
            state = State.Error.Editing(context.getString(R.string.not_filled), 1)
            return
        }
        dialogScope.launch(Dispatchers.IO) {
            // Every layer's provider gets the name field's text before the whole list is saved;
            // without loadedInfo the coroutine falls through to the generic Editing error.
            loadedInfo?.second?.let { resolved ->
                resolved.forEach {
                    it.provider?.title = mViewBinding.nameEditText.text.toString()
                }

                wmsCapabilitiesManager.saveLayers(resolved)
                async(Dispatchers.Main) {
                    state = State.Saved
                }
                // Returning here keeps a successful save from reaching the error below.
                return@launch
            }

            async(Dispatchers.Main) {
                state = State.Error.Editing(context.getString(R.string.error_happen), 0)
            }
        }
    }


    override fun onStop() {
        // Stops any running resolve or save; a resolve interrupted this way leaves state at
        // LinkProgress.
        dialogScope.cancel()
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        // The fresh scope must exist before checkNewWMS below launches into it.
        dialogScope = CoroutineScope(Dispatchers.IO)
        // A resolve cancelled by the last stop starts again with the fields' text.
        if (state == State.LinkProgress) checkNewWMS()
        // The edit title also shows after an add has resolved, since that flow sets
        // mRlTileProviderModel.
        mViewBinding.dialogTitleTextView.text = context.getString(
            if (mRlTileProviderModel != null) R.string.edit_wms_btn else {R.string.add_wms_btn}
        )
        // Renders the current state, including one assigned before the binding was inflated.
        updateUIToState()
    }
}
