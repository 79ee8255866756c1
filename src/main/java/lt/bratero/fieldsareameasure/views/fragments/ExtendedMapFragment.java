/*
 * Nests the map view built by SupportMapFragment inside a MapWrapperLayout so map touch listeners
 * can be registered on the wrapper, while getView still hands back the inner map view. The
 * listener methods need onCreateView to have run first, because the wrapper is only created there
 * and the field is null until then.
 */
package lt.bratero.fieldsareameasure.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.SupportMapFragment;

import lt.aldeto.libraries.map.utils.MapWrapperLayout;

@Deprecated
public class ExtendedMapFragment extends SupportMapFragment {
    public MapWrapperLayout mMapWrapperLayout;
    public View mOriginalContentView;

    public static ExtendedMapFragment newInstance() {
        ExtendedMapFragment fragment = new ExtendedMapFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Keep the superclass's map view so getView can return it after it has been placed inside
        // the wrapper.
        mOriginalContentView = super.onCreateView(inflater, parent, savedInstanceState);
        mMapWrapperLayout = new MapWrapperLayout(getActivity());
        mMapWrapperLayout.addView(mOriginalContentView);
        return mMapWrapperLayout;
    }

    /**
     * Returns the unwrapped map view rather than the wrapper that onCreateView gave the framework,
     * so callers of getView see the map's own content view.
     */
    @Override
    public View getView() {
        return mOriginalContentView;
    }

    public void addOnMapTouchListener(MapWrapperLayout.OnMapTouchListener listener) {
        mMapWrapperLayout.addOnMapTouchListener(listener);
    }
    public void removeOnMapTouchListener(MapWrapperLayout.OnMapTouchListener listener) {
        mMapWrapperLayout.removeOnMapTouchListener(listener);
    }
}
