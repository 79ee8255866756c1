/*
 * Binds one full-screen pager page. It sets the description and loads the picture as a bitmap
 * through Glide, then hands a copy to a zoomable subsampling view. A per-holder generation counter
 * lets a recycled holder ignore results from loads started for an earlier item.
 */
package lt.bratero.fieldsareameasure.views.adapters.pictures;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import lt.aldeto.libraries.imagesubsampling.ImageSource;
import lt.aldeto.libraries.imagesubsampling.SubsamplingScaleImageView;
import lt.bratero.fieldsareameasure.GlideApp;
import lt.bratero.fieldsareameasure.R;

public class FullScreenImageViewHolder extends RecyclePagerAdapter.ViewHolder {
    public final SubsamplingScaleImageView image;
    public final TextView description;
    /**
     * Raised on each showImage call; only a load whose captured number still matches may set the
     * image.
     */
    private int loadGeneration;

    public FullScreenImageViewHolder(View itemView) {
        super(itemView);
        image = (SubsamplingScaleImageView) itemView.findViewById(R.id.painting_image);
        image.setMaxScale(10f);
        description = (TextView) itemView.findViewById(R.id.description);
    }

    public void cancel() {
        // Clears zoom and pan left from the previous item, so a reused page opens unzoomed.
        image.resetScaleAndCenter();
    }

    public void showImage(PictureItemInterface painting) {
        description.setText(painting.getPictureDescription());
        final int generation = ++loadGeneration;

        GlideApp.with(itemView)
                .asBitmap()
                .load(painting.getPictureUrl())
                .placeholder(R.mipmap.placeholder_image)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // If the holder was bound to item A (generation 1) and then to item B
                        // (generation 2), A's late bitmap sees 1 != 2 and is dropped.
                        if (generation != loadGeneration) {
                            return false;
                        }

                        // The view gets its own copy, with the same config and mutability, apart
                        // from the bitmap Glide manages.
                        ImageSource imageSource = ImageSource.bitmap(resource.copy(resource.getConfig(), resource.isMutable()));
                        image.setImage(imageSource);

                        // Returning false leaves Glide's normal handling of the result in place.
                        return false;
                    }
                })
                .preload();



    }

}
