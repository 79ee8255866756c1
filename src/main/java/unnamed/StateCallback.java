/*
 * Callback whose byte mode picks one of two jobs. Mode 0 publishes an incoming UI state to the
 * screen state's sink and then passes it to the optional action; any other mode registers the
 * action with the screen state and returns a Disposable3 built from both.
 */
package unnamed;

public final class StateCallback implements Invokable {
    public final byte mode;
    public final ScreenState state;
    public final Invokable action;

    public StateCallback(ScreenState screenState, Invokable invokable, byte b) {
        this.mode = b;
        this.state = screenState;
        this.action = invokable;
    }

    @Override // unnamed.Invokable
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                UiState state = (UiState) obj;
                ScreenState screenState = this.state;
                // Both the screen state and the action may be null in mode 0; each step runs only
                // when its target exists.
                if (screenState != null) {
                    screenState.sink.setValue(state);
                }
                Invokable invokable = this.action;
                if (invokable != null) {
                    invokable.invoke(state);
                }
                return Unit2.INSTANCE;
            default:
                Scope3 scope = (Scope3) obj;
                ScreenState screenState2 = this.state;
                // The scope argument is not used; only the stored action is added.
                screenState2.actions.add(this.action);
                return new Disposable3(screenState2, this.action, (byte) 6);
        }
    }
}
