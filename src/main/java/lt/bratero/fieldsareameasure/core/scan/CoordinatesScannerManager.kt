package lt.bratero.fieldsareameasure.core.scan

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import lt.bratero.fieldsareameasure.api.api.api_interface.FamCoordinateScanAIApi

/**
 * Scans a picture for coordinates (on-device text recognition, then the scan API) and publishes
 * each stage in mutableStateFlow. The scan runs in the scope set by the dialog that shows it.
 */
class CoordinatesScannerManager(
    val mContext: Context,
    val scannerApi: FamCoordinateScanAIApi
) {
    enum class ProgressStage {
        PREPARING,
        SENDING,
        AWAITING_RESPONSE,
        COMPLETED
    }

    sealed class ScannerStatus {
        data object Idle : ScannerStatus()

        class Progress(val stage: ProgressStage, val progress: Long, contentLenght: Long) : ScannerStatus() {
            val total: Long = contentLenght
        }

        sealed class Result : ScannerStatus() {
            class Success(val coordinates: List<LatLng>) : Result()

            sealed class Failure : Result() {
                class CodeFailure(val e: Exception) : Failure()
                class HttpFailure(val code: Int, val message: String) : Failure()
            }
        }
    }

    val mutableStateFlow = MutableStateFlow<ScannerStatus>(ScannerStatus.Idle)

    /**
     * The running scan. The scan stops at its next check once this is cancelled or replaced.
     */
    var job: Job? = null

    private var scope: CoroutineScope? = null

    fun setScope(scope: CoroutineScope) {
        this.scope = scope
    }

    /**
     * Starts scanning the picture at this path, replacing a scan still running.
     */
    fun pictureReceived(picture: String) {
        job?.cancel()
        // Started only after job is set, since the scan checks job before each stage.
        job = scope?.launch(Dispatchers.IO, start = CoroutineStart.LAZY) {
            scanPicture(this@CoordinatesScannerManager, picture)
        }
        job?.start()
    }

    fun cancelTask() {
        job?.cancel()
        mutableStateFlow.value = ScannerStatus.Idle
    }

    /**
     * The shown result has been dealt with; the scanner is ready for the next picture.
     */
    fun completionManaged() {
        mutableStateFlow.value = ScannerStatus.Idle
    }
}
