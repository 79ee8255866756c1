/*
 * One suspend lambda class that serves three unrelated jobs, chosen by kindOrExpectedSize. Kind 0
 * drives a list state toward an index, kind 1 loads and publishes a selection, and kind 2 animates
 * a value. Each constructor sets the kind and the fields that kind needs. invoke builds a fresh
 * instance through create and runs invokeSuspend once. The started flag tells a first run apart
 * from a resume after suspension, so fields written before suspending must hold everything the
 * resumed step reads.
 */
package unnamed

class MultiStepCoroutine : ml8, lb3 {
    /**
     * False until the first run reaches its suspending call; a resume sees true and skips the
     * setup.
     */
    var started: Boolean = false
    /**
     * Selects the job: 0 for a list index, 1 for a selection, 2 for an animation.
     */
    val kindOrExpectedSize: Byte
    /**
     * For kinds 0 and 1 it holds the coroutine scope passed to create; for kind 2 it holds the
     * animatable.
     */
    var subject: Any? = null
    /**
     * Holds the index or target value for kinds 0 and 2, and kind 1 keeps its looked-up size here
     * across suspension.
     */
    var label: Int = 0
    val target: Any?

    constructor(animatable: an, index: Int, spec: ay7, completion: oc1?) : super(2, completion) {
        // Kind 2 stores the animatable in subject and the index in label, so create can rebuild it
        // from those fields.
        this.kindOrExpectedSize = 2
        this.subject = animatable
        this.label = index
        this.target = spec
    }

    constructor(listState: ls4, index: Int, completion: oc1?) : super(2, completion) {
        this.kindOrExpectedSize = 0
        this.target = listState
        this.label = index
    }

    constructor(controller: SelectionController, completion: oc1?) : super(2, completion) {
        this.kindOrExpectedSize = 1
        this.target = controller
    }

    override fun create(value: Any?, completion: oc1): oc1 {
        return when (this.kindOrExpectedSize.toInt()) {
            0 -> {
                // The value is the receiver scope; it is stored in subject for invokeSuspend to
                // read.
                val step = MultiStepCoroutine(this.target as ls4, this.label, completion)
                step.subject = value
                step
            }
            1 -> {
                val step = MultiStepCoroutine(this.target as SelectionController, completion)
                step.subject = value
                step
            }
            else -> MultiStepCoroutine(this.subject as an, this.label, this.target as ay7, completion)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = mc9.a
        return when (this.kindOrExpectedSize.toInt()) {
            // Every kind runs on a new instance from create, so this template's started flag and
            // fields are never changed by a run.
            0 -> (this.create(p1 as qv7, p2 as oc1) as MultiStepCoroutine).invokeSuspend(unit)
            1 -> (this.create(p1 as wg1, p2 as oc1) as MultiStepCoroutine).invokeSuspend(unit)
            else -> (this.create(p1 as wg1, p2 as oc1) as MultiStepCoroutine).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(o: Any?): Any? {
        var result: Any? = mc9.a
        val suspended = xg1.COROUTINE_SUSPENDED
        when (this.kindOrExpectedSize.toInt()) {
            0 -> {
                // Kind 0 suspends once; on resume it only checks the result passed in and returns.
                val wasStarted = this.started
                if (wasStarted) {
                    if (wasStarted) {
                        njg.c(o)
                    } else {
                        vd0.l("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    njg.c(o)
                    val scope = this.subject as qv7
                    val listState = this.target as ls4
                    // The list state and scope are wrapped into a step object that li0.b drives
                    // toward the index with the settings read from the state.
                    val step = hs4(scope, listState, 0.toByte())
                    val index = this.label
                    val settings = (listState.f.value as fs4).i
                    this.started = true
                    if (li0.b(step, index, 100, settings, this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            1 -> {
                val controller = this.target as SelectionController
                val source = controller.source
                val scope = this.subject as wg1
                val wasStarted = this.started
                val size: Int
                val loaded: Any?
                if (wasStarted) {
                    if (!wasStarted) {
                        vd0.l("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    size = this.label
                    njg.c(o)
                    loaded = o
                } else {
                    njg.c(o)
                    // The size comes from a table keyed by the source kind; a kind missing from
                    // the table makes !! throw NullPointerException.
                    val number = SelectionSource.sizes[source.kind]
                    size = number!!.toInt()
                    val items = source.items
                    // Scope and size are saved in fields before suspending, because the resumed
                    // run restores size from label and reads the scope again.
                    this.subject = scope
                    this.label = size
                    this.started = true
                    loaded = fog.b(items, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }

                // On resume, the loaded value arrives as the parameter o; a null item means
                // nothing was loaded.
                val item = loaded as SelectionItem?
                if (item == null) {
                    // With no item, only the missing-selection task is launched and current is
                    // left unchanged.
                    hu.c(scope, r75.a, null, MissingSelectionTask(controller, null, 0.toByte()), 2)
                } else {
                    // current is set before the item task is launched, so that task starts with
                    // the new selection already in place.
                    controller.current = item
                    val name = item.descriptor.name
                    val displayName = b1h.a(name)
                    hu.c(
                        scope,
                        r75.a,
                        null,
                        SelectionItemTask(controller, item, displayName, size, null, 0.toByte()),
                        2
                    )
                }
                return result
            }
            else -> {
                val wasStarted = this.started
                if (wasStarted) {
                    if (wasStarted) {
                        njg.c(o)
                    } else {
                        vd0.l("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    njg.c(o)
                    val animatable = this.subject as an
                    // label is boxed as the animation target, so kind 2 always animates toward the
                    // integer it was built with.
                    val targetValue: Any = this.label
                    val spec = (this.target as ay7).b
                    this.started = true
                    if (an.a(animatable, targetValue, spec, this, 12) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
        }
    }
}
