/*
 * Static helpers for enqueueing work and for formatting money and strings. enqueueTriggerCheck
 * counts the requests that have content-URI triggers and warns when those, added to the count from
 * a database query, pass eight. microsToCurrency turns a micro-unit amount into a two-decimal
 * BigDecimal. formatTemplate fills arguments into a template, rendering each through safeToString,
 * which keeps toString failures from escaping.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class WorkUtils {
    public static final EmptyIterator defaultSpec = new EmptyIterator((byte) 1);
    public static final TriggerHelper helper = new TriggerHelper();

    /**
     * The getClass calls throw NullPointerException early for a null database or config. Going
     * over the limit only logs a warning; nothing is thrown.
     */
    public static final void enqueueTriggerCheck(WorkDatabase workDatabase, WorkConfig config, WorkNode requests) {
        workDatabase.getClass();
        config.getClass();
        List<WorkNode> queue = new ArrayList<>(CollectionUtils.listOf(new WorkNode[]{requests}));
        int triggerCount = 0;

        // Each node taken from the queue adds the number of its records whose trigger URI
        // collection is non-empty. Records without URIs are not counted.
        while (!queue.isEmpty()) {
            WorkNode node = queue.remove(0);
            List<UuidRecord> records = node.items;
            int nodeTriggers;
            if (records.isEmpty()) {
                nodeTriggers = 0;
            } else {
                Iterator iterator = records.iterator();
                int count = 0;
                while (iterator.hasNext()) {
                    UuidRecord record = (UuidRecord) iterator.next();
                    TriggerSet triggers = record.config.triggers;
                    if (((Collection) triggers.uris).isEmpty() == false) {
                        // Guards the int counter against wrapping past Integer.MAX_VALUE into
                        // negative values.
                        if (++count < 0) {
                            CollectionUtils.throwIndexOverflow();
                            throw null;
                        }
                    }
                }
                nodeTriggers = count;
            }
            triggerCount += nodeTriggers;
        }

        // The database is queried only when this operation adds triggers. Example: 6 already
        // enqueued plus 3 new gives 9, which is over 8, so a warning is logged; 5 plus 3 gives 8
        // and passes.
        if (triggerCount != 0) {
            ScalarQuery query = new ScalarQuery((byte) 11);
            int existingCount = ((Number) DatabaseUtils.execute(workDatabase.v().count, true, false, query)).intValue();
            int limit = 8;
            if (existingCount + triggerCount > limit) {
                String message = CrsGroup.format(
                        "Too many workers with contentUriTriggers are enqueued:\n" +
                                "contentUriTrigger workers limit: 8;\n" +
                                "already enqueued count: ", existingCount,
                        ";\ncurrent enqueue operation count: ", ".\n" +
                                "To address this issue you can: \n" +
                                "1. enqueue less workers or batch some of workers with content uri triggers together;\n" +
                                "2. increase limit via Configuration.Builder.setContentUriTriggerWorkersLimit;\n" +
                                "Please beware that workers with content uri triggers immediately occupy slots in JobScheduler so no updates to content uris are missed.",
                        triggerCount);
                RealmLog2.warn(message);
            }
        }
    }

    /**
     * Moves the decimal point six places left, then rounds half up to two places. For example,
     * 1,234,567 gives 1.23, and 1,235,000 gives 1.235, which rounds to 1.24.
     */
    public static BigDecimal microsToCurrency(long micros) {
        int scale = 6;
        BigDecimal base = new BigDecimal(micros);
        BigDecimal scaled = base.movePointLeft(scale);
        int digits = 2;
        RoundingMode mode = RoundingMode.HALF_UP;
        BigDecimal result = scaled.setScale(digits, mode);
        result.getClass();
        return result;
    }

    // Replaces each two-character placeholder with an argument; arguments left over are appended in brackets.
    public static String formatTemplate(String template, Object... args) {
        int count = args.length;
        int consumed = 0;
        int bufferSize = template.length();
        // Sets the starting capacity to the template length plus 16 characters per argument, so
        // the builder grows less often.
        bufferSize += count * 16;
        StringBuilder builder = new StringBuilder(bufferSize);
        int index = 0;

        while (index < args.length) {
            int markerIndex = template.indexOf("", consumed);
            if (markerIndex == -1) {
                break;
            }
            builder.append(template, consumed, markerIndex);
            Object obj = args[index];
            String str = safeToString(obj);
            builder.append(str);
            consumed = markerIndex + 2;
            index++;
        }

        builder.append(template, consumed, template.length());

        // Arguments the loop did not use are appended after the template, so none are dropped.
        // Example: leftover arguments a and b add " [a, b]".
        if (index < args.length) {
            String prefix = " [";
            while (index < args.length) {
                builder.append(prefix);
                Object obj = args[index];
                String str = safeToString(obj);
                builder.append(str);
                index++;
                prefix = ", ";
            }
            builder.append(']');
        }

        return builder.toString();
    }

    /**
     * Returns "null" for null and the object's toString otherwise. If toString throws, it logs a
     * WARNING with the exception under the named logger. It then returns "<class@hexIdentityHash
     * threw ExceptionClass>" rather than let the exception escape.
     */
    public static String safeToString(Object obj) {
        if (obj == null) {
            return "null";
        }
        try {
            return obj.toString();
        } catch (Exception e) {
            Class<?> cls = obj.getClass();
            String className = cls.getName();
            int hash = System.identityHashCode(obj);
            String hexHash = Integer.toHexString(hash);
            String classId = ComposeSetter.concat(className, "@", hexHash);
            String loggerName = "com.google.common.base.Strings";
            Logger logger = Logger.getLogger(loggerName);
            Level level = Level.WARNING;
            String sourceClass = "com.google.common.base.Strings";
            String sourceMethod = "lenientToString";
            String logMessage = "Exception during lenientFormat for ";
            String fullMessage = logMessage.concat(classId);
            logger.logp(level, sourceClass, sourceMethod, fullMessage, e);
            Class<?> errorClass = e.getClass();
            String errorName = errorClass.getName();
            String result = StringBuilders.concat("<", classId, " threw ", errorName, ">");
            return result;
        }
    }
}
