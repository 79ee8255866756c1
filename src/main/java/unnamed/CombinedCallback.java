/*
 * Joins the af4 and lb3 interfaces into one type and adds no members.
 */
package unnamed;

public interface CombinedCallback extends af4, lb3 {}
