/*
 * Unrelated static helpers: an EditText input-type test, creation and remembering of an sv7 value,
 * assembly of an hu5 modifier chain, primitive-to-wrapper class mapping and a compare-and-set
 * retry loop.
 */
package unnamed;

import android.text.InputType;
import android.widget.EditText;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class ViewUtils
{

    public static boolean hasInputType( EditText editText )
    {
        // InputType.TYPE_NULL means no input type, so only that value yields false.
        return editText.getInputType() != InputType.TYPE_NULL;
    }
    public static final sv7 getOrCreateScope( g51 composer )
    {
        Object[] args = new Object[ 0 ];
        boolean invalid = (( gd3 ) composer).e( 0 );
        gd3 composerImpl = ( gd3 ) composer;

        Object rememberedValue = composerImpl.M();
        // The tm5 factory is rebuilt and stored with h0 when e(0) returns true or M() returns
        // f51.a; it is then passed to aig.g with an empty argument array.
        if( invalid || rememberedValue == f51.a )
        {
            rememberedValue = new tm5( ( byte ) 29 );
            composerImpl.h0( rememberedValue );
        }
        xa3 calculation = ( xa3 ) rememberedValue;
        return ( sv7 ) aig.g( args, sv7.j, calculation, composerImpl, 0 );
    }

    public static final hu5 applyScrollLayout( hu5 modifier, sv7 scrollState, boolean z, boolean z2 )
    {
        // z true picks vertical and false horizontal; the same flag goes to hw7 at the end.
        md6 orientation = z ? md6.Vertical : md6.Horizontal;

        final hu5 visibilityModifier;
        // With z2 set, the chain is built from an nvb.a element (tq3.c for vertical, tq3.b for
        // horizontal) plus a tv7 element; otherwise z8g.b builds it.
        if( z2 )
        {
            qy5 pointerCallback = scrollState.d;
            eu5 modifierCompanion = eu5.a;

            visibilityModifier = modifier.C( orientation == md6.Vertical ? nvb.a( modifierCompanion, tq3.c ) : nvb.a( modifierCompanion, tq3.b ) )
                                         .C( new tv7( null,
                                                      null,
                                                      null, pointerCallback, orientation, scrollState, true, true ) );
        }
        else
        {
            qy5 pointerCallback = scrollState.d;

            visibilityModifier = z8g.b( modifier, scrollState, orientation, null, true, null, pointerCallback, null );
        }

        return visibilityModifier.C( new hw7( scrollState, z ) );
    }

    /**
     * Wrap primitive types, including void, as their boxed type. All other types
     * will be returned untouched.
     */
    public static Class wrapPrimitive(Class primitive)
    {
        // For example int.class maps to Integer.class and void.class to Void.class, while
        // String.class comes back unchanged.
        if (primitive == Integer.TYPE) return Integer.class;
        if (primitive == Float.TYPE) return Float.class;
        if (primitive == Byte.TYPE) return Byte.class;
        if (primitive == Double.TYPE) return Double.class;
        if (primitive == Long.TYPE) return Long.class;
        if (primitive == Character.TYPE) return Character.class;
        if (primitive == Boolean.TYPE) return Boolean.class;
        if (primitive == Short.TYPE) return Short.class;
        if (primitive == Void.TYPE) return Void.class;
        return primitive;
    }

    public static boolean compareAndSetLoop( AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, nld holder, Object obj2, Object obj3 )
    {
        while( true )
        {
            // Returns true once the swap succeeds; after a failure it retries only while the field
            // still holds obj2 by reference, and returns false as soon as it holds anything else.
            if( atomicReferenceFieldUpdater.compareAndSet( holder, obj2, obj3 ) )
            {
                return true;
            }
            if( atomicReferenceFieldUpdater.get( holder ) != obj2 )
            {

                Object current = atomicReferenceFieldUpdater.get( holder );
                if( current != obj2 )
                {
                    return false;
                }

            }
        }
    }

}
