/*
 * A list of ModelCase steps that carries one extra condition string; the constructors mirror
 * ArrayList's own and add the condition.
 */
package lt.bratero.fieldsareameasure.utils.showcase.core;

import java.util.ArrayList;
import java.util.Collection;

// multiple showcases grouped under one condition
public class ModelMultiCase extends ArrayList<ModelCase> {
    /**
     * Stored apart from each element's own condition; nothing here keeps the two in step.
     */
    private String condition;

    public ModelMultiCase(int initialCapacity, String condition) {
        super(initialCapacity);
        this.condition = condition;
    }

    public ModelMultiCase(String condition) {
        super();
        this.condition = condition;
    }

    public ModelMultiCase(Collection<? extends ModelCase> collection, String condition) {
        super(collection);
        this.condition = condition;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }
}
