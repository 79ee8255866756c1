/*
 * Resource that can be released and can report a ProxyState snapshot.
 */
package unnamed;

public interface ManagedResource extends BaseResource {
   void release();

   ProxyState getSnapshot();
}
