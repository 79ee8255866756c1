/*
 * WrapperBase subclass with the WrapperMarker tag; it only passes its source on.
 */
package unnamed;

public final class ObservableWrapper extends WrapperBase implements WrapperMarker {
    public ObservableWrapper(WrapperSource source) {
        super(source);
    }
}
