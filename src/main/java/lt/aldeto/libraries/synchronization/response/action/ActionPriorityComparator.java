/*
 * Orders action processors by descending priority, so one reporting 200 sorts before one reporting
 * 100, and equal priorities compare as 0.
 */
package lt.aldeto.libraries.synchronization.response.action;

import java.util.Comparator;

public final class ActionPriorityComparator implements Comparator<ActionProcessorInterface>
{
    @Override
    public int compare(ActionProcessorInterface lhs, ActionProcessorInterface rhs)
    {
        if (lhs.getActionPriority() > rhs.getActionPriority())
        {
            return -1;
        }
        else if (lhs.getActionPriority() < rhs.getActionPriority())
        {
            return 1;
        }
        else
        {
            return 0;
        }
    }
}
