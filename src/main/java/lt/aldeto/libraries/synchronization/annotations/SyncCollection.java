package lt.aldeto.libraries.synchronization.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotate collection classes that will be synchronized with this.
 */

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SyncCollection {
    /**
     * Classes that leave this unset all share one key in the name lookup.
     */
    String collectionName() default "";
    /**
     * Passed on as CollectionConfig.deletePermanent.
     */
    boolean deleteIsPermanent() default false;
}
