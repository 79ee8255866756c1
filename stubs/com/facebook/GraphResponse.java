// Stand-in for the Facebook SDK's GraphResponse: the error of a Graph request, if it failed.
package com.facebook;

public class GraphResponse {
    private final FacebookRequestError error;

    public GraphResponse(FacebookRequestError error) {
        this.error = error;
    }

    public FacebookRequestError getError() {
        return error;
    }
}
