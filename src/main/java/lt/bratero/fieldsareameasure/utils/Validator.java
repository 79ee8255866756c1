/*
 * Checks EditText input through the Utils readers and, on failure, flags the field via
 * Errors.setError with a message string fetched from the stored Context.
 */
package lt.bratero.fieldsareameasure.utils;

import android.content.Context;
import android.widget.EditText;

import lt.bratero.fieldsareameasure.R;

public class Validator {
    private Context ctx;

    public Validator(Context ctx) {
        this.ctx = ctx;
    }

    public boolean isEmpty(EditText view) {
        if (Utils.isEmpty(view)) {
            Errors.setError(ctx, view, ctx.getString(R.string.not_filled));
            return true;
        }
        return false;
    }


    /**
     * Returns true and marks the field when its text cannot be parsed as a number.
     */
    public boolean isNotValid(EditText view) {

        // Empty text passes, since getDoubleStict returns 0 for it.
        try {
            double val = Utils.getDoubleStict(view);
        } catch (java.lang.NumberFormatException exception) {
            Errors.setError(ctx, view, ctx.getString(R.string.not_filled));
            return true;
        }

        return false;

    }

    /**
     * Bounds are inclusive, and text that doesn't parse reads as 0, so "abc" passes for min 0 and
     * max 100. Returns true on success, the reverse of the two checks above.
     */
    public boolean isInBounds(EditText view, double min, double max) {
        if(Utils.getDouble(view) < min || Utils.getDouble(view) > max) {
            Errors.setError(ctx, view, ctx.getString(R.string.out_of_bounds));
            return false;
        }
        return true;
    }
}
