/*
 * Binds the marker info window layout, exposing the text views tvLat and tvLng together with its
 * RelativeLayout root. inflate creates the tree from R.layout.marker_info_windows and passes it to
 * bind. bind resolves both children and throws with the resource name if either one is absent.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;

public final class MarkerInfoWindowsBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final TextView tvLat;

    public final TextView tvLng;

    private MarkerInfoWindowsBinding(RelativeLayout rootView, TextView tvLat, TextView tvLng) {
        this.rootView = rootView;
        this.tvLat = tvLat;
        this.tvLng = tvLng;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static MarkerInfoWindowsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated detached and added by hand afterwards, so the returned binding is the
     * same whichever flag is passed.
     */
    public static MarkerInfoWindowsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.marker_info_windows, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id tracks the lookup in progress. If tv_lat is present but tv_lng is not, the break leaves
     * id at R.id.tv_lng, and the message names that entry.
     */
    public static MarkerInfoWindowsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tv_lat;
            TextView tvLat = ViewBindings.findChildViewById(rootView, id);
            if (tvLat == null) {
                break missingId;
            }
            id = R.id.tv_lng;
            TextView tvLng = ViewBindings.findChildViewById(rootView, id);
            if (tvLng == null) {
                break missingId;
            }
            return new MarkerInfoWindowsBinding((RelativeLayout) rootView, tvLat, tvLng);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
