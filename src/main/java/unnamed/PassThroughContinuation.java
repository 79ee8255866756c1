/*
 * Coroutine step that rethrows a failed result and otherwise returns the given result unchanged.
 */
package unnamed;

public final class PassThroughContinuation extends BaseContinuation {

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return result;
    }

    public PassThroughContinuation(Continuation completion) {
        super(completion);
    }

}
