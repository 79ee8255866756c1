/*
 * Adapts the StateHolder constructor to a four-argument function, casting the arguments in order
 * to error context, Android Context, params and scope. An argument of another type fails with
 * ClassCastException.
 */
package unnamed;

import android.content.Context;

public final class StateHolderFactory implements QuadFunction {
    @Override
    public final Object apply(Object errorContextIn, Object contextIn, Object paramsIn, Object scopeIn) {
        ErrorContext errorContext = (ErrorContext) errorContextIn;
        Context context = (Context) contextIn;
        StateParams params = (StateParams) paramsIn;
        StateScope scope = (StateScope) scopeIn;
        return new StateHolder(errorContext, context, params, scope);
    }
}
