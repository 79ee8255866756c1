package lt.bratero.fieldsareameasure.views.fragments;

import androidx.fragment.app.Fragment;

/**
 * Adds nothing to Fragment apart from a log tag.
 */
public abstract class FragmentMapStatesBase extends Fragment {
    private static final String TAG = FragmentMapStatesBase.class.getSimpleName();
}
