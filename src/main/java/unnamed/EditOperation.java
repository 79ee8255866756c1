/*
 * Enumerates four edit kinds: untransformed, insertion, replacement and deletion.
 */
package unnamed;

public enum EditOperation {
    Untransformed,
    Insertion,
    Replacement,
    Deletion
}
