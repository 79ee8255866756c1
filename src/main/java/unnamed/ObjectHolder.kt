/*
 * Wraps three untyped slots (primary, secondary, tertiary) and a fixed kind byte so that one class
 * can serve many unrelated roles: work queues, object pools, image buffers, database saves, event
 * waits, per-thread values, node buckets, work requests, topic subscriptions and shape unions.
 * Each constructor fills the slots for one role, and each method casts the slots to the types its
 * role expects. A method called on a holder built for another role therefore fails with a
 * ClassCastException. Only deleteInTransaction and toString branch on kind. The companion adds
 * shared static helpers for saving a last-used time, waiting on tasks and logging thread checks.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.google.firebase.messaging.FirebaseMessaging
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Collections
import java.util.LinkedHashSet
import java.util.Objects
import java.util.TreeMap
import java.util.TreeSet
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicReference
import lt.bratero.fieldsareameasure.db.realm.model.FamSynchronizableModelInterface

/**
 * The interfaces mostly have a single method each. No method checks which constructor was used
 * before casting the slots.
 */
class ObjectHolder: ValueProvider3, BlockingEventLogger, LoggedEventReceiver, DrawableTranscoder, ObjectPool, BufferImageReader, RealmTransaction, SuccessListener, HolderRole {
    @JvmField var primary: Any? = null
    @JvmField var secondary: Any? = null
    @JvmField var tertiary: Any? = null
    /**
     * Set once by every constructor. Constructors that take no kind argument hard-code it, for
     * example 0 for the Context constructor and 26 for the list constructor.
     */
    @JvmField val kind: Byte

