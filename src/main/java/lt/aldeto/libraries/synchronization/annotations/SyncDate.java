/*
 * Marks a synchronized date field; dateType selects formatted text via dateFormat (FDF, the
 * default), Unix seconds (UTS) or Java milliseconds (JTS).
 */
package lt.aldeto.libraries.synchronization.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SyncDate {
    String TYPE_FORMATTED_DATE = "FDF";
    String TYPE_UNIX_TIMESTAMP = "UTS";
    String TYPE_JAVA_TIMESTAMP = "JTS";
    String dateFormat() default "yyyy-MM-dd";
    String dateType() default TYPE_FORMATTED_DATE;
}
