/*
 * Binds the listview layout to typed view references. inflate builds the view tree from
 * R.layout.listview and passes its root to bind, which looks up the one required ListView by id
 * and stores it with the RelativeLayout root. If groupsListView is absent, bind throws an
 * exception naming that id, so a caller either gets a fully populated binding or none at all.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;

public final class ListviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView groupsListView;

  private ListviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView groupsListView) {
    this.rootView = rootView;
    this.groupsListView = groupsListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and is never attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.groupsListView;
      ListView groupsListView = ViewBindings.findChildViewById(rootView, id);
      if (groupsListView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new ListviewBinding((RelativeLayout) rootView, groupsListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
