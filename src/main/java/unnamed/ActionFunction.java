/*
 * Declares a Kotlin function type whose invoke takes no arguments and returns a value.
 */
package unnamed;

import kotlin.Function;

public interface ActionFunction extends Function {
    Object invoke();
}
