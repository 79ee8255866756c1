/*
 * Callback that receives a RegisterViews instance once its views are loaded.
 */
package lt.bratero.farmiswelcome;

public interface OnViewsLoadedListener {
    public void onViewsLoaded(RegisterViews registerViews);
}
