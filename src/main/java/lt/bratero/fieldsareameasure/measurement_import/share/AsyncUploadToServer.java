/*
 * Uploads a list of measurements as JSON to a sharing service, then offers the returned link
 * through the system share chooser. onPreExecute shows a non-cancelable progress dialog.
 * doInBackground posts synchronously through Retrofit and stores the link in url. onPostExecute
 * dismisses the dialog and either opens a share chooser or shows a failure toast. The url field
 * carries the result from the worker thread to the UI thread.
 */
package lt.bratero.fieldsareameasure.measurement_import.share;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface;
import lt.bratero.fieldsareameasure.utils.shareweb.ShareApi;
import lt.bratero.fieldsareameasure.utils.shareweb.ShareApiSuccessResponse;
import lt.bratero.fieldsareameasure.utils.shareweb.ShareJsonGenerator;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AsyncUploadToServer extends AsyncTask<String, Void, Boolean> {

    private Context context;
    private List<MeasurementModelInterface> shareModels;
    private ProgressDialog dialog;
    private String url = null;


    public AsyncUploadToServer(Context context, List<MeasurementModelInterface> measurementModels) {
        super();
        this.context = context;
        this.shareModels = measurementModels;
    }

    // can use UI thread here
    @Override
    protected void onPreExecute() {
        dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(R.string.wait));
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.show();
    }

    // automatically done on worker thread (separate from UI thread)
    @Override
    protected Boolean doInBackground(final String... args) {


        // A new Retrofit client with a Gson converter is built for each run. The execute() call
        // below blocks, which is allowed only because this runs on the worker thread.
        Retrofit builder = new Retrofit.Builder()
                .baseUrl("https://share-service.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ShareApi api = builder.create(ShareApi.class);

        try {
            ShareJsonGenerator shareJsonGenerator = new ShareJsonGenerator();

            Response<ShareApiSuccessResponse> response = api.postShare(shareJsonGenerator.generateGson(context, shareModels)).execute();

            // For a non-2xx response the error body is logged and false is returned, so url stays
            // null.
            if (!response.isSuccessful()) {
                Log.d("AsyncUploadToServer", response.errorBody().string());
                return false;
            }
            url = response.body().getUrl();
        } catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            return false;
        }
       return true;
    }

    // can use UI thread here
    @Override
    protected void onPostExecute(final Boolean success) {
        dialog.dismiss();

        // Both conditions are needed: a successful response whose body carries a null url still
        // leads to the failure toast.
        if (success && url != null) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT,this.context.getString(R.string.app_name));
            sendIntent.putExtra(Intent.EXTRA_TEXT, url);
            context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.choose_share)));
        } else {
            Toast.makeText(context, context.getString(R.string.not_uploaded), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds a name from a prefix and the current local time in yyyyMMdd-HHmmss form, so two calls
     * within the same second give the same name.
     */
    public static String generateName() {
        return "GFAM-" + new SimpleDateFormat("yyyyMMdd-HHmmss").format(Calendar.getInstance().getTime());
    }
}
