/*
 * Provides a single qn7 instance for which isValid returns false and K returns that same instance.
 * Every other method, reading or writing alike, throws the IllegalStateException built by N.
 * Callers can test isValid before any access to avoid that exception.
 */
package unnamed;

import io.realm.RealmFieldType;
import io.realm.internal.OsList;
import io.realm.internal.OsMap;
import io.realm.internal.OsSet;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.core.NativeRealmAny;

import java.util.Date;
import java.util.UUID;

import org.bson.types.Decimal128;
import org.bson.types.ObjectId;

// Row used once the backing object is gone; every access fails
public enum x54 implements qn7 {
   /**
    * As an enum constant, INSTANCE is the one shared object, so it can be compared by reference.
    */
   INSTANCE;

   /**
    * Builds a new exception on each call, so each throw carries its own stack trace; the message
    * points at the object having been deleted.
    */
   public static IllegalStateException N() {
      return new IllegalStateException("Object is no longer managed by Realm. Has it been deleted?");
   }

   /**
    * Like the other column accessors, A ignores its column argument and throws.
    */
   @Override
   public final double A(long l) {
      throw N();
   }

   @Override
   public final void B(long l, UUID uuid) {
      throw N();
   }

   @Override
   public final long C(long l) {
      throw N();
   }

   @Override
   public final float D(long l) {
      throw N();
   }

   @Override
   public final String E(long l) {
      throw N();
   }

   @Override
   public final OsList F(long l, RealmFieldType type) {
      throw N();
   }

   @Override
   public final OsMap G(long l, RealmFieldType type) {
      throw N();
   }

   @Override
   public final void H(long l, Date date) {
      throw N();
   }

   @Override
   public final RealmFieldType I(long l) {
      throw N();
   }

   @Override
   public final void J(long l, double d) {
      throw N();
   }

   /**
    * Moving to any realm, null included, still yields INSTANCE, so the row stays invalid.
    */
   @Override
   public final qn7 K(OsSharedRealm realm) {
      return INSTANCE;
   }

   @Override
   public final void L(long l, byte[] bs) {
      throw N();
   }

   @Override
   public final long M() {
      throw N();
   }

   @Override
   public final Decimal128 a(long l) {
      throw N();
   }

   @Override
   public final void b(long l, String s) {
      throw N();
   }

   @Override
   public final void c(long l, float f) {
      throw N();
   }

   @Override
   public final Table d() {
      throw N();
   }

   @Override
   public final void e(long l, boolean z) {
      throw N();
   }

   @Override
   public final OsSet f(long l) {
      throw N();
   }

   @Override
   public final ObjectId g(long l) {
      throw N();
   }

   /**
    * Even the column names are unavailable, so code cannot inspect this row's schema.
    */
   @Override
   public final String[] getColumnNames() {
      throw N();
   }

   @Override
   public final UUID h(long l) {
      throw N();
   }

   @Override
   public final boolean i(long l) {
      throw N();
   }

   /**
    * The only query answered without throwing, which is what lets callers detect this row.
    */
   @Override
   public final boolean isValid() {
      return false;
   }

   @Override
   public final long j(long l) {
      throw N();
   }

   @Override
   public final void k(long l, long l1) {
      throw N();
   }

   @Override
   public final OsList l(long l) {
      throw N();
   }

   @Override
   public final void m(long l, long l1) {
      throw N();
   }

   @Override
   public final Date n(long l) {
      throw N();
   }

   @Override
   public final void o(long l, long l1) {
      throw N();
   }

   @Override
   public final void p(long l, Decimal128 decimal) {
      throw N();
   }

   @Override
   public final boolean q(long l) {
      throw N();
   }

   @Override
   public final void r(long l) {
      throw N();
   }

   @Override
   public final long s(String s) {
      throw N();
   }

   @Override
   public final OsMap t(long l) {
      throw N();
   }

   @Override
   public final void u(long l, ObjectId id) {
      throw N();
   }

   @Override
   public final OsSet v(long l, RealmFieldType type) {
      throw N();
   }

   @Override
   public final NativeRealmAny w(long l) {
      throw N();
   }

   @Override
   public final boolean x(long l) {
      throw N();
   }

   @Override
   public final void y(long l) {
      throw N();
   }

   @Override
   public final byte[] z(long l) {
      throw N();
   }
}
