/*
 * Describes one reflected Java method as a callable. Parameter types, var-args, name and signature
 * are read from the Method on each call. Type parameters, return type and caller each come from
 * their own lazy value. The Method is held in the inherited member e, and getJavaMethod casts it
 * back for every read.
 */
package unnamed;

import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public final class ReflectMethodFunction extends CallableBase {

    public final LazyValue typeParameterValues;
    public final LazyValue returnTypeValue;
    public final LazyValue callerValue;

    public ReflectMethodFunction(ContainerClass container, Method method, Object receiver, TypeSettings settings) {
        super(container, method, receiver, settings);
        container.getClass();
        settings.getClass();
        // LazyInitializer kinds 0, 1 and 2 feed typeParameterValues, returnTypeValue and
        // callerValue in that order, and each getter below reads its matching value.
        this.typeParameterValues = AnalyticsHolder.lazy(LazyMode.PUBLICATION, new LazyInitializer(this, (byte) 0));
        this.returnTypeValue = AnalyticsHolder.lazy(LazyMode.PUBLICATION, new LazyInitializer(this, (byte) 1));
        this.callerValue = AnalyticsHolder.lazy(LazyMode.PUBLICATION, new LazyInitializer(this, (byte) 2));
    }

    @Override
    public final Type[] getGenericParameterTypes2() {
        Type[] types = getJavaMethod().getGenericParameterTypes();
        types.getClass();
        return types;
    }

    @Override
    public final TypeVariable[] getTypeParameters() {
        Object value = typeParameterValues.getValue();
        // A null lazy result fails here rather than being returned.
        value.getClass();
        return (TypeVariable[]) value;
    }

    @Override
    public final Class[] getParameterTypes2() {
        Class[] types = getJavaMethod().getParameterTypes();
        types.getClass();
        return types;
    }

    @Override
    public final boolean isVarArgs2() {
        return getJavaMethod().isVarArgs();
    }

    public final Method getJavaMethod() {
        Member member = e;
        member.getClass();
        return (Method) member;
    }

    @Override
    public final Caller getCaller() {
        return (Caller) callerValue.getValue();
    }

    @Override
    public final String getName() {
        String name = e.getName();
        name.getClass();
        return name;
    }

    @Override
    public final TypeParameter getReturnType() {
        return (TypeParameter) returnTypeValue.getValue();
    }

    @Override
    public final String getSignature() {
        return MethodSignatures.describe(getJavaMethod());
    }

    @Override
    public final Caller getBoundCaller() {
        // There is no bound caller, so getCaller is the only caller this type supplies.
        return null;
    }

    @Override
    public final ReflectFunction copy(ContainerClass container, TypeSettings settings) {
        container.getClass();
        settings.getClass();
        // The copy keeps the same Method but always uses NO_RECEIVER, dropping any receiver this
        // instance was built with.
        return new ReflectMethodFunction(container, getJavaMethod(), CallReceivers.NO_RECEIVER, settings);
    }
}
