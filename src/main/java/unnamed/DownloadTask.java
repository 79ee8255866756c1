/*
 * Downloads a URL into a file on an AsyncTask background thread and tells a listener when the copy
 * is complete. doInBackground hands off to download, which streams the response into the file.
 * download returns true for a full copy, false for a short copy or a failed transfer, and null
 * when the task is disabled or an Error escapes. onPostExecute calls the listener only for true.
 * Every entry point first checks ErrorReporter.disabledTasks and returns early if this task is in
 * it. Throwables are passed to ErrorReporter.report rather than rethrown.
 */
package unnamed;

import android.os.AsyncTask;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLConnection;

public final class DownloadTask extends AsyncTask {

    public final String url;
    public final File file;
    public final DownloadListener listener;

    public DownloadTask(String url, File file, DownloadListener listener) {
        this.url = url;
        this.file = file;
        this.listener = listener;
    }

    /**
     * The varargs values are never read; the source is the url field. Any Exception during the
     * transfer falls through to return false. Throwables that are not Exceptions are reported and
     * give null.
     */
    public final Boolean download(String... values) {
        if (ErrorReporter.disabledTasks.contains(this)) {
            return null;
        }
        try {
            if (ErrorReporter.disabledTasks.contains(this)) {
                return null;
            }
            try {
                try {
                    URL source = new URL(url);
                    URLConnection connection = source.openConnection();
                    // getContentLength returns -1 when the server sends no length, and that turns
                    // off the completeness check below.
                    int size = connection.getContentLength();
                    DataInputStream inputStream = new DataInputStream(connection.getInputStream());
                    DataOutputStream outputStream = new DataOutputStream(new FileOutputStream(file));
                    // Copies in 8192-byte chunks until read returns -1 at the end of the stream,
                    // counting the bytes written.
                    byte[] buffer = new byte[8192];
                    long total = 0L;
                    int read;
                    while ((read = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, read);
                        total += read;
                    }
                    inputStream.close();
                    outputStream.flush();
                    outputStream.close();
                    // Example: a declared size of 1000 with 600 bytes received returns false. A
                    // size of -1 accepts any total, including 0.
                    if (size >= 0 && total < size) {
                        return false;
                    }
                    return true;
                } catch (Exception error) {
                    // The download failed; reported as false below.
                }
            } catch (Throwable error) {
                ErrorReporter.report(this, error);
                return null;
            }
        } catch (Throwable error) {
            ErrorReporter.report(this, error);
            return null;
        }
        // Reached only when the transfer above threw an Exception.
        return false;
    }

    @Override
    public final Object doInBackground(Object[] values) {
        // A disabled task returns null without starting the download.
        if (ErrorReporter.disabledTasks.contains(this)) {
            return null;
        }
        try {
            if (ErrorReporter.disabledTasks.contains(this)) {
                return null;
            }
            try {
                return download((String[]) values);
            } catch (Throwable error) {
                ErrorReporter.report(this, error);
                return null;
            }
        } catch (Throwable error) {
            ErrorReporter.report(this, error);
            return null;
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        if (ErrorReporter.disabledTasks.contains(this)) {
            return;
        }
        Throwable failure;
        unboxing:
        {
            boolean b;
            boolean disabled;
            try {
                if (ErrorReporter.disabledTasks.contains(this)) {
                    return;
                }
                try {
                    // A null result, from a disabled or failed download, throws here on unboxing.
                    // The labelled break then sends that error to the final report below.
                    b = (Boolean) result;
                    disabled = ErrorReporter.disabledTasks.contains(this);
                } catch (Throwable t) {
                    failure = t;
                    break unboxing;
                }
            } catch (Throwable t) {
                ErrorReporter.report(this, t);
                return;
            }
            try {
                // Only a true result, on a task that is still not in the disabled set, reaches the
                // listener.
                if (disabled || ErrorReporter.disabledTasks.contains(this) || !b) {
                    return;
                }
                try {
                    // AsyncTask runs onPostExecute on the main thread, so the listener is called
                    // there.
                    listener.onDownloaded(file);
                    return;
                } catch (Throwable t) {
                    ErrorReporter.report(this, t);
                    return;
                }
            } catch (Throwable t) {
                // If reporting fails here, that second error falls through to the final report
                // below.
                try {
                    ErrorReporter.report(this, t);
                    return;
                } catch (Throwable th) {
                    failure = th;
                }
            }
        }
        // Reached through the break above or through a failed report. If this report also throws,
        // the new error is reported once more, and anything thrown after that propagates.
        try {
            ErrorReporter.report(this, failure);
        } catch (Throwable th2) {
            ErrorReporter.report(this, th2);
        }
    }
}
