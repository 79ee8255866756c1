package unnamed;

/**
 * ReaderBase subclass that only forwards its controller to the base constructor.
 */
public final class ReaderWrapper extends ReaderBase {

    public ReaderWrapper(ReaderController controller) {
        super(controller);
    }

}
