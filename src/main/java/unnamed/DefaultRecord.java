/*
 * Adds nothing to BaseRecord and only gives the base a final concrete type.
 */
package unnamed;

public final class DefaultRecord extends BaseRecord {}
