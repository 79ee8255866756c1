/*
 * Adds nothing to ControllerBase; it only hands its GeneratedMessage4 to the superclass
 * constructor.
 */
package unnamed;

public final class SourceWrapper extends ControllerBase {
	public SourceWrapper(GeneratedMessage4 generatedMessage4) {
		super(generatedMessage4);
	}
}
