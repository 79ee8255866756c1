/*
 * Declares an interface that adds no members of its own to qxf.
 */
package unnamed;

public interface ConfigInterface extends qxf {}
