/*
 * Runs one of six actions on a held vj9 object, selected by the kind byte. Kind 2 returns a
 * SparseArray of saved view state; every other kind returns Unit2.INSTANCE.
 */
package unnamed;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;

public final class ViewHolderAction extends LambdaBase implements ActionFunction {
    public final byte kind;
    public final vj9 holder;

    public ViewHolderAction(vj9 androidViewHolder, byte kind) {
        super(0);
        this.kind = kind;
        this.holder = androidViewHolder;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Unit2 unit2 = Unit2.INSTANCE;
        vj9 androidViewHolder = this.holder;
        switch (kind) {
            // Any kind above 4 lands here and passes T to the update block.
            default: {
                View view = androidViewHolder.T;
                androidViewHolder.getUpdateBlock().invoke(view);
                return unit2;
            }
            case 0: {
                androidViewHolder.getLayoutNode().C();
                return unit2;
            }
            case 1: {
                // Reads are observed only when all three checks pass; otherwise the call does
                // nothing and still returns Unit2.INSTANCE.
                if (androidViewHolder.f && androidViewHolder.isAttachedToWindow() &&
                        androidViewHolder.getView().getParent() == androidViewHolder) {
                    ViewRegistry viewRegistry = AppModule.viewRegistryOf(androidViewHolder);
                    CompositionKind compositionKind = CompositionKind.ON_UPDATE;
                    ActionFunction actionFunction = androidViewHolder.getUpdate();
                    viewRegistry.observer.observeReads(androidViewHolder, compositionKind, actionFunction);
                }
                return unit2;
            }
            case 2: {
                SparseArray<Parcelable> sparseArray = new SparseArray<>();
                androidViewHolder.T.saveHierarchyState(sparseArray);
                // Kind 2 returns the filled array itself, so its caller gets the saved hierarchy
                // state back.
                return sparseArray;
            }
            case 3: {
                // The release block runs before m().
                androidViewHolder.getReleaseBlock().invoke(androidViewHolder.T);
                androidViewHolder.m();
                return unit2;
            }
            case 4: {
                Object object = androidViewHolder.T;
                androidViewHolder.getResetBlock().invoke(object);
                return unit2;
            }
        }
    }
}
