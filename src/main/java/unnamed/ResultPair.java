/*
 * Holds a request and its response; the constructor's middle ResponseData argument is not stored.
 */
package unnamed;

public final class ResultPair {
    public final RequestData request;
    public final ResponseData response;

    public ResultPair(RequestData request, ResponseData extra, ResponseData response) {
    this.request = request;
    this.response = response;
    }
}
