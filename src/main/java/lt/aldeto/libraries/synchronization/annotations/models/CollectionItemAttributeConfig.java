/*
 * Describes one synchronized field and converts date values between the local field type and the
 * remote form chosen by dateType. Formatted dates go through a SimpleDateFormat in the default
 * locale. Timestamps are milliseconds for JTS and seconds for UTS. The parser passes null date
 * settings for fields without SyncDate, so the converters only apply to SyncDate fields.
 */
package lt.aldeto.libraries.synchronization.annotations.models;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import lt.aldeto.libraries.synchronization.SynchronizableModelInterface;
import lt.aldeto.libraries.synchronization.annotations.SyncDate;

import io.realm.log.RealmLog;

public class CollectionItemAttributeConfig {
    /**
     * Created only when a dateFormat is given, so it stays null for fields without SyncDate.
     */
    private DateFormat dateFormater = null;
    public final Class<? extends SynchronizableModelInterface> associated;
    public final String remoteName;
    public final Field field;
    public final String dateFormat;
    public final String dateType;

    public CollectionItemAttributeConfig(Field field, String remoteName, Class<? extends SynchronizableModelInterface> associated, String dateFormat, String dateType) {
        this.field = field;
        this.remoteName = remoteName;
        this.associated = associated;
        this.dateFormat = dateFormat;
        this.dateType = dateType;
        if(dateFormat != null) {
            this.dateFormater  = new SimpleDateFormat(dateFormat, Locale.getDefault());
        }
    }
    /**
     * A Date is returned as is and a Long is read as epoch milliseconds. Any other type is logged
     * and returns null.
     */
    public Date convertObjectToDate(Object obj) {
        if (obj instanceof Date) {
            return (Date)obj;
        } else if (obj instanceof Long) {
            return new Date((Long) obj);
        } else if (obj.getClass().equals(Long.TYPE)) {
            return new Date((Long)obj);
        } else {
            RealmLog.error("This only accepts Long, long and Date. you given: " + obj.getClass().getName());
            return null;
        }

    }

    /**
     * Converts a numeric remote timestamp. UTS values are seconds, so 1500 becomes 1,500,000 ms.
     * An FDF dateType is not handled here and returns null.
     */
    public Object toLocalValue(Long value, Field lField) {
        Date lDate;
        if (dateType.contentEquals(SyncDate.TYPE_JAVA_TIMESTAMP)) {
            lDate = new Date(value);
        } else if (dateType.contentEquals(SyncDate.TYPE_UNIX_TIMESTAMP)){
            lDate = new Date(value * 1000);
        } else {
            RealmLog.error("date type :" + dateType + " is not supported");
            return null;
        }

        // Long and long fields receive milliseconds whatever the remote unit was.
        if (lField.getType().isAssignableFrom(Date.class)) {
            return lDate;
        } else  if (lField.getType().isAssignableFrom(Long.class)) {
            return lDate.getTime();
        } else if (lField.getType().equals(Long.TYPE)) {
            return lDate.getTime();
        } else {
            RealmLog.error("This only accepts Long, long and Date. you given: " +  lField.getType().getClass().getName());
            return null;
        }
    }

    public Object toSynchronizableValue(Object value) {
        if (dateType.contentEquals(SyncDate.TYPE_FORMATTED_DATE)) {
            return dateFormater.format(convertObjectToDate(value));
        } else if (dateType.contentEquals(SyncDate.TYPE_JAVA_TIMESTAMP)) {
            return convertObjectToDate(value).getTime();
        } else if (dateType.contentEquals(SyncDate.TYPE_UNIX_TIMESTAMP)) {
            // Integer division truncates toward zero, so 1999 ms is sent as 1 second.
            return convertObjectToDate(value).getTime() / 1000;
        } else {
            RealmLog.error("date type :" + dateType + " is not supported");
            return null;
        }
    }

    /**
     * Parses text with dateFormat. A ParseException is printed and rethrown as
     * IllegalArgumentException naming the expected format. An unsupported field type also throws
     * here, instead of returning null as the other converters do.
     */
    public Object toLocalValue(String value, Field lField) {
        try {
            final Date lDate;
            lDate = dateFormater.parse(value);
            if (lField.getType().isAssignableFrom(Date.class)) {
                return lDate;
            } else  if (lField.getType().isAssignableFrom(Long.class)) {
                return lDate.getTime();
            } else if (lField.getType().equals(Long.TYPE)) {
                return lDate.getTime();
            } else {
                throw new IllegalArgumentException("This only accepts Long, long and Date. you given: " + value.getClass().getName());
            }
        } catch (ParseException e) {
            e.printStackTrace();
            throw new IllegalArgumentException(value + " Doesn't match date format " + dateFormat);
        }
    }
}
