/*
 * Stateless CallbackType implementation with no members of its own.
 */
package unnamed;

public final class EmptyCallbackHolder implements CallbackType {}
