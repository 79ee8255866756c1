/*
 * Keeps the panel's state (expanded, level and the availability flags) in fields and derives every
 * button's visibility from them in invalidateButtons. The constructor, the expand and collapse
 * handlers, setLevel and each availability setter call invalidateButtons, so the screen always
 * reflects the latest values. All seven tool buttons go through onTool, which checks the premium
 * flag at tap time before running the callback the host assigned. The host wires behaviour only
 * through the nullable Function0 callbacks; an unset callback makes its tap do nothing.
 */
package lt.bratero.fieldsareameasure.map.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import lt.bratero.fieldsareameasure.databinding.ComponentFieldEditMoreHandleBinding;

/**
 * The expandable "More" tools panel of the edit and selected states: move, cut hole, split, merge,
 * duplicate, coordinates and cut to surroundings. Collapsed, only the expand handle shows. Level 3
 * (field) shows every tool, level 2 (distance) move, coordinates and duplicate, level 1 (point)
 * none. Without premium a tool tap calls onPremiumToolDenied instead of the tool.
 */
public class FieldEditMoreComponent extends FrameLayout {

    /**
     * Inflated with attachToParent true, so the handle layout becomes this view's child and its
     * views are reachable through the binding.
     */
    private final ComponentFieldEditMoreHandleBinding binding;
    /**
     * Starts collapsed and changes only through the expand button, the collapse button and
     * forceCollapse.
     */
    private boolean expanded = false;
    /**
     * Only the thresholds 2 and 3 are tested, so any value below 2 hides the expand handle and
     * every tool, and any value of 3 or more acts as 3.
     */
    private int level = 3;
    private boolean premium = false;
    private boolean newField = false;
    private boolean photos = false;
    private boolean duplicateButtonVisible = true;
    private boolean trimmable = false;
    /**
     * Kept so that a new message cancels the one still showing instead of queueing behind it.
     */
    @Nullable private Toast toast;

    @Nullable private Function0<Unit> onPremiumToolDenied;
    @Nullable private Function0<Unit> movePolygonClicked;
    @Nullable private Function0<Unit> cutHoleClicked;
    @Nullable private Function0<Unit> splitClicked;
    @Nullable private Function0<Unit> mergeClicked;
    @Nullable private Function0<Unit> onDuplicateClick;
    @Nullable private Function0<Unit> onCoordinatesClick;
    @Nullable private Function0<Unit> cutToSurroundingsClicked;
    @Nullable private Function0<Unit> onExpand;

    public FieldEditMoreComponent(Context context) {
        this(context, null);
    }

