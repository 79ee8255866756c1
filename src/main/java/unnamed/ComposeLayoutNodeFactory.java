/*
 * Captures a context, a content function, a composition parent, a state registry, a layout
 * direction and a host view, and on each invoke builds a new EmbeddedViewHolder from them and
 * returns that holder's layout node. The host view is stored as a plain View but must also
 * implement LayoutOwner.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class ComposeLayoutNodeFactory extends LambdaBase implements ActionFunction {
    public final Context context;
    public final SingleArgFunction contentSource;
    public final CompositionParent viewModel;
    public final StateRegistry stateHolder;
    public final int layoutDirection;
    public final View hostView;

    public ComposeLayoutNodeFactory(Context context, SingleArgFunction content, CompositionParent viewModelOwner, StateRegistry stateHolder, int layoutDirection, View view) {
        super(0);
        this.context = context;
        this.contentSource = content;
        this.viewModel = viewModelOwner;
        this.stateHolder = stateHolder;
        this.layoutDirection = layoutDirection;
        this.hostView = view;
    }

    @Override
    public final Object invoke() {
        View ownerView = this.hostView;
        // The cast throws ClassCastException when the host view does not implement LayoutOwner,
        // and then no holder is built.
        LayoutOwner owner = (LayoutOwner) ownerView;
        Context aContext = this.context;
        SingleArgFunction type = this.contentSource;
        CompositionParent parent = this.viewModel;
        StateRegistry slotRequirement = this.stateHolder;
        int direction = this.layoutDirection;
        return new EmbeddedViewHolder(aContext, type, parent, slotRequirement, direction, owner).getLayoutNode();
    }
}
