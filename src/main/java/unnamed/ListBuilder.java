/*
 * Concrete ControllerBase that only passes its GeneratedMessage4 to the superclass.
 */
package unnamed;

public final class ListBuilder extends ControllerBase {

    public ListBuilder(GeneratedMessage4 generatedMessage4) {
        super(generatedMessage4);
    }
}
