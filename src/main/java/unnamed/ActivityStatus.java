/*
 * Declares four status constants, in the order selection, progress, error, finishing.
 */
package unnamed;

public enum ActivityStatus {
    SELECTION,
    PROGRESS,
    ERROR,
    FINISHING
}
