/*
 * Binds the measures_list_item2 layout to typed references for its ten child views: a checkbox
 * with its background and container, an image with a progress bar in a FrameLayout, two text
 * views, a second image, and a MaterialCardView. inflate creates the tree and passes it to bind,
 * which resolves each child by ID. A binding built either way has every field filled, or bind
 * throws a NullPointerException naming the first absent view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import lt.bratero.fieldsareameasure.R;

public final class MeasuresListItem2Binding implements ViewBinding {
    /**
     * Root of the tree, returned by getRoot. bind casts the incoming view to ConstraintLayout, so
     * any other root type fails with ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final AppCompatCheckBox checkBox;

    /**
     * Typed as plain View, so bind accepts any view class at this ID. Each other lookup is cast to
     * its declared type when assigned, which throws ClassCastException on a mismatch.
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

    private MeasuresListItem2Binding(ConstraintLayout rootView, AppCompatCheckBox checkBox,
            View checkBoxBackground, RelativeLayout checkBoxLayout, AppCompatImageView fieldPic,
            ProgressBar imageProgress, AppCompatTextView itemName, AppCompatImageView pictures,
            AppCompatTextView proximity, MaterialCardView proximityBox, FrameLayout thumbHolder) {
        this.rootView = rootView;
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
     * With no parent, the root's XML layout parameters are not applied and the item is left
     * detached.
     */
    public static MeasuresListItem2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MeasuresListItem2Binding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates detached so bind runs on the same tree in both modes. Attaching is done
        // by addView only when the flag is set, which requires a non-null parent.
        View root = inflater.inflate(R.layout.measures_list_item2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Children are checked one by one in a fixed order, and id is set before each lookup. If
     * checkBox is found but checkBoxBackground is not, the break leaves id at
     * R.id.checkBoxBackground, and the message ends in id/checkBoxBackground.
     */
    public static MeasuresListItem2Binding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.checkBox;
            // findChildViewById searches below rootView only, never the root itself.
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
            return new MeasuresListItem2Binding((ConstraintLayout) rootView, checkBox,
                    checkBoxBackground, checkBoxLayout, fieldPic, imageProgress, itemName, pictures,
                    proximity, proximityBox, thumbHolder);
        }
        // getResourceName gives the package:type/entry form of the failing ID.
        // NullPointerException is unchecked, so the failure propagates out of inflate as well.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
