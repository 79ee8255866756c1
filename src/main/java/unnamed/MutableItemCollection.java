/*
 * Declares a collection of items that can be copied with a new owner, annotations and visibility,
 * snapshotted, replaced wholesale and counted.
 */
package unnamed;

import java.util.Collection;

public interface MutableItemCollection extends DeclarationNode, ClassLikeDescriptor
{
    MutableItemCollection copyWith(final ModuleOwner p0, final AnnotationSet p1, final VisibilityLevel p2);
    
    @Override
    Collection getItems();
    
    MutableItemCollection snapshot();
    
    void replaceAll(final Collection p0);
    
    int size();
}