    /**
     * Stores the slots exactly as given with no checks. This is how roles such as the kind 18
     * batch save get their session, repository and model list.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, kind: Byte) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * Same as the first constructor with a different argument order. The flag is not read.
     */
    constructor(kind: Byte, tertiary: Any?, primary: Any?, secondary: Any?, flag: Boolean) {
        this.kind = kind
        this.tertiary = tertiary
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Leaves all three slots null. They must be assigned before any method that casts them is
     * called.
     */
    constructor(kind: Byte, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Picks default slot contents by kind. Any kind not listed here, including 0, takes the else
     * branch and gets a loader backed by its own single-thread executor.
     */
    constructor(kind: Byte) {
        this.kind = kind

        when (kind) {
            (3).toByte() -> {
                val holder = MeasureHolder(1.toByte())
                // NaN is unequal to every float, itself included, so any equality test against the
                // first real value fails.
                holder.lastValue = Float.NaN
                this.primary = holder
                this.secondary = MeasureCache()
            }

            (7).toByte() -> {
                // Three empty buckets, used together by insertByType, isTopLevel and
                // hasAnyEntries.
                this.primary = NodeBucket(8.toByte())
                this.secondary = NodeBucket(8.toByte())
                this.tertiary = NodeBucket(8.toByte())
            }
            (17).toByte() -> {
                this.primary = ListenerRegistry()
            }
            (21).toByte() -> {
                // Kind 21 holds per-thread values. Primary holds the map for non-main threads,
                // secondary is the lock object used by setThreadLocalValue, and tertiary (null at
                // first) holds the main-thread value.
                this.primary = AtomicReference(ThreadMapDefaults.EMPTY)
                this.secondary = Any()

            }
            (24).toByte() -> {
                // Both slots start as the same immutable empty list.
                this.primary = Collections.EMPTY_LIST
                this.secondary = this.primary
            }

            else -> {
                val service = Executors.newSingleThreadExecutor(
                    NamedThreadFactory("ExoPlayer:Loader:ProgressiveMediaPeriod", 2.toByte())
                )
                this.primary = TaskLoader(service, 1.toByte())
            }
        }
    }


    /**
     * Kind 0. The scheduled executor runs the daily task, and tertiary is the executor that
     * provide() submits work to.
     */
    constructor(context: Context) {
        this.kind = (0).toByte()
        val scheduler = Executors.newSingleThreadScheduledExecutor()
        this.secondary = scheduler
        this.tertiary = Executors.newSingleThreadExecutor()
        // Context is stored before scheduling. The initial delay is 0, so the runnable, which
        // receives this holder, may run at once on the scheduler thread.
        this.primary = context

        // Repeats once a day
        scheduler.scheduleAtFixedRate(ScheduledRunnable(this, (25).toByte()), 0, 86400, TimeUnit.SECONDS)
    }

    constructor(view: View) {
        this.kind = (11).toByte()
        this.primary = view

        // Secondary is a lazy value built from this holder. Its initializer does not run until the
        // value is first requested.
        this.secondary = StdHelpers.lazyOf(LazyMode.NONE, ViewLazyInitializer(this, 9.toByte()))
        this.tertiary = ViewHelper(view)
    }

    constructor(entitiesMetadata: List<*>) {
        this.kind = (26).toByte()
        this.primary = entitiesMetadata
        // One null slot per metadata entry. setupCaptionTracks later fills index i with the track
        // for format i.
        this.secondary = arrayOfNulls<SampleTrack>(entitiesMetadata.size)
        this.tertiary = CaptionReader(CaptionConsumer(this))
    }

    constructor(appStartMetadata: String) {
        this.kind = (27).toByte()
        // Secondary and tertiary start as the same node. toString walks the chain starting from
        // secondary's next node.
        this.secondary = ValueNode(8.toByte(), false)
        this.tertiary = this.secondary
        this.primary = appStartMetadata
    }

    constructor(source: RefreshSource, settings: SourceSettings, availability: AvailabilityCheck) {
        // Kind 12, used by invokeSuspend.
        this.kind = (12).toByte()
        this.primary = source
        this.secondary = settings
        this.tertiary = availability
    }

    constructor(fragment: AppHandle, messaging: FirebaseMessaging, tokenSource: TokenSource) {
        // Kind 22. subscribeToTopic reads the app handle from secondary.
        this.kind = (22).toByte()
        this.primary = tokenSource
        this.secondary = fragment
        this.tertiary = messaging
    }

    constructor(c: Class<*>) {
        // Kind 15, consumed by build(). It starts with a random id, a spec keyed by that id's
        // string, and a tag set holding the class name.
        this.kind = (15).toByte()

        val randomUUID: UUID = UUID.randomUUID()
        this.primary = randomUUID
        this.secondary = WorkSpecRecord(
            Objects.requireNonNull(randomUUID.toString()),
            null,
            c.getName(),
            null,
            null,
            null,
            0L,
            0L,
            0L,
            null,
            0,
            null,
            0L,
            0L,
            0L,
            0L,
            false,
            null,
            0,
            0L,
            0,
            0,
            null,
            null,
            33554426
        )

        val names = arrayOf(c.getName())
        // LinkedHashSet keeps insertion order. The set starts with just the class name.
        val set = LinkedHashSet<String>(CollectionSizing.capacityFor(1))
        ArrayCollections.addAllTo(names, set)

        this.tertiary = set
    }

    constructor(action: ExecutorService, jobThreadPool: ExecutorService) {
        // Kind 1. Two queues share the action executor and the third uses the job pool. The result
        // of TaskUtils.completed is discarded.
        this.kind = (1).toByte()
        this.primary = WorkerQueue(action)
        this.secondary = WorkerQueue(action)
        TaskUtils.completed(null)
        this.tertiary = WorkerQueue(jobThreadPool)
    }

    constructor(analytics: OriginEventLogger) {
        // Kind 4. Secondary is the lock for logEventAndAwait. Tertiary stays null until a call
        // installs a latch, so onEventLogged does nothing before then.
        this.kind = (4).toByte()
        this.secondary = Any()
        this.primary = analytics
    }

    constructor(driveExecutor: NodeFactory) {
        // Kind 16. Primary holds edges, tertiary holds endpoints and secondary is the graph;
        // addPairedItems fills all three.
        this.kind = (16).toByte()
        this.primary = ArrayList<GraphEdge>()
        this.tertiary = ArrayList<EdgeEndpoint>()
        var driveExecutor2 = EndpointGraph(driveExecutor)
        this.secondary = driveExecutor2
    }


    constructor(toolbar: ShapeSource) {
        // Kind 23. Primary stays null so buildQuery resolves the factory lazily. The collector
        // takes the source's factory only when it has none of its own.
        this.kind = (23).toByte()
        this.primary = null
        this.tertiary = CascadeMerger.DEFAULT
        var collector = ShapeCollector()
        if (collector.factory == null) {
            collector.factory = toolbar.factory
        }
        toolbar.collectInto(collector)
        this.secondary = collector
    }


    companion object {
        /**
         * A mutable static, not assigned anywhere here.
         */
        @JvmField var instance: ObjectHolder? = null
        @JvmField val threadChecker = ThreadChecker()
        /**
         * The two policies differ only in their first argument, 2 against 3.
         */
        @JvmField val defaultRetryPolicy = RetryDecision(2, -9223372036854775807L)
        @JvmField val extendedRetryPolicy = RetryDecision(3, -9223372036854775807L)

        @JvmStatic
        fun getAppSetIdPrefs(context: Context): SharedPreferences {
            // Mode 0 is Context.MODE_PRIVATE.
            return context.getSharedPreferences("app_set_id_storage" , 0)
        }

        @JvmStatic
        fun storeLastUsedTime(context: Context) {
            val appSetIdPrefs = getAppSetIdPrefs(context)
            val currentTimeMillis = System.currentTimeMillis()
            if (appSetIdPrefs.edit().putLong( "app_set_id_last_used_time" , currentTimeMillis).commit()) {
                return;
            } else {
                Log.e("AppSet", "Failed to store app set ID last used time for App " + context.getPackageName())
                throw AppSetIdException("Failed to store the app set ID last used time.")
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun awaitTask(task: PendingTask?): Any? {
            try {
                return TaskUtils.await(task, 30L, TimeUnit.SECONDS)
            } catch (e: ExecutionException) {
                val cause: Throwable? = e.cause
                if (cause is IOException) {
                    throw cause
                } else if (cause is RuntimeException) {
                    throw cause
                } else {
                    throw IOException(e)
                }
            } catch (e2: InterruptedException) {
                throw IOException("SERVICE_NOT_AVAILABLE", e2)
            } catch (e3: TimeoutException) {
                throw IOException("SERVICE_NOT_AVAILABLE", e3)
            }
        }

        @JvmStatic
        fun assertBackgroundThread() {
            if (!threadChecker.isBackgroundThread()) {
                val name: String? = Thread.currentThread().name
                val s = "Must be called on a background thread, was called on " + name + "."
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", s, null)
                }
            }
        }

        @JvmStatic
        fun assertBlockingThread() {
            if (!threadChecker.isBlockingThread()) {
                val name: String? = Thread.currentThread().name
                val s = "Must be called on a blocking thread, was called on " + name + "."
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", s, null)
                }
            }
        }
    }

    /**
     * Needs a ListenerRegistry in primary, the key string in secondary and the listener in
     * tertiary. The listener is removed from the looked-up list, and the list is passed back to
     * store only if entries remain. An emptied list is not passed to store.
     */
    fun removeEntry() {
        val registry: ListenerRegistry = this.primary as ListenerRegistry
        val key = this.secondary as String
        val listeners = registry.lookup(key) as MutableList<Any?>?

        if (listeners != null) {
            listeners.remove(this.tertiary as RegisteredListener)
        }
        if (listeners != null && !listeners.isEmpty()) {
            registry.store(key, listeners)
        }
    }


    /**
     * For each caption format i, this takes the next id and asks output for a track of type 3. It
     * checks that the format's MIME type is CEA-608 or CEA-708, then gives the track a format with
     * container type video/mp2t that copies the selection flags, language, accessibility channel
     * and initialization data. The track is then stored in secondary[i]. For example, two formats
     * produce two ids and two tracks.
     */
    fun setupCaptionTracks(output: ExtractorSink, idSource: TrackIdSource) {
        var i = 0
        while (i < (this.secondary as Array<SampleTrack?>).size) {
            // The id must advance before checkInitialized and the trackId read, or every track
            // would get the same id.
            idSource.nextId()

            idSource.checkInitialized()
            val track: SampleTrack = output.track(idSource.trackId , 3)
            val captionFormat: TrackFormat = ((this.primary as List<*>)[i] as TrackFormat)
            val mimeType: String? = captionFormat.sampleMimeType
            val isCaptionMime = mimeType == "application/cea-608" || mimeType == "application/cea-708"
            // Passes the check result together with the MIME type for the message.
            ArgChecks.check("Invalid closed caption MIME type provided: %s" , isCaptionMime , mimeType)

            var formatId = captionFormat.id

            // A format without its own id falls back to the id source's formatId.
            if (formatId == null) {
                idSource.checkInitialized()
                formatId = idSource.formatId
            }
            var builder = TrackFormatBuilder()
            builder.id = formatId
            builder.setContainerMimeType("video/mp2t")
            builder.setSampleMimeType(mimeType)
            builder.selectionFlags = captionFormat.selectionFlags

            builder.language = captionFormat.language
            builder.accessibilityChannel = captionFormat.accessibilityChannel
            builder.initializationData = captionFormat.initializationData

            track.format(TrackFormat(builder))
            (this.secondary as Array<SampleTrack?>)[i] = track
            i++
        }
    }

    override fun provide(): PendingTask {
        // The runnable gets the completion and completes it. With the kind 0 single-thread
        // executor, submitted tasks run one after another in submission order.
        val completion = TaskCompletion()
        (this.tertiary as ExecutorService).execute(WorkRunnable(this, completion, 6.toByte()))
        return completion.task
    }

    /**
     * The realm argument is not read; the session comes from primary. The success mark is reached
     * only if every step completes. If a step throws, endTransaction in finally closes the
     * transaction without it.
     */
    override fun deleteInTransaction(realm: RealmSession?) {
        when (this.kind) {
            (18).toByte() -> {
                val session = this.primary as RealmSession
                val repository = this.secondary as SyncRepository
                val handle = repository.handle

                handle.database.beginTransaction()
                try {
                    var iterator: Iterator<*> = (this.tertiary as ArrayList<*>).iterator()

                    while (iterator.hasNext()) {
                        // Synchronizable models are saved through the writer. Any other model is
                        // looked up as a managed object in the session and deleted.
                        var model = iterator.next() as StoredModel
                        var writer = repository.writer
                        if (model is FamSynchronizableModelInterface) {
                            writer.save(session, model)
                        } else {
                            (RealmWriter.findManaged(model, session) as ManagedObject).deleteFromRealm()
                        }
                    }

                    handle.database.setTransactionSucess()
                } finally {
                    handle.database.endTransaction()
                }
            }

            else -> {
                // Default branch: saves the single model in tertiary. afterTransaction runs only
                // after endTransaction, and only when nothing threw.
                val session = this.primary as RealmSession
                val writer = this.secondary as RealmWriter
                val handle = writer.handle
                handle.database.beginTransaction()
                try {
                    writer.save(session, this.tertiary as FamSynchronizableModelInterface)
                    handle.database.setTransactionSucess()
                } finally {
                    handle.database.endTransaction()
                }
                handle.afterTransaction()
            }
        }
    }

    /**
     * The item is flagged as released and reset before the pool decides. The flag stays set even
     * when the pool's release returns false.
     */
    override fun release(o: Any): Boolean {
        if (o is PoolableItem) {
            o.verifier().released = true
        }
        (this.secondary as ResetCallback).reset(o)
        val pool = this.tertiary as BackingPool
        return pool.release(o)
    }

    @Throws(IOException::class)
    override fun getOrientation(): Int {
        val parsers = this.secondary as ArrayList<*>
        val buffer = BufferUtil.rewind(this.primary as ByteBuffer)
        val arrayPool = this.tertiary as ByteArrayPool
        if (buffer != null) {
            val size = parsers.size
            var i = 0
            while (i < size) {
                val parser = parsers[i] as HeaderParser
                val orientation: Int = try {
                    parser.orientation(buffer, arrayPool)
                } finally {
                    (buffer as Buffer).position(0)
                }
                if (orientation != -1) {
                    return orientation
                }
                i++
            }
        }
        return -1
    }

    /**
     * Reuses a pooled item when there is one, otherwise creates one with the factory and logs it
     * at verbose level (level 2). The released flag is cleared in both cases, undoing release().
     */
    override fun acquire(): Any? {
        var pool = this.tertiary as BackingPool
        var item = pool.acquire()
        if (item == null) {
            val factory = this.primary as ObjectFactory
            item = factory.create()
            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", "Created new " + item!!.javaClass.toString())
            }
        }
        if (item is PoolableItem) {
            item.verifier().released = false
        }
        return item
    }

    /**
     * A BitmapDrawable has its bitmap wrapped through the bitmap pool and sent to the transcoder
     * in secondary. An AnimatedDrawable passes the original handle to the transcoder in tertiary.
     * Any other drawable gives null.
     */
    override fun transformDrawable(drawable: ResourceHandle, options: TranscodeOptions) : ResourceHandle? {
        val content: Drawable = drawable.get() as Drawable
        if (content is BitmapDrawable) {
            val transcoder = this.secondary as BitmapTranscoder
            val bitmap: Bitmap = content.bitmap
            return transcoder.transcode(
                BitmapResources.obtain(this.primary as BitmapPool, bitmap),
                options
            )
        } else if (content is AnimatedDrawable) {
            return (this.tertiary as AnimatedTranscoder).transcode(drawable, options)
        } else {
            return null
        }
    }

    /**
     * A variable is looked up first in secondary (value sources), then in primary (integers). For
     * example, if "x" is in both maps, the source's value wins. Unknown names, null and other node
     * types all yield 0.
     */
    fun getValueOf(node: ExpressionNode?): Float {
        val hashMap: HashMap<*, *> = this.primary as HashMap<*, *>
        val hashMap2: HashMap<*, *> = this.secondary as HashMap<*, *>
        if (node is VariableNode) {
            val name = node.name()
            if (hashMap2.containsKey(name)) {
                return (hashMap2[name] as ValueSource).value()
            }
            if (hashMap.containsKey(name)) {
                return (hashMap[name] as Int).toFloat()
            }
        } else if (node is NumberNode) {
            return node.floatValue()
        }
        return 0.0f
    }

    /**
     * Ordinal 0 adds to first and third, and ordinal 1 adds to second and third. Ordinals 2 and 3
     * put nodes that have a parent into third, and parentless nodes into first or second.
     */
    fun insertByType(toPlace: TreeNode, insertKind: InsertKind) {
        val first = this.primary as NodeBucket
        val second = this.secondary as NodeBucket
        val third = this.tertiary as NodeBucket
        when (insertKind.ordinal) {
            0 -> {
                first.add(toPlace)
                third.add(toPlace)
            }
            1 -> {
                second.add(toPlace)
                third.add(toPlace)
            }
            2 -> {
                if (toPlace.parent != null) {
                    third.add(toPlace)
                } else {
                    first.add(toPlace)
                }
            }
            3 -> {
                if (toPlace.parent != null) {
                    third.add(toPlace)
                } else {
                    second.add(toPlace)
                }
            }
            else -> WhenErrors.unreachable()
        }
    }

    /**
     * Under the manager lock, this resets state to 0 and installs the engine from primary. When
     * the installed engine is a different object it is marked destroyable first, while
     * manager.engine still points at it. The identity check means reloading the same engine does
     * not mark it. The success event is sent only when the flag is on and a sink exists.
     */
    override fun onEngineLoaded(o: Any?) {
        DebugLog.log("loadNewJavascriptEngine (success): Trying to acquire lock")
        val manager = this.tertiary as JsEngineManager
        synchronized(manager.lock) {
            DebugLog.log("loadNewJavascriptEngine (success): Lock acquired")
            manager.state = 0
            val previous = manager.engine
            if (previous != null && (this.primary as JsEngine) !== previous) {
                DebugLog.log("New JS engine is loaded, marking previous one as destroyable.")
                manager.engine?.markDestroyable()
            }
            manager.engine = (this.primary as JsEngine)
            if (EngineFlags.reportLoads.get() as Boolean) {
                val sink = manager.eventSink
                if (sink != null) {
                    var event = (this.secondary as EngineEvent)

                    event.setSuccess(true)
                    sink.send(event.build())
                }
            }
        }
        DebugLog.log("loadNewJavascriptEngine (success): Lock released")
    }

    override fun decodeBitmap(options: BitmapFactory.Options): Bitmap? {
        // BitmapFactory returns null when the stream cannot be decoded.
        var buffer = BufferUtil.rewind(this.primary as ByteBuffer)
        return BitmapFactory.decodeStream(ByteBufferInputStream(buffer), null, options)
    }


    /**
     * Each edge gets a start and an end endpoint that reference each other. Each endpoint is
     * attached to the graph node for its key. The edge goes into primary and both endpoints into
     * tertiary, start first. For example, one edge adds 1 edge and 2 endpoints, so tertiary holds
     * twice as many entries as primary.
     */
    fun addPairedItems(edges: ArrayList<*>) {
        var endpoints = this.tertiary as ArrayList<Any>
        var graph = this.secondary as EndpointGraph

        for (edge in edges as ArrayList<GraphEdge>) {
            (this.primary as ArrayList<Any>).add(edge)

            var startEndpoint : EdgeEndpoint = EdgeEndpoint(edge, true)
            var endEndpoint : EdgeEndpoint = EdgeEndpoint(edge, false)

            startEndpoint.opposite = endEndpoint
            endEndpoint.opposite = startEndpoint

            var startNode = graph.nodeFor( startEndpoint.key )
            startNode.endpoints.add(startEndpoint)
            startEndpoint.node = startNode

            endpoints.add(startEndpoint)

            var endNode = graph.nodeFor( endEndpoint.key )
            endNode.endpoints.add(endEndpoint)
            endEndpoint.node = endNode

            endpoints.add(endEndpoint)
        }

    }


    override fun logEventAndAwait(params: Bundle) {
        // The lock serializes callers so only one latch exists at a time. The latch is installed
        // before logEvent so a callback fired during that call can still count it down. The wait
        // lasts at most 500 ms, either way only a log line follows, and clearing the latch
        // afterwards makes later _ae callbacks do nothing.
        synchronized(this.secondary!!) {
            val logger = CrashLogger.INSTANCE
            logger.verbose("Logging event _ae to Firebase Analytics with params " + params)
            this.tertiary = CountDownLatch(1)
            (this.primary as OriginEventLogger).logEvent(params)
            logger.verbose("Awaiting app exception callback from Analytics...")
            try {
                if ((this.tertiary as CountDownLatch).await(
                        500L,
                        TimeUnit.MILLISECONDS
                    )
                ) {
                    logger.verbose("App exception callback received from Analytics listener.")
                } else {
                    logger.warn(
                        "Timeout exceeded while awaiting app exception callback from Analytics listener.",
                        null
                    )
                }
            } catch (unused: InterruptedException) {
                Log.e(
                    "FirebaseCrashlytics",
                    "Interrupted while awaiting app exception callback from Analytics listener.",
                    null
                )
            }
            this.tertiary = null
        }
    }

    override fun stopGrowing() {

    }

    override fun onEventLogged(name: String?, params: Bundle?) {
        // Only an _ae event counts the latch down, and only while logEventAndAwait has one
        // installed.
        val countDownLatch: CountDownLatch? = this.tertiary as CountDownLatch?
        if (countDownLatch != null && "_ae" == name) {
            countDownLatch.countDown()
        }
    }

    @Throws(IOException::class)
    override fun getImageType() : ImageType {
        // The buffer is rewound first so detection always reads from the start.
        return HeaderParsers.imageType(this.secondary as ArrayList<*>, BufferUtil.rewind(this.primary as ByteBuffer))
    }

    /**
     * The returned request is built from the current id, spec and tags. Because spec and current
     * are the same object, the trace-tag changes made below show up in that request. Afterwards a
     * fresh id and a copied spec replace the slots, so a second build produces a distinct request
     * that shares no input, output or constraints objects.
     */
    fun build(): WorkRequestRecord? {
        val id = this.primary as UUID
        val spec = this.secondary as WorkSpecRecord
        val tags = this.tertiary as Set<*>
        val request = WorkRequestRecord(id, spec, tags)
        val constraints = spec.constraints
        // True when any content URI trigger, battery-not-low, charging or device-idle requirement
        // is set.
        val hasOtherConstraints = !((constraints.contentUriTriggers as Collection<*>).isEmpty()
                && !constraints.requiresBatteryNotLow
                && !constraints.requiresCharging
                && !constraints.requiresDeviceIdle)
        val current = this.secondary as WorkSpecRecord
        if (current.expedited) {
            if (hasOtherConstraints) {
                // The outcome depends on Failures.reject; if that returns, the method returns
                // null.
                Failures.reject("Expedited jobs only support network and storage constraints")
                return null
            }
            if (current.initialDelay > 0L) {
                Failures.reject("Expedited jobs cannot be delayed")
                return null
            }
        }
        val traceTag = current.traceTag
        if (traceTag == null) {
            // Splits the worker class name on "." and uses the final piece; a name with no dot is
            // used whole.
            val parts = TextParts.split(current.workerClassName, arrayOf("."), 0, 6) as List<*>
            val name: String = if (parts.size == 1) {
                parts[0] as String
            } else {
                ListParts.last(parts) as String
            }
            // Tags are capped at 127 characters, whether derived here or supplied.
            current.traceTag = if (name.length > 127) TextParts.take(127, name) else name
        } else if (traceTag.length > 127) {
            (this.secondary as WorkSpecRecord).traceTag = TextParts.take(127, traceTag)
        }
        val newId = UUID.randomUUID()
        this.primary = newId
        val newIdString = newId.toString()
        val old = this.secondary as WorkSpecRecord
        this.secondary = WorkSpecRecord(
            newIdString,
            old.state,
            old.workerClassName,
            old.inputMergerClassName,
            WorkData(old.input),
            WorkData(old.output),
            old.initialDelay,
            old.intervalDuration,
            old.flexDuration,
            WorkConstraints(old.constraints),
            old.runAttemptCount,
            old.backoffPolicy,
            old.backoffDelayDuration,
            old.lastEnqueueTime,
            old.minimumRetentionDuration,
            old.scheduleRequestedAt,
            old.expedited,
            old.outOfQuotaPolicy,
            old.periodCount,
            old.nextScheduleTimeOverride,
            old.nextScheduleTimeOverrideGeneration,
            old.stopReason,
            old.traceTag,
            old.backoffOnSystemInterruptions,
            524288
        )
        return request
    }

    /**
     * A refresh runs only when requested, available and the source is not fresh. Data then loads
     * on the IO dispatcher either way. For example, refresh=true with no availability skips the
     * refresh and returns an outcome whose second argument is true.
     */
    suspend fun invokeSuspend(refresh: Boolean): LoadOutcome {
        val available = (this.tertiary as AvailabilityCheck).isAvailable()
        if (refresh && available) {
            val source = this.primary as RefreshSource
            if (!(source.isFresh.invoke() as Boolean)) {
                source.refresher.refresh()
            }
        }
        val data = StdHelpers.runIn(IoDispatcher.INSTANCE, LoadBlock(this, null, 16.toByte())) as LoadedData
        return LoadOutcome(data, !available)
    }

    override fun toString(): String {
        when (this.kind) {
            (27).toByte() -> {


                // Output is the metadata string followed by the values in braces, separated by ",
                // ". An array value is wrapped in a one-element array and deepToString'd, then the
                // outer brackets are cut off. For example, intArrayOf(1, 2) becomes "[[1, 2]]",
                // which is trimmed to "[1, 2]". A null prints as "null".
                val appStartMetadata = this.primary as String
                val stringBuilder = StringBuilder(32)
                stringBuilder.append(appStartMetadata)
                stringBuilder.append('{')
                var separator = ""
                var node = (this.secondary as ValueNode).next as ValueNode?
                while (node != null) {
                    val value: Any? = node.value
                    stringBuilder.append(separator)
                    if (value == null || !value.javaClass.isArray) {
                        stringBuilder.append(value)
                    } else {
                        val deepToString = Arrays.deepToString(arrayOf<Any?>(value))
                        stringBuilder.append(deepToString, 1, deepToString.length - 1)
                    }
                    node = node.next as ValueNode?
                    separator = ", "
                }
                stringBuilder.append('}')
                return stringBuilder.toString()
            }

            else -> return super.toString()
        }
    }

    /**
     * The main thread reads tertiary directly. Other threads read the current map snapshot without
     * taking the lock, and get null when their id is absent.
     */
    fun getThreadLocalValue(): Any? {
        val threadId: Long = ThreadIds.current()
        if (threadId == ThreadIdConstants.MAIN) {
            return this.tertiary
        }
        val map: ThreadValueMap = (this.primary as AtomicReference<*>).get() as ThreadValueMap
        val index: Int = map.indexOf(threadId)
        return if (index >= 0) {
            map.values[index]
        } else {
            null
        }
    }

    fun getValues(): Collection<*> {
        // The values come in key order, since the map is a TreeMap.
        return ((this.secondary as EndpointGraph).nodes as TreeMap<*, *>).values
    }

    /**
     * Returns true only for an element that has a parent and sits in the first or second bucket.
     */
    fun isTopLevel(element: TreeNode): Boolean {

        var isStart = element.parent == null
        var isEnd: Boolean =
            ((this.primary as NodeBucket).items as NodeSet).contains(element) || ((this.secondary as NodeBucket).items as NodeSet).contains(element)

        return !isStart && isEnd
    }

    fun hasAnyEntries(): Boolean {
        return !((this.primary as NodeBucket).items as NodeSet).isEmpty()
                || !((this.tertiary as NodeBucket).items as NodeSet).isEmpty()
                || !((this.secondary as NodeBucket).items as NodeSet).isEmpty()
    }

    @Throws(IOException::class)
    fun subscribeToTopic(topic: String?, authToken: String?, installationId: String?, operation: String?) {
        val fragment: AppHandle = this.secondary as AppHandle
        if (authToken != null && installationId != null) {
            fragment.checkNotDeleted()
            val options = fragment.options
            val projectId: String? = options.projectId
            fragment.checkNotDeleted()
            val apiKey: String? = options.apiKey
            if (projectId != null) {
                val url = URL(
                    "https://fcmregistrations.googleapis.com/v1/projects/" + projectId + "/registrations/" + installationId + "/topicSubscriptions/" + topic + ":" + operation
                )
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d(
                        "FirebaseMessaging",
                        "Topic " + operation + " for: " + topic + " with url: " + url
                    )
                }
                val connection: HttpURLConnection = url.openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.setRequestProperty("x-goog-api-key", apiKey)
                connection.setRequestProperty(
                    "x-goog-firebase-installations-auth",
                    authToken
                )
                connection.doOutput = false
                val responseCode: Int = try {
                    connection.responseCode
                } catch (e: IOException) {
                    throw IOException("SERVICE_NOT_AVAILABLE", e)
                } finally {
                    connection.disconnect()
                }
                if (responseCode in 200..299) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d(
                            "FirebaseMessaging",
                            "Topic " + operation + " for: " + topic + " succeeded."
                        )
                    }
                    return
                }
                if (responseCode != 404 && responseCode != 403) {
                    if (responseCode < 500) {
                        throw IOException("Topic " + operation + " failed with status: " + responseCode)
                    }
                    Failures.raise("INTERNAL_SERVER_ERROR")
                    return
                }
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d(
                        "FirebaseMessaging",
                        "Topic " + operation + " failed: " + connection.responseMessage
                    )
                }
                throw IOException("Topic " + operation + " failed: " + connection.responseMessage)
            }
            Failures.raise("Project ID or API Key is missing")
            return
        }
        Failures.raise("FIS auth token or FIS ID is empty")
    }

    /**
     * The main thread writes tertiary without locking. Other threads, under the secondary lock,
     * overwrite an existing entry in place. A new thread id instead publishes the map returned by
     * with, so lock-free readers see either the old map or the new one.
     */
    fun setThreadLocalValue(obj: Any?) {
        val threadId: Long = ThreadIds.current()
        if (threadId == ThreadIdConstants.MAIN) {
            this.tertiary = obj
            return
        }
        synchronized(this.secondary!!) {
            val map: ThreadValueMap = (this.primary as AtomicReference<*>).get() as ThreadValueMap
            val index: Int = map.indexOf(threadId)
            if (index >= 0) {
                map.values[index] = obj
                return
            }
            (this.primary as AtomicReference<Any?>).set(
                map.with(
                    threadId,
                    obj
                )
            )
        }
    }

    /**
     * Returns null when neither primary nor the collector has a factory. A collector with no
     * points, lines or areas is built straight from its source. Otherwise the points are unioned,
     * the lines are unioned, and the areas are cascade-merged through a spatial index. Lines and
     * areas are then combined, and points not covered by that result are added back as an extra
     * point shape.
     */
    fun buildQuery(): Shape? {
        var factory: ShapeFactory? = this.primary as ShapeFactory?
        if (factory == null){
            factory = (this.secondary as ShapeCollector).factory
            // The resolved factory is cached in primary, so later calls skip the lookup.
            this.primary = factory
        }
        var result: Shape? = null
        if (factory == null) {
            return null
        }
        val collector = this.secondary as ShapeCollector
        if ((collector.points as ArrayList<*>).isEmpty() && (collector.lines as ArrayList<*>).isEmpty() && (collector.areas as ArrayList<*>).isEmpty()) {
            return (this.primary as ShapeFactory).buildFrom((this.secondary as ShapeCollector).source)
        }
        val points: ArrayList<*> = (this.secondary as ShapeCollector).ofDimension(0)
        val lines: ArrayList<*> = (this.secondary as ShapeCollector).ofDimension(1)
        val areas: ArrayList<*> = (this.secondary as ShapeCollector).ofDimension(2)

        val pointUnion: Shape?
        if (points.size > 0) {
            val built = (this.primary as ShapeFactory).buildShape(points)
            val empty = (this.primary as ShapeFactory).emptyElement()
            // Merging the built shape with an empty element turns the per-dimension collection
            // into one union.
            pointUnion = (this.tertiary as ShapeMerger).merge(built, empty)
        } else {
            pointUnion = null
        }

        var lineUnion: Shape?
        if (lines.size > 0) {
            val built = (this.primary as ShapeFactory).buildShape(lines)
            val empty = (this.primary as ShapeFactory).emptyElement()
            lineUnion = (this.tertiary as ShapeMerger).merge(built, empty)
        } else {
            lineUnion = null
        }

        val areaUnion: Shape?
        if (areas.size > 0) {
            val merger = this.tertiary as ShapeMerger
            // Count and pending both end up equal to the number of areas.
            val cascade = CascadeMerger(0.toByte())
            cascade.count = 0
            cascade.pending = 0
            cascade.inputs = areas
            cascade.merger = merger
            cascade.pending = areas.size
            cascade.count = cascade.pending
            val inputs = cascade.inputs as ArrayList<*>?
            if (inputs == null) {
                StateErrors.fail("union() method cannot be called twice")
                return null
            }
            if (!inputs.isEmpty()) {
                val firstFactory: ShapeFactory = ((cascade.inputs as ArrayList<*>).iterator().next() as Shape).factory
                val index = SpatialIndex(4)
                for (shape in cascade.inputs as ArrayList<Shape>) {
                    index.insert(shape.bounds(), shape)
                }
                // Inputs are cleared after indexing, which is the state the null check above
                // rejects.
                cascade.inputs = null
                index.build()
                val items = SpatialIndex.itemsOf(index.root)
                // The merge runs over the index's item tree; an index with no items gives an empty
                // list.
                areaUnion = cascade.mergeAll(items ?: ArrayList<Any?>())
            } else {
                areaUnion = null
            }
        } else {
            areaUnion = null
        }

        // Areas alone become the result, lines alone stay as they are, and when both exist they
        // are combined.
        if (lineUnion == null && areaUnion == null) {
            lineUnion = null
        } else if (areaUnion != null) {
            if (lineUnion == null) {
                lineUnion = areaUnion
            } else {
                lineUnion = ShapeUnions.combine(lineUnion, areaUnion)
            }
        }

        // Without points, the line/area union (possibly null) is the result.
        var merged: Shape? = pointUnion
        if (merged == null) {
            merged = lineUnion
        } else if (lineUnion != null) {
            // Keep only the points that fall outside the combined line/area shape
            val pointShape: Shape = merged
            val lineFactory: ShapeFactory = lineUnion.factory
            val locator = Locator()
            // The TreeSet sorts coordinates and drops duplicates, so a point repeated in the input
            // is added once.
            val outside = TreeSet<Coord>()
            for (i in 0 until pointShape.count()) {
                val coord: Coord = (pointShape.element(i) as ShapeElement).anchor()
                if (locator.locate(coord, lineUnion) == 2) {
                    outside.add(coord)
                }
            }
            // When every point is covered, the line/area union alone is returned.
            if (outside.size == 0) {
                result = lineUnion
            } else {
                val coords = outside.toArray(CoordArrays.EMPTY)
                val extraPoints: Shape
                // One coordinate becomes a single point shape; several become a multi-point shape.
                if (coords.size == 1) {
                    extraPoints = lineFactory.pointShape(coords[0])
                } else {
                    extraPoints = lineFactory.multiPointShape(CoordSequence(coords))
                }
                val parts = ArrayList<Shape?>()
                parts.add(extraPoints)
                parts.add(lineUnion)
                val partsFactory: ShapeFactory?
                if (parts.isEmpty()) {
                    partsFactory = null
                } else {
                    // The factory comes from the first part, the extra-points shape, which the
                    // line union's factory built.
                    partsFactory = (parts.iterator().next() as Shape).factory
                }
                // The elements of both parts are flattened into one list, points first, then lines
                // and areas, and a single shape is built from them. For example, 2 outside points
                // plus 1 line give 3 elements.
                val elements = ArrayList<Any?>()
                for (part in parts) {
                    if (part == null) {
                        continue
                    }
                    for (i in 0 until part.count()) {
                        elements.add(part.element(i))
                    }
                }
                if (elements.size == 0) {
                    if (partsFactory != null) {
                        result = partsFactory.emptyShape()
                    }
                } else {
                    result = partsFactory!!.buildShape(elements)
                }
            }
            merged = result
        }
        // When no points, lines or areas produced anything, the factory's empty shape is returned
        // instead of null.
        if (merged == null) {
            return (this.primary as ShapeFactory).emptyShape()
        }

        return merged
    }

}
