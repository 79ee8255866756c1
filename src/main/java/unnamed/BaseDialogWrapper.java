/*
 * Final subclass of DialogWrapperBase that adds no members of its own.
 */
package unnamed;

public final class BaseDialogWrapper extends DialogWrapperBase {}
