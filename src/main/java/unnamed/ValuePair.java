/*
 * Immutable pair of request info and its response, stored as given.
 */
package unnamed;

public final class ValuePair {
    public final RequestInfo request;
    public final ResponseInfo response;

    public ValuePair(RequestInfo request, ResponseInfo aggregate) {
        this.request = request;
        this.response = aggregate;
    }
}
