/*
 * Shows a vertical list of notes with a new-note button that slides by up to its own height as the
 * user drags the list, and snaps fully back or fully shifted once scrolling stops. Each
 * constructor inflates the layout, wires the button tap and installs a scroll listener. That
 * listener's drag callbacks and state callbacks share two closure variables: the drag total, and
 * the button translation at the start of the current run. initAdapter must run before
 * setNotesList, because it creates the adapter and routes the adapter's edit and image taps to
 * this view's callback fields. setBottomInset changes only the list's bottom padding.
 */
package lt.bratero.fieldsareameasure.map.states.notes

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil3.ImageLoader
import com.google.android.material.color.MaterialColors
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.databinding.ComponentNoteTabBinding
import lt.bratero.fieldsareameasure.db.realm.views.NoteListItem
import lt.bratero.fieldsareameasure.map.adapters.NotesRecyclerAdapter
import lt.bratero.fieldsareameasure.map.adapters.TimelineItemDecorationWithCircles

/**
 * Deprecated with an empty message. All three constructors repeat the same setup, so any change to
 * the button or the scroll behavior has to be made in each of them.
 */
@Deprecated("")
class NoteTabView : FrameLayout {
    // VieWbinding
    val mViewBinding: ComponentNoteTabBinding
    /**
     * Invoked on each tap of the new-note button; while null, taps do nothing.
     */
    var onNewNoteClicked: (() -> Unit)? = null
    /**
     * Read at click time by the forwarding lambda set in initAdapter, so it can be assigned before
     * or after that call.
     */
    var onEditClicked: ((note: NoteListItem) -> Unit)? = null
    /**
     * Forwarded the same way as onEditClicked, passing on the position and note that the adapter
     * reports.
     */
    var onImageClicked: ((position: Int, NoteListItem) -> Unit)? = null
    /**
     * Assigned only by initAdapter; reading it earlier, for instance through setNotesList, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mNotesRecyclerAdapter: NotesRecyclerAdapter

    constructor(context: Context) : super(context) {
        // Inflated with attachToParent set to true, so the layout's views become children of this
        // FrameLayout.
        mViewBinding = ComponentNoteTabBinding.inflate(LayoutInflater.from(this.context), this, true)
        // Drag distance in pixels accumulated since the last change of drag direction; positive
        // values mean the list moved toward its later items.
        var gDy = 0f
        // Button translation captured when the current drag run began; each new position is this
        // value minus gDy.
        var translY = mViewBinding.newNoteButton.translationY
        mViewBinding.newNoteButton.setOnClickListener {
            onNewNoteClicked?.invoke()
        }
        // Vertical and not reversed, so a positive dy in onScrolled means the content moved toward
        // later items.
        mViewBinding.notesRecycler.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.VERTICAL, false)
        // Both colors are resolved from theme attributes on this view, so they follow the theme of
        // the context at construction time.
        mViewBinding.notesRecycler.addItemDecoration(TimelineItemDecorationWithCircles(
            MaterialColors.getColor(this, R.attr.colorListDivider),
            MaterialColors.getColor(this, R.attr.colorOnSurface)))

        mViewBinding.notesRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only finger drags move the button. Fling or programmatic scrolling in the
                // settling state leaves it where the drag left it, and the idle handler then snaps
                // it.
                if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // A reversal of direction restarts the run from the current translation, so
                    // the button responds at once instead of first undoing earlier travel. signum
                    // of 0 is 0, so the first event after a reset, or an event with zero dy, also
                    // restarts the run; the button position stays the same in that case.
                    if (Math.signum(gDy) != Math.signum(dy.toFloat())) {
                        gDy = 0f
                        translY = mViewBinding.newNoteButton.translationY
                    }
                    gDy += dy
                    // Example: translY 0 and gDy 50 give -50; with a 120 px button this lies in
                    // range and is applied directly.
                    val newTransY = translY - gDy
                    // Clamped to the range from minus the button height up to 0. Example: gDy 200
                    // with a 120 px button gives -200, which is clamped to -120.
                    if (newTransY > 0) {
                        mViewBinding.newNoteButton.translationY = 0f
                    } else if (newTransY < -mViewBinding.newNoteButton.height) {
                        mViewBinding.newNoteButton.translationY =
                            -mViewBinding.newNoteButton.height.toFloat()
                    } else {
                        mViewBinding.newNoteButton.translationY = newTransY
                    }
                }
                super.onScrolled(recyclerView, dx, dy)
            }

            // Snap rule for a run toward the list start: shifted by more than a third of its
            // height, the button moves to fully shifted, otherwise fully back. Example with height
            // 90: the threshold is -30, so -40 animates to -90 and -20 animates to 0. Integer
            // division truncates the third, so a height of 100 gives 33.
            private fun afterScrollAction() {
                if (mViewBinding.newNoteButton.translationY <
                    -(mViewBinding.newNoteButton.height/3).toFloat()) {
                    mViewBinding.newNoteButton.animate()
                        .translationY(-mViewBinding.newNoteButton.height.toFloat())
                        .start()
                } else {
                    mViewBinding.newNoteButton.animate()
                        .translationY(0f)
                        .start()
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Within one button height of the top of the content, the button is always
                    // brought fully back and the direction rules are skipped.
                    if(recyclerView.computeVerticalScrollOffset()<mViewBinding.newNoteButton.height){
                        mViewBinding.newNoteButton.animate().translationY(0f).start()
                        return
                    }
                    // A negative gDy means the last run went toward the list start and the
                    // one-third rule applies; zero or positive uses the two-thirds rule below.
                    if (gDy < 0) {
                        afterScrollAction()
                    } else {
                        // The button returns unless it is shifted by more than two thirds of its
                        // height. Example with height 90: the threshold is -60, so -40 animates
                        // back to 0 and -70 animates to -90.
                        if (mViewBinding.newNoteButton.translationY >
                            -(mViewBinding.newNoteButton.height*2/3).toFloat()) {
                            mViewBinding.newNoteButton.animate()
                                .translationY(0f)
                                .start()
                        } else {
                            mViewBinding.newNoteButton.animate()
                                .translationY(-mViewBinding.newNoteButton.height.toFloat())
                                .start()
                        }
                    }
                }
                // A new drag starts a fresh run from wherever the button sits now, including a
                // position reached partway through a running animation.
                if(newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    gDy = 0f
                    translY = mViewBinding.newNoteButton.translationY
                }
            }
        })
    }

    /**
     * Used by LayoutInflater when the view is declared in XML. Its setup matches the
     * single-argument constructor, with its own gDy and translY pair captured by its own listener.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mViewBinding = ComponentNoteTabBinding.inflate(LayoutInflater.from(this.context), this, true)
        var gDy = 0f
        var translY = mViewBinding.newNoteButton.translationY
        mViewBinding.newNoteButton.setOnClickListener {
            onNewNoteClicked?.invoke()
        }
        mViewBinding.notesRecycler.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.VERTICAL, false)
        mViewBinding.notesRecycler.addItemDecoration(TimelineItemDecorationWithCircles(
            MaterialColors.getColor(this, R.attr.colorListDivider),
            MaterialColors.getColor(this, R.attr.colorOnSurface)))

        // Behaves exactly like the listener in the first constructor; an edit to one copy does not
        // reach the others.
        mViewBinding.notesRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (Math.signum(gDy) != Math.signum(dy.toFloat())) {
                        gDy = 0f
                        translY = mViewBinding.newNoteButton.translationY
                    }
                    gDy += dy
                    val newTransY = translY - gDy
                    if (newTransY > 0) {
                        mViewBinding.newNoteButton.translationY = 0f
                    } else if (newTransY < -mViewBinding.newNoteButton.height) {
                        mViewBinding.newNoteButton.translationY =
                            -mViewBinding.newNoteButton.height.toFloat()
                    } else {
                        mViewBinding.newNoteButton.translationY = newTransY
                    }
                }
                super.onScrolled(recyclerView, dx, dy)
            }

            private fun afterScrollAction() {
                if (mViewBinding.newNoteButton.translationY <
                    -(mViewBinding.newNoteButton.height/3).toFloat()) {
                    mViewBinding.newNoteButton.animate()
                        .translationY(-mViewBinding.newNoteButton.height.toFloat())
                        .start()
                } else {
                    mViewBinding.newNoteButton.animate()
                        .translationY(0f)
                        .start()
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if(recyclerView.computeVerticalScrollOffset()<mViewBinding.newNoteButton.height){
                        mViewBinding.newNoteButton.animate().translationY(0f).start()
                        return
                    }
                    if (gDy < 0) {
                        afterScrollAction()
                    } else {
                        if (mViewBinding.newNoteButton.translationY >
                            -(mViewBinding.newNoteButton.height*2/3).toFloat()) {
                            mViewBinding.newNoteButton.animate()
                                .translationY(0f)
                                .start()
                        } else {
                            mViewBinding.newNoteButton.animate()
                                .translationY(-mViewBinding.newNoteButton.height.toFloat())
                                .start()
                        }
                    }
                }
                if(newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    gDy = 0f
                    translY = mViewBinding.newNoteButton.translationY
                }
            }
        })
    }

    /**
     * Same setup again, with the default style attribute passed on to FrameLayout.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        mViewBinding = ComponentNoteTabBinding.inflate(LayoutInflater.from(this.context), this, true)
        var gDy = 0f
        var translY = mViewBinding.newNoteButton.translationY
        mViewBinding.newNoteButton.setOnClickListener {
            onNewNoteClicked?.invoke()
        }
        mViewBinding.notesRecycler.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.VERTICAL, false)
        mViewBinding.notesRecycler.addItemDecoration(TimelineItemDecorationWithCircles(
            MaterialColors.getColor(this, R.attr.colorListDivider),
            MaterialColors.getColor(this, R.attr.colorOnSurface)))

        // A third copy of the scroll listener; keep its thresholds and clamps in step with the
        // other two.
        mViewBinding.notesRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (Math.signum(gDy) != Math.signum(dy.toFloat())) {
                        gDy = 0f
                        translY = mViewBinding.newNoteButton.translationY
                    }
                    gDy += dy
                    val newTransY = translY - gDy
                    if (newTransY > 0) {
                        mViewBinding.newNoteButton.translationY = 0f
                    } else if (newTransY < -mViewBinding.newNoteButton.height) {
                        mViewBinding.newNoteButton.translationY =
                            -mViewBinding.newNoteButton.height.toFloat()
                    } else {
                        mViewBinding.newNoteButton.translationY = newTransY
                    }
                }
                super.onScrolled(recyclerView, dx, dy)
            }

            private fun afterScrollAction() {
                if (mViewBinding.newNoteButton.translationY <
                    -(mViewBinding.newNoteButton.height/3).toFloat()) {
                    mViewBinding.newNoteButton.animate()
                        .translationY(-mViewBinding.newNoteButton.height.toFloat())
                        .start()
                } else {
                    mViewBinding.newNoteButton.animate()
                        .translationY(0f)
                        .start()
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if(recyclerView.computeVerticalScrollOffset()<mViewBinding.newNoteButton.height){
                        mViewBinding.newNoteButton.animate().translationY(0f).start()
                        return
                    }
                    if (gDy < 0) {
                        afterScrollAction()
                    } else {
                        if (mViewBinding.newNoteButton.translationY >
                            -(mViewBinding.newNoteButton.height*2/3).toFloat()) {
                            mViewBinding.newNoteButton.animate()
                                .translationY(0f)
                                .start()
                        } else {
                            mViewBinding.newNoteButton.animate()
                                .translationY(-mViewBinding.newNoteButton.height.toFloat())
                                .start()
                        }
                    }
                }
                if(newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    gDy = 0f
                    translY = mViewBinding.newNoteButton.translationY
                }
            }
        })
    }

    /**
     * Attaches a new adapter in place of any earlier one, so after a repeated call the notes must
     * be passed again through setNotesList.
     */
    fun initAdapter(pictureLoader: ImageLoader) {
        // NotesRecycler
        mNotesRecyclerAdapter = NotesRecyclerAdapter(pictureLoader)
        mViewBinding.notesRecycler.adapter = mNotesRecyclerAdapter
        // The lambdas read this view's callback fields at tap time rather than copying them now,
        // so later reassignments still take effect.
        mNotesRecyclerAdapter.onEditClicked = {
            onEditClicked?.invoke(it)
        }
        mNotesRecyclerAdapter.onImageClicked = { position, note ->
            onImageClicked?.invoke(position, note)
        }
    }

    /**
     * Hands the list to the adapter unchanged; storing and refreshing it is left to
     * NotesRecyclerAdapter.
     */
    fun setNotesList(it: List<NoteListItem>) {
        mNotesRecyclerAdapter.setNotesList(it)
    }

    /**
     * Keeps the left, top and right padding and replaces only the bottom, in pixels as setPadding
     * takes.
     */
    fun setBottomInset(bottom: Int) {
        mViewBinding.notesRecycler.setPadding(
            mViewBinding.notesRecycler.paddingLeft,
            mViewBinding.notesRecycler.paddingTop,
            mViewBinding.notesRecycler.paddingRight,
            bottom)
    }
}
