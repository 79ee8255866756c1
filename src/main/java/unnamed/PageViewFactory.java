/*
 * A function reference whose invoke wraps the given View in a new MultiTypeHolder2. VIEW_FACTORY
 * is the shared instance, described as the one-argument constructor that takes a View.
 */
package unnamed;

import android.view.View;

public final class PageViewFactory extends FunctionReferenceBase implements Function1 {
    public static final PageViewFactory VIEW_FACTORY = new PageViewFactory(1, MultiTypeHolder2.class, "<init>", "<init>(Landroid/view/View;)V", 0);

    @Override
    public final Object invoke(Object p1) {
        return new MultiTypeHolder2((View)p1);
    }

    public PageViewFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
