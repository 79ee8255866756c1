/*
 * Binds the images_recycler layout: a ConstraintLayout root holding a floating add-picture button,
 * a text label for it and a RecyclerView. Inflation and binding share one path, since both inflate
 * overloads finish in bind, which resolves the three children in declaration order and stops at
 * the first one that is absent. The resulting object only stores references, so showing, hiding or
 * filling these views is left to whoever owns the binding.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import lt.bratero.fieldsareameasure.R;

public final class ImagesRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addPictureFab;

  @NonNull
  public final TextView addPictureFabLabel;

  @NonNull
  public final RecyclerView imagesRecycler;

  private ImagesRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addPictureFab, @NonNull TextView addPictureFabLabel,
      @NonNull RecyclerView imagesRecycler) {
    this.rootView = rootView;
    this.addPictureFab = addPictureFab;
    this.addPictureFabLabel = addPictureFabLabel;
    this.imagesRecycler = imagesRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagesRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagesRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.images_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagesRecyclerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.addPictureFab;
      FloatingActionButton addPictureFab = ViewBindings.findChildViewById(rootView, id);
      if (addPictureFab == null) {
        break missingId;
      }

      id = R.id.addPictureFabLabel;
      TextView addPictureFabLabel = ViewBindings.findChildViewById(rootView, id);
      if (addPictureFabLabel == null) {
        break missingId;
      }

      id = R.id.imagesRecycler;
      RecyclerView imagesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (imagesRecycler == null) {
        break missingId;
      }

      // Casting to ConstraintLayout assumes the bound view is the layout's root; any other type
      // throws ClassCastException here, after all three children were found.
      return new ImagesRecyclerBinding((ConstraintLayout) rootView, addPictureFab,
          addPictureFabLabel, imagesRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
