/*
 * Binds the measures_list_item3 layout to typed references for eleven child views: a CardView, a
 * checkbox with its background and RelativeLayout container, an image with a progress bar in a
 * FrameLayout, two text views, a second image, and a MaterialCardView. inflate creates the tree
 * from the layout and hands it to bind. bind resolves the children in a fixed order and builds an
 * immutable holder only if all of them exist; otherwise it throws a NullPointerException naming
 * the first missing ID.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import lt.bratero.fieldsareameasure.R;

public final class MeasuresListItem3Binding implements ViewBinding {
    /**
     * Root returned by getRoot. bind casts the given view to ConstraintLayout, so a different root
     * type throws ClassCastException before any field is set.
     */
    private final ConstraintLayout rootView;

    public final CardView cardview;

    public final AppCompatCheckBox checkBox;

    /**
     * Declared as plain View, so any view class at this ID is accepted. The other children are
     * cast to their field types on assignment and throw ClassCastException on a mismatch.
     */
    public final View checkBoxBackground;

    public final RelativeLayout checkBoxLayout;

    public final AppCompatImageView fieldPic;

    public final ProgressBar imageProgress;

    public final AppCompatTextView itemName;

    public final AppCompatImageView pictures;

    public final AppCompatTextView proximity;

    public final MaterialCardView proximityBox;

    public final FrameLayout thumbHolder;

    private MeasuresListItem3Binding(ConstraintLayout rootView, CardView cardview,
            AppCompatCheckBox checkBox, View checkBoxBackground, RelativeLayout checkBoxLayout,
            AppCompatImageView fieldPic, ProgressBar imageProgress, AppCompatTextView itemName,
            AppCompatImageView pictures, AppCompatTextView proximity,
            MaterialCardView proximityBox, FrameLayout thumbHolder) {
        this.rootView = rootView;
        this.cardview = cardview;
        this.checkBox = checkBox;
        this.checkBoxBackground = checkBoxBackground;
        this.checkBoxLayout = checkBoxLayout;
        this.fieldPic = fieldPic;
        this.imageProgress = imageProgress;
        this.itemName = itemName;
        this.pictures = pictures;
        this.proximity = proximity;
        this.proximityBox = proximityBox;
        this.thumbHolder = thumbHolder;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating with a null parent means the root's XML layout parameters are not turned into
     * LayoutParams, and the view stays unattached.
     */
    public static MeasuresListItem3Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MeasuresListItem3Binding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The root is always inflated detached and attached afterwards by addView only when
        // requested. In that case parent must be non-null.
        View root = inflater.inflate(R.layout.measures_list_item3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup sets id first, so the failure path can name the view. Because checking stops at
     * the first failure, a tree lacking cardview reports id/cardview even if later views are
     * missing too.
     */
    public static MeasuresListItem3Binding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.cardview;
            // findChildViewById searches only the descendants of rootView, so every ID here must
            // sit below the root, not on it.
            CardView cardview = ViewBindings.findChildViewById(rootView, id);
            if (cardview == null) {
                break missingId;
            }
            id = R.id.checkBox;
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }
            id = R.id.checkBoxBackground;
            View checkBoxBackground = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxBackground == null) {
                break missingId;
            }
            id = R.id.checkBoxLayout;
            RelativeLayout checkBoxLayout = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxLayout == null) {
                break missingId;
            }
            id = R.id.fieldPic;
            AppCompatImageView fieldPic = ViewBindings.findChildViewById(rootView, id);
            if (fieldPic == null) {
                break missingId;
            }
            id = R.id.imageProgress;
            ProgressBar imageProgress = ViewBindings.findChildViewById(rootView, id);
            if (imageProgress == null) {
                break missingId;
            }
            id = R.id.item_name;
            AppCompatTextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }
            id = R.id.pictures;
            AppCompatImageView pictures = ViewBindings.findChildViewById(rootView, id);
            if (pictures == null) {
                break missingId;
            }
            id = R.id.proximity;
            AppCompatTextView proximity = ViewBindings.findChildViewById(rootView, id);
            if (proximity == null) {
                break missingId;
            }
            id = R.id.proximityBox;
            MaterialCardView proximityBox = ViewBindings.findChildViewById(rootView, id);
            if (proximityBox == null) {
                break missingId;
            }
            id = R.id.thumbHolder;
            FrameLayout thumbHolder = ViewBindings.findChildViewById(rootView, id);
            if (thumbHolder == null) {
                break missingId;
            }
            return new MeasuresListItem3Binding((ConstraintLayout) rootView, cardview, checkBox,
                    checkBoxBackground, checkBoxLayout, fieldPic, imageProgress, itemName, pictures,
                    proximity, proximityBox, thumbHolder);
        }
        // getResourceName converts the numeric ID to its package:type/entry name for the message.
        // The exception is unchecked and surfaces through inflate unchanged.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
