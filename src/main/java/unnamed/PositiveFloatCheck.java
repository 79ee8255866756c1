/*
 * Suspend block reporting whether a number is greater than zero. invoke creates a fresh instance
 * holding the argument as a float and runs invokeSuspend on it directly. invokeSuspend rethrows
 * any failure result before comparing. Zero, negative values and NaN all give false.
 */
package unnamed;

public final class PositiveFloatCheck extends SuspendBlock implements BinaryFunction {
    public float value;

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        PositiveFloatCheck reflection = new PositiveFloatCheck(2, continuation);
        reflection.value = ((Number) obj).floatValue();
        return reflection;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PositiveFloatCheck) create(Float.valueOf(((Number) obj).floatValue()), (Resumable) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        return Boolean.valueOf(this.value > 0.0f);
    }

    public PositiveFloatCheck(int i, Resumable continuation) {
        super(i, continuation);
    }
}
