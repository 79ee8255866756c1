/*
 * Binds the item_map_type layout, which has three parallel groups of views under one
 * ConstraintLayout root: an AppCompatImageView, a plain View and a TextView per group. bind
 * resolves all nine children in a fixed order and builds the holder only when every one is found;
 * otherwise it throws, naming the first absent ID. The inflate overloads only create the tree and
 * delegate to bind, so both paths apply the same checks. The public fields are final and fixed at
 * construction, so callers reach all three groups through this single object.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;

public final class ItemMapTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView mapNormal;

  /**
   * Typed only as View, so callers get no subclass-specific methods without a cast of their own.
   */
  @NonNull
  public final View mapNormalBack;

  @NonNull
  public final TextView mapNormalText;

  @NonNull
  public final AppCompatImageView mapSatellite;

  @NonNull
  public final View mapSatelliteBack;

  @NonNull
  public final TextView mapSatelliteText;

  @NonNull
  public final AppCompatImageView mapTerrain;

  @NonNull
  public final View mapTerrainBack;

  @NonNull
  public final TextView mapTerrainText;

  /**
   * Private, so instances come only from bind, after each argument has been found.
   */
  private ItemMapTypeBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView mapNormal, @NonNull final View mapNormalBack,
      @NonNull final TextView mapNormalText, @NonNull final AppCompatImageView mapSatellite,
      @NonNull final View mapSatelliteBack, @NonNull final TextView mapSatelliteText,
      @NonNull final AppCompatImageView mapTerrain, @NonNull final View mapTerrainBack,
      @NonNull final TextView mapTerrainText) {
    this.rootView = rootView;
    this.mapNormal = mapNormal;
    this.mapNormalBack = mapNormalBack;
    this.mapNormalText = mapNormalText;
    this.mapSatellite = mapSatellite;
    this.mapSatelliteBack = mapSatelliteBack;
    this.mapSatelliteText = mapSatelliteText;
    this.mapTerrain = mapTerrain;
    this.mapTerrainBack = mapTerrainBack;
    this.mapTerrainText = mapTerrainText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapTypeBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapTypeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent supplies layout params to the inflater but the root is not attached there; only a
    // true attachToParent adds it, and that requires a non-null parent.
    final View root = inflater.inflate(R.layout.item_map_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapTypeBinding bind(@NonNull final View rootView) {
    int id;
    // id is overwritten before each of the nine lookups, and a break leaves it on the failing one.
    // For example, if map_satellite is absent, the message reports map_satellite and the five
    // later lookups never run.
    missingId: {
      id = R.id.map_normal;
      // findChildViewById is generic, so its result is cast to the local's declared type. A view
      // of another class under this ID throws ClassCastException here instead of giving null.
      final AppCompatImageView mapNormal = ViewBindings.findChildViewById(rootView, id);
      if (mapNormal == null) {
        break missingId;
      }

      id = R.id.map_normal_back;
      final View mapNormalBack = ViewBindings.findChildViewById(rootView, id);
      if (mapNormalBack == null) {
        break missingId;
      }

      id = R.id.map_normal_text;
      final TextView mapNormalText = ViewBindings.findChildViewById(rootView, id);
      if (mapNormalText == null) {
        break missingId;
      }

      id = R.id.map_satellite;
      final AppCompatImageView mapSatellite = ViewBindings.findChildViewById(rootView, id);
      if (mapSatellite == null) {
        break missingId;
      }

      id = R.id.map_satellite_back;
      final View mapSatelliteBack = ViewBindings.findChildViewById(rootView, id);
      if (mapSatelliteBack == null) {
        break missingId;
      }

      id = R.id.map_satellite_text;
      final TextView mapSatelliteText = ViewBindings.findChildViewById(rootView, id);
      if (mapSatelliteText == null) {
        break missingId;
      }

      id = R.id.map_terrain;
      final AppCompatImageView mapTerrain = ViewBindings.findChildViewById(rootView, id);
      if (mapTerrain == null) {
        break missingId;
      }

      id = R.id.map_terrain_back;
      final View mapTerrainBack = ViewBindings.findChildViewById(rootView, id);
      if (mapTerrainBack == null) {
        break missingId;
      }

      id = R.id.map_terrain_text;
      final TextView mapTerrainText = ViewBindings.findChildViewById(rootView, id);
      if (mapTerrainText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Several arguments share a type (View or TextView), so
      // a swapped order would still compile; the order must match the constructor's parameters.
      return new ItemMapTypeBinding((ConstraintLayout) rootView, mapNormal, mapNormalBack,
          mapNormalText, mapSatellite, mapSatelliteBack, mapSatelliteText, mapTerrain,
          mapTerrainBack, mapTerrainText);
    }
    // Converts the ID of the failed lookup into its resource name so the exception says which view
    // the layout lacks.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
