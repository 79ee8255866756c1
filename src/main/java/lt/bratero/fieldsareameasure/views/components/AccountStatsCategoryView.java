/*
 * Compound view that inflates a titled layout and gathers item views into an inner holder. Each
 * constructor runs init, so the title and holder references exist before setTitle, addItem or
 * clearItems is called.
 */
package lt.bratero.fieldsareameasure.views.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import lt.bratero.fieldsareameasure.R;

public class AccountStatsCategoryView extends LinearLayout {

    private LinearLayout itemHolder;
    private TextView titleTextView;

    public AccountStatsCategoryView(Context context) {
        super(context);
        init();
    }

    public AccountStatsCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AccountStatsCategoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.account_stats_category_view, this);

        itemHolder = findViewById(R.id.itemHolder);
        titleTextView = findViewById(R.id.titleTextView);
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    /**
     * Returns this so several items can be chained. Items go into the inner holder, not into this
     * layout, so clearItems removes only the items and keeps the title.
     */
    public AccountStatsCategoryView addItem(AccountStatsItemView accountStatsView) {
        itemHolder.addView(accountStatsView);
        return this;
    }

    public void clearItems() {
        itemHolder.removeAllViews();
    }
}
