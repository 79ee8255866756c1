/*
 * Empty subclass of androidx.fragment.app.y adding no members of its own.
 */
package unnamed;

public final class SimpleFragment extends androidx.fragment.app.y {
}
