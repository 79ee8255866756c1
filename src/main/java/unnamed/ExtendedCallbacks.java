/*
 * Declares an interface that adds nothing beyond the members it inherits from AttachedDelegate.
 */
package unnamed;

public interface ExtendedCallbacks extends AttachedDelegate {}
