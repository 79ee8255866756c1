/*
 * Comparator with two behaviours chosen by the mode byte. Mode 0 defers to a wrapped comparator
 * and breaks ties with a score map keyed by each LabelCandidate's key. Any other mode orders
 * script values: undefined values go last, and the rest are ordered by a script sort function when
 * one is given, otherwise by their string forms.
 */
package unnamed;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;

public final class SortingComparator implements Comparator {
    public final Object delegate;
    public final Object scores;
    public final byte mode;

    public SortingComparator(final Object delegate, final Object scores, final byte mode) {
        this.mode = mode;
        this.delegate = delegate;
        this.scores = scores;
    }

    @Override
    public final int compare(final Object a, final Object b) {
        final byte mode = this.mode;
        final Object scores = this.scores;
        final Object delegate = this.delegate;
        switch (mode) {
            case 0:
                Double zero = 0.0;
                final Map map = (Map) scores;
                // For example, if the delegate returns 0 and the scores are 0.2 for a and 0.5 for
                // b, then 0.5 compareTo 0.2 is positive, so b sorts first.
                int comp = ((ComparatorWrapper) delegate).compare(a, b);
                if (comp == 0) {
                    // Ties are broken by descending score, missing scores count as zero
                    Double secondScore = (Double) map.get(((LabelCandidate) b).key);
                    Double secondValue = secondScore == null ? zero : secondScore;
                    Double firstScore = (Double) map.get(((LabelCandidate) a).key);
                    comp = ((Comparable) secondValue).compareTo(firstScore != null ? (Object) firstScore : (Object) zero);
                }
                return comp;
            default:
                ScriptValue first = (ScriptValue) a;
                ScriptValue second = (ScriptValue) b;
                // Two undefined values compare equal, and an undefined value sorts after any
                // defined one, before the sort function is ever consulted.
                if (first instanceof UndefinedValue) {
                    return !(second instanceof UndefinedValue) ? 1 : 0;
                }
                if (second instanceof UndefinedValue) {
                    return -1;
                }
                ScriptFunction sortFunction = (ScriptFunction) delegate;
                if (sortFunction != null) {
                    // The function's numeric result is passed through NumberUtils.truncate and
                    // cast to int, and the sign of that int decides the order.
                    return (int) NumberUtils.truncate(sortFunction.call((ScriptContext) scores, Arrays.asList(new ScriptValue[]{first, second})).numberValue().doubleValue());
                }
                // Without a sort function, values are compared lexicographically by their
                // stringValue.
                return first.stringValue().compareTo(second.stringValue());
        }
    }
}
