/*
 * Marker type that adds no members to AttachedDelegate and can be used anywhere an
 * AttachedDelegate is expected.
 */
package unnamed;

public interface ExtraHandler extends AttachedDelegate {}
