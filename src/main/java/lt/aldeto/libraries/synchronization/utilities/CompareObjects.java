/*
 * Compares two values for synchronization: nulls equal only each other, values of different
 * runtime classes are logged and unequal, boxed numbers compare by value, strings by content, and
 * models by unique id ignoring case.
 */
package lt.aldeto.libraries.synchronization.utilities;

import lt.aldeto.libraries.synchronization.SynchronizableModelInterface;

import unnamed.ExceptionHelper;

public final class CompareObjects
{
    public static boolean isEqual(Object objT1, Object objT2)
    {
        if (objT1 == null && objT2 == null)
        {
            return true;
        }
        else if (objT1 == null || objT2 == null)
        {
            return false;
        }
        else
        {
            // Classes are matched by name, so Integer 5 and Long 5 are unequal.
            if (!objT1.getClass().getName().contentEquals(objT2.getClass().getName()))
            {
                ExceptionHelper.log(objT1.getClass().getName(), "  can't be compared with ", objT2.getClass().getName());
                return false;
            }

            if (objT1 instanceof Integer)
            {
                // One side is unboxed, so the comparison is numeric rather than by reference; two
                // separate Integer objects holding 1000 compare equal.
                return (Integer) objT2 == (int) (Integer) objT1;
            }
            else if (objT1 instanceof Double)
            {
                return (Double) objT2 == (double) (Double) objT1;
            }
            else if (objT1 instanceof Float)
            {
                return (Float) objT2 == (float) (Float) objT1;
            }
            else if (objT1 instanceof Long)
            {
                return (Long) objT2 == (long) (Long) objT1;
            }
            else if (objT1 instanceof String)
            {
                return ((String) objT2).contentEquals((String) objT1);
            }
            else if(objT1 instanceof SynchronizableModelInterface)
            {
                // A null unique id on the second model always gives false, even when both ids are
                // null.
                return ((SynchronizableModelInterface) objT2).getUniqueId() != null && ((SynchronizableModelInterface) objT2).getUniqueId().equalsIgnoreCase(((SynchronizableModelInterface) objT1).getUniqueId());
            }
            else
            {
                // Any other type falls back to its own equals.
                return objT1.equals(objT2);
            }
        }
    }
}
