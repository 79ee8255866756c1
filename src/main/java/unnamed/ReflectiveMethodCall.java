/*
 * Binds a receiver to a reflected method. The receiver is prepended to each call's arguments, and
 * the method is invoked with a null instance, so the receiver travels as its first parameter.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

public final class ReflectiveMethodCall extends ReflectiveCall implements InvokableCall {
    public final Object receiver;
    public final boolean isSuspend;

    public ReflectiveMethodCall(Method method, boolean isSuspend, Object receiver) {
        super(method, false, parameterTypesWithoutFirst(method));
        this.isSuspend = isSuspend;
        this.receiver = receiver;
    }

    // The first parameter is supplied by the bound receiver.
    private static Type[] parameterTypesWithoutFirst(Method method) {
        Type[] genericParameterTypes = method.getGenericParameterTypes();
        genericParameterTypes.getClass();
        // One or zero parameters give an empty array; three parameters give the types at positions
        // 1 and 2.
        return (Type[]) (genericParameterTypes.length <= 1 ? new Type[0]
                : ArraySlices.copyOfRange(1, genericParameterTypes.length, genericParameterTypes));
    }

    @Override
    public final Object call(Object[] args) throws IllegalAccessException, InvocationTargetException {
        args.getClass();
        // Called with the caller's own argument count, before the receiver is added.
        checkArgumentCount(args.length);
        ArgumentList builder = new ArgumentList(2);
        {
            builder.add(this.receiver);
            builder.addSpread(args);
        }
        return callMethod(null, builder.list.toArray(new Object[0]));
    }
}
