/*
 * Builds the request that fetches one place once an App Check result is available, combining that
 * result with the client, API type, place id and options captured at construction.
 */
package unnamed;

public final class ResponseMapper implements ResponseFunction {
    private final PlacesRequestClient client;
    private final PlacesApiType apiType;
    private final String placeId;
    private final FetchPlaceOptions request;


    public ResponseMapper(PlacesRequestClient client,
                        PlacesApiType apiType,
                        String placeId,
                        FetchPlaceOptionsImpl request) {
        this.client = client;
        this.apiType = apiType;
        this.placeId = placeId;
        this.request = request;
    }

    @Override
    public final Registration apply(Object appCheckToken) {
        // The argument must be an AppCheckResult or null; any other type throws
        // ClassCastException.
        return client.buildFetchPlaceRequest(
                this.apiType,
                this.placeId,
                this.request,
                (AppCheckResult) appCheckToken
        );
    }
}
