/*
 * Interface that adds no members to ExtensionBase.
 */
package unnamed;

public interface Extendable extends ExtensionBase {
}
