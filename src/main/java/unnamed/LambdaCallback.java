/*
 * Adapts an ab3 to FunctionHolderInterface by passing apply's input to its invoke and returning
 * the result.
 */
package unnamed;

public final class LambdaCallback implements FunctionHolderInterface {
    public ab3 callback;

    public LambdaCallback(ab3 callback) {
        this.callback = callback;
    }

    @Override
    public Object apply(FunctionInput functionInput) {
        return this.callback.invoke(functionInput);
    }

    public LambdaCallback() {
    }
}
