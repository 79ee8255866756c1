/*
 * process first puts every coordinate point of every input feature into a Hilbert R-tree,
 * numbering the points in insertion order. It then searches the tree around each point and relates
 * the point only to later-numbered candidates, so a point is never related to itself or to an
 * earlier point. A RelationSink that shares the monitor receives the relations. getResults builds
 * its result from the last input collection.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Relates the points of the input features to each other, using a spatial index
 * to find the candidates within the tolerance.
 */
public final class EdgeProcessor
  implements Processor
{
    public Collection inputCollection;

    public final ArrayList items;

    public final HilbertRTree index;

    /**
     * nextId and items are never reset, so points from an earlier process call stay indexed and
     * numbering continues.
     */
    public int nextId;

    public final double tolerance;

    public ProgressMonitor monitor;

    public EdgeProcessor()
    {
        items = new ArrayList<>();
        index = new HilbertRTree();
        nextId = 0;
        tolerance = 0.0;
    }

    public EdgeProcessor(ProgressMonitor monitor, double tolerance)
    {
        this.monitor = monitor;
        items = new ArrayList<>();
        index = new HilbertRTree();
        nextId = 0;
        this.tolerance = tolerance;
    }

    @Override
    public final void process(Collection collection)
    {
        this.inputCollection = collection;

        Iterator it = collection.iterator();
         while (it.hasNext() ) {
             Feature feature = (Feature)it.next();
             for (Point2 p : (ArrayList<Point2>) GeometryUtils.coordinatesOf(feature.getCoordinates(), feature)) {
                 p.order = nextId++;
                 index.insert( p.key(tolerance), p );
                 items.add( p );
             }
         }

        RelationSink node = new RelationSink((byte) 0);
        node.monitor = monitor;
        next: for (Point2 a : (ArrayList<Point2>) items) {
          Iterator candidates = index.search( a.key(tolerance) ).iterator();
          while (candidates.hasNext()) {
            Point2 b = (Point2) candidates.next();
            if (b.order > a.order) {
                a.relate(a.x, a.y, b, b.x, b.y, tolerance, node);
            }
            // The monitor is checked after every candidate, and a done monitor ends both loops at
            // once.
            if (monitor.isDone()) {
                break next;
            }
          }
        }
    }

    @Override
    public final Collection getResults()
    {
        return ResultViews.copyOf(inputCollection);
    }

}
