/*
 * Builds one of many wrapped values, chosen by the kind byte fixed at construction. get calls the
 * delegate, casts its result to the type that kind expects and wraps it. Most kinds produce a
 * ScheduledValue paired with a dispatcher: DEFAULT for state, item, pool, processor, impression
 * and entry sources, IO for background and I/O sources, and MAIN for main-thread sources. Some
 * kinds return a Set, an ObjectPool, a ValueHolder or a plain wrapper instead. A delegate result
 * of the wrong type makes the cast throw ClassCastException.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

public final class TaggedSupplier implements Supplier2
{
    public final DelegateSupplier delegate;
    public final byte kind;
    
    /**
     * Both constructors leave the object in the same state, holding only the delegate and the
     * kind.
     */
    public TaggedSupplier(final AdCallback factory, final DelegateSupplier delegate, final byte kind) {
        this.kind = kind;
        this.delegate = delegate;
    }
    
    public TaggedSupplier(final DelegateSupplier delegate, final byte kind) {
        this.kind = kind;
        this.delegate = delegate;
    }
    
    @Override
    public final Object get() {
        // A new wrapper, and a fresh delegate call, are made on every get, apart from kind 1's
        // empty set, which is the shared Collections.emptySet. Kind is a byte, so any value
        // outside 0 to 28, negatives included, takes the default branch.
        final byte kind = this.kind;
        final DelegateSupplier delegate = this.delegate;
        switch (kind) {
            // The default branch treats the delegate as a StateSource on DEFAULT, giving the same
            // result as kinds 24 to 28.
            default: {
                final StateSource stateSource = (StateSource)delegate.get();
                final Dispatcher asyncDispatcher = Dispatchers2.DEFAULT;
                Checks.requireNonNull(asyncDispatcher);
                return new ScheduledValue(stateSource, asyncDispatcher);
            }
            case 0: {
                final ValueSource valueSource = (ValueSource)delegate.get();
                final Dispatcher asyncDispatcher2 = Dispatchers2.DEFAULT;
                Checks.requireNonNull(asyncDispatcher2);
                return new ScheduledValue(valueSource, asyncDispatcher2);
            }
            // Kind 1 reads the setEnabled flag on each call. True gives an immutable one-element
            // set holding the scheduled source, and false gives an empty set, so callers must
            // handle both.
            case 1: {
                final ItemSource itemSource = (ItemSource)delegate.get();
                final Dispatcher asyncDispatcher3 = Dispatchers2.DEFAULT;
                Checks.requireNonNull(asyncDispatcher3);
                Set singleton;
                if ((Boolean) ConfigHolder2.instance.flags.get(ConfigKeys.setEnabled)) {
                    singleton = Collections.singleton(new ScheduledValue(itemSource, asyncDispatcher3));
                }
                else {
                    singleton = Collections.emptySet();
                }
                Checks.requireNonNull(singleton);
                return singleton;
            }
            case 2: {
                // Kinds 2 and 3 wrap the same ElementSource type in different holders and use no
                // dispatcher.
                return new ElementWrapper((ElementSource)delegate.get());
            }
            case 3: {
                return new ElementHolder((ElementSource)delegate.get());
            }
            case 4: {
                final Dispatcher asyncDispatcher4 = Dispatchers2.DEFAULT;
                final PoolSource set = (PoolSource)delegate.get();
                Checks.requireNonNull(asyncDispatcher4);
                // The pool is paired with the DEFAULT dispatcher like the scheduled kinds, but it
                // comes back as an ObjectPool rather than a ScheduledValue.
                return new ObjectPool(set, asyncDispatcher4);
            }
            case 5: {
                // Kind 5 expects the delegate to supply an Android Context.
                return new ContextHolder((Context)delegate.get());
            }
            case 6: {
                final BackgroundSource backgroundSource = (BackgroundSource)delegate.get();
                // Kinds 6, 21 and 22 wrap an IO-scheduled value in a ValueHolder. For example,
                // kind 6 with a BackgroundSource yields ValueHolder(ScheduledValue(source, IO)).
                final ScheduledValue scheduledValue = new ScheduledValue(backgroundSource, Dispatchers2.IO);
                final int flags = ValueSetBase.flags;
                return new ValueHolder(scheduledValue);
            }
            case 7: {
                // Kinds 7 and 10 return the same thing: an immutable one-element set of a
                // background source on IO, with no config check, unlike kind 1.
                final Set singleton2 = Collections.singleton(new ScheduledValue((BackgroundSource)delegate.get(), Dispatchers2.IO));
                Checks.requireNonNull(singleton2);
                return singleton2;
            }
            case 8: {
                // Kinds 8 and 9 both schedule a main-thread source on MAIN.
                return new ScheduledValue((MainThreadSource)delegate.get(), Dispatchers2.MAIN);
            }
            case 9: {
                return new ScheduledValue((MainThreadSource)delegate.get(), Dispatchers2.MAIN);
            }
            case 10: {
                final Set singleton3 = Collections.singleton(new ScheduledValue((BackgroundSource)delegate.get(), Dispatchers2.IO));
                Checks.requireNonNull(singleton3);
                return singleton3;
            }
            case 11: {
                final Dispatcher asyncDispatcher5 = Dispatchers2.DEFAULT;
                final ProcessorSource set2 = (ProcessorSource)delegate.get();
                Checks.requireNonNull(asyncDispatcher5);
                return new ScheduledValue(set2, asyncDispatcher5);
            }
            case 12: {
                // Kind 12 wraps an AdFormatHandler with no dispatcher.
                return new ResultWrapper((AdFormatHandler)delegate.get());
            }
            case 13: {
                final Dispatcher asyncDispatcher6 = Dispatchers2.DEFAULT;
                final ImpressionTracker set3 = (ImpressionTracker)delegate.get();
                Checks.requireNonNull(asyncDispatcher6);
                // Kinds 13 and 14 both schedule an ImpressionTracker on DEFAULT.
                return new ScheduledValue(set3, asyncDispatcher6);
            }
            case 14: {
                final Dispatcher asyncDispatcher7 = Dispatchers2.DEFAULT;
                final ImpressionTracker impressionTracker = (ImpressionTracker)delegate.get();
                Checks.requireNonNull(asyncDispatcher7);
                return new ScheduledValue(impressionTracker, asyncDispatcher7);
            }
            case 15: {
                // Kinds 15 through 20 all schedule an IoTaskSource on IO, and kinds 17 and 19
                // share one case label.
                return new ScheduledValue((IoTaskSource)delegate.get(), Dispatchers2.IO);
            }
            case 17:
            case 19: {
                return new ScheduledValue((IoTaskSource)delegate.get(), Dispatchers2.IO);
            }
            case 16: {
                return new ScheduledValue((IoTaskSource)delegate.get(), Dispatchers2.IO);
            }
            case 18: {
                return new ScheduledValue((IoTaskSource)delegate.get(), Dispatchers2.IO);
            }
            case 20: {
                return new ScheduledValue((IoTaskSource)delegate.get(), Dispatchers2.IO);
            }
            case 21: {
                final IoSetSource ioSetSource = (IoSetSource)delegate.get();
                final ScheduledValue scheduledValue2 = new ScheduledValue(ioSetSource, Dispatchers2.IO);
                final int flags2 = ValueSetBase.flags;
                return new ValueHolder(scheduledValue2);
            }
            case 22: {
                final IoSetSource ioSetSource2 = (IoSetSource)delegate.get();
                final ScheduledValue scheduledValue3 = new ScheduledValue(ioSetSource2, Dispatchers2.IO);
                final int flags3 = ValueSetBase.flags;
                return new ValueHolder(scheduledValue3);
            }
            case 23: {
                final Dispatcher asyncDispatcher8 = Dispatchers2.DEFAULT;
                final EntryHolder set4 = (EntryHolder)delegate.get();
                Checks.requireNonNull(asyncDispatcher8);
                // Kind 23 schedules an EntryHolder on DEFAULT.
                return new ScheduledValue(set4, asyncDispatcher8);
            }
            case 24: {
                final Dispatcher asyncDispatcher9 = Dispatchers2.DEFAULT;
                final StateSource set5 = (StateSource)delegate.get();
                Checks.requireNonNull(asyncDispatcher9);
                return new ScheduledValue(set5, asyncDispatcher9);
            }
            case 25: {
                final Dispatcher asyncDispatcher10 = Dispatchers2.DEFAULT;
                final StateSource set6 = (StateSource)delegate.get();
                Checks.requireNonNull(asyncDispatcher10);
                return new ScheduledValue(set6, asyncDispatcher10);
            }
            case 26: {
                final Dispatcher asyncDispatcher11 = Dispatchers2.DEFAULT;
                final StateSource set7 = (StateSource)delegate.get();
                Checks.requireNonNull(asyncDispatcher11);
                return new ScheduledValue(set7, asyncDispatcher11);
            }
            case 27: {
                final Dispatcher asyncDispatcher12 = Dispatchers2.DEFAULT;
                final StateSource set8 = (StateSource)delegate.get();
                Checks.requireNonNull(asyncDispatcher12);
                return new ScheduledValue(set8, asyncDispatcher12);
            }
            case 28: {
                final Dispatcher asyncDispatcher13 = Dispatchers2.DEFAULT;
                final StateSource set9 = (StateSource)delegate.get();
                Checks.requireNonNull(asyncDispatcher13);
                return new ScheduledValue(set9, asyncDispatcher13);
            }
        }
    }
}
