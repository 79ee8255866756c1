/*
 * Implements several two-argument suspend lambdas in one class, chosen by the kind byte. Most of
 * them test an event or state value and return a Boolean, and one logs a failed remote config
 * fetch. invoke calls create, which makes a fresh instance of the same kind holding the first
 * argument, and then runs invokeSuspend on it with the unit value. invokeSuspend reads only that
 * stored argument, so it relies on create having set it.
 */
package unnamed;

import android.util.Log;

public final class ContinuationImpl4 extends SuspendLambda implements Function2 {

  public final byte kind;

  /**
   * Value captured by create from the first invoke argument; its expected type depends on kind.
   */
  public Object argument;

  public ContinuationImpl4(int arity, Continuation completion, byte kind) {
    super(arity, completion);
    this.kind = kind;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    switch (this.kind) {
      case 1:
        ContinuationImpl4 continuationImpl = new ContinuationImpl4(2, completion, (byte) 1);
        continuationImpl.argument = value;
        return continuationImpl;
      case 3:
        ContinuationImpl4 continuationImpl3 = new ContinuationImpl4(2, completion, (byte) 3);
        continuationImpl3.argument = value;
        return continuationImpl3;
      case 0:
        ContinuationImpl4 continuationImpl2 = new ContinuationImpl4(2, completion, (byte) 0);
        continuationImpl2.argument = value;
        return continuationImpl2;
      case 4:
        ContinuationImpl4 continuationImpl4 = new ContinuationImpl4(2, completion, (byte) 4);
        continuationImpl4.argument = value;
        return continuationImpl4;
      case 2:
        ContinuationImpl4 continuationImpl5 = new ContinuationImpl4(2, completion, (byte) 2);
        continuationImpl5.argument = value;
        return continuationImpl5;
      default:
        ContinuationImpl4 continuationImpl6 = new ContinuationImpl4(2, completion, (byte) 5);
        continuationImpl6.argument = value;
        return continuationImpl6;
    }
  }

  /**
   * Casts the first argument to the type its kind expects, so a wrong type fails with
   * ClassCastException before any work. Kind 4 drops the result of invokeSuspend and returns the
   * unit value.
   */
  @Override
  public final Object invoke(Object arg1, Object arg2) {
    switch (this.kind) {
      case 2:
        ContinuationImpl4 continuationImpl =
            (ContinuationImpl4) create((SessionState) arg1, (Continuation) arg2);
        return continuationImpl.invokeSuspend(Unit2.INSTANCE);
      case 1:
        ContinuationImpl4 continuationImpl2 =
            (ContinuationImpl4) create((SessionEvent) arg1, (Continuation) arg2);
        return continuationImpl2.invokeSuspend(Unit2.INSTANCE);
      case 0:
        ContinuationImpl4 continuationImpl3 =
            (ContinuationImpl4) create((SessionEvent) arg1, (Continuation) arg2);
        return continuationImpl3.invokeSuspend(Unit2.INSTANCE);
      case 4:
        ContinuationImpl4 continuationImpl4 =
            (ContinuationImpl4) create((String) arg1, (Continuation) arg2);
        continuationImpl4.invokeSuspend(Unit2.INSTANCE);
        return Unit2.INSTANCE;
      case 3:
        ContinuationImpl4 continuationImpl5 =
            (ContinuationImpl4) create((ProcessState) arg1, (Continuation) arg2);
        return continuationImpl5.invokeSuspend(Unit2.INSTANCE);
      default:
        ContinuationImpl4 continuationImpl6 =
            (ContinuationImpl4) create((AppState) arg1, (Continuation) arg2);
        return continuationImpl6.invokeSuspend(Unit2.INSTANCE);
    }
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    switch (this.kind) {
      case 0:
        SessionEvent p = (SessionEvent) this.argument;
        // Every branch runs Preconditions.check on the resume value before computing its result.
        Preconditions.check(obj);
        // Kinds 0 and 1 give the same answer: true for any event that is not a SessionEventInit,
        // null included.
        return Boolean.valueOf(!(p instanceof SessionEventInit));
      case 1:
        SessionEvent util = (SessionEvent) this.argument;
        Preconditions.check(obj);
        return Boolean.valueOf(!(util instanceof SessionEventInit));
      case 2:
        Preconditions.check(obj);
        // True unless the stored session state is a ThrowableResult.
        return Boolean.valueOf(!(((SessionState) this.argument) instanceof ThrowableResult));
      case 3:
        Preconditions.check(obj);
        // True only when the process state is ShutDown.
        return Boolean.valueOf(((ProcessState) this.argument) == ProcessState.ShutDown);
      case 4:
        Preconditions.check(obj);
        // Logs the fetch failure message and returns unit rather than a Boolean.
        Log.e("FirebaseSessions", "Error failed to fetch the remote configs: " + (String) this.argument);
        return Unit2.INSTANCE;
      default:
        AppState appState = (AppState) this.argument;
        Preconditions.check(obj);
        // The default kind is true for every app state other than START.
        return Boolean.valueOf(!(appState == AppState.START));
    }
  }
}
