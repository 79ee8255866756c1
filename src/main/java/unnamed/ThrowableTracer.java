/*
 * Attaches span data to throwables, so a failure can be matched to the trace that was active when
 * it was first recorded. recordThrowable first marks the throwable in loggedThrowables and stops
 * if the throwable or any cause was already there. Otherwise it reuses span data found on a cause,
 * or builds new data from the current span chain. Each weak map is guarded by locking the map
 * itself, and the weak keys let an entry go once its throwable is unreachable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.WeakHashMap;

/** Stores and looks up spans for throwables. */
public abstract class ThrowableTracer {

  /**
   * Maps each seen throwable to whether it, or one of its causes, had already been seen.
   */
  public static final WeakHashMap<Throwable, Boolean> loggedThrowables = new WeakHashMap<>();
  public static final WeakHashMap<Throwable, SpanData> descriptors = new WeakHashMap<>();

  /** Records exception for the current span. */
  public static void recordThrowable(Throwable throwable) {
    Throwable existing = null;
    synchronized (loggedThrowables) {
      for (Throwable e = throwable; e != null; e = e.getCause()) {
        if (loggedThrowables.containsKey(e)) {
          existing = e;
          break;
        }
      }
      // The throwable is recorded even when it repeats, with the value true in that case.
      loggedThrowables.put(throwable, (existing != null));
    }
    if (existing != null) {
      return;
    }

    SpanData unify = null;
    synchronized (descriptors) {
      for (Throwable e = throwable; e != null; e = e.getCause()) {
        SpanData t = descriptors.get(e);
        if (t != null) {
          unify = t;
          break;
        }
      }
      // A cause with span data passes the same data to the wrapping throwable, so the wrapper
      // reports the original trace.
      if (unify != null) {
        descriptors.put(throwable, unify);
        return;
      }
    }

    // With no current span, nothing is stored.
    Span currentSpan = TraceHolder.current().span;
    if (currentSpan != null) {
      List<Span> trace = new ArrayList<>();
      while (currentSpan != null) {
        trace.add(currentSpan);
        currentSpan = currentSpan.parent;
      }
      // The trace id comes from the innermost span, the first one collected.
      UUID traceId = trace.get(0).traceId;

      // Collect span names and attributes, outermost span first.
      int attributeCapacity = trace.size();
      CountChecks.checkNonnegative(attributeCapacity, "expectedSize");
      CountChecks.checkNonnegative(attributeCapacity, "initialCapacity");
      Object[] attributes = new Object[attributeCapacity];
      int nameCapacity = trace.size();
      CountChecks.checkNonnegative(nameCapacity, "expectedSize");
      CountChecks.checkNonnegative(nameCapacity, "initialCapacity");
      Object[] names = new Object[nameCapacity];
      int attributeCount = 0;
      int nameCount = 0;
      // Both arrays are presized to the chain length, so the growth checks never enlarge them
      // here.
      for (Span span : (List<Span>) ImmutableLists.reverse(trace)) {
        String name = span.name;
        int newNamesLength = ArrayGrowth.expandedCapacity(names.length, nameCount + 1);
        if (newNamesLength > names.length) {
          names = Arrays.copyOf(names, newNamesLength);
        }
        names[nameCount++] = name;
        SpanAttributes attribute = span.attributes();
        Objects.requireNonNull(attribute);
        int newAttributesLength =
            ArrayGrowth.expandedCapacity(attributes.length, attributeCount + 1);
        if (newAttributesLength > attributes.length) {
          attributes = Arrays.copyOf(attributes, newAttributesLength);
        }
        attributes[attributeCount++] = attribute;
      }
      synchronized (descriptors) {
        // Names and attributes are wrapped as immutable lists of the filled counts.
        ArraySequence spanNames = ImmutableSequence.asImmutableList(nameCount, names);
        if (spanNames == null) {
          throw new NullPointerException("Null spansNames");
        }
        ArraySequence extras = ImmutableSequence.asImmutableList(attributeCount, attributes);
        if (extras == null) {
          throw new NullPointerException("Null extras");
        }
        descriptors.put(throwable, new SpanData(spanNames, extras, traceId));
      }
    }
  }
}
