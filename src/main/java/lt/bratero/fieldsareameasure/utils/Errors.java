/*
 * Flags an EditText as invalid with an error message and a red background tint, then switches the
 * tint to gold once the user edits the text.
 */
package lt.bratero.fieldsareameasure.utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import lt.bratero.fieldsareameasure.R;

public class Errors {

	public static void setError(final Context ctx, final EditText eText, String message) {
    	eText.setError(message);
    	eText.getBackground().setColorFilter(0xFFFF0000, PorterDuff.Mode.SRC_ATOP);

    	// Each call adds another listener, so repeated calls on one field stack listeners.
    	eText.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence text, int start, int before, int count) {
		    	// Runs on every text change, not only the first.
		    	eText.getBackground().setColorFilter(ctx.getResources().getColor(R.color.gold), PorterDuff.Mode.SRC_ATOP);				
			}
			
			@Override
			public void beforeTextChanged(CharSequence text, int start, int count, int after) {}
			
			@Override
			public void afterTextChanged(Editable editable) {}
		});
	}
}
