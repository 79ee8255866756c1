package unnamed;

/**
 * A function of no arguments whose result comes back as an Object.
 */
public interface ActionFunction extends BaseFunction {
    Object invoke();
}
