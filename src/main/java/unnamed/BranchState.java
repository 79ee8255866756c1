/*
 * Holds per-branch state for a pass over an edge graph. This covers endpoints taken from one end
 * of the graph's point list, a grid topology whose axis values describe the branch shape, links to
 * neighbouring branches and edges, and a three-slot depth record. The reversed flag picks which
 * end supplies the endpoints, whether the topology is reversed, and the sign used when depths are
 * propagated.
 */
package unnamed;

public final class BranchState extends AbstractPass {
    public BranchState leftNode;
    public Node leftEdge;
    public BranchState parentNode;
    public BranchState rightNode;
    public Node rightEdge;
    public boolean hasStarted;
    public boolean hasFinished;
    public final int[] depths;
    public final boolean reversed;

    public BranchState(EdgeGraph edgeGraph, boolean reversed) {
        super(edgeGraph);
        this.hasStarted = false;
        this.hasFinished = false;
        // Slot 0 starts at depth 0, and -999 marks slots 1 and 2 as not yet assigned.
        this.depths = new int[]{0, -999, -999};
        this.reversed = reversed;
        // Requires at least two points. The reversed case takes points 0 and 1; otherwise the last
        // point and the one before it are used.
        if (reversed) {
            Coordinate[] coordinateArr = edgeGraph.points;
            setEndpoints(coordinateArr[0], coordinateArr[1]);
        } else {
            Coordinate[] coordinateArr2 = edgeGraph.points;
            setEndpoints(coordinateArr2[coordinateArr2.length - 1], coordinateArr2[coordinateArr2.length - 2]);
        }
        GridTopology topology = new GridTopology(edgeGraph.size);
        this.topology = topology;
        // The topology is reversed only in the non-reversed case.
        if (reversed) {
            return;
        }
        topology.reverse();
    }

    @Override
    public final EdgeGraph getGraph() {
        return this.graph;
    }

    public final boolean isSingleChain() {
        int i = 0;
        while (i < 2) {
            MultiTypeHolder3[] axes = this.topology.axes;
            // Fails as soon as either axis has at most one value or a nonzero value at index 1 or
            // 2; only if both axes pass is the result true.
            if (((int[]) axes[i].value).length <= 1 || this.topology.valueAt(i, 1) != 0 || this.topology.valueAt(i, 2) != 0) {
                return false;
            }
            i++;
        }
        return true;
    }

    public final boolean isValidShape() {
        boolean z;
        boolean z2;
        MultiTypeHolder3[] axes = this.topology.axes;
        int[] firstValues = (int[]) axes[0].value;
        boolean z3 = firstValues.length == 1 || ((int[]) axes[1].value).length == 1;
        if (firstValues.length > 1) {
            z = true;
            for (int i = 0; i < ((int[]) axes[0].value).length; i++) {
                if (((int[]) axes[0].value)[i] != 2) {
                    z = false;
                }
            }
        } else {
            z = true;
        }
        if (((int[]) axes[1].value).length <= 1) {
            z2 = true;
        } else {
            z2 = true;
            for (int i2 = 0; i2 < ((int[]) axes[1].value).length; i2++) {
                if (((int[]) axes[1].value)[i2] != 2) {
                    z2 = false;
                }
            }
        }
        // True when at least one axis has a single value and every axis with more than one value
        // holds only 2s. For example, axis lengths 1 and 3 with [2, 2, 2] pass.
        return z3 && z && z2;
    }

    public final void assignDepth(int position, int depth) {
        int[] iArr = this.depths;
        // An unassigned slot takes the new depth, and repeating the same depth is accepted; a
        // different depth throws.
        if (iArr[position] == -999 || iArr[position] == depth) {
            this.depths[position] = depth;
            return;
        }
        throw new GeometryException("assigned depths do not match", this.context);
    }

    public final void propagateDepth(int depth) {
        // Slot 1 gets depth plus lastPosition when reversed and depth minus lastPosition
        // otherwise. For example, lastPosition 1, depth 3, not reversed gives slot 2 = 3 and slot
        // 1 = 2.
        int offset = this.graph.lastPosition;
        if (!this.reversed) {
            offset = -offset;
        }
        assignDepth(2, depth);
        assignDepth(1, depth + offset);
    }
}
