/*
 * Hash map that also keeps an inverse index from each value to the list of keys mapped to it,
 * updated under one lock by put and remove. The supplied comparator decides whether a put changed
 * a key's value. If it did, the key moves from the old value's list to the new one's. Otherwise
 * the key is only made sure to appear in the old value's list. Bulk insertion is refused, so
 * entries enter through put.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public final class BiDirectionMap2 extends HashMap
{
    /**
     * Compares the previous and new value inside put; a result of 0 means the inverse index treats
     * them as one value.
     */
    public final KindComparator comparator;

    /**
     * Maps a value to its list of keys; put and remove drop a non-null value's entry once its list
     * empties.
     */
    public final HashMap inverseMap;

    /**
     * Held by get, put and remove so that, for those calls, the map and the inverse index change
     * together.
     */
    public final ReentrantLock lock;

    public BiDirectionMap2(KindComparator comparator)
    {
        this.comparator = comparator;
        this.inverseMap = new HashMap();
        this.lock = new ReentrantLock();
    }

    @Override
    public final Object get(Object key)
    {
        ReentrantLock l1 = this.lock;
        l1.lock();
        try
        {
            return super.get(key);
        } finally
        {
            l1.unlock();
        }
    }

    @Override
    public final Object put(Object key, Object value)
    {
        ReentrantLock l1 = this.lock;
        l1.lock();
        try
        {
            Object previousValue = super.put(key, value);
            int compare = this.comparator.compare(previousValue, value);
            HashMap inverseMap = this.inverseMap;

            // E.g. k maps to A and put(k, B) compares nonzero: k leaves A's list, A's entry goes
            // if that list is now empty, and k is appended to B's list.
            if(compare != 0)
            {
                // Move the key from the previous value's key list to the new value's key list.
                List keysForPrevious = (List) inverseMap.get(previousValue);

                if(keysForPrevious == null)
                {
                    keysForPrevious = new ArrayList();
                }

                keysForPrevious.remove(key);

                // A null previous value, as on a key's first insertion, has no list written back.
                if(previousValue != null)
                {
                    inverseMap.put(previousValue, keysForPrevious);

                    if(keysForPrevious.isEmpty())
                    {
                        inverseMap.remove(previousValue);
                    }
                }

                List keysForValue = (List) inverseMap.get(value);

                if(keysForValue == null)
                {
                    keysForValue = new ArrayList();
                }

                keysForValue.add(key);
                inverseMap.put(value, keysForValue);
            } else if(previousValue != null)
            {
                // Equal per comparator: the key stays listed under the previous value, added once
                // if missing, and the new value object is not indexed.
                List keysForPrevious = (List) inverseMap.get(previousValue);

                if(keysForPrevious == null)
                {
                    keysForPrevious = new ArrayList();
                }

                if(!keysForPrevious.contains(key))
                {
                    keysForPrevious.add(key);
                }
                inverseMap.put(previousValue, keysForPrevious);
            }

            return previousValue;
        } finally
        {
            l1.unlock();
        }
    }

    @Override
    public final void putAll(Map map)
    {
        // A null argument fails with NullPointerException before the unsupported-operation error.
        map.getClass();
        throw new UnsupportedOperationException("BiDirectionMap putAll operation not supported");
    }

    @Override
    public final Object remove(Object key)
    {
        ReentrantLock l1 = this.lock;
        l1.lock();

        Object removedValue;
        try
        {
            HashMap inverseMap = this.inverseMap;
            removedValue = super.remove(key);

            // A removed null value, or an absent key, leaves the inverse index untouched.
            if(removedValue != null)
            {
                List<Object> keysForValue = (List) inverseMap.get(removedValue);

                if(keysForValue != null)
                {
                    keysForValue.remove(key);
                }

                if(keysForValue == null || keysForValue.isEmpty())
                {
                    inverseMap.remove(removedValue);
                }
            }
        } finally
        {
            l1.unlock();
        }

        return removedValue;
    }
}
