/*
 * Contract for objects that supply both a first source and a second source.
 */
package unnamed;

public interface SourceHolder2 {

    FirstSource getFirstSource();

    SecondSource getSecondSource();
}
