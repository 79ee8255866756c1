/*
 * Wraps an already decoded bitmap as a loader whose load call returns a finished result straight
 * away, tagged with the memory source.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapDataSource implements DataLoader {
    @Override
    public final Object load(Continuation continuation) {
        return new LoadResult(new BitmapImage(bitmap), false, LoadSource.MEMORY);
    }
    public final Bitmap bitmap;

    public BitmapDataSource(Bitmap bitmap) {
        super();
        this.bitmap = bitmap;
    }
}
