/*
 * Pairs a FieldInfo config with a ModelState; both fields are final and set once at construction.
 */
package unnamed;

public final class ModelPair {
    public final FieldInfo config;
    public final ModelState state;

    public ModelPair(FieldInfo config, ModelState state) {
        this.config = config;
        this.state = state;
    }
}
