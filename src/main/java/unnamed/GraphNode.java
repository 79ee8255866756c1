/*
 * A graph node holding a coordinate and an edge, given a GridTopology(0, -1) when built; toString
 * prints it as Node(x, y) from the coordinate.
 */
package unnamed;

public class GraphNode extends Graph {
    public final Coordinate data;
    public final Edge edge;

    public GraphNode(Coordinate data, Edge edge) {
        this.data = data;
        this.edge = edge;
        this.topology = new GridTopology(0, -1);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Node(");
        Coordinate coordinate = this.data;
        return ParserUtils.appendDoubleAndString(sb.append(coordinate.x).append(", "), coordinate.y, ")");
    }
}
