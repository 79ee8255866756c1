/*
 * Acts on every trigger in TRIGGER_ARRAY as a group, and records which networks have been shown in
 * shared preferences so getSocialNetwork can skip them.
 */
package lt.bratero.ratemeplease

import android.content.Context

import lt.bratero.ratemeplease.abs.AbsSocialNetwork
import lt.bratero.ratemeplease.utils.addToSet
import lt.bratero.ratemeplease.utils.sp

object Triggers
{

    fun addShownDialog(c:Context, dialog: AbsSocialNetwork)
    {
        c.sp().addToSet(KEY_TRIGGER_SHOWN_SET, dialog.key)
    }

    fun clearCounts(c:Context)
    {
        for( t in TRIGGER_ARRAY)
        {
            t.reset(c)
        }
    }

    fun getRating(c:Context): Float {
        return c.sp().getFloat(KEY_RATING,-1f)
    }

    fun isTriggered(c:Context): Boolean {
        // Stops at the first trigger that fires, so later triggers are not checked once one
        // matches.
        for( t in TRIGGER_ARRAY)
        {
            if(t.isTriggered(c))
                return true
        }
        return false
    }


}
