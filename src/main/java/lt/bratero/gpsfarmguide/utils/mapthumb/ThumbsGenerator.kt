/*
 * Runs map thumbnail generation over a pool of generator views. generate records which ImageView
 * waits for a key, pushes a task onto a deque and calls validateQueues, which hands tasks to idle
 * generators. Each generator's snapshot callbacks pull its next task, so work keeps flowing view
 * by view until the deque is empty. Finished keys go into doneMap and their later tasks are
 * skipped. attachGenerators must be called before generate.
 */
package lt.bratero.gpsfarmguide.utils.mapthumb

import android.graphics.Bitmap
import android.text.TextUtils
import android.widget.ImageView
import java.util.NoSuchElementException
import java.util.concurrent.LinkedBlockingDeque
import lt.bratero.fieldsareameasure.utils.pdf.mapthumb.ManyToOneRelationMap
import lt.bratero.fieldsareameasure.utils.pdf.mapthumb.MapThumbGenerationView
import lt.bratero.fieldsareameasure.utils.mapthumb.target.FocusTarget

/**
 * Queues map thumbnail generation and hands the queued tasks to the attached generator views one at a time.
 */
class ThumbsGenerator : ThumbsGeneratorInterface {

    /**
     * Gets each finished bitmap with its key and the pending ImageView map, so the caller can find
     * the views waiting for that key.
     */
    private var onGeneratedListener: ((cacheKey: String, bitmap: Bitmap, imageViewMap: ManyToOneRelationMap<ImageView, String>) -> Unit)? =
        null
    private var generators: List<MapThumbGenerationView> = mutableListOf()
    @Volatile private var pendingImageViews: ManyToOneRelationMap<ImageView, String> =
        ManyToOneRelationMap(Comparator { t: String, v: String ->
            if (TextUtils.equals(t, v)) 0 else 1
        })

    /**
     * Keys whose snapshot is ready. nextItem drops queued tasks with these keys; here the value is
     * only ever set to 1.
     */
    val doneMap = mutableMapOf<String, Int>()
    /**
     * push and pop both work at the head, so the most recently requested thumbnail is generated
     * first.
     */
    val queue: LinkedBlockingDeque<MapTask> = LinkedBlockingDeque()

    private fun setGenerators(generators: List<MapThumbGenerationView>) {
        this.generators = generators
        generators.forEach {
            // The view takes its next task before this key is marked done and the listener runs.
            it.onSnapshotReady = { view, key, bitmap ->
                nextItem(view)

                doneMap[key] = 1
                onGeneratedListener?.invoke(key, bitmap, pendingImageViews)
            }
            // A failed key is not put into doneMap, so a later request for it is tried again.
            it.onSnapshotFailed = { view, _ ->
                nextItem(view)
            }
        }
        // Starts queued tasks on the newly attached views.
        validateQueues()
    }

    override fun attachGenerators(generators: List<MapThumbGenerationView>) {
        setGenerators(generators)
    }

    override fun setListener(listener: ((cacheKey: String, bitmap: Bitmap, imageViewMap: ManyToOneRelationMap<ImageView, String>) -> Unit)?) {
        onGeneratedListener = listener
    }

    override fun generate(cacheKey: String, target: FocusTarget, imageView: ImageView?) {
        if (generators.isEmpty()) {
            throw IllegalStateException("At current state Generator MapViews aren't attached to ThumbsGenerator. Call ThumbLoader.attachGenerators, before attempting to generate map thumbs")
        }
        val mapTask = MapTask(cacheKey, target)
        if (imageView != null) {
            // The view is registered before the task is queued, so it is already in the map when
            // the listener gets the bitmap.
            pendingImageViews.put(imageView, cacheKey)
        }
        queue.push(mapTask)

        validateQueues()
    }

    override fun removePendingImageView(imageView: ImageView) {
        pendingImageViews.remove(imageView)
    }

    @Synchronized
    fun validateQueues(): Unit {
        if (queue.isNotEmpty()) {
            generators.forEach {
                // Only views with no task start time count as idle here.
                if (it.taskStartedAt == null) {
                    nextItem(it)
                }
            }
        }
    }

    // Hands the next not yet generated task to the given generator, skipping keys already done.
    fun nextItem(generator: MapThumbGenerationView): Unit {
        // With queue [A, B] and A done, A is popped and dropped, then B is displayed. If every key
        // is done, the deque empties and the view gets no task.
        while (queue.isNotEmpty()) {
            try {
                val mapTask = queue.pop()
                if (doneMap[mapTask.cacheKey] == null) {
                    generator.displayTarget(mapTask.cacheKey, mapTask.target)
                    return
                }
            } catch (e: NoSuchElementException) {
                e.printStackTrace()
                return
            }
        }
    }

    /**
     * Equality and hash use only cacheKey, so tasks with the same key but different targets count
     * as equal.
     */
    class MapTask(val cacheKey: String, val target: FocusTarget) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as MapTask

            if (cacheKey != other.cacheKey) return false

            return true
        }

        override fun hashCode(): Int {
            return cacheKey.hashCode()
        }
    }
}
