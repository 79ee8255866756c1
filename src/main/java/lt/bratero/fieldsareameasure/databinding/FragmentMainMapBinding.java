/*
 * Binds the main map layout: the drawing overlay, the map view, the layout that wraps it and the
 * frame layouts around the content and UI state, each as a typed field. inflate builds the layout
 * and passes its root to bind, which looks up each view and hands them all to the private
 * constructor. Callers that already hold an inflated view call bind directly. Unlike the other
 * fields, drawerLayout is not looked up at all but is the root view itself.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import lt.aldeto.libraries.map.utils.MapWrapperLayout;
import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.views.DrawOverlayView;

/**
 * {@link ViewBinding} for {@code fragment_main_map.xml}.
 */
public final class FragmentMainMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DrawOverlayView activitypolydraw;

  /**
   * Holds the same object as rootView, because bind takes it from the root instead of from a
   * lookup.
   */
  @NonNull
  public final FrameLayout drawerLayout;

  @NonNull
  public final FrameLayout mapContent;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final MapWrapperLayout mapViewHolder;

  @NonNull
  public final FrameLayout uiStateHolder;

  private FragmentMainMapBinding(@NonNull FrameLayout rootView,
      @NonNull DrawOverlayView activitypolydraw, @NonNull FrameLayout drawerLayout,
      @NonNull FrameLayout mapContent, @NonNull MapView mapView,
      @NonNull MapWrapperLayout mapViewHolder, @NonNull FrameLayout uiStateHolder) {
    this.rootView = rootView;
    this.activitypolydraw = activitypolydraw;
    this.drawerLayout = drawerLayout;
    this.mapContent = mapContent;
    this.mapView = mapView;
    this.mapViewHolder = mapViewHolder;
    this.uiStateHolder = uiStateHolder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout parameters shape the root while leaving attachment to the
    // addView call below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMapBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // id is overwritten before each lookup, so after a break it still names the missing view, and
    // views later in the order are not searched.
    missingId: {
      id = R.id.activitypolydraw;
      DrawOverlayView activitypolydraw = ViewBindings.findChildViewById(rootView, id);
      if (activitypolydraw == null) {
        break missingId;
      }

      // Taken by casting the root rather than by searching, so it can never cause a missing-ID
      // break; a root that is not a FrameLayout throws ClassCastException here instead.
      FrameLayout drawerLayout = (FrameLayout) rootView;

      id = R.id.mapContent;
      FrameLayout mapContent = ViewBindings.findChildViewById(rootView, id);
      if (mapContent == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.mapViewHolder;
      MapWrapperLayout mapViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (mapViewHolder == null) {
        break missingId;
      }

      id = R.id.uiStateHolder;
      FrameLayout uiStateHolder = ViewBindings.findChildViewById(rootView, id);
      if (uiStateHolder == null) {
        break missingId;
      }

      // rootView and drawerLayout are the same FrameLayout, passed twice so that getRoot and the
      // public field both refer to it.
      return new FragmentMainMapBinding((FrameLayout) rootView, activitypolydraw, drawerLayout,
          mapContent, mapView, mapViewHolder, uiStateHolder);
    }
    // The resource name comes in package:type/entry form, so a missing mapView yields a message
    // ending in id/mapView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
