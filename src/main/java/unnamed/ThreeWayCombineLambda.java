/*
 * A four-argument suspend lambda that joins three inputs into one list through a
 * MeasurementRepository and a Realm. Kind 0 takes three RealmResults and converts each with
 * convertAll, while kind 1 takes three Change values and converts each with convertChange. invoke
 * builds a fresh instance of the same kind, stores the three inputs in first, second and third,
 * and runs invokeSuspend at once with Unit.
 */
package unnamed;

import java.util.List;

public final class ThreeWayCombineLambda extends SuspendLambda implements ComposableFunction4 {

    public final byte kind;
    public final MeasurementRepository combiner;
    public final Realm context;
    /**
     * Set by invoke just before invokeSuspend; the constructor leaves them null.
     */
    public Object first;
    public Object second;
    public Object third;

    public ThreeWayCombineLambda(MeasurementRepository combiner, Realm context, Continuation continuation, byte kind) {
        super(4, continuation);
        this.kind = kind;
        this.combiner = combiner;
        this.context = context;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (kind) {
            case 0:
                RealmResults field1 = (RealmResults) first;
                RealmResults field2 = (RealmResults) second;
                RealmResults field3 = (RealmResults) third;
                // The resume value goes through throwOnFailure before any conversion.
                Preconditions.throwOnFailure(result);

                MeasurementRepository combiner0 = combiner;
                Realm context0 = context;
                // Kind 0 converts second, third and then first, and the output keeps that order:
                // if they convert to [a], [b] and [c], the result is [b, c, a].
                List list2 = MeasurementRepository.convertAll(combiner0, context0, field2);
                MeasurementRepository repo0 = combiner;
                Realm realm0 = context0;
                List list3 = MeasurementRepository.convertAll(repo0, realm0, field3);
                List listPlus = ListUtils.plus(list2, list3);
                MeasurementRepository repo1 = combiner;
                Realm realm1 = context0;
                List list1 = MeasurementRepository.convertAll(repo1, realm1, field1);
                return ListUtils.plus(listPlus, list1);
            default:
                Change field1b = (Change) first;
                Change field2b = (Change) second;
                Change field3b = (Change) third;
                Preconditions.throwOnFailure(result);

                MeasurementRepository combiner1 = combiner;
                Realm context1 = context;
                // Kind 1 keeps argument order, so the same inputs give [a, b, c].
                List list2b = combiner1.convertChange(context1, field1b);
                List list3b = combiner1.convertChange(context1, field2b);
                List plus2 = ListUtils.plus(list2b, list3b);
                List list1b = combiner1.convertChange(context1, field3b);
                return ListUtils.plus(plus2, list1b);
        }
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
        Unit2 unit2;
        switch (kind) {
            case 0:
                RealmResults field1 = (RealmResults) arg1;
                RealmResults field2 = (RealmResults) arg2;
                RealmResults field3 = (RealmResults) arg3;
                Continuation continuation = (Continuation) arg4;
                unit2 = Unit2.INSTANCE;
                MeasurementRepository combiner2 = combiner;
                Realm context2 = context;
                // A new instance is made for each call, so separate calls never share the first,
                // second and third fields.
                ThreeWayCombineLambda lambda = new ThreeWayCombineLambda(combiner2, context2, continuation, (byte) 0);
                lambda.first = field1;
                lambda.second = field2;
                lambda.third = field3;
                // The call returns the combined list directly; the continuation is only handed to
                // the new instance's constructor.
                return lambda.invokeSuspend(unit2);
            default:
                Change field1b = (Change) arg1;
                Change field2b = (Change) arg2;
                Change field3b = (Change) arg3;
                Continuation continuation2 = (Continuation) arg4;
                unit2 = Unit2.INSTANCE;
                MeasurementRepository combiner3 = combiner;
                Realm context3 = context;
                ThreeWayCombineLambda lambda2 = new ThreeWayCombineLambda(combiner3, context3, continuation2, (byte) 1);
                lambda2.first = field1b;
                lambda2.second = field2b;
                lambda2.third = field3b;
                return lambda2.invokeSuspend(unit2);
        }
    }
}
