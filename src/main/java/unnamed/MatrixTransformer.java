/*
 * Callback that applies a transformation to the android.graphics.Matrix it receives and returns
 * nothing.
 */
package unnamed;

import android.graphics.Matrix;

public interface MatrixTransformer {

    void transform(Matrix matrix);
}