    public FieldEditMoreComponent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = ComponentFieldEditMoreHandleBinding.inflate(LayoutInflater.from(context), this, true);
        binding.expandBtn.setOnClickListener(v -> {
            // The flag is set and the buttons refreshed before onExpand runs, so the callback
            // already sees the tools laid out.
            expanded = true;
            invalidateButtons();
            if (onExpand != null) onExpand.invoke();
        });
        binding.collapseBtn.setOnClickListener(v -> forceCollapse());
        binding.movePolygon.setOnClickListener(v -> onTool(movePolygonClicked));
        binding.cutHole.setOnClickListener(v -> onTool(cutHoleClicked));
        binding.splitField2.setOnClickListener(v -> onTool(splitClicked));
        binding.mergeFields.setOnClickListener(v -> onTool(mergeClicked));
        binding.clone.setOnClickListener(v -> onTool(onDuplicateClick));
        binding.editCoordinates.setOnClickListener(v -> onTool(onCoordinatesClick));
        binding.cutToSurroundings.setOnClickListener(v -> onTool(cutToSurroundingsClicked));
        // Applies the defaults: collapsed at level 3, so only the expand handle is visible.
        invalidateButtons();
    }

    /**
     * The premium test comes first, so a non-premium tap reports the denial even when the tool has
     * no callback, while a premium tap on an unset tool does nothing.
     */
    private void onTool(@Nullable Function0<Unit> action) {
        if (!premium) {
            if (onPremiumToolDenied != null) onPremiumToolDenied.invoke();
            return;
        }
        if (action != null) action.invoke();
    }

    private void invalidateButtons() {
        // For example, collapsed at level 2 the handle shows; collapsed at level 1 it is gone, so
        // the panel cannot be opened at that level.
        binding.expandBtn.setVisibility(expanded || level < 2 ? GONE : VISIBLE);
        binding.collapseBtn.setVisibility(expanded ? VISIBLE : GONE);
        // show also requires expanded, so a collapsed panel hides every tool whatever the level.
        // For example, expanded at level 2 with duplicateButtonVisible false gives move and
        // coordinates only.
        show(binding.movePolygon, level >= 2);
        show(binding.editCoordinates, level >= 2);
        show(binding.clone, level >= 2 && duplicateButtonVisible);
        show(binding.cutHole, level >= 3);
        // Split and merge replace stored fields, so a field not saved yet offers neither.
        show(binding.splitField2, level >= 3 && !newField);
        show(binding.mergeFields, level >= 3 && !newField);
        show(binding.cutToSurroundings, level >= 3 && trimmable);
        // A field with photos cannot be split; the button stays, dimmed.
        binding.splitField2.setAlpha(photos ? 0.5f : 1f);
    }

    /**
     * A tool is VISIBLE only when the panel is expanded and the given condition holds; otherwise
     * it is GONE.
     */
    private void show(View button, boolean available) {
        button.setVisibility(expanded && available ? VISIBLE : GONE);
    }

    /**
     * Views changed directly through the binding can have their visibility reset by the next
     * invalidateButtons.
     */
    public ComponentFieldEditMoreHandleBinding getBinding() {
        return binding;
    }

    /**
     * Runs no callback, so collapsing from code and collapsing with the button behave the same.
     */
    public void forceCollapse() {
        expanded = false;
        invalidateButtons();
    }

    /**
     * No range check: the value is stored as given and only compared with 2 and 3.
     */
    public void setLevel(int level) {
        this.level = level;
        invalidateButtons();
    }

    /** Fades the panel out as the bottom sheet opens (offset 0 collapsed to 1 expanded). */
    public void setExpandingOffset(float slideOffset) {
        // Clamped to 0..1. For example, offset 0.25 gives alpha 0.75, offset -0.5 gives 1 and
        // offset 1.2 gives 0. Visibility is left unchanged.
        setAlpha(Math.max(0f, Math.min(1f, 1f - slideOffset)));
    }

    /**
     * Uses the view's context and a short duration.
     */
    public void showToast(String text) {
        if (toast != null) toast.cancel();
        toast = Toast.makeText(getContext(), text, Toast.LENGTH_SHORT);
        toast.show();
    }

    public boolean isPremium() { return premium; }
    /**
     * No refresh is needed because premium affects only onTool, so the new value applies from the
     * next tap.
     */
    public void setPremium(boolean premium) { this.premium = premium; }

    public boolean isNewField() { return newField; }
    public void setNewField(boolean newField) { this.newField = newField; invalidateButtons(); }

    public boolean getPhotos() { return photos; }
    public void setPhotos(boolean photos) { this.photos = photos; invalidateButtons(); }

    public boolean getDuplicateButtonVisible() { return duplicateButtonVisible; }
    public void setDuplicateButtonVisible(boolean visible) { duplicateButtonVisible = visible; invalidateButtons(); }

    public boolean getTrimmable() { return trimmable; }
    public void setTrimmable(boolean trimmable) { this.trimmable = trimmable; invalidateButtons(); }

    /**
     * Shares the trimmable flag, so both names read and write the same state.
     */
    public boolean getCutToSurroundingsAvailable() { return trimmable; }
    public void setCutToSurroundingsAvailable(boolean available) { setTrimmable(available); }

    @Nullable public Function0<Unit> getOnPremiumToolDenied() { return onPremiumToolDenied; }
    /**
     * When this is null, a non-premium tap is silently ignored.
     */
    public void setOnPremiumToolDenied(@Nullable Function0<Unit> f) { onPremiumToolDenied = f; }

    @Nullable public Function0<Unit> getMovePolygonClicked() { return movePolygonClicked; }
    public void setMovePolygonClicked(@Nullable Function0<Unit> f) { movePolygonClicked = f; }

    @Nullable public Function0<Unit> getCutHoleClicked() { return cutHoleClicked; }
    public void setCutHoleClicked(@Nullable Function0<Unit> f) { cutHoleClicked = f; }

    @Nullable public Function0<Unit> getSplitClicked() { return splitClicked; }
    public void setSplitClicked(@Nullable Function0<Unit> f) { splitClicked = f; }

    @Nullable public Function0<Unit> getMergeClicked() { return mergeClicked; }
    public void setMergeClicked(@Nullable Function0<Unit> f) { mergeClicked = f; }

    @Nullable public Function0<Unit> getOnDuplicateClick() { return onDuplicateClick; }
    public void setOnDuplicateClick(@Nullable Function0<Unit> f) { onDuplicateClick = f; }

    @Nullable public Function0<Unit> getOnCoordinatesClick() { return onCoordinatesClick; }
    public void setOnCoordinatesClick(@Nullable Function0<Unit> f) { onCoordinatesClick = f; }

    @Nullable public Function0<Unit> getCutToSurroundingsClicked() { return cutToSurroundingsClicked; }
    public void setCutToSurroundingsClicked(@Nullable Function0<Unit> f) { cutToSurroundingsClicked = f; }

    @Nullable public Function0<Unit> getOnExpand() { return onExpand; }
    /**
     * Runs only after an expand-button tap, never on setLevel or forceCollapse.
     */
    public void setOnExpand(@Nullable Function0<Unit> f) { onExpand = f; }
}
