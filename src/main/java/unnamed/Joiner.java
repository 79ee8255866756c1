/*
 * Joins elements into one string, with a fixed separator placed only between neighbours; each
 * element becomes text through toCharSequence.
 */
package unnamed;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

public class Joiner
{
    public final String separator;

    public Joiner( Joiner other )
    {
        String sep = other.separator;
        this.separator = sep;
    }

    public Joiner( String sep )
    {
        Objects.requireNonNull( sep );
        this.separator = sep;
    }

    public static CharSequence toCharSequence( Object obj )
    {
        // Null elements throw NullPointerException; CharSequence values are appended as they are,
        // anything else via toString().
        Objects.requireNonNull( obj );
        return obj instanceof CharSequence ? ( CharSequence ) obj : obj.toString();
    }

    /**
     * The builder is used through Appendable, whose append declares IOException, hence the throws
     * clause.
     */
    public void appendTo( StringBuilder stringBuilder, Iterator it )
            throws IOException
    {
        // An empty iterator appends nothing; the first element gets no separator, so ["a","b","c"]
        // with ", " yields "a, b, c".
        if( it.hasNext() )
        {
            Object first = it.next();
            CharSequence charSequenceObject = toCharSequence( first );
            (( Appendable ) stringBuilder).append( charSequenceObject );
            while( it.hasNext() )
            {
                String separator1 = separator;
                ((Appendable) stringBuilder).append( separator1 );
                Object next = it.next();
                CharSequence charSequenceObject2 = toCharSequence( next );
                (( Appendable ) stringBuilder).append( charSequenceObject2 );
            }
        }
    }

    public final String joinToString( Collection arrayList )
    {
        Iterator it = arrayList.iterator();
        StringBuilder stringBuilder = new StringBuilder();

        try
        {
            appendTo( stringBuilder, it );
        }
        catch( IOException iOException )
        {
            // On IOException the error goes to vd0.i and null is returned instead of a partial
            // string; an empty collection gives "".
            vd0.i( iOException );
            return null;
        }
        return stringBuilder.toString();
    }

}
