/*
 * Vertical container of titled statistic categories that records each category's child index by
 * name, so getCategory can find the view again. addCategory builds and appends a category view and
 * returns it for adding items. getCategory throws when the name was never added.
 */
package lt.bratero.fieldsareameasure.views.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.HashMap;

import lt.bratero.fieldsareameasure.FAMApp;
import lt.bratero.fieldsareameasure.utils.ScreenHelper;

public class AccountStatsView extends LinearLayout {

    /**
     * Maps a category title to its child position in this layout. The stored index stays right
     * only while children are appended through addCategory and none are removed.
     */
    private HashMap<String, Integer> categoryMap = new HashMap<>();

    public AccountStatsView(Context context) {
        super(context);
        init();
    }

    public AccountStatsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AccountStatsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
    }

    public AccountStatsCategoryView addCategory(String name){
        if(categoryMap.containsKey(name)){
        }

        AccountStatsCategoryView categoryView = new AccountStatsCategoryView(getContext());
        categoryView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Only categories after the first get a 16 dp top gap, so the first one sits flush with
        // the top.
        if(getChildCount() > 0) {
            categoryView.setPadding(
                    0,
                    ScreenHelper.dpToPx(16, FAMApp.Companion.getContext()),
                    0,
                    0);
        }

        categoryView.setTitle(name);

        addView(categoryView);

        // The view just appended is the last child; with two earlier categories it gets index 2.
        int categoryResID = getChildCount() - 1;

        categoryMap.put(name, categoryResID);
        return categoryView;
    }

    public AccountStatsCategoryView getCategory(String name){
        if(!categoryMap.containsKey(name)){
            throw new RuntimeException("No added category with the name" + name + " was found.");
        }

        return (AccountStatsCategoryView) getChildAt(categoryMap.get(name));
    }
}
