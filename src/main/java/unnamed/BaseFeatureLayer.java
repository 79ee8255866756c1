/*
 * Holds a feature layer's label, stroke ids, fill, line and symbol tag sets and a transform matrix
 * as plain fields behind final accessors from MatrixTransformer and FilterSource. Each setter
 * stores the given set itself and each getter hands back that same reference, so changes made to a
 * set after it is set are seen by every reader.
 */
package unnamed;

import android.graphics.Matrix;

import java.util.HashSet;
import java.util.Set;

public abstract class BaseFeatureLayer extends BaseLayer implements MatrixTransformer, FilterSource {
    /**
     * All tag and id sets start null, so each getter returns null until its matching setter runs.
     */
    public HashSet strokeIds = null;
    public String label = null;
    public HashSet fillTags = null;
    public HashSet lineTags = null;
    public HashSet symbolTags = null;
    public Matrix transform;

    @Override
    public final Set getFillTags() {
        return this.fillTags;
    }

    @Override
    public final String getLabel() {
        return label;
    }

    @Override
    public final void setStrokeIds(HashSet hashSet) {
        this.strokeIds = hashSet;
    }

    @Override
    public final void transform(Matrix matrix) {
        this.transform = matrix;
    }

    @Override
    public final Set getStrokeIds() {
        return this.strokeIds;
    }

    @Override
    public final void setSymbolTags(HashSet hashSet) {
        this.symbolTags = hashSet;
    }

    @Override
    public final void setLabel(String label) {
        this.label = label;
    }

    @Override
    public final void setLineTags(HashSet hashSet) {
        this.lineTags = hashSet;
    }

    @Override
    public final Set getLineTags() {
        return this.lineTags;
    }

    @Override
    public final Set getSymbolTags() {
        return this.symbolTags;
    }

    @Override
    public final void setFillTags(HashSet hashSet) {
        this.fillTags = hashSet;
    }
}
