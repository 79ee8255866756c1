/*
 * Uploads a picture given by a content URI. The URI's data is copied into a JPEG file in the cache
 * directory, that file and the picture's collection are wrapped in a multipart form body, and the
 * body is sent through PictureApi, whose fetch result is returned. Once the multipart branch is
 * reached, the temporary file is deleted after the upload call returns or throws. Any throwable,
 * checked or not, reaches the caller unchanged.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PictureUploader {
    public final Context context;
    public final PictureApi api;
    public final ExecutorService executor;

    public PictureUploader(Context context, PictureApi api) {
        this.context = context;
        this.api = api;
        this.executor = Executors.newFixedThreadPool(3);
        new ArrayList();
    }

    public final UploadResult uploadPictureFromUri(PictureItem picture) {
        try {
            // Copy the picture into a temporary file in the cache directory
            InputStream inputStream = context.getContentResolver().openInputStream(Uri.parse(picture.getPictureUrl()));
            // The file name is the current time in milliseconds plus ".jpg", inside the cache
            // directory.
            File imageFile = new File(context.getCacheDir() + File.separator + System.currentTimeMillis() + ".jpg");
            try {
                FileOutputStream outputStream = new FileOutputStream(imageFile);
                try {
                    // A resolver that returns no stream fails inside this try, so the output file
                    // is still closed through closeFinally.
                    if (inputStream == null) throw new NullPointerException("in == null");
                    StreamCopier.copy(inputStream, outputStream);
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        CloseUtils.closeFinally(outputStream, e);
                    }
                }
                outputStream.close();
            } finally {
                // The input stream is closed whether or not the copy succeeded.
                if (inputStream != null) inputStream.close();
            }

            ContentType mediaType = null;
            try {
                // A parse failure leaves the media type null and the upload goes on.
                mediaType = ContentTypeParser.parse("image/jpeg");
            } catch (IllegalArgumentException ignored) {}

            FileUploadBody fileBody = new FileUploadBody(mediaType, imageFile);

            // A random UUID, encoded as UTF-8 bytes, serves as the multipart boundary.
            String boundary = UUID.randomUUID().toString();
            ByteSequence boundaryBytes = ByteSequences.fromUtf8(boundary);
            List parts = new ArrayList();
            ContentType formType = MultipartUploadBody.FORM_TYPE;
            // Only a multipart content type may carry the form parts
            if (formType.type.equals("multipart")) {
                parts.add(PartFactory.createPart("file", imageFile.getName(), fileBody));
                parts.add(PartFactory.createPart("collection", null, UploadBodyCompanion.fromString(picture.getCollection(), null)));
                // Two parts were just added, so this check passes on this path.
                if (!parts.isEmpty()) {
                    MultipartUploadBody multipartBody = new MultipartUploadBody(boundaryBytes, formType, ListUtils.toImmutable(parts));
                    try {
                        // The finally deletes the temporary file whether the upload call returns
                        // or throws.
                        return api.upload(multipartBody).fetch();
                    } finally {
                        imageFile.delete();
                    }
                }
                StateFailures.illegalState("Multipart body must have at least one part.");
                return null;
            }
            // Reached only when FORM_TYPE's type is not "multipart"; if the failure helper
            // returns, null is returned.
            ArgumentFailures.illegalArgument(formType, "multipart != ");
            return null;
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    // Rethrows any throwable without declaring checked exceptions
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable leaves unchanged. The
        // RuntimeException return type only lets callers write a throw statement.
        throw (T) thrown;
    }
}
