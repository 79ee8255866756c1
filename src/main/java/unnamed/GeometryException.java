/*
 * Unchecked exception whose message may carry a coordinate, appended as " [ point ]" unless the
 * point is null.
 */
package unnamed;

import org.locationtech.jts.geom.Coordinate;

public final class GeometryException
extends RuntimeException
{
  public GeometryException(String msg)
  {
    super(msg);
  }
  
  public GeometryException(String msg, Coordinate pt)
  {
    super(pt == null ? msg : (new StringBuilder(msg)).append(" [ ").append(pt).append(" ]").toString());
  }
}
