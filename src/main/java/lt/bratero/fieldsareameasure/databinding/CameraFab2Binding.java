/*
 * Binds the camera button layout, a LinearLayout root holding a draggable floating menu and album
 * and camera buttons, to typed fields. inflate builds the tree and hands it to bind, which finds
 * the three children by ID and either returns the holder or throws naming the first one missing.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.views.components.DraggablePhotoTakeFloatingMenu;

import net.i2p.android.ext.floatingactionbutton.FloatingActionButton;

public final class CameraFab2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DraggablePhotoTakeFloatingMenu fam;

  @NonNull
  public final FloatingActionButton floatingAlbum;

  @NonNull
  public final FloatingActionButton floatingCamera;

  private CameraFab2Binding(@NonNull LinearLayout rootView, @NonNull DraggablePhotoTakeFloatingMenu fam,
      @NonNull FloatingActionButton floatingAlbum, @NonNull FloatingActionButton floatingCamera) {
    this.rootView = rootView;
    this.fam = fam;
    this.floatingAlbum = floatingAlbum;
    this.floatingCamera = floatingCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraFab2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraFab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true the view is added
    // below, so parent must not be null then.
    View root = inflater.inflate(R.layout.camera_fab_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraFab2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order fam, album, camera, and id is set before each, so the first null
    // result leaves its ID for the error message; a missing floating_camera, for example, yields
    // "Missing required view with ID: lt.bratero.fieldsareameasure:id/floating_camera".
    missingId: {
      id = R.id.fam;
      DraggablePhotoTakeFloatingMenu fam = ViewBindings.findChildViewById(rootView, id);
      if (fam == null) {
        break missingId;
      }

      id = R.id.floating_album;
      FloatingActionButton floatingAlbum = ViewBindings.findChildViewById(rootView, id);
      if (floatingAlbum == null) {
        break missingId;
      }

      id = R.id.floating_camera;
      FloatingActionButton floatingCamera = ViewBindings.findChildViewById(rootView, id);
      if (floatingCamera == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException.
      return new CameraFab2Binding((LinearLayout) rootView, fam, floatingAlbum, floatingCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
