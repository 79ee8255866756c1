/*
 * Computes how far a tree of SpanNodes reaches before or after a given offset. The walk follows
 * children in a different SpanGroup, adding each child's offset to the parent's. It also jumps
 * across a group's size from its last node back to its first for the minimum, or from its first
 * node to its last for the maximum. A node in a RootGroup stops the walk and returns its offset.
 */
package unnamed;

import java.util.ArrayList;

public final class SpanBounds {
    public SpanGroup anchor;
    public ArrayList nodes;

    /**
     * Returns the smallest offset reachable from node. Example: node is its group's last,
     * startOffset is 50, the group size is 10 and first.offset is 3. The walk continues at first
     * with 40, and 37 is also a candidate, so the result is at most 37.
     */
    public static long computeMinStart(SpanNode node, long startOffset) {
        SpanGroup group = node.group;
        ArrayList children = node.children;
        
        if (group instanceof RootGroup) {
            return startOffset;
        }

        long min = startOffset;
        int count = children.size();

        for (int i = 0; i < count; i++) {
            Object child = children.get(i);
            // Children in the same group as node are not followed; any other child is measured
            // from startOffset plus its own offset.
            if (child instanceof SpanNode && ((SpanNode) child).group != group) {
                long childMin = computeMinStart((SpanNode) child, ((SpanNode) child).offset + startOffset);
                min = Math.min(min, childMin);
            }
        }

        SpanNode last = group.last;
        SpanNode first = group.first;

        if (node == last) {
            long adjustedOffset = startOffset - group.getSize();
            long minFirst = adjustedOffset - first.offset;
            min = Math.min(min, computeMinStart(first, adjustedOffset));
            min = Math.min(min, minFirst);
        }

        return min;
    }
    
    public static long computeMaxEnd(SpanNode node, long startOffset) {
        SpanGroup group = node.group;
        ArrayList children = node.children;
        
        if (group instanceof RootGroup) {
            return startOffset;
        }

        long max = startOffset;
        int count = children.size();

        for (int i = 0; i < count; i++) {
            Object child = children.get(i);
            if (child instanceof SpanNode && ((SpanNode) child).group != group) {
                long childMax = computeMaxEnd((SpanNode) child, ((SpanNode) child).offset + startOffset);
                max = Math.max(max, childMax);
            }
        }

        SpanNode first = group.first;
        SpanNode last = group.last;

        // Mirror of the min case: from the group's first node the walk jumps forward by the group
        // size to last, and adjustedOffset minus last.offset is also a candidate.
        if (node == first) {
            long adjustedOffset = startOffset + group.getSize();
            long maxLast = adjustedOffset - last.offset;
            max = Math.max(max, computeMaxEnd(last, adjustedOffset));
            max = Math.max(max, maxLast);
        }

        return max;
    }
}
