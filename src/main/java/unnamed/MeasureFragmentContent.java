/*
 * Builds callbacks for the groups fragment, chosen by the variant byte. Variant 0 reads the view
 * model's state and draws the block content with the fragment's tools-click handler. Variant 1
 * wraps a new variant 0 inside px8.a, and any other variant shows its string argument as a short
 * Toast.
 */
package unnamed;

import android.widget.Toast;

public final class MeasureFragmentContent implements lb3 {
    public final byte variant;

    public final GroupsFragment fragment;

    public MeasureFragmentContent(GroupsFragment groupsFragment, byte b) {
        this.variant = b;
        this.fragment = groupsFragment;
    }

    @Override
    public final Object invoke(Object g, Object integer) {
        switch (this.variant) {
            case 0: {
                gd3 g2 = (gd3) g;
                int i = ((Integer) integer).intValue();
                if (g2.P(i & 1, (i & 3) != 2)) {
                    // The state is read through hig.c on each call, so the value drawn is whatever
                    // that state holds at this point.
                    BlockGroup content = (BlockGroup) hig.c(this.fragment.getViewModel().state, g2).getValue();
                    BlockComposables.content(content, this.fragment.onToolsClick, null, null, g2, 0);
                } else {
                    g2.S();
                }
                return mc9.a;
            }
            case 1: {
                gd3 g2 = (gd3) g;
                int i = ((Integer) integer).intValue();
                if (g2.P(i & 1, (i & 3) != 2)) {
                    px8.a(false, qrd.g(-50404855, new MeasureFragmentContent(this.fragment, (byte) 0), g2), g2, 384, 3);
                } else {
                    g2.S();
                }
                return mc9.a;
            }
        }
        ((Integer) g).intValue();
        // The first argument is unboxed and its value discarded, so it must still be an Integer or
        // the cast throws. The flag 0 is Toast.LENGTH_SHORT.
        String string = (String) integer;
        Toast.makeText(this.fragment.requireContext(), string, 0).show();
        return mc9.a;
    }
}
