package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.lang.ref.WeakReference;

/**
 * An {@link android.widget.AdapterView.OnItemClickListener} which calls a delegate wrapping it and
 * then logs a view event for the referenced view and adapter view.
 */
public final class ItemClickDelegate implements AdapterView.OnItemClickListener {
  /** The host passed along with the logged view event. */
  public EventTarget host;

  /** The delegate which is called for handling events; may be null. */
  public AdapterView.OnItemClickListener delegate;

  // Weak references so that this listener does not keep the views alive.
  public WeakReference<View> childRef;
  public WeakReference<AdapterView> parentRef;

  public boolean enabled;

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id) {

    // The delegate runs first, so it is called even when nothing is logged afterwards.
    if (delegate != null) {
      delegate.onItemClick(parent, view, position, id);
    }
    // Both references must be set before the first click.
    View child = childRef.get();
    AdapterView adapterView = parentRef.get();
    // Nothing is logged once either view has been collected.
    if (child == null || adapterView == null) {
      return;
    }


    TaggedDispatcher2.logViewEvent(host, child, adapterView);
  }
}
