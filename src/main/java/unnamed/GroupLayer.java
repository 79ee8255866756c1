/*
 * Layer whose type name is "group"; transform stores the reference to the Matrix it receives in
 * the public matrix field.
 */
package unnamed;

import android.graphics.Matrix;

public class GroupLayer extends BaseLayer implements MatrixTransformer {
    public Matrix matrix;

    @Override  // unnamed.BaseLayer
    public String getTypeName() {
        return "group";
    }

    @Override  // unnamed.MatrixTransformer
    public final void transform(Matrix matrix) {
        this.matrix = matrix;
    }
}
