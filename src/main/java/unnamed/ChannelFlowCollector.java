/*
 * Exposes a receive channel as a flow. Capacity -3, the default from the two-argument constructor,
 * means the channel is used directly: collect emits every element into the collector, and
 * produceImpl hands back the channel itself. Other capacities delegate to the base class. fuse
 * makes a copy with a new context, capacity and overflow policy that shares the same channel and
 * consumeOnce setting. When consumeOnce is set, an atomic flag makes a second collection or
 * production throw IllegalStateException.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ChannelFlowCollector extends ChannelFlowBase {
    /**
     * The updater finds the field by its name string, so renaming consumed$volatile requires
     * changing this string too.
     */
    public static final AtomicIntegerFieldUpdater consumedUpdater = AtomicIntegerFieldUpdater.newUpdater(ChannelFlowCollector.class, "consumed$volatile");
    private volatile int consumed$volatile;
    public final MessageChannel channel;
    public final boolean consumeOnce;

    @Override
    public final ChannelFlowBase fuse(CoroutineContextHolder coroutineContextHolder, int i, OverflowPolicy overflowPolicy) {
        return new ChannelFlowCollector(this.channel, this.consumeOnce, coroutineContextHolder, i, overflowPolicy);
    }

    @Override
    public final FlowSource asChannelFlowView() {
        return new ChannelFlowCollector(this.channel, this.consumeOnce);
    }

    @Override
    public final String extraDescription() {
        return "channel=" + this.channel;
    }


    @Override
    public final MessageChannel produceImpl(CoroutineScope2 coroutineScope2) {
        // getAndSet returns the previous value, so 1 means an earlier collection already claimed
        // the channel. consumeOnce is tested first, so the flag is never touched when consumeOnce
        // is false.
        if (this.consumeOnce && consumedUpdater.getAndSet(this, 1) == 1) {
            FlowHelper.throwIllegalState("ReceiveChannel.consumeAsFlow can be collected just once");
            return null;
        } else if (this.capacity == -3) {
            return this.channel;
        } else {
            return super.produceImpl(coroutineScope2);
        }
    }

    @Override
    public final Object collect(ValueCollector valueCollector, Resumable continuation) {
        Object obj;
        if (this.capacity == -3) {
            // The first claim sees 0 and proceeds; any later claim sees 1 and throws.
            if (!this.consumeOnce || consumedUpdater.getAndSet(this, 1) == 0) {
                obj = FlowEmit.emitAll(valueCollector, this.channel, this.consumeOnce, continuation);
                // The suspension marker is passed through unchanged so the caller resumes later;
                // completion without suspending yields Unit.
                if (obj == SuspendState.COROUTINE_SUSPENDED) {
                    return obj;
                }
            } else {
                FlowHelper.throwIllegalState("ReceiveChannel.consumeAsFlow can be collected just once");
                return null;
            }
        } else {
            Object collect = super.collect(valueCollector, continuation);
            if (collect == SuspendState.COROUTINE_SUSPENDED) {
                return collect;
            }
        }
        return Unit2.INSTANCE;
    }

    public ChannelFlowCollector(MessageChannel messageChannel, boolean z) {
        // The defaults are capacity -3, no extra coroutine context and the SUSPEND overflow
        // policy.
        this(messageChannel, z, NoContext.INSTANCE, -3, OverflowPolicy.SUSPEND);
    }

    public ChannelFlowCollector(MessageChannel messageChannel, boolean z, CoroutineContextHolder coroutineContextHolder, int i, OverflowPolicy overflowPolicy) {
        super(coroutineContextHolder, i, overflowPolicy);
        this.channel = messageChannel;
        this.consumeOnce = z;
    }

    @Override
    public final Object collectTo(DeferredCoroutine deferredCoroutine, Resumable continuation) {
        // Wraps the coroutine in a ChannelSender so that each element received from the channel is
        // sent on through it.
        Object a = FlowEmit.emitAll(new ChannelSender(deferredCoroutine), this.channel, this.consumeOnce, continuation);
        return a == SuspendState.COROUTINE_SUSPENDED ? a : Unit2.INSTANCE;
    }
}
