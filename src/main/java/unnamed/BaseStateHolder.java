/*
 * Abstract subclass of AbstractHolder that adds no members or behavior of its own.
 */
package unnamed;

public abstract class BaseStateHolder extends AbstractHolder {
}
