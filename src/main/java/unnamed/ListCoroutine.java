/*
 * Suspend lambda that, when run with a List, launches a RulerUnitsUpdate over that list and the
 * renderer in the given scope on Dispatchers.Default, then returns Unit without waiting for it.
 * kind picks which RulerUnitsUpdate variant is launched: 0 for kind 0 and 1 for anything else.
 * invoke builds a fresh copy that holds the list through create and runs invokeSuspend on it at
 * once.
 */
package unnamed;

import java.util.List;

public final class ListCoroutine extends SuspendLambda implements Function2 {
  public final byte kind;
  public final CoroutineScope2 scope;
  public final RulerUnitsRenderer source;
  public Object input;

  public ListCoroutine(byte kind, Continuation continuation, CoroutineScope2 scope, RulerUnitsRenderer source) {
    super(2, continuation);
    this.kind = kind;
    this.scope = scope;
    this.source = source;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    Continuation func3 = null;
    byte kind = this.kind;
    RulerUnitsRenderer source = this.source;
    CoroutineScope2 scope = this.scope;
    switch (kind) {
      case 0:
        ListCoroutine func1 = new ListCoroutine((byte) 0, continuation, scope, source);
        func1.input = value;
        func3 = func1;
        break;
      default:
        ListCoroutine func2 = new ListCoroutine((byte) 1, continuation, scope, source);
        func2.input = value;
        func3 = func2;
        break;
    }
    return func3;
  }

  @Override
  public final Object invoke(Object value1, Object value2) {
    Object rc = null;
    byte kind = this.kind;
    Unit UNIT = Unit.INSTANCE;
    List input = (List) value1;
    Continuation continuation = (Continuation) value2;

    switch (kind) {
      default: {
        ((ListCoroutine) create(input, continuation)).invokeSuspend(UNIT);
        rc = UNIT;
        break;
      }
      case 1: {
        ((ListCoroutine) create(input, continuation)).invokeSuspend(UNIT);
        rc = UNIT;
        break;
      }
    }
    return rc;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    Object rc = null;
    byte kind = this.kind;
    Unit UNIT = Unit.INSTANCE;
    RulerUnitsRenderer source = this.source;
    CoroutineScope2 scope = this.scope;
    List input = (List) this.input;

    switch (kind) {
      case 0: {
        Preconditions.checkResult(result);
        TaskDispatcher dispatcher = DispatcherProvider.DEFAULT;
        // The update is launched and not awaited, so this body returns Unit while the update runs
        // on the Default dispatcher inside scope.
        AnalyticsHolder.launch(scope, Dispatchers.Default, null, new RulerUnitsUpdate(source, input, null, (byte) 0), 2);
        rc = UNIT;
        break;
      }
      default: {
        Preconditions.checkResult(result);
        TaskDispatcher dispatcher = DispatcherProvider.DEFAULT;
        AnalyticsHolder.launch(scope, Dispatchers.Default, null, new RulerUnitsUpdate(source, input, null, (byte) 1), 2);
        rc = UNIT;
        break;
      }
    }
    return rc;
  }
}
