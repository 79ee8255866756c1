/*
 * Ordered ModelCase steps for FlowController, with an id that keys PrefsManager and a counter
 * starting at zero.
 */
package lt.bratero.fieldsareameasure.utils.showcase.core.flow;

import java.util.LinkedList;

import lt.bratero.fieldsareameasure.utils.showcase.core.ModelCase;

public class UserCaseFlow extends LinkedList<ModelCase> {

    public String mId;
    public int mCurrent;

    public UserCaseFlow(String id) {
        mId = id;
        mCurrent = 0;
    }

}
