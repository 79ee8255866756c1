/*
 * Value wrapper around a platform KeyEvent whose equality, hash and string form all defer to the
 * wrapped event.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.KeyEvent;

public final class KeyEventWrapper {
   public final KeyEvent keyEvent;

   public KeyEventWrapper(KeyEvent keyEvent) {
      this.keyEvent = keyEvent;
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal;
      label22: {
         if(other instanceof KeyEventWrapper) {
            KeyEvent otherEvent = ((KeyEventWrapper)other).keyEvent;
            // Intrinsics.areEqual compares without failing on null, so two wrappers around null
            // events are equal.
            if(Intrinsics.areEqual(this.keyEvent, otherEvent)) {
               break label22;
            }
         }

         equal = false;
         return equal;
      }

      equal = true;
      return equal;
   }

   @Override
   public final int hashCode() {
      // Unlike equals, this dereferences keyEvent, so it needs a non-null event.
      return this.keyEvent.hashCode();
   }

   @Override
   public final String toString() {
      return (new StringBuilder("KeyEvent(nativeKeyEvent=")).append(this.keyEvent).append(")").toString();
   }
}
