/*
 * Relays events to an optional next s1h first, then handles some of them itself. V3 also logs
 * through fxf.e and sends an onhide message with the version, and c also calls owner.E. h2 and c3
 * only forward. The other seven callbacks are empty and are not forwarded.
 */
package unnamed;

import java.util.HashMap;

public final class LifecycleForwarder implements s1h {

   public final mgd owner;

   public final s1h next;

   @Override
   public void V3(int errorCode) {
      // next runs before the owner's handling, so an exception thrown there skips the owner's
      // handling.
      s1h next = this.next;
      if (next != null) {
         next.V3(errorCode);
      }

      pgd state = this.owner.a;
      p7c tracker = (p7c)state.r0.c;
      String[] keys = new String[1];
      keys[0] = "aeh2";
      fxf.e(tracker, state.p0, keys);
      // Capacity 1 fits the single version entry.
      HashMap params = new HashMap(1);
      params.put("version", state.f.a);
      state.g("onhide", params);
   }

   @Override
   public void h2() {
      s1h next = this.next;
      if (next != null) {
         next.h2();
      }

   }

   @Override
   public void c() {
      s1h next = this.next;
      if (next != null) {
         next.c();
      }

      this.owner.E();
   }

   @Override
   public void c3() {
      s1h next = this.next;
      if (next != null) {
         next.c3();
      }

   }

   @Override
   public void r0() {
   }

   @Override
   public void K0() {
   }

   @Override
   public void t1() {
   }

   @Override
   public void J1() {
   }

   @Override
   public void b2() {
   }

   @Override
   public void j2() {
   }

   @Override
   public void l1() {
   }

   public LifecycleForwarder(mgd owner, s1h next) {
      this.owner = owner;
      this.next = next;
   }
}
