/*
 * Hides the soft keyboard through InputMethodManager. Each instance can also detect the keyboard
 * opening and closing by watching a content view's global layout passes. startKeyboardListener
 * compares the visible window frame with the root view height and flips the isOpened flag. Only
 * flips call notifyOnSoftKeyboardListener, which tells every registered OnSoftKeyboardListener.
 * Listeners hear transitions only, never the current state when they register.
 */
package lt.bratero.fieldsareameasure.utils.aldeto_utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.List;

public class SoftKeyboardUtils {

    private static final String TAG = "SoftKeyboardUtils";

    /**
     * Iterated by notifyOnSoftKeyboardListener, so listeners must not add or remove listeners from
     * inside a callback, or the for-each loop fails.
     */
    private List<OnSoftKeyboardListener> onSoftKeyboardListenerList = new ArrayList<>();
    /**
     * Starts false, so if the keyboard is already open when listening begins, the first layout
     * pass reports OPENED.
     */
    private boolean isOpened = false;
    private final int CLOSED = 1;
    private final int OPENED = 2;

    /**
     * Uses the focused view's window token. When nothing has focus the view is null, it is
     * skipped, and nothing is hidden.
     */
    public static void hideSoftKeyboard(Activity activity){
        hideSoftKeyboard(activity, activity.getCurrentFocus());
    }


    /**Hides keyboard from all specified views
     */
    public static void hideSoftKeyboard(Context context, View... views){
        if(views == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        for(View view : views){
            if(view != null){
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                view.clearFocus();
            }
        }

    }

    public interface OnSoftKeyboardListener{
        void onSoftKeyboardClosed();
        void onSoftKeyboardOpened();
    }

    public void addOnSoftKeyboardListener(OnSoftKeyboardListener listener){
        onSoftKeyboardListenerList.add(listener);
    }

    public void removeOnSoftKeyboardListener(OnSoftKeyboardListener listener){
        onSoftKeyboardListenerList.remove(listener);
    }

    /**
     * Nothing is reported until this is called. The check then runs on every global layout pass of
     * the tree, not just on keyboard changes.
     */
    public void startKeyboardListener(final View contentView) {
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                Rect r = new Rect();
                contentView.getWindowVisibleDisplayFrame(r);
                int screenHeight = contentView.getRootView().getHeight();

                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                int keypadHeight = screenHeight - r.bottom;

                Log.d(TAG, "keypadHeight = " + keypadHeight);

                // Example: root height 2000px and visible frame bottom 1200 give keypadHeight 800,
                // above the 300px threshold, so the keyboard counts as open. A 100px navigation
                // bar stays under the threshold and counts as closed.
                if (keypadHeight > screenHeight * 0.15) {
                    // 0.15 ratio is perhaps enough to determine keypad height.

                    // keyboard is opened
                    Log.d(TAG, "onGlobalLayout: keyboard is opened");
                    if(!isOpened) {
                        notifyOnSoftKeyboardListener(OPENED);
                        isOpened = true;
                    }

                }
                else {
                    // keyboard is closed
                    Log.d(TAG, "onGlobalLayout: keyboard is closed");
                    if(isOpened) {
                        notifyOnSoftKeyboardListener(CLOSED);
                        isOpened = false;
                    }
                }
            }
        });
    }

    private void notifyOnSoftKeyboardListener(int keyboardStatus){
        for(OnSoftKeyboardListener listener : onSoftKeyboardListenerList){
            // Any status other than OPENED or CLOSED calls no listener method.
            switch (keyboardStatus){
                case OPENED:
                    listener.onSoftKeyboardOpened();
                    break;
                case CLOSED:
                    listener.onSoftKeyboardClosed();
                    break;
            }
        }
    }
}
