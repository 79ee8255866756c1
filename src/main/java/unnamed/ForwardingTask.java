/*
 * Task continuation that, when applied, passes the result, along with the request, timeout, API
 * type and listener captured at construction, to the owner's logNearbySearchMetrics. It then
 * returns the same result unchanged.
 */
package unnamed;

public final class ForwardingTask implements TaskFunction {
   private final PlacesRequestClient owner;
   private final TaskSource source;
   private final long timeoutMillis;
   private final PlacesApiType config;
   private final Registration listener;

   public ForwardingTask(PlacesRequestClient owner, NearbySearchRequest source, long timeoutMillis, PlacesApiType config, TaskListener listener) {
      this.owner = owner;
      this.source = source;
      this.timeoutMillis = timeoutMillis;
      this.config = config;
      this.listener = listener;
   }

   @Override
   public final Object apply(TaskResult result) {
      this.owner.logNearbySearchMetrics(this.source, this.timeoutMillis, this.config, this.listener, result);
      return result;
   }
}
