package lt.bratero.fieldsareameasure.views.fragments;

import androidx.fragment.app.Fragment;

import lt.bratero.fieldsareameasure.Layers;

/**
 * Adds to Fragment a log tag and the map's layers, which callers read through getMapLayers()
 * and which stay null until a map sets them.
 */
public abstract class FragmentMapStatesBase extends Fragment {
    private static final String TAG = FragmentMapStatesBase.class.getSimpleName();
    protected static Layers sMapLayers;

    public static Layers getMapLayers() {
        return sMapLayers;
    }
}
