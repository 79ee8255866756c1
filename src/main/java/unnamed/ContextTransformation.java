package unnamed;

import android.content.Context;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

public interface ContextTransformation extends Key
{
    Resource transform(final Context p0, final Resource p1, final int p2, final int p3);
}
