/*
 * Binds the dialog_label_options layout to typed fields: a title, a bottom bar with cancel and
 * done buttons, and three label rows. Each row has a container, a CheckBox and a text view, for
 * distances, fields and pois. inflate builds the view tree and always hands its root to bind. bind
 * resolves every required child by id and throws on the first id it cannot find. The root must be
 * a ConstraintLayout, and it is reachable both through getRoot and through contentLayout. Callers
 * read and change the widgets through these final fields once bind has returned.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;

public final class DialogLabelOptionsBinding implements ViewBinding {
    /**
     * The same object as contentLayout, because bind casts the root view for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayoutCompat buttonsBottomBar;

    @NonNull
    public final LinearLayout cancel;

    @NonNull
    public final AppCompatTextView cancelTxtView;

    /**
     * This is the root view itself, not a child found by id, so it is never part of the missing-id
     * check.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView dialogTitleTextView;

    /**
     * Every label row is three views with their own ids: this container, its CheckBox and its
     * text. A layout that keeps the checkbox but drops the container id still fails bind.
     */
    @NonNull
    public final LinearLayoutCompat distancesLabels;

    @NonNull
    public final CheckBox distancesLabelsCheckBox;

    @NonNull
    public final AppCompatTextView distancesLabelsText;

    /**
     * The clickable area is a LinearLayout that is separate from its text view, and both are
     * required, as with cancel and cancelTxtView.
     */
    @NonNull
    public final LinearLayout doneButton;

    @NonNull
    public final AppCompatTextView doneButtonTxtView;

    @NonNull
    public final LinearLayoutCompat fieldsLabels;

    @NonNull
    public final CheckBox fieldsLabelsCheckBox;

    @NonNull
    public final AppCompatTextView fieldsLabelsText;

    @NonNull
    public final LinearLayoutCompat poisLabels;

    @NonNull
    public final CheckBox poisLabelsCheckBox;

    @NonNull
    public final AppCompatTextView poisLabelsText;

    /**
     * The constructor is private, so instances come only from bind, and only after every view was
     * found.
     */
    private DialogLabelOptionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayoutCompat buttonsBottomBar, @NonNull LinearLayout cancel,
            @NonNull AppCompatTextView cancelTxtView, @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatTextView dialogTitleTextView,
            @NonNull LinearLayoutCompat distancesLabels,
            @NonNull CheckBox distancesLabelsCheckBox,
            @NonNull AppCompatTextView distancesLabelsText, @NonNull LinearLayout doneButton,
            @NonNull AppCompatTextView doneButtonTxtView,
            @NonNull LinearLayoutCompat fieldsLabels, @NonNull CheckBox fieldsLabelsCheckBox,
            @NonNull AppCompatTextView fieldsLabelsText,
            @NonNull LinearLayoutCompat poisLabels, @NonNull CheckBox poisLabelsCheckBox,
            @NonNull AppCompatTextView poisLabelsText) {
        this.rootView = rootView;
        this.buttonsBottomBar = buttonsBottomBar;
        this.cancel = cancel;
        this.cancelTxtView = cancelTxtView;
        this.contentLayout = contentLayout;
        this.dialogTitleTextView = dialogTitleTextView;
        this.distancesLabels = distancesLabels;
        this.distancesLabelsCheckBox = distancesLabelsCheckBox;
        this.distancesLabelsText = distancesLabelsText;
        this.doneButton = doneButton;
        this.doneButtonTxtView = doneButtonTxtView;
        this.fieldsLabels = fieldsLabels;
        this.fieldsLabelsCheckBox = fieldsLabelsCheckBox;
        this.fieldsLabelsText = fieldsLabelsText;
        this.poisLabels = poisLabels;
        this.poisLabelsCheckBox = poisLabelsCheckBox;
        this.poisLabelsText = poisLabelsText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is detached and gets no parent layout params.
     */
    @NonNull
    public static DialogLabelOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is done by hand after inflation, so the inflater returns the inflated root and not
     * the parent. bind then validates that root.
     */
    @NonNull
    public static DialogLabelOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true. With true, the inflater would
        // return parent instead of the layout root, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.dialog_label_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLabelOptionsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The ids are tried in this order, and id is updated before each lookup. If both
        // distancesLabelsText and poisLabels are missing, the break after distancesLabelsText
        // leaves its id for the message.
        missingId: {
            id = R.id.buttonsBottomBar;
            LinearLayoutCompat buttonsBottomBar = ViewBindings.findChildViewById(rootView, id);
            if (buttonsBottomBar == null) {
                break missingId;
            }

            id = R.id.cancel;
            LinearLayout cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.cancelTxtView;
            AppCompatTextView cancelTxtView = ViewBindings.findChildViewById(rootView, id);
            if (cancelTxtView == null) {
                break missingId;
            }

            // findChildViewById looks only at descendants, so the root cannot be found by its own
            // id and is cast instead. A root of another type throws ClassCastException here, once
            // the first three lookups have passed.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.dialogTitleTextView;
            AppCompatTextView dialogTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitleTextView == null) {
                break missingId;
            }

            id = R.id.distancesLabels;
            LinearLayoutCompat distancesLabels = ViewBindings.findChildViewById(rootView, id);
            if (distancesLabels == null) {
                break missingId;
            }

            id = R.id.distancesLabelsCheckBox;
            CheckBox distancesLabelsCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (distancesLabelsCheckBox == null) {
                break missingId;
            }

            id = R.id.distancesLabelsText;
            AppCompatTextView distancesLabelsText = ViewBindings.findChildViewById(rootView, id);
            if (distancesLabelsText == null) {
                break missingId;
            }

            id = R.id.doneButton;
            LinearLayout doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }

            id = R.id.doneButtonTxtView;
            AppCompatTextView doneButtonTxtView = ViewBindings.findChildViewById(rootView, id);
            if (doneButtonTxtView == null) {
                break missingId;
            }

            id = R.id.fieldsLabels;
            LinearLayoutCompat fieldsLabels = ViewBindings.findChildViewById(rootView, id);
            if (fieldsLabels == null) {
                break missingId;
            }

            id = R.id.fieldsLabelsCheckBox;
            CheckBox fieldsLabelsCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (fieldsLabelsCheckBox == null) {
                break missingId;
            }

            id = R.id.fieldsLabelsText;
            AppCompatTextView fieldsLabelsText = ViewBindings.findChildViewById(rootView, id);
            if (fieldsLabelsText == null) {
                break missingId;
            }

            id = R.id.poisLabels;
            LinearLayoutCompat poisLabels = ViewBindings.findChildViewById(rootView, id);
            if (poisLabels == null) {
                break missingId;
            }

            id = R.id.poisLabelsCheckBox;
            CheckBox poisLabelsCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (poisLabelsCheckBox == null) {
                break missingId;
            }

            id = R.id.poisLabelsText;
            AppCompatTextView poisLabelsText = ViewBindings.findChildViewById(rootView, id);
            if (poisLabelsText == null) {
                break missingId;
            }

            // Reached only when every lookup found its view; rootView goes in both as the root and
            // as contentLayout.
            return new DialogLabelOptionsBinding((ConstraintLayout) rootView, buttonsBottomBar,
                    cancel, cancelTxtView, contentLayout, dialogTitleTextView, distancesLabels,
                    distancesLabelsCheckBox, distancesLabelsText, doneButton, doneButtonTxtView,
                    fieldsLabels, fieldsLabelsCheckBox, fieldsLabelsText, poisLabels,
                    poisLabelsCheckBox, poisLabelsText);
        }
        // The name comes from the id of the failed lookup, in the form package:type/entry, for
        // example an id/poisLabelsText entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here keeps the @NonNull fields honest: no binding is ever built with a missing
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
