/*
 * Abstract entity base whose constructor hands null to the record superclass.
 */
package unnamed;

public abstract class BaseEntity extends BaseRecord implements EntityMarker {
	public static final int VERSION = 0;

	protected BaseEntity() {
		super(null);
	}
}
