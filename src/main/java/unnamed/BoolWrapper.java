/*
 * Wraps a boolean in a qi6 built by qxg.b, and returns itself as parent data.
 */
package unnamed;

public final class BoolWrapper implements ri6{
   public final qi6 flag;
   public BoolWrapper(boolean value){
      super();
      this.flag=qxg.b(value);
   }
   @Override public final Object c(ey1 density,Object parentData){
      return this;
   }
}
