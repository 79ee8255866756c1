/*
 * Exposes a list's index bounds, visible and total counts, and emptiness.
 */
package unnamed;

public interface ListState
{
    int getFirstIndex();

    int getLastIndex();

    boolean isEmpty();

    int getVisibleCount();

    int getItemCount();
}
