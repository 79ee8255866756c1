/*
 * Opens the system document picker filtered to KML, KMZ, zip and GeoJSON types and reports the
 * outcome to a listener. An onCreate overload must run first: it stores the listener and registers
 * the OpenFile contract with an activity or fragment, which produces the launcher that import
 * uses. OpenFile.parseResult turns a cancelled pick into null, and the registered callback sends a
 * non-null Uri to onFileSelected and null to onFileSelectionCancelled.
 */
package lt.bratero.fieldsareameasure.measurement_import

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import javax.inject.Inject

import lt.bratero.fieldsareameasure.dialogs.MessageDialog

class FieldsImportManager @Inject constructor() {
    @Inject
    lateinit var mShapeHelpDialog: MessageDialog
    /**
     * This property is lateinit and only onCreate sets it, so calling import before onCreate
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mActivityResultLauncher: ActivityResultLauncher<OpenFileContract>
    lateinit var lstener: OnFileSelectedListener

    fun onCreate(activity: AppCompatActivity, lstener: OnFileSelectedListener){
        this.lstener = lstener
        // AndroidX requires this registration before the owner reaches the STARTED state;
        // registering later throws IllegalStateException.
        mActivityResultLauncher = activity.registerForActivityResult(OpenFile()) { uri: Uri? ->
            if (uri != null) {
                lstener.onFileSelected(uri)
            }else{
                lstener.onFileSelectionCancelled()
            }
        }
    }

    fun onCreate(fragment: Fragment, lstener: OnFileSelectedListener){
        this.lstener = lstener
        mActivityResultLauncher = fragment.registerForActivityResult(OpenFile()) { uri: Uri? ->
            if (uri != null) {
                lstener.onFileSelected(uri)
            }else{
                lstener.onFileSelectionCancelled()
            }
        }
    }

    fun import(){
        // The picker offers only documents whose reported type matches an entry here, so any KML
        // or KMZ type spelling a provider reports must be listed for the file to be selectable.
        mActivityResultLauncher.launch(
            OpenFileContract(
                arrayOf("application/vnd.google-earth.kml+xml",
                    "application/vnd.google-earth.kmz",
                    "application/kml",
                    "application/kmz",
                    "application/kml+xml",
                    "application/kmz+xml",
                    "application/vnd.google-earth.kml",
                    "application/vnd.google-earth.kmz+xml",
                    "text/kml",
                    "text/kmz",
                    "text/kml+xml",
                    "text/kmz+xml",
                    "text/xml+kml",
                    "text/xml+kmz",
                "application/zip",
                "application/json",
                "application/geojson",
                "application/geo+json",
                                )
            )
        )
    }

    class OpenFileContract(val mimeTypes : Array<String>)

    class OpenFile : ActivityResultContract<OpenFileContract, Uri?>() {
        override fun createIntent(context: Context, input: OpenFileContract): Intent {
            // The wildcard type is narrowed to the given list by EXTRA_MIME_TYPES.
            return Intent(Intent.ACTION_OPEN_DOCUMENT)
                .putExtra(Intent.EXTRA_MIME_TYPES, input.mimeTypes)
                .setType("*/*")
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            // A non-OK result code or a missing intent yields null, which the callback reports as
            // a cancellation.
            return if (intent == null || resultCode != Activity.RESULT_OK) null else intent.data
        }

        override fun getSynchronousResult(
            context: Context,
            input: OpenFileContract
        ): SynchronousResult<Uri?>? {
            // Returning null means there is no immediate result, so every launch opens the picker.
            return null
        }
    }

    interface OnFileSelectedListener{
        fun onFileSelected(nullableUri: Uri)
        fun onFileSelectionCancelled()
    }
}
