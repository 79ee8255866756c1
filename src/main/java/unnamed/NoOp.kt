package unnamed

/**
 * Marks a member that deliberately does nothing.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class NoOp
