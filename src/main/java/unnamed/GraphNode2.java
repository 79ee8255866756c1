/*
 * Node holding content, a depth, next and parent links, and a lazily created map of pq6 entries
 * keyed by other nodes' depths.
 */
package unnamed;

import java.util.HashMap;

public final class GraphNode2
{
    public bw4 content;
    public int depth;
    public HashMap children;
    public GraphNode2 next;
    public GraphNode2 parent;
    
    /**
     * Keeps only the first entry for each depth; a later node at the same depth is ignored, not
     * swapped in.
     */
    public final void putEntry(final GraphNode2 graphNode2, final ad1 coordinate) {
        final int depth = graphNode2.depth;
        HashMap children;
        if ((children = this.children) == null) {
            children = new HashMap<>();
            this.children = children;
        }
        if ((pq6)children.get(depth) == null) {
            final pq6 entry = new pq6();
            entry.a = graphNode2;
            entry.b = coordinate;
            this.children.put(depth, entry);
        }
    }
    
    @Override
    public final String toString() {
        return this.content.N();
    }
}
