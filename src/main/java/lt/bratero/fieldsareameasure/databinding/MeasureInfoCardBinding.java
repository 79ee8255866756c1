/*
 * Binds the measure info card layout. inflate builds the tree from R.layout.measure_info_card, and
 * bind resolves twelve child views and, with the root, places them in one immutable holder.
 * measureCard is not looked up: it is the root itself, so it and getRoot return the same view.
 * Lookups run in declaration order and stop at the first missing child, whose resource name goes
 * into the thrown exception. A returned card therefore has every field set.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;

public final class MeasureInfoCardBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final AppCompatImageView closeCardBtn;

    public final TextView dot;

    public final TextView dot2;

    /**
     * Same object as rootView. bind takes it from the root rather than from a child lookup.
     */
    public final RelativeLayout measureCard;

    public final TextView measureGroup;

    public final TextView measureId;

    public final TextView measureName;

    /**
     * unit1Info and unit2Info are RelativeLayout containers. Their label and value views are
     * searched from rootView as well, not from inside these containers.
     */
    public final RelativeLayout unit1Info;

    public final TextView unit1Label;

    public final TextView unit1Value;

    public final RelativeLayout unit2Info;

    public final TextView unit2Label;

    public final TextView unit2Value;

    private MeasureInfoCardBinding(RelativeLayout rootView, AppCompatImageView closeCardBtn,
            TextView dot, TextView dot2, RelativeLayout measureCard, TextView measureGroup,
            TextView measureId, TextView measureName, RelativeLayout unit1Info,
            TextView unit1Label, TextView unit1Value, RelativeLayout unit2Info,
            TextView unit2Label, TextView unit2Value) {
        this.rootView = rootView;
        this.closeCardBtn = closeCardBtn;
        this.dot = dot;
        this.dot2 = dot2;
        this.measureCard = measureCard;
        this.measureGroup = measureGroup;
        this.measureId = measureId;
        this.measureName = measureName;
        this.unit1Info = unit1Info;
        this.unit1Label = unit1Label;
        this.unit1Value = unit1Value;
        this.unit2Info = unit2Info;
        this.unit2Label = unit2Label;
        this.unit2Value = unit2Value;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root's XML layout parameters are dropped and the card is not
     * attached anywhere.
     */
    public static MeasureInfoCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MeasureInfoCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The root is always inflated detached and added to parent only when asked. A null parent
        // with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.measure_info_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is updated before each lookup so the error path knows which view failed. For example, if
     * closeCardBtn, dot and dot2 exist but measure_group is absent, id is R.id.measure_group when
     * the block breaks, and the message ends in id/measure_group.
     */
    public static MeasureInfoCardBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.closeCardBtn;
            AppCompatImageView closeCardBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeCardBtn == null) {
                break missingId;
            }
            id = R.id.dot;
            TextView dot = ViewBindings.findChildViewById(rootView, id);
            if (dot == null) {
                break missingId;
            }
            id = R.id.dot2;
            TextView dot2 = ViewBindings.findChildViewById(rootView, id);
            if (dot2 == null) {
                break missingId;
            }
            // findChildViewById looks only at descendants of rootView, so the card view itself is
            // obtained by casting the root. This cast and the one in the constructor call throw
            // ClassCastException if the root is not a RelativeLayout.
            RelativeLayout measureCard = (RelativeLayout) rootView;
            id = R.id.measure_group;
            TextView measureGroup = ViewBindings.findChildViewById(rootView, id);
            if (measureGroup == null) {
                break missingId;
            }
            id = R.id.measure_id;
            TextView measureId = ViewBindings.findChildViewById(rootView, id);
            if (measureId == null) {
                break missingId;
            }
            id = R.id.measure_name;
            TextView measureName = ViewBindings.findChildViewById(rootView, id);
            if (measureName == null) {
                break missingId;
            }
            id = R.id.unit1_info;
            RelativeLayout unit1Info = ViewBindings.findChildViewById(rootView, id);
            if (unit1Info == null) {
                break missingId;
            }
            id = R.id.unit1_label;
            TextView unit1Label = ViewBindings.findChildViewById(rootView, id);
            if (unit1Label == null) {
                break missingId;
            }
            id = R.id.unit1_value;
            TextView unit1Value = ViewBindings.findChildViewById(rootView, id);
            if (unit1Value == null) {
                break missingId;
            }
            id = R.id.unit2_info;
            RelativeLayout unit2Info = ViewBindings.findChildViewById(rootView, id);
            if (unit2Info == null) {
                break missingId;
            }
            id = R.id.unit2_label;
            TextView unit2Label = ViewBindings.findChildViewById(rootView, id);
            if (unit2Label == null) {
                break missingId;
            }
            id = R.id.unit2_value;
            TextView unit2Value = ViewBindings.findChildViewById(rootView, id);
            if (unit2Value == null) {
                break missingId;
            }
            return new MeasureInfoCardBinding((RelativeLayout) rootView, closeCardBtn, dot, dot2,
                    measureCard, measureGroup, measureId, measureName, unit1Info, unit1Label, unit1Value,
                    unit2Info, unit2Label, unit2Value);
        }
        // Converts the failing ID into its package:type/entry name. The exception is unchecked, so
        // callers of bind and inflate need no throws clause.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
