/*
 * Wraps the root of the map_substate_field_edit_marker_selected layout, which exposes no child
 * views, so the root is the binding's only state; inflate builds the tree and passes it to bind.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import lt.bratero.fieldsareameasure.R;

public final class MapSubstateFieldEditMarkerSelectedBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private MapSubstateFieldEditMarkerSelectedBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MapSubstateFieldEditMarkerSelectedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached and only afterwards adds the root to parent when asked, so parent must
     * be non-null whenever attachToParent is true.
     */
    public static MapSubstateFieldEditMarkerSelectedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.map_substate_field_edit_marker_selected, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MapSubstateFieldEditMarkerSelectedBinding bind(View rootView) {
        // With no children to look up, this check is the only guard against a null root before the
        // cast. A root that is not a ConstraintLayout throws ClassCastException on the next line.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new MapSubstateFieldEditMarkerSelectedBinding((ConstraintLayout) rootView);
    }
}
