package unnamed;

import android.content.Context;

public interface ContextTransformation extends TransformationBase
{
    ResourceHandle transform(final Context p0, final ResourceHandle p1, final int p2, final int p3);
}
