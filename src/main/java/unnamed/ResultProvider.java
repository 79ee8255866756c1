/*
 * Reports whether a Result has been loaded and hands out that Result.
 */
package unnamed;

public interface ResultProvider {

    boolean isLoaded();

    Result getValue();
}
