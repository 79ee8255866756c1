/*
 * Adapter listing one year per position, starting from calendarState.e.a.c, with calendarState.e.h
 * items. Binding sets the year text and content description and picks a style for the current,
 * selected or other year. It may add a FocusRingDrawable depending on a theme attribute, and it
 * attaches a click listener for that year.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.google.android.material.focus.FocusRingDrawable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public final class MonthDayAdapter extends gb7 {
    public final eh5 calendarState;

    public MonthDayAdapter(eh5 calendarState) {
        this.calendarState = calendarState;
    }

    @Override
    public final int a() {
        return this.calendarState.e.h;
    }

    @Override
    public final void d(dc7 holder, int position) {
        cv9 viewHolder = (cv9) holder;
        // Years count up from the start: with c = 2000, position 5 binds 2005.
        int year = this.calendarState.e.a.c + position;
        Object[] formatArgs = {Integer.valueOf(year)};
        TextView textView = viewHolder.u;
        textView.setText(String.format(Locale.getDefault(), "%d", formatArgs));
        Context context = textView.getContext();
        // Calendar field 1 is YEAR, so the current year gets a different content description
        // string.
        if (ff9.d().get(1) == year) {
            textView.setContentDescription(String.format(context.getString(2132018215), Integer.valueOf(year)));
        } else {
            textView.setContentDescription(String.format(context.getString(2132018216), Integer.valueOf(year)));
        }
        a71 styles = this.calendarState.k;
        Calendar calendar = ff9.d();
        dc style = (dc) (calendar.get(1) == year ? styles.h : styles.e);
        // A selected date in this year overrides the default style.
        for (Long selection : (ArrayList<Long>) this.calendarState.c.a()) {
            // The same Calendar is reused for each selection, and setTimeInMillis replaces its
            // earlier value. Any selection in this year makes styles.f win.
            calendar.setTimeInMillis(selection);
            if (calendar.get(1) == year) {
                style = (dc) styles.f;
            }
        }
        style.v(textView);
        // Skipped when a ring is already installed, so rebinding a recycled view does not wrap the
        // ring again.
        if (!(textView.getForeground() instanceof FocusRingDrawable)) {
            Context themedContext = textView.getContext();
            Drawable foreground = textView.getForeground();
            ColorDrawable placeholder = FocusRingDrawable.x;
            if (nsb.h(themedContext.getTheme(), 2130969235, false)) {
                foreground = new FocusRingDrawable(themedContext, foreground);
            }
            if (foreground instanceof FocusRingDrawable) {
                FocusRingDrawable focusRingDrawable = (FocusRingDrawable) foreground;
                a48 shape = (a48) style.f;
                r53 ringState = focusRingDrawable.w;
                ringState.t = shape;
                ringState.p = ((Rect) style.b).top;
                textView.setForeground(focusRingDrawable);
            }
        }
        // Selected exactly when the chosen style is styles.f.
        textView.setSelected(style == ((dc) styles.f));
        textView.setOnClickListener(new bv9(this, year));
    }
}
