/*
 * Marks a field for synchronization; an empty synchName means the Java field name is used, and
 * associationClass names a collection the resolver orders before this one.
 */
package lt.aldeto.libraries.synchronization.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import lt.aldeto.libraries.synchronization.SynchronizableModelInterface;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SyncField {
    String synchName() default "";
    Class<? extends SynchronizableModelInterface> associationClass() default NoAssociation.class;
}
