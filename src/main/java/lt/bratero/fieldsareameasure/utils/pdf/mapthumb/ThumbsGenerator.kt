/*
 * Spreads map-snapshot tasks over the attached MapThumbGenerationView instances. generate records
 * which view waits for which key and pushes a task; validateQueues hands tasks to generators whose
 * taskStartedAt is null. Each generator's snapshot callbacks call nextItem to pull its next task,
 * record successful keys in doneMap, and pass the key, bitmap or null, and the pending-view map to
 * the listener. attachGenerators must run before generate, which throws otherwise.
 */
package lt.bratero.fieldsareameasure.utils.pdf.mapthumb

import android.graphics.Bitmap
import android.text.TextUtils
import com.google.android.gms.maps.GoogleMap
import java.util.NoSuchElementException
import java.util.concurrent.LinkedBlockingDeque
import lt.bratero.fieldsareameasure.utils.pdf.mapthumb.target.FocusTarget

open class ThumbsGenerator<T> :ThumbsGeneratorInterface<T> {
    private var onGeneratedListener: ((String, Bitmap?, ManyToOneRelationMap<T, String>) -> Unit)? = null
    private var generators: List<MapThumbGenerationView> = arrayListOf()
    /**
     * Setting the value pushes it to every currently attached generator.
     */
    var selectedMapType: Int = GoogleMap.MAP_TYPE_HYBRID
        set(value) {
            field = value
            generators.forEach {
                it.mapType = selectedMapType
            }
        }

    /**
     * Keeps which image view must be updated with field thumb
     * The value is the cache key of the thumb that has to be loaded into imageview
     */
    @Volatile
    private var pendingImageViews = ManyToOneRelationMap<T, String>(Comparator<String> { thumbKey, loadingThumbKey ->
        if (TextUtils.equals(thumbKey, loadingThumbKey)) 0 else 1
    })
    /**
     * push and pop both use the head, so the most recent request is served first.
     */
    val queue = LinkedBlockingDeque<MapTask>()
    /**
     * Keys whose snapshot succeeded; failed keys are not recorded, so they can be queued again.
     */
    val doneMap = LinkedHashMap<String, Int>()


    private fun setGenerators(value: List<MapThumbGenerationView>) {
        generators = value
        generators.forEach {
            // The generator is given its next task before this key is marked done and reported.
            it.onSnapshotReady = { generator, key, bit ->
                nextItem(generator)
                doneMap.put(key, 1)
                onGeneratedListener?.invoke(key, bit, pendingImageViews)
            }
            it.onSnapshotFailed = { generator, key ->
                onGeneratedListener?.invoke(key, null, pendingImageViews)
                nextItem(generator)
            }
        }
        validateQueues()
    }

    override fun attachGenerators(generators: List<MapThumbGenerationView>) {
        return setGenerators(generators)
    }

    override fun setListener(listener: (String, Bitmap?, ManyToOneRelationMap<T, String>) -> Unit) {
        this.onGeneratedListener = listener
    }

    class MapTask constructor(val cacheKey: String, val target: FocusTarget) {


        /**
         * Tasks compare by cacheKey only; the target is ignored.
         */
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

    override fun generate(cacheKey: String, target: FocusTarget, imageView: T) {

        if (generators.isEmpty()) {
            throw IllegalStateException("At current state Generator MapViews aren't attached to ThumbsGenerator. Call ThumbLoader.attachGenerators, before attempting to generate map thumbs")
        }

        val task = MapTask(cacheKey, target)
        // T may be nullable; a null view queues the task without registering anything.
        imageView?.let { pendingImageViews.put(it, cacheKey) }
        queue.push(task)
        validateQueues()
    }

    override fun removePendingImageView(imageView: T) {
        pendingImageViews.remove(imageView)
    }

    /**
     * Checks if any idle generators, which are ready to receive tasks, are available.
     * If there's tasks and idle generatros - assigns tasks to idle generators for execution.
     */
    @Synchronized
    fun validateQueues () {

        if (queue.isEmpty()) {
            return
        }

        generators.forEach {
            // A generator with no start time is treated as idle.
            if (it.taskStartedAt == null) {
                nextItem(it)
            }
        }
    }

    /**
     * Takes next task from task queue. If task key is already done - skips till there's a new, non-executed task.
     */
    fun nextItem(generator: MapThumbGenerationView) {

        while (!queue.isEmpty()) {
            try {
                val kuris = queue.pop()
                // Keys already done are not drawn again; the listener receives null for them.
                if (doneMap.get(kuris.cacheKey) != null) {
                    onGeneratedListener?.invoke(kuris.cacheKey, null, pendingImageViews)
                } else {

                    generator.displayTarget(kuris.cacheKey, kuris.target)
                    return
                }
            } catch (e: NoSuchElementException) {
                e.printStackTrace()
                break;
            }
        }



    }

    override fun getMapType(): Int = selectedMapType

}
