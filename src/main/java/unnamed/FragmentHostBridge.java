/*
 * Passes a fragment owner and a tag straight to zk7 and adds nothing.
 */
package unnamed;

public final class FragmentHostBridge extends zk7 {
    public FragmentHostBridge(androidx.fragment.app.o owner, String tag) {
        super(owner, tag);
    }
}
