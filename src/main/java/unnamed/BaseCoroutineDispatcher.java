/*
 * Base dispatcher element stored under the interceptor key. It answers context lookups and
 * removals for that key, or for a DispatcherKey tied to it. Its default dispatch hands runnables
 * to DispatcherProvider.DEFAULT, and dispatch and isDispatchNeeded are overridable defaults.
 * limitedParallelism wraps this dispatcher in a view capped at the given parallelism.
 */
package unnamed;

public abstract class BaseCoroutineDispatcher extends CoroutineContextElement implements CoroutineContextKey {
   public static final DispatcherKey DISPATCHER_KEY = new DispatcherKey(ConfigToken.INTERCEPTOR_KEY, new IndexedLambda((byte)24));

   public BaseCoroutineDispatcher() {
      super(ConfigToken.INTERCEPTOR_KEY);
   }

   @Override
   public final CoroutineContextHolder minusKey(CoroutineKeyType key) {
      // Returns this unchanged unless the key names this element; a DispatcherKey counts only when
      // its block yields a non-null element for this dispatcher.
      Object result = this;
      if(key instanceof DispatcherKey) {
         DispatcherKey dispatcherKey = (DispatcherKey)key;
         CoroutineKeyType ownKey = this.key;
         if(ownKey == dispatcherKey || dispatcherKey.key == ownKey) {
            CoroutineContextKey element = (CoroutineContextKey)dispatcherKey.block.invoke(this);
            if(element != null) {
               result = EmptyContext.INSTANCE;
            }
         }
      } else if(ConfigToken.INTERCEPTOR_KEY == key) {
         result = EmptyContext.INSTANCE;
      }

      return (CoroutineContextHolder)result;
   }

   @Override
   public final CoroutineContextKey get(CoroutineKeyType key) {
      Object result = null;
      if(key instanceof DispatcherKey) {
         DispatcherKey dispatcherKey = (DispatcherKey)key;
         CoroutineKeyType ownKey = this.key;
         if(ownKey == dispatcherKey || dispatcherKey.key == ownKey) {
            // The key's block decides whether this dispatcher matches the requested subtype; a
            // null result leaves the lookup at null.
            CoroutineContextKey element = (CoroutineContextKey)dispatcherKey.block.invoke(this);
            result = element;
         }
      } else if(ConfigToken.INTERCEPTOR_KEY == key) {
         result = this;
      }

      return (CoroutineContextKey)result;
   }

   @Override
   public String toString() {
      return (new StringBuilder(this.getClass().getSimpleName()).append('@').append(DebugStrings.hexAddress(this))).toString();
   }

   public void dispatch(CoroutineContextHolder context, Runnable block) {
      DispatcherProvider.DEFAULT.dispatch(context, block);
   }

   public void dispatchYield(CoroutineContextHolder context, Runnable block) {
      DispatchSupport.dispatchYield(this, context, block);
   }

   public boolean isDispatchNeeded(CoroutineContextHolder context) {
      boolean needed;
      // Only instances marked UnconfinedMarker run inline; every other dispatcher asks for a
      // dispatch.
      if(this instanceof UnconfinedMarker) {
         needed = false;
      } else {
         needed = true;
      }

      return needed;
   }

   public BaseCoroutineDispatcher limitedParallelism(int parallelism) {
      // The parallelism value goes through ParallelismChecks before the wrapping view is created.
      ParallelismChecks.checkParallelism(parallelism);
      return new LimitedParallelismView(this, parallelism);
   }
}
