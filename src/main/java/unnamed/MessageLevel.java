package unnamed;

/**
 * Three message levels, in the ordinal order WARNING, ERROR, HIDDEN.
 */
public enum MessageLevel {
    WARNING,
    ERROR,
    HIDDEN,
}
