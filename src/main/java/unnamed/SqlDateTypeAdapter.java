/*
 * Converts java.sql.Date values to and from JSON strings in the MMM d, yyyy pattern, mapping JSON
 * null and Java null to each other. SqlDateTypeFactory returns a new adapter for that exact raw
 * type only. Each adapter guards its own SimpleDateFormat with synchronized blocks, since that
 * formatter keeps mutable state.
 */
package unnamed;

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * java.sql.Date 对象支持
 */
public final class SqlDateTypeAdapter extends ContinuationImpl {
    public static final SqlDateTypeFactory FACTORY = new SqlDateTypeFactory();
    /**
     * No locale is given, so month abbreviations follow the JVM default locale.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");

    private SqlDateTypeAdapter() {
    }

    @Override
    public final Object read(JsonReader jsonreader) {
        // 9: null token
        if (jsonreader.peek() == 9) {
            jsonreader.nextNull();
            return null;
        }
        String s = jsonreader.nextString();
        synchronized (this) {
            // The zone is captured before parsing and restored in finally, so whatever parse
            // leaves in the formatter does not carry into later calls.
            TimeZone timeZone = dateFormat.getTimeZone();
            try {
                java.util.Date date = dateFormat.parse(s);
                return new Date(date.getTime());
            } catch (ParseException parseexception) {
                // The message names the offending text and the reader's path.
                throw new JsonParseFailure(
                        (new StringBuilder())
                                .append("Failed parsing '")
                                .append(s)
                                .append("' as SQL Date; at path ")
                                .append(jsonreader.getPath())
                                .toString(),
                        parseexception, (byte) 11
                );
            } finally {
                dateFormat.setTimeZone(timeZone);
            }
        }
    }

    @Override
    public final void write(JsonWriter jsonwriter, Object value) {
        Date date = (Date) value;
        if (date == null) {
            jsonwriter.nullValue();
            return;
        }
        String s;
        synchronized (this) {
            s = dateFormat.format(date);
        }
        jsonwriter.value(s);
    }


    public static final class SqlDateTypeFactory implements ChildFactory {

        @Override
        public ContinuationImpl create(LoaderContext loaderContext, ModelType modelType) {
            // Compared by identity, so subclasses of java.sql.Date get null.
            if (modelType.rawType == Date.class) {
                return new SqlDateTypeAdapter();
            }
            return null;
        }
    }
}
