/*
 * Turns a picture into map coordinates: on-device text recognition reads the image, then the file
 * and its recognized text are streamed to the scanner API, whose answer becomes a list of LatLng
 * points. Each step is published by replacing the value of the manager's mutableStateFlow, moving
 * through PREPARING, SENDING, AWAITING_RESPONSE and COMPLETED progress before a Success or failure
 * result. Between the slow steps the manager's job is checked again, and a null or cancelled job
 * resets the status to Idle and ends the scan.
 */
package lt.bratero.fieldsareameasure.core.scan

import android.net.Uri
import android.util.Log
import com.google.android.gms.maps.model.LatLng
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.tasks.await
import lt.aldeto.libraries.shape_import_android.utils.ProgressListener
import lt.bratero.fieldsareameasure.api.api.ProgressFinishRequestBody
import lt.bratero.fieldsareameasure.api.api.StreamAIRequestBody
import lt.bratero.fieldsareameasure.utils.coordinates.MyGeoUtils

/**
 * localPath is parsed as a Uri both for recognition and for the upload; the receiver scope hosts
 * the coroutine that builds the final result.
 */
internal suspend fun CoroutineScope.scanPicture(manager: CoordinatesScannerManager, localPath: String) {
    // A missing or cancelled job means the scan was aborted
    if (manager.job?.isCancelled != false) {
        manager.mutableStateFlow.getAndUpdate { CoordinatesScannerManager.ScannerStatus.Idle }
        return
    }
    manager.mutableStateFlow.getAndUpdate {
        // PREPARING at 0 of 1 marks recognition as started; the update after it reports 1 of 1
        // once it has finished.
        CoordinatesScannerManager.ScannerStatus.Progress(
            stage = CoordinatesScannerManager.ProgressStage.PREPARING,
            progress = 0,
            contentLenght = 1L
        )
    }

    val options = TextRecognizerOptions.DEFAULT_OPTIONS

    val recognizer = TextRecognition.getClient(options)
    // The recognizer is closed even if decoding or recognition throws, but such an exception is
    // outside the later try, so it reaches the caller instead of becoming a failure status.
    val text = try {
        val image = InputImage.fromFilePath(manager.mContext, Uri.parse(localPath))
        // also returns the Task itself after awaiting it, so text.result can be read safely when
        // the request is built.
        recognizer.process(image).also { it.await() }
    } finally {
        recognizer.close()
    }

    manager.mutableStateFlow.getAndUpdate {
        CoordinatesScannerManager.ScannerStatus.Progress(
            stage = CoordinatesScannerManager.ProgressStage.PREPARING,
            progress = 1,
            contentLenght = 1L
        )
    }

    if (manager.job?.isCancelled != false) {
        manager.mutableStateFlow.getAndUpdate {
            CoordinatesScannerManager.ScannerStatus.Idle
        }
        return
    }
    // The request carries both the picture and the recognized text.
    val streamingRequestBody = StreamAIRequestBody(
        context = manager.mContext,
        uri = Uri.parse(localPath),
        extractedContent = text.result.text
    )
    // The listener reports upload progress, and the trailing block switches the status to
    // AWAITING_RESPONSE at 0 of 1.
    val requestBody =
        ProgressFinishRequestBody(streamingRequestBody, object : ProgressListener{
            override fun progress(readSize: Long, contentLength: Long) {
                manager.mutableStateFlow.getAndUpdate {
                    // For example, 4096 bytes sent of 20000 becomes Progress(SENDING, 4096,
                    // 20000); an unknown length is reported as -1.
                    CoordinatesScannerManager.ScannerStatus.Progress(
                        CoordinatesScannerManager.ProgressStage.SENDING,
                        readSize,
                        streamingRequestBody.contentLength ?: -1L
                    )
                }
                Log.e("SSSSSSS", "${readSize}/${streamingRequestBody.contentLength}")
            }
        }) {
            manager.mutableStateFlow.getAndUpdate {
                CoordinatesScannerManager.ScannerStatus.Progress(
                    stage = CoordinatesScannerManager.ProgressStage.AWAITING_RESPONSE,
                    progress = 0L,
                    contentLenght = 1L,
                )
            }
        }
    try {
        val response = manager.scannerApi.scanTheFile(requestBody)

        if (manager.job?.isCancelled != false) {
            manager.mutableStateFlow.getAndUpdate {
                CoordinatesScannerManager.ScannerStatus.Idle
            }
            return
        }

        // These two updates follow each other directly, so a StateFlow collector may see only
        // COMPLETED.
        manager.mutableStateFlow.getAndUpdate {
            CoordinatesScannerManager.ScannerStatus.Progress(
                stage = CoordinatesScannerManager.ProgressStage.AWAITING_RESPONSE,
                progress = 1L,
                contentLenght = 1L,
            )
        }

        manager.mutableStateFlow.getAndUpdate {
            CoordinatesScannerManager.ScannerStatus.Progress(
                stage = CoordinatesScannerManager.ProgressStage.COMPLETED,
                progress = 1L,
                contentLenght = 1L,
            )
        }

        // A successful response still fails with CodeFailure when no points can be read from the
        // body, including a null body.
        if (response.isSuccessful) {
            // The Deferred is not awaited here; cancellation is checked again before the result is
            // published.
            async(Dispatchers.Main) {
                val body = response.body()
                val dataCoordinates = body?.toLatLngs() ?: listOf()
                if (manager.job?.isCancelled != false) {
                    manager.mutableStateFlow.getAndUpdate {
                        CoordinatesScannerManager.ScannerStatus.Idle
                    }
                } else {
                    manager.mutableStateFlow.getAndUpdate {
                        if (dataCoordinates.isNotEmpty()) {
                            CoordinatesScannerManager.ScannerStatus.Result.Success(dataCoordinates)
                        } else
                            CoordinatesScannerManager.ScannerStatus.Result.Failure.CodeFailure(
                                Exception("AI failed to find coordinates in given picture")
                            )
                    }
                }
            }
        } else {
            // A missing error body is reported as empty text along with the HTTP code.
            val errorText = response.errorBody()?.string() ?: ""
            manager.mutableStateFlow.getAndUpdate {
                CoordinatesScannerManager.ScannerStatus.Result.Failure.HttpFailure(
                    response.code(),
                    errorText
                )
            }
        }
    } catch (ex: Exception) {
        // Any exception from the API call or from the status updates in this block becomes a
        // CodeFailure carrying that exception.
        manager.mutableStateFlow.getAndUpdate {
            CoordinatesScannerManager.ScannerStatus.Result.Failure.CodeFailure(ex)
        }
    }
}
