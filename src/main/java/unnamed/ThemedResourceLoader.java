/*
 * A contract for loading a resource by id against a theme, reporting the resource class and
 * applying a loaded object.
 */
package unnamed;

import android.content.res.Resources;

import java.io.IOException;

public interface ThemedResourceLoader {
    void applyResource(Object obj) throws IOException;

    Class getResourceClass();

    Object loadResource(int resourceId, Resources.Theme theme, Resources resources);
}
