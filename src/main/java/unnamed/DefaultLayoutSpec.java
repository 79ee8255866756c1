/*
 * Exposes one shared instance of DefaultLayoutBase that adds nothing.
 */
package unnamed;

public final class DefaultLayoutSpec extends DefaultLayoutBase {
    public static final DefaultLayoutSpec INSTANCE = new DefaultLayoutSpec();

}
