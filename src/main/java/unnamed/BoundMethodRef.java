/*
 * Binds a registration, class and target object by passing them unchanged to BaseMethodRef.
 */
package unnamed;

public final class BoundMethodRef extends BaseMethodRef
  {
    public BoundMethodRef(Registration registration, Class name, Object target)
      {
        super(registration, name, target);
      }
  }
