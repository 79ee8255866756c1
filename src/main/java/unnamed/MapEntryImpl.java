/*
 * Map entry with a Comparable key, an r98 owner and a mutable value; equality and hashing follow
 * the Map.Entry contract over key and value, while ordering uses the key alone.
 */
package unnamed;

import java.util.Map;

public final class MapEntryImpl implements Map.Entry, Comparable
{
    public final r98 owner;

    public final Comparable key;

    public Object value;

    public MapEntryImpl( r98 owner, Comparable key, Object value )
    {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public int compareTo( Object arg )
    {
        // Throws ClassCastException for any other type; two entries with equal keys compare as 0
        // even when their values differ.
        return key.compareTo( (( MapEntryImpl )arg).key );
    }

    @Override
    public boolean equals( Object other )
    {
        if( other == this )
        {
            return true;
        }
        if( !(other instanceof Map.Entry) )
        {
            return false;
        }
        Map.Entry otherEntry = (Map.Entry)other;
        boolean otherIsEmpty = otherEntry.getKey() == null;

        if( key == null ? !otherIsEmpty : !key.equals( otherEntry.getKey() ))
        {
            return false;
        }

        return ( value == null ) ? otherEntry.getValue() == null : value.equals( otherEntry.getValue() );
    }

    @Override
    public Object getKey()
    {
        return key;
    }


    @Override
    public Object getValue()
    {
        return value;
    }

    @Override
    public int hashCode()
    {
        // A null key or value hashes as 0, so key "a" with a null value hashes to "a".hashCode().
        return (( key == null) ? 0 : ( key.hashCode() )) ^ ( ( value == null) ? 0 :  value.hashCode() );
    }

    @Override
    public Object setValue( Object newValue )
    {
        // owner.b() runs before the value changes; the old value is returned.
        owner.b();

        Object oldValue = value;
        value = newValue;

        return oldValue;
    }

    @Override
    public String toString()
    {
        return key + "=" + value;
    }
}
