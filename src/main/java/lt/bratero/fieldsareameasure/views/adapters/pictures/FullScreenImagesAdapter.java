/*
 * Pager adapter over a list of picture models. It creates a full-screen holder for each page, and
 * on each bind it resets that holder's zoom and starts loading the item's image. The list is kept
 * by reference, and setImagesList swaps it.
 */
package lt.bratero.fieldsareameasure.views.adapters.pictures;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import lt.bratero.fieldsareameasure.R;

public class FullScreenImagesAdapter extends RecyclePagerAdapter<FullScreenImageViewHolder> {

    private List<SimplePictureModel> imagesList = new ArrayList<>();

    public FullScreenImagesAdapter(List<SimplePictureModel> imagesList) {
        this.imagesList = imagesList;

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        options.inScaled = true;
    }

    public void setImagesList(List<SimplePictureModel> painters) {
        this.imagesList = painters;
    }

    @Override
    public int getCount() {
        return imagesList.size();
    }

    public PictureItemInterface getItem(int position) {
        // Returns null past the end instead of throwing. With three items, position 3 gives 3 < 4
        // and returns null, while position 2 returns the last item.
        if (imagesList.size() < position + 1) return null;
        return imagesList.get(position);
    }

    @NonNull
    @Override
    public FullScreenImageViewHolder onCreateViewHolder(@NonNull ViewGroup container) {
        // attachToRoot is false, so the pager itself adds the view to the container.
        final View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_fullscreen_image, container, false);
        return new FullScreenImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FullScreenImageViewHolder holder, int position) {
        // Resets zoom before loading, so a recycled page does not keep the previous picture's
        // scale.
        holder.cancel();
        holder.showImage(imagesList.get(position));

    }
}
