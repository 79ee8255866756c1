/*
 * Base class for background measurement imports. Before the work starts it shows a progress dialog
 * that the user cannot dismiss, and it moves the bar one step for each progress update. Subclasses
 * supply doInBackground and call finalizeImport when they finish. finalizeImport closes the
 * dialog, tells the listener the outcome and shows the user a message.
 */
package lt.bratero.fieldsareameasure.measurement_import.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.dialogs.ErrorDialogs;

public abstract class MeasurementImportAsyncTask extends AsyncTask<String, Object, Boolean> {

    public static final String TAG = "MeasurementImportAsyncTask";

    protected Context mContext;
    protected OnImportEventListener mListener;
    protected ProgressDialog mProgressDialog;
    /**
     * Counts progress updates. It is post-incremented, so the first update sets the bar to 0.
     */
    protected int mLoadedCount = 0;

    public MeasurementImportAsyncTask(Context context, OnImportEventListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    protected void onPreExecute() {
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setMessage(mContext.getString(R.string.please_wait));
        // The dialog cannot be cancelled, so it stays on screen until finalizeImport dismisses it.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setProgress(0);
        mProgressDialog.show();
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        // Ignores the published values and just advances by one. Three updates set the progress to
        // 0, 1 and 2.
        mProgressDialog.setProgress(mLoadedCount++);
    }

    /**
     * With plusMetaCount 0 the user gets a toast showing metaCount. Otherwise an error dialog
     * shows a fraction such as 3/5, and only there is measuresCount used. On success the listener
     * is called before the message; on failure it is called after the error dialog.
     */
    protected void finalizeImport(boolean success, int measuresCount, int metaCount, int plusMetaCount) {
        mProgressDialog.dismiss();
        if (success) {
            if (mListener != null) mListener.onImportCompleted();
            if (plusMetaCount == 0) {
                Toast.makeText(
                    mContext,
                    mContext.getString(R.string.measures_imported_successfully) + ": " + metaCount, Toast.LENGTH_LONG)
                    .show();
            } else {
                ErrorDialogs.error(
                    mContext,
                    metaCount + "/" + measuresCount + " " + mContext.getString(R.string.measures_imported_successfully)
                );
            }

        } else {
            ErrorDialogs.error(mContext, mContext.getString(R.string.failed_to_import_message));
            if (mListener != null) mListener.onImportFailed();
        }
    }

    /**
     *
     * Import event listener
     *
     * **/

    public interface OnImportEventListener {
        void onImportCanceled();
        void onImportCompleted();
        void onImportFailed();
    }
}
