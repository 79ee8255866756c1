/*
 * Ordered list of ModelMultiCase entries, tagged with a flow id and a current index that starts at
 * zero.
 */
package lt.bratero.fieldsareameasure.utils.showcase.core.flow;

import java.util.LinkedList;

import lt.bratero.fieldsareameasure.utils.showcase.core.ModelMultiCase;

public class MultiUserCaseFlow extends LinkedList<ModelMultiCase> {

    public String mId;
    public int mCurrent;

    public MultiUserCaseFlow(String id) {
        mId = id;
        mCurrent = 0;
    }
}
