/*
 * Copies settings from a TextView by calling its methods by name through TextViewReflection. It
 * applies the text direction to a StaticLayout builder and reads horizontal scrolling.
 */
package unnamed;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

public class TextLayoutHelper {
    public void applyTextDirection(StaticLayout.Builder builder, TextView view) {
        // FIRSTSTRONG_LTR is the value passed as the default argument.
        builder.setTextDirection((TextDirectionHeuristic) TextViewReflection.invokeOrDefault(
                "getTextDirectionHeuristic", view, TextDirectionHeuristics.FIRSTSTRONG_LTR));
    }

    public boolean isHorizontallyScrolling(TextView view) {
        // Boolean.FALSE is the default argument, and the result is unboxed to a boolean.
        return (Boolean) TextViewReflection.invokeOrDefault("getHorizontallyScrolling", view, Boolean.FALSE);
    }
}
