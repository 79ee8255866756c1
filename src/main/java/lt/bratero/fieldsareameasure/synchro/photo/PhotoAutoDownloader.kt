package lt.bratero.fieldsareameasure.synchro.photo

import android.content.Context
import coil3.ImageLoader
import coil3.request.ImageRequest
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import lt.bratero.fieldsareameasure.db.RlDbProviderLive

/**
 * Loads the synchronized photos (those with a server uri) into the image loader's disk cache, so
 * they show without a connection. At most `parallelDownloads` run at once.
 */
class PhotoAutoDownloader(
    private val context: Context,
    private val imageLoader: ImageLoader,
    private val rlDbProviderLive: RlDbProviderLive,
    parallelDownloads: Int
) {
    private val scope = CoroutineScope(SupervisorJob() + Executors.newSingleThreadExecutor().asCoroutineDispatcher())
    private val permits = Semaphore(parallelDownloads)

    /**
     * Without force, photos already in the disk cache are not fetched again.
     */
    fun autoLoadPictures(force: Boolean) {
        scope.launch {
            val uris = (rlDbProviderLive.getFieldsPictures().map { it.uri } +
                    rlDbProviderLive.getDistancesPictures().map { it.uri } +
                    rlDbProviderLive.getPoisPictures().map { it.uri })
                .filterNotNull()
                .filter { it.startsWith("http://") || it.startsWith("https://") }
                .distinct()
            uris.forEach { uri ->
                if (!force && imageLoader.diskCache?.openSnapshot(uri)?.use { true } == true)
                    return@forEach
                launch {
                    permits.withPermit {
                        imageLoader.execute(ImageRequest.Builder(context).data(uri).build())
                    }
                }
            }
        }
    }
}
