/*
 * Serializable wrapper holding a Throwable as a failed result. Equality compares the wrapped
 * exceptions with Intrinsics.areEqual, hashing uses the exception's own hashCode, and toString
 * prints Failure(exception).
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class FailureResult implements Serializable {
   public final Throwable exception;

   public FailureResult(Throwable exception) {
      super();

      this.exception = exception;
   }

   @Override
   public boolean equals(Object other) {
      if (!(other instanceof FailureResult) || !Intrinsics.areEqual(this.exception, ((FailureResult) other).exception)) {
         return false;
      }

      return true;
   }

   @Override
   public int hashCode() {
      return this.exception.hashCode();
   }

   @Override
   public String toString() {
      return "Failure(" + this.exception + ")";
   }
}
