/*
 * Turns ContentLayer items into thumbnail bitmaps that are cached as JPEG files, using a pool of
 * ThumbMapView renderers. Callers queue items with generate, generateAll or prioritize, and five
 * worker coroutines take them from a bounded priority channel or an unlimited regular channel.
 * Each item is either read from its cache file or rendered by a free view polled from
 * freeGenerators. attachGenerators must supply prepared views first, or each poll waits ten
 * seconds and listeners get a null bitmap. Results go on the main dispatcher to the item's own
 * listener and then to every registered listener.
 */
package lt.bratero.fieldsareameasure.utils.thumbster

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.Closeable
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select
import lt.bratero.fieldsareameasure.utils.thumbster.content.ContentLayer

open class ThumbMapGenerator(val cacheDir: File) : ThumbsMapGeneratorInterface, Closeable {
    companion object {
        const val GENERATION_WORKERS_COUNT = 5
    }

    /**
     * Sends run one at a time on this single thread, and neither channel suspends on send, so
     * items reach the channels in the order the public methods were called.
     */
    private val sendDispatcher: CoroutineDispatcher = Executors.newFixedThreadPool(1).asCoroutineDispatcher()
    /**
     * Keyed by the absolute path of a thumb being rendered; a worker that finds that file waits
     * here before decoding it.
     */
    protected var lockedFiles = ConcurrentHashMap<String, File>()
    private  var generators: List<ThumbMapView> = mutableListOf()
    /**
     * Holds the views that are ready to render; a view is taken out while it renders and offered
     * back afterwards.
     */
    private var freeGenerators = LinkedBlockingQueue<ThumbMapView>()
    /**
     * Used as a set, since each listener is stored as both key and value.
     */
    protected var generationEndListeners = ConcurrentHashMap<OnGenerationEndListener, OnGenerationEndListener>()

    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    val channelQueue = Channel<ContentLayer>(Channel.UNLIMITED)
    /**
     * Keeps at most 15 pending priority items; when it is full, the oldest is dropped and
     * listeners get a null bitmap for it.
     */
    val priorityChannelQueue = Channel<ContentLayer>(15, BufferOverflow.DROP_OLDEST) {
        Log.e("ThumbMapGenerator", "Dropped Image")
        onGenerationEnd(it, null)
    }


    init {
        for (i in 0 until GENERATION_WORKERS_COUNT) {
            scope.launch(Dispatchers.IO) {
                while (true) {
                    // Workers leave the loop only after close has closed both channels.
                    if (priorityChannelQueue.isClosedForReceive && channelQueue.isClosedForReceive) {
                        break
                    }
                    select<Unit> {
                        priorityChannelQueue.onReceiveCatching {
                            Log.e("ThumbMapGenerator", "Generating priority item")
                            // readIfExists is true only for priority items, so a cached regular
                            // item is reported with a null bitmap without decoding the file.
                            generate(this@launch, it.getOrNull(), true)
                        }
                        channelQueue.onReceiveCatching {
                            Log.e("ThumbMapGenerator", "Generating regular item")
                            generate(this@launch, it.getOrNull(), false)
                        }
                    }
                }
            }
        }
    }

    fun addOnGenerationEndListener(listener: OnGenerationEndListener) {
        generationEndListeners[listener] = listener
    }

    fun removeOnGenerationEndListener(listener: OnGenerationEndListener) {
        generationEndListeners.remove(listener)
    }

    protected open fun onGenerationEnd(content: ContentLayer, bitmap : Bitmap?) {
        generationEndListeners.forEach {
            it.value.onGenerationEnd(content, bitmap)
        }
    }

    /**
     * Views that are not yet prepared join the pool later through onMapGeneratorPrepared; the
     * contains checks keep a view from being queued twice.
     */
    fun attachGenerators(generators: List<ThumbMapView>) {
        freeGenerators.clear()
        this.generators = generators
        generators.forEach {tmv ->
            tmv.onMapGeneratorPrepared = {
                if (freeGenerators.contains(it).not()) {
                    freeGenerators.offer(it)
                }
            }
            if (tmv.mapIsPrepared && freeGenerators.contains(tmv).not()) {
                freeGenerators.offer(tmv)
            }
        }
    }

    /**
     * Generate Thumb
     */

