/*
 * Captures the arguments of one composable call so it can be replayed as a Function2. The
 * constructor stores the values in fields. invoke takes a Composer, passes every stored value,
 * that composer, a bitmask and priority to ColorKt2.ContentLayout, and returns Unit. Each replay
 * uses the same stored references.
 */
package unnamed;

import java.util.List;

public final class ScheduledTaskSpec implements Function2
{
    public final Function1 completion;
    public final LengthConstraint source;
    public final Function1 errorHandler;
    public final ValueProducer finalAction;
    public final Function1 onCancel;
    public final Function1 onFailure;
    public final Function1 onSuccess;
    public final Function1 progressHandler;
    public final Function2 filter;
    public final Function2 transform;
    public final Function2 validator;
    public final List items;
    /**
     * Passed as the very last argument to ContentLayout on every invoke.
     */
    public final int priority;
    public final Long timestamp;
    public final List observers;
    public final Modifier2 session;
    public final ValueProducer startAction;
    public final ValueProducer stopAction;
    public final ValueProducer resetAction;
    public final ValueProducer prepareAction;
    public final ValueProducer cleanupAction;
    public final ValueProducer pauseAction;
    public final ValueProducer resumeAction;
    public final List tags;
    public final String label;
    public final ItemGroup sender;
    public final LengthConstraint target;
    public final ExecutionHint dispatcher;
    public final ExecutionHint scheduler;
    
    /**
     * Each argument lands in the field of the same name and is never reassigned afterwards.
     */
    public ScheduledTaskSpec(final Modifier2 session, final ItemGroup sender, final Long timestamp, final LengthConstraint source, final LengthConstraint target, final Function1 onSuccess, final Function1 onFailure, final Function1 onCancel, final ValueProducer startAction, final ValueProducer stopAction, final Function2 filter, final ValueProducer pauseAction, final ValueProducer resumeAction, final Function1 completion, final Function2 validator, final ValueProducer prepareAction, final ValueProducer cleanupAction, final ValueProducer resetAction, final List items, final ValueProducer finalAction, final List observers, final Function2 transform, final Function1 errorHandler, final Function1 progressHandler, final String label, final List tags, final ExecutionHint scheduler, final ExecutionHint dispatcher, final int n, final int priority) {
        this.session = session;
        this.sender = sender;
        this.timestamp = timestamp;
        this.source = source;
        this.target = target;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.onCancel = onCancel;
        this.startAction = startAction;
        this.stopAction = stopAction;
        this.filter = filter;
        this.pauseAction = pauseAction;
        this.resumeAction = resumeAction;
        this.completion = completion;
        this.validator = validator;
        this.prepareAction = prepareAction;
        this.cleanupAction = cleanupAction;
        this.resetAction = resetAction;
        this.items = items;
        this.finalAction = finalAction;
        this.observers = observers;
        this.transform = transform;
        this.errorHandler = errorHandler;
        this.progressHandler = progressHandler;
        this.label = label;
        this.tags = tags;
        this.scheduler = scheduler;
        this.dispatcher = dispatcher;
        this.priority = priority;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The first argument must be a Composer and the second a non-null Integer, or the cast or
        // unboxing throws. The integer's value is then discarded.
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        // The argument order must match ContentLayout's parameter list exactly. Many neighbours
        // share a type, such as the Function1 callbacks and the ValueProducer actions, so a
        // reordering would swap them without any compile error. BitUtil.bitmask(1) is computed
        // afresh on each call.
        ColorKt2.ContentLayout(this.session, this.sender, this.timestamp, this.source, this.target, this.onSuccess, this.onFailure, this.onCancel, this.startAction, this.stopAction, this.filter, this.pauseAction, this.resumeAction, this.completion, this.validator, this.prepareAction, this.cleanupAction, this.resetAction, this.items, this.finalAction, this.observers, this.transform, this.errorHandler, this.progressHandler, this.label, this.tags, this.scheduler, this.dispatcher, composer, BitUtil.bitmask(1), this.priority);
        // Always returns the Unit singleton, because Function2 must return a value.
        return Unit2.INSTANCE;
    }
}
