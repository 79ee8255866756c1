/*
 * Abstract type joining java.util.Collection and Container that adds no members itself.
 */
package unnamed;

import java.util.Collection;

public abstract class BaseCollection implements Collection, Container {
}
