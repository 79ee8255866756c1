/*
 * Abstract unit of work whose subclasses define execute, which takes and returns nothing.
 */
package unnamed;

public abstract class Task2 {

    public abstract void execute();

}
