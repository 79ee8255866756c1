/*
 * Tab adapter that passes its fragment argument and default tag to BaseFragmentAdapter unchanged.
 */
package unnamed;

public final class FragmentTabAdapter extends BaseFragmentAdapter {
    public FragmentTabAdapter(androidx.fragment.app.o fm, String defTag) {
        super(fm, defTag);
    }
}
