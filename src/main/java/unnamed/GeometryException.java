package unnamed;

public final class GeometryException
extends RuntimeException
{
  public GeometryException(String msg)
  {
    super(msg);
  }
  
  public GeometryException(String msg, ad1 pt)
  {
    super(pt == null ? msg : (new StringBuilder(msg)).append(" [ ").append(pt).append(" ]").toString());
  }
}
