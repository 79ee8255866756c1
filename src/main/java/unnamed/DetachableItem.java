/*
 * Keeps an optional sg0 host. X0 calls l and then c on host.a, passing itself, while Y0 only calls
 * l. A null host makes both do nothing.
 */
package unnamed;

public final class DetachableItem extends gu5 {
   public sg0 host;

   public DetachableItem(sg0 host) {
      this.host = host;
   }

   @Override
   public boolean U0() {
      return false;
   }

   @Override
   public void X0() {
      sg0 host = this.host;
      if (host != null) {
         host.a.l(this);
      }

      if (host != null) {
         host.a.c(this);
      }

      this.host = host;
   }

   @Override
   public void Y0() {
      sg0 host = this.host;
      if (host != null) {
         host.a.l(this);
      }

   }
}
