/*
 * Checked exception wrapping a Location2 result that must have a nonzero statusCode and a non-null
 * resolution.
 */
package unnamed;

public final class ResolvableConnectionException extends Exception {
   public final Location2 connectionResult;

   public ResolvableConnectionException(Location2 connectionResult) {
      // The check runs before the field is set, so an invalid result is never stored.
      Preconditions2.require("ResolvableConnectionException can only be created with a connection result containing a resolution.",
            connectionResult.statusCode != 0 && connectionResult.resolution != null);
      this.connectionResult = connectionResult;
   }
}
