/*
 * Holds typed references to the views of the dialog_image_size_select layout, so callers can reach
 * them without their own lookups. Both inflate overloads build the layout and pass the new root to
 * bind. bind finds each required descendant by id and then either constructs the binding or
 * throws, naming the first id it could not find. The root must be a ConstraintLayout, and it is
 * exposed both through getRoot and through the dialogBackground field. All fields are final and
 * set once in the private constructor, so a binding stays tied to the one view tree it was built
 * from.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import lt.bratero.fieldsareameasure.R;

public final class DialogImageSizeSelectBinding implements ViewBinding {
    /**
     * The root of the bound tree; this is the same object as dialogBackground, because bind casts
     * rootView for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView cancel;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * This view is not looked up by id: bind takes it from the root view itself, so it is the very
     * object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout dialogBackground;

    @NonNull
    public final AppCompatTextView done;

    @NonNull
    public final LinearLayout doneLayout;

    @NonNull
    public final Barrier inputsBarrier;

    @NonNull
    public final LinearLayout presentsLayout;

    @NonNull
    public final HorizontalScrollView presentsScrollView;

    @NonNull
    public final TextView title;

    /**
     * The edit text and its surrounding TextInputLayout have separate ids and are checked
     * separately, so both must exist for bind to succeed; the same holds for the y pair.
     */
    @NonNull
    public final TextInputEditText xInputEditText;

    @NonNull
    public final TextInputLayout xInputLayout;

    @NonNull
    public final TextInputEditText yInputEditText;

    @NonNull
    public final TextInputLayout yInputLayout;

    /**
     * The constructor is private, so instances come only from bind, after every argument has been
     * found non-null.
     */
    private DialogImageSizeSelectBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView cancel, @NonNull ConstraintLayout contentLayout,
            @NonNull ConstraintLayout dialogBackground, @NonNull AppCompatTextView done,
            @NonNull LinearLayout doneLayout, @NonNull Barrier inputsBarrier,
            @NonNull LinearLayout presentsLayout, @NonNull HorizontalScrollView presentsScrollView,
            @NonNull TextView title, @NonNull TextInputEditText xInputEditText,
            @NonNull TextInputLayout xInputLayout, @NonNull TextInputEditText yInputEditText,
            @NonNull TextInputLayout yInputLayout) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.contentLayout = contentLayout;
        this.dialogBackground = dialogBackground;
        this.done = done;
        this.doneLayout = doneLayout;
        this.inputsBarrier = inputsBarrier;
        this.presentsLayout = presentsLayout;
        this.presentsScrollView = presentsScrollView;
        this.title = title;
        this.xInputEditText = xInputEditText;
        this.xInputLayout = xInputLayout;
        this.yInputEditText = yInputEditText;
        this.yInputLayout = yInputLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent-specific layout params and stays
     * detached until the caller adds it somewhere.
     */
    @NonNull
    public static DialogImageSizeSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent lets the inflater build layout params suited to that parent even though
     * the inflater itself never attaches. Every path ends in bind, so a layout missing a required
     * view fails here rather than at first use.
     */
    @NonNull
    public static DialogImageSizeSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_image_size_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogImageSizeSelectBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each step stores its id before searching, so a break leaves id holding the id that
        // failed. The checks run in this fixed order: with both done and title missing, the
        // message names done.
        missingId: {
            id = R.id.cancel;
            AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // findChildViewById searches only below rootView and never matches the root itself, so
            // the root is cast instead. A root that is not a ConstraintLayout raises
            // ClassCastException here, but only after cancel and contentLayout have been found.
            ConstraintLayout dialogBackground = (ConstraintLayout) rootView;

            id = R.id.done;
            AppCompatTextView done = ViewBindings.findChildViewById(rootView, id);
            if (done == null) {
                break missingId;
            }

            id = R.id.doneLayout;
            LinearLayout doneLayout = ViewBindings.findChildViewById(rootView, id);
            if (doneLayout == null) {
                break missingId;
            }

            id = R.id.inputsBarrier;
            Barrier inputsBarrier = ViewBindings.findChildViewById(rootView, id);
            if (inputsBarrier == null) {
                break missingId;
            }

            id = R.id.presentsLayout;
            LinearLayout presentsLayout = ViewBindings.findChildViewById(rootView, id);
            if (presentsLayout == null) {
                break missingId;
            }

            id = R.id.presentsScrollView;
            HorizontalScrollView presentsScrollView = ViewBindings.findChildViewById(rootView, id);
            if (presentsScrollView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.xInputEditText;
            TextInputEditText xInputEditText = ViewBindings.findChildViewById(rootView, id);
            if (xInputEditText == null) {
                break missingId;
            }

            id = R.id.xInputLayout;
            TextInputLayout xInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (xInputLayout == null) {
                break missingId;
            }

            id = R.id.yInputEditText;
            TextInputEditText yInputEditText = ViewBindings.findChildViewById(rootView, id);
            if (yInputEditText == null) {
                break missingId;
            }

            id = R.id.yInputLayout;
            TextInputLayout yInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (yInputLayout == null) {
                break missingId;
            }

            return new DialogImageSizeSelectBinding((ConstraintLayout) rootView, cancel,
                    contentLayout, dialogBackground, done, doneLayout, inputsBarrier,
                    presentsLayout, presentsScrollView, title, xInputEditText, xInputLayout,
                    yInputEditText, yInputLayout);
        }
        // getResourceName gives a name of the form package:type/entry, so a missing title view is
        // reported with an id/title entry.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout lacking a required view therefore fails at bind time, instead of leaving null
        // in a field marked @NonNull.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
