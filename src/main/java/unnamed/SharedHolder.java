/*
 * Holds one static MutableState, created when the class loads by LazyFactory2 from
 * SharedValueFactory(0).
 */
package unnamed;

public abstract class SharedHolder implements SharedSource {
    public static final MutableState sharedInstance = LazyFactory2.create(new SharedValueFactory(0));
}
