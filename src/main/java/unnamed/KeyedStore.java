/*
 * Interface that combines lookup by key with access to a loader and can also be used as a unary
 * function.
 */
package unnamed;

public interface KeyedStore extends KeyedSource, UnaryFunction {

	Object get(Object key);

	KeyedLoader loader();
}
