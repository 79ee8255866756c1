/*
 * An immutable holder that keeps a single rma reference as delegate.
 */
package unnamed;

public final class DelegateHolder{
   public final rma delegate;
   public DelegateHolder(rma delegate){
      super();
      this.delegate=delegate;
   }
}
