/*
 * ResponseBody that returns the media type and byte length given to its constructor, unchanged,
 * from contentType and contentLength.
 */
package unnamed;

public final class SizedRequestBody extends ResponseBody {
    public final MediaType mediaType;
    public final long byteLength;

    public SizedRequestBody(MediaType contentType, long byteLength) {
        this.mediaType = contentType;
        this.byteLength = byteLength;
    }

    @Override
    public final long contentLength() {
        return byteLength;
    }

    @Override
    public final MediaType contentType() {
        return mediaType;
    }
}
