/*
 * Passes its owner and string arguments unchanged to the FragmentBindingBase constructor.
 */
package unnamed;

public final class FragmentBinding extends FragmentBindingBase {
    public FragmentBinding(androidx.fragment.app.o owner, String str) {
        super(owner, str);
    }
}
