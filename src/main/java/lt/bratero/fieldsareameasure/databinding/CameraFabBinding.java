/*
 * Binds a camera button layout whose root is the draggable floating menu itself to typed fields.
 * rootView and fam are the same object, and only the album and camera buttons are looked up as
 * children. inflate builds the tree, and bind either returns the holder or throws naming the
 * missing child.
 */
package lt.bratero.fieldsareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.views.components.DraggablePhotoTakeFloatingMenu;

import net.i2p.android.ext.floatingactionbutton.FloatingActionButton;

public final class CameraFabBinding implements ViewBinding {
  @NonNull
  private final DraggablePhotoTakeFloatingMenu rootView;

  @NonNull
  public final DraggablePhotoTakeFloatingMenu fam;

  @NonNull
  public final FloatingActionButton floatingAlbum;

  @NonNull
  public final FloatingActionButton floatingCamera;

  private CameraFabBinding(@NonNull DraggablePhotoTakeFloatingMenu rootView,
      @NonNull DraggablePhotoTakeFloatingMenu fam, @NonNull FloatingActionButton floatingAlbum,
      @NonNull FloatingActionButton floatingCamera) {
    this.rootView = rootView;
    this.fam = fam;
    this.floatingAlbum = floatingAlbum;
    this.floatingCamera = floatingCamera;
  }

  @Override
  @NonNull
  public DraggablePhotoTakeFloatingMenu getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraFabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand afterwards, so a null parent
    // with attachToParent true fails with NullPointerException.
    View root = inflater.inflate(R.layout.camera_fab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraFabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root itself is the menu, so there is no ID check here; a root of another type throws
      // ClassCastException instead of the missing-view error.
      DraggablePhotoTakeFloatingMenu fam = (DraggablePhotoTakeFloatingMenu) rootView;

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

      return new CameraFabBinding((DraggablePhotoTakeFloatingMenu) rootView, fam, floatingAlbum,
          floatingCamera);
    }
    // Reached only through a break, when id holds the child that was not found, such as
    // floating_album if the album button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
