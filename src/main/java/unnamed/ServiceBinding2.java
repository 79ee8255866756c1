/*
 * An immutable pair holding an l6c as primary and a t8b as secondary.
 */
package unnamed;

public final class ServiceBinding2{
   public final l6c primary;
   public final t8b secondary;
   public ServiceBinding2(l6c primary,t8b secondary){
      super();
      this.primary=primary;
      this.secondary=secondary;
   }
}