    internal fun generate(scope: CoroutineScope, target : ContentLayer?, readIfExists : Boolean) {
        if (target == null) {return}
        val outputFile = File(cacheDir, target.getThumbCacheFileName())
        if (outputFile.exists()) {
            // Waits up to 200 × 20 ms = 4 s for another worker to finish writing this file,
            // blocking the IO thread, then decodes it regardless.
            var i = 200
            while (lockedFiles[outputFile.absolutePath] != null && i > 0) {
                Log.d("ThumbMapGenerator", "File locked Sleeping")
                Thread.sleep(20)
                i --
            }
            val bitmap = if (readIfExists) { BitmapFactory.decodeFile(outputFile.absolutePath)} else { null }
            scope.launch(Dispatchers.Main) {
                target.onGenerationEndListener?.onGenerationEnd(target, bitmap)
                onGenerationEnd(target, bitmap)
            }
        } else {
            // The path is locked before rendering, so a worker that sees the file after writing
            // has started waits instead of reading a partly written JPEG.
            lockedFiles[outputFile.absolutePath] = outputFile
            Log.d("ThumbMapGenerator", "FreeGenerators: ${freeGenerators.size}")
            // Blocks for up to 10 seconds for a free view; on timeout the item ends with a null
            // bitmap.
            val generator = freeGenerators.poll(10, TimeUnit.SECONDS) ?: run {
                scope.launch(Dispatchers.Main) {
                    target.onGenerationEndListener?.onGenerationEnd(target, null)
                    onGenerationEnd(target, null)
                }
                return
            }

            // A view can render only once it is prepared and laid out with a nonzero size.
            if (generator.mapIsPrepared && generator.mapView.height > 0 && generator.mapView.width > 0) {
                val bitmap = generator.makeAScreenshot(scope, target)
                // The view is returned before the JPEG is written, so other workers can render
                // meanwhile.
                freeGenerators.offer(generator)

                bitmap?.let {it ->
                    File(cacheDir, target.getThumbCacheFileName()).let {
                        cacheDir.mkdirs()
                        it.outputStream().use {fos ->
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                        }
                    }
                }
                // The lock is released only after the output stream is closed, once the file is
                // complete.
                lockedFiles.remove(outputFile.absolutePath)

                scope.launch(Dispatchers.Main) {
                    target.onGenerationEndListener?.onGenerationEnd(target, bitmap)
                     onGenerationEnd(target, bitmap)
                }
            } else {
                val e = IllegalStateException("Thumbster generator not prepared with: w:${generator.mapView.width}, h:${generator.mapView.height} ")
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
                if (freeGenerators.contains(generator).not()) {
                    freeGenerators.offer(generator)
                }

                scope.launch(Dispatchers.Main) {
                    target.onGenerationEndListener?.onGenerationEnd(target, null)
                    onGenerationEnd(target, null)
                }
            }
        }
    }

    /**
     * Public interface
     */

    override fun close() {
        // Closing the channels ends the worker loops, and cancelling the scope stops any coroutine
        // still running.
        channelQueue.close()
        priorityChannelQueue.close()
        scope.cancel()
        (sendDispatcher as? Closeable)?.close()
        generationEndListeners.clear()
    }

    fun generate(content: ContentLayer) {
        scope.launch(sendDispatcher) {
            channelQueue.send(content)
        }
    }

    fun generateAll(list: List<ContentLayer>) {
        scope.launch(sendDispatcher) {
            list.forEach {
                channelQueue.send(it)
            }
        }
    }

    fun prioritize(content: ContentLayer) {
            scope.launch(sendDispatcher) {
                try {
                    priorityChannelQueue.send(content)
                } catch (e: Exception) {
                    // send fails once the channel is closed; the item is then reported to the
                    // listeners with a null bitmap.
                    onGenerationEnd(content, null)
                }
            }
    }

    fun prioritize(list: List<ContentLayer>) {
            scope.launch(sendDispatcher) {
                //Drop pending priority items
                while (priorityChannelQueue.tryReceive().isSuccess) {}
                list.forEach {
                    priorityChannelQueue.send(it)
                }
            }
    }

    /**
     * Declared as a fun interface so a listener can be passed as a lambda.
     */
    fun interface OnGenerationEndListener {
        fun onGenerationEnd(content: ContentLayer, bitmap: Bitmap?)
    }
}
