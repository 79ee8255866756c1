/*
 * Declares a Glide cache key that also turns an image resource into one of a given size using a
 * Context.
 */
package unnamed;

import android.content.Context;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

public interface ContextTransformation extends Key
{
    Resource transform(final Context context, final Resource resource, final int outWidth, final int outHeight);
}
