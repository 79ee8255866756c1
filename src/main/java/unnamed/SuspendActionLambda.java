/*
 * One suspend-lambda class whose kind byte picks one of four actions: sync a text holder with a
 * string, show an error message in a status view, or remove or put an entry in a ProtoOwner's map.
 * create builds a fresh instance for each run, invoke chains create and invokeSuspend, and
 * invokeSuspend does the work after rethrowing any failure passed in.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collections;

public final class SuspendActionLambda extends SuspendLambda implements Function2 {
    /**
     * Kinds 0 and 1 act on a captured target; kinds 2 and 3 take the target from the value passed
     * to create.
     */
    public final byte kind;
    public Object target;
    public final Object argument;

    public SuspendActionLambda(Object target, Serializable argument, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    public SuspendActionLambda(Object argument, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Kinds 0 and 1 carry target and argument over and ignore value; kinds 2 and 3 bind value
        // as the new target, and any kind above 2 is rebuilt as kind 3.
        switch (kind) {
            case 0:
                return new SuspendActionLambda((MutableEventFlow) target, (String) argument, continuation, (byte) 0);
            case 1:
                return new SuspendActionLambda((StatusView) target, (Throwable) argument, continuation, (byte) 1);
            case 2:
                SuspendActionLambda lambda = new SuspendActionLambda((String) argument, continuation, (byte) 2);
                lambda.target = value;
                return lambda;
            default:
                SuspendActionLambda lambda2 = new SuspendActionLambda((ProtoEntry) argument, continuation, (byte) 3);
                lambda2.target = value;
                return lambda2;
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        Unit2 unit = Unit2.INSTANCE;
        // Kinds 0 and 1 always return Unit, discarding invokeSuspend's result; the other kinds
        // return it, which is the rebuilt ProtoOwner.
        switch (kind) {
            case 0: {
                SuspendActionLambda lambda = (SuspendActionLambda) create((CoroutineScope2) scope, (Continuation) continuation);
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                SuspendActionLambda lambda = (SuspendActionLambda) create((CoroutineScope2) scope, (Continuation) continuation);
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 2:
                return ((SuspendActionLambda) create((ProtoOwner) scope, (Continuation) continuation)).invokeSuspend(unit);
            default:
                return ((SuspendActionLambda) create((ProtoOwner) scope, (Continuation) continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Unit2 unit = Unit2.INSTANCE;
        switch (kind) {
            case 0: {
                // Rethrows a failure result before any work; the same guard opens every branch.
                Preconditions.throwOnFailure(value);
                MutableEventFlow holder = (MutableEventFlow) target;
                String current = holder.getCurrent().value.toString();
                String incoming = (String) argument;
                // Updates only when the strings differ, so an equal value causes no write.
                if (!ObjectEquality.areEqual(current, incoming)) {
                    TextSync.update(holder, incoming);
                }
                return unit;
            }
            case 1: {
                Preconditions.throwOnFailure(value);
                StatusView view = (StatusView) target;
                String message = ((Throwable) argument).getMessage();
                if (message == null) {
                    // fall back to a string resource when the error carries no message
                    message = view.getContext().getString(2132017554);
                    // Null-checks the looked-up resource string before it is wrapped.
                    message.getClass();
                }
                StatusText text = new StatusText(message, 0);
                view.statusState.setValue(text);
                return unit;
            }
            case 2: {
                Preconditions.throwOnFailure(value);
                ProtoOwner owner = (ProtoOwner) target;
                ProtoBuilder builder = (ProtoOwnerBuilder) owner.toBuilder();
                // The wrapper is discarded; building it only makes a null entries map throw before
                // the builder is mutated.
                Collections.unmodifiableMap(((ProtoOwner) builder.instance).getEntriesMap()).getClass();
                String key = (String) argument;
                // A null key throws here, before copyOnWrite or any map change.
                key.getClass();
                // Removing a key that is absent leaves the map unchanged, and a built message is
                // still returned.
                builder.copyOnWrite();
                ((ProtoOwner) builder.instance).getMutableEntriesMap().remove(key);
                return (ProtoOwner) builder.build();
            }
            default: {
                Preconditions.throwOnFailure(value);
                ProtoOwner owner = (ProtoOwner) target;
                ProtoBuilder builder = (ProtoOwnerBuilder) owner.toBuilder();
                Collections.unmodifiableMap(((ProtoOwner) builder.instance).getEntriesMap()).getClass();
                ProtoEntry entry = (ProtoEntry)argument;
                String key = entry.getKey();
                key.getClass();
                // put replaces any entry already stored under the same key, so a repeated key
                // keeps only the newest entry.
                builder.copyOnWrite();
                ((ProtoOwner) builder.instance).getMutableEntriesMap().put(key, entry);
                return (ProtoOwner) builder.build();
            }
        }
    }
}
