package lt.bratero.fieldsareameasure.views.fragments

import android.view.ViewTreeObserver

/**
     * Auto hide/show filter line
     */
    class FilterLineLayoutListener(private val fragment: MeasureMultiSelectFragment2) : ViewTreeObserver.OnGlobalLayoutListener{
        /**
         * The line's translation when the current drag direction began; gDy sums drag distance
         * since then.
         */
        var translY = fragment.mViewBinding.filterLine.translationY
        var gDy = 0f
        override fun onGlobalLayout() {
            // create top padding for list so the filter line doesn't cover its first elements
            fragment.mViewBinding.measurementsRecyclerView.setPadding(
                0,
                fragment.mViewBinding.filterLine.height,
                0,
                0
            )
            // Removed after the first layout so the padding and scroll listener are set only once.
            fragment.mViewBinding.filterLine.viewTreeObserver.removeOnGlobalLayoutListener(this)
            fragment.mViewBinding.measurementsRecyclerView.addOnScrollListener(FilterLineScrollListener(this, fragment))
        }
    }
