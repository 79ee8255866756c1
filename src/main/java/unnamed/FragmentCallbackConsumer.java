/*
 * Forwards one kind of callback to a FragmentManager, with the kind fixed at construction. Kind 0
 * passes a Configuration to i, kind 1 calls m only for level 80, kind 2 passes a zx5's a field to
 * n, and any other kind passes a bm6's a field to s. Each call passes false as its flag and
 * happens only while manager.M() returns true; otherwise the event is dropped.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.fragment.app.FragmentManager;

public final class FragmentCallbackConsumer implements bb1 {
    public final byte kind;
    public final FragmentManager fragmentManager;

    public FragmentCallbackConsumer(FragmentManager manager, byte b) {
        this.kind = b;
        this.fragmentManager = manager;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Configuration configuration = (Configuration) obj;
                FragmentManager manager = this.fragmentManager;
                if (manager.M()) {
                    manager.i(false, configuration);
                    return;
                }
                return;
            case 1:
                // The argument must be an Integer, and any level other than exactly 80 is ignored.
                // An object of another type throws ClassCastException at the cast.
                Integer level = (Integer) obj;
                FragmentManager manager2 = this.fragmentManager;
                if (manager2.M() && level.intValue() == 80) {
                    manager2.m(false);
                    return;
                }
                return;
            case 2:
                zx5 multiWindowInfo = (zx5) obj;
                FragmentManager manager3 = this.fragmentManager;
                if (manager3.M()) {
                    manager3.n(multiWindowInfo.a, false);
                    return;
                }
                return;
            default:
                bm6 pipInfo = (bm6) obj;
                FragmentManager manager4 = this.fragmentManager;
                if (manager4.M()) {
                    manager4.s(pipInfo.a, false);
                    return;
                }
                return;
        }
    }
}
