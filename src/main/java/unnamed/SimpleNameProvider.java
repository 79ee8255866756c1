/*
 * Singleton NameProvider whose getName returns this class's simple name, "SimpleNameProvider".
 */
package unnamed;

public final class SimpleNameProvider implements NameProvider {

    public static final SimpleNameProvider INSTANCE = new SimpleNameProvider();

    @Override
    public final String getName() {
        return SimpleNameProvider.class.getSimpleName();
    }
}
