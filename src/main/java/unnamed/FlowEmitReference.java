/*
 * Adapts a collector's emit to a three-argument function. invoke casts the first argument to a23
 * and returns emit(value, continuation) as it is. EMIT_REFERENCE is one shared instance with arity
 * 3.
 */
package unnamed;

public final class FlowEmitReference extends FunctionReferenceBase implements ComposableFunction3 {
   public static final FlowEmitReference EMIT_REFERENCE = new FlowEmitReference(3, a23.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

   public FlowEmitReference(int arity, Class host, String name, String signature, int flags) {
      super(arity, host, name, signature, flags);
   }

   @Override
   public final Object invoke(Object collector, Object value, Object continuation) {
      return ((a23)collector).emit(value, (oc1)continuation);
   }
}
