/*
 * Bundles two kinds of helpers. Instance methods forward content-capture events for a host view to
 * a ContentCaptureSession, but only on API 29 and later; on older versions they do nothing or
 * return null. Static methods sniff a stream's MIME type from its leading bytes, launch a
 * SuspendTask through CoroutineLauncher, and open an output stream for a file in an app subfolder
 * of the public Downloads directory, either by file path or through MediaStore. Both open methods
 * rethrow any failure unchecked through sneakyThrow.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

import lt.bratero.fieldsareameasure.views.activities.ActivityImageFullScreen;

public final class AutofillHelper implements AutofillApi {
    /**
     * Held as Object and cast to ContentCaptureSession only inside the API 29 checks, so callers
     * must pass a session of that type on those versions.
     */
    public final Object session;
    /**
     * Cast to View to derive the host's AutofillId, so on API 29 and later it must be a View.
     */
    public final Object view;

    public AutofillHelper(Object session, Object view) {
        this.session = session;
        this.view = view;
    }

    public void notifyViewsDisappeared() {
        if (Build.VERSION.SDK_INT >= 29) {
            ContentCaptureSession session = MixedRoleAdapter.asContentCaptureSession(this.session);
            View view = (View) this.view;
            // The host view's id is built from the view, unwrapped and used as the parent of the
            // disappeared children. requireNonNull fails fast if no wrapper comes back.
            AutofillIdWrapper wrapper = HashingUtil.createAutofillId(view);
            Objects.requireNonNull(wrapper);
            AutofillId id = ImageVectorKey.toAutofillId(wrapper.wrapped);
            // Reports exactly one virtual child id, Long.MIN_VALUE, as gone under the host id.
            long[] hierarchyIds = new long[1];
            hierarchyIds[0] = Long.MIN_VALUE;
            session.notifyViewsDisappeared(id, hierarchyIds);
        }
    }

    /**
     * Derives a virtual child AutofillId from the host view's id and the given offset. It returns
     * null below API 29, so callers must handle null.
     */
    public AutofillId newAutofillId2(long offset) {
        if (Build.VERSION.SDK_INT >= 29) {
            ContentCaptureSession session = MixedRoleAdapter.asContentCaptureSession(this.session);
            View view = (View) this.view;
            AutofillIdWrapper wrapper = HashingUtil.createAutofillId(view);
            Objects.requireNonNull(wrapper);
            AutofillId autofillId = ImageVectorKey.toAutofillId(wrapper.wrapped);

            AutofillId result = session.newAutofillId(autofillId, offset);
            return result;
        }
        return null;
    }

    /**
     * Creates a ViewStructure for a virtual child of id at the given offset and wraps it in a
     * MultiTypeHolder3. Returns null below API 29.
     */
    public MultiTypeHolder3 newVirtualViewStructure2(AutofillId id, long offset) {
        if (Build.VERSION.SDK_INT >= 29) {
            ContentCaptureSession session = MixedRoleAdapter.asContentCaptureSession(this.session);
            ViewStructure structure = session.newVirtualViewStructure(id, offset);
            MultiTypeHolder3 result = new MultiTypeHolder3(structure, (byte) 26);
            return result;
        }
        return null;
    }

    /**
     * This method and the two notify methods below pass their argument straight to the session and
     * do nothing below API 29.
     */
    public void notifyViewAppeared2(ViewStructure viewStructure) {
        if (Build.VERSION.SDK_INT >= 29) {
            ContentCaptureSession session = MixedRoleAdapter.asContentCaptureSession(this.session);
            session.notifyViewAppeared(viewStructure);
        }
    }

    public void notifyViewDisappeared2(AutofillId autofillId) {
        if (Build.VERSION.SDK_INT >= 29) {
            ContentCaptureSession session = MixedRoleAdapter.asContentCaptureSession(this.session);
            session.notifyViewDisappeared(autofillId);
        }
    }

    public void notifyViewTextChanged2(AutofillId autofillId, String str) {
        if (Build.VERSION.SDK_INT >= 29) {
            ((ContentCaptureSession) this.session).notifyViewTextChanged(autofillId, str);
        }
    }

    /**
     * Returns the first MIME string for the stream's header. It returns null when the stream
     * cannot mark or when the matched type lists no strings. The stream is marked before reading
     * and reset afterwards, so the caller can read it again from the same position.
     */
    public static String detectMimeType(BufferedInputStream stream) throws IOException {
        MagicTree tree = MimeSniffer.tree;
        // Without mark/reset the bytes read could not be given back, so the method logs and
        // returns null rather than consume the stream.
        if (stream.markSupported() == false) {
            String message = "Stream must support mark/reset";
            RealmLog2.error(message);
            return null;
        } else {
            int max = MimeSniffer.maxLength;
            // The mark limit equals the most bytes the loop can read, so the reset after the loop
            // stays valid.
            stream.mark(max);
            byte[] buffer = new byte[max];
            int remaining = max;
            int offset = 0;
            // read may return fewer bytes than asked, so the loop keeps filling until max bytes
            // are in or the stream ends. offset ends as the count of valid bytes, and the buffer
            // beyond it stays zero.
            while (remaining != 0) {
                int bytesRead = stream.read(buffer, offset, remaining);
                if (bytesRead == -1) {
                    break;
                }
                remaining -= bytesRead;
                offset += bytesRead;
            }

            stream.reset();
            MagicTree tree2 = MimeSniffer.tree;
            if (offset > max) {
                throw new IndexOutOfBoundsException();
            }
            int index = 0;

            // Walk the signature trie along the header bytes, keeping the deepest match.
            TrieNode node = (TrieNode) tree2.root;
            // result starts as the root's value, so an empty stream (offset 0) yields whatever the
            // root holds.
            TrieNode current = node;

            Object result = current.value;

            // Stops at the first byte with no child node or after the last valid byte. Example:
            // for header bytes x, y, z, suppose the node for x has a value, x-y has none and there
            // is no node for x-y-z. The result is then the value at x.
            while (true) {
                if (index >= offset) {
                    break;
                }

                byte b = buffer[index];
                Object next = current.children.get(b);
                current = (TrieNode) next;

                if (current == null) {
                    break;
                }

                // Only non-null values replace result, so nodes without a type keep the shorter
                // match.
                Object value = current.value;
                if (value != null) {
                    result = value;
                }

                ++index;
            }

            MimeType mimeType = (MimeType) result;
            // When the trie finds no specific type, the detectors run in array order on the whole
            // buffer. The first answer other than Unknown wins; if every detector returns Unknown,
            // the result stays Unknown.
            if (mimeType == MimeType.Unknown) {
                MimeDetector[] detectors = MimeSniffer.detectors;
                int detectorIndex = 0;
                while (detectorIndex < detectors.length) {
                    MimeDetector detector = detectors[detectorIndex];
                    MimeType detected = detector.detect(buffer);
                    if (detected != MimeType.Unknown) {
                        mimeType = detected;
                        break;
                    }

                    ++detectorIndex;
                }
            }

            // A type with several strings returns only its first; a type with none returns null.
            String[] mimeTypes = mimeType.mimeTypes;
            if (mimeTypes.length == 0) {
                return null;
            } else {
                return mimeTypes[0];
            }
        }
    }

    /**
     * Starts action through CoroutineLauncher in the given scope, wrapped in a SuspendTask that
     * carries the overwrite flag and id.
     */
    public static void launchTask(TaskScope scope, boolean overwrite, String id, Action action) {
        TaskDispatcher dispatcher = DispatcherProvider.dispatcher;
        CoroutineLauncher.launch(scope, LaunchContexts.context, null, new SuspendTask(action, overwrite, id, null), 2);
    }

    /**
     * Opens a file with this name in the app's subfolder of the public Downloads directory;
     * FileOutputStream creates the file or truncates an existing one.
     */
    public static FileOutputStream openDownloadFile(String fileName) {
        try {
            String publicDir = Environment.DIRECTORY_DOWNLOADS;
            File downloads = Environment.getExternalStoragePublicDirectory(publicDir);
            String downloadsPath = downloads.toString();
            // Throws NullPointerException if the path string is null, before any folder is made.
            downloadsPath.getClass();
            String appDir = "GPS Fields Area measure";
            File folder = new File(downloadsPath, appDir);
            // The result is ignored. false for a folder that already exists is harmless, and if
            // the folder cannot be made, the FileOutputStream constructor fails instead.
            folder.mkdirs();

            File file = new File(folder, fileName);
            return new FileOutputStream(file);
        } catch (Throwable e) {
            // Any failure, including the checked FileNotFoundException, leaves unchecked. The
            // throw keyword only tells the compiler that this branch ends.
            throw sneakyThrow(e);
        }
    }

    /**
     * Inserts a Downloads row through MediaStore and opens a stream to it, returning null when the
     * insert yields no Uri. MediaStore.Downloads exists from API 29, so this path needs that
     * level.
     */
    public static FileOutputStream openMediaStoreOutput(ActivityImageFullScreen activity, String fileName) {
        try {
            ContentValues values = new ContentValues();

            values.put("_display_name", fileName);
            String mime = "mime_type";
            values.put(mime, "image/*");
            // date_added is stored in seconds, so 5,500 ms gives 5.
            int timestamp = (int) (System.currentTimeMillis() / 1000L);
            String dateAdded = "date_added";
            values.put(dateAdded, timestamp);
            String relativePath = Environment.DIRECTORY_DOWNLOADS;
            String separator = File.separator;
            String appDir = "GPS Fields Area measure";
            // The relative path is Downloads, the separator, then the app folder, which is the
            // same folder that openDownloadFile uses.
            String path = relativePath + separator + appDir;
            String key = "relative_path";
            values.put(key, path);

            ContentResolver resolver = activity.getContentResolver();
            Uri collection = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
            Uri uri = resolver.insert(collection, values);
            if (uri != null) {
                OutputStream stream = resolver.openOutputStream(uri);
                // Fails with NullPointerException if the resolver returns no stream.
                stream.getClass();
                return (FileOutputStream) stream;
            }
            return null;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this cast do nothing at run time, so the original throwable
        // propagates unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
