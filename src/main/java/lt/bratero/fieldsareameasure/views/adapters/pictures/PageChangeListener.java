package lt.bratero.fieldsareameasure.views.adapters.pictures;

import androidx.viewpager.widget.ViewPager;

/**
 * A simple class instead of interface for the view pager onPageChange listener.
 */
public abstract class PageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
