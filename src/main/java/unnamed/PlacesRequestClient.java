/*
 * Validates Places requests for text search, autocomplete, place details, photo media and nearby
 * search, builds protobuf request messages, sends them over a header-decorated channel, converts
 * responses and logs latency metrics. Each public entry method checks its arguments first and
 * returns an already failed task on bad input, then records a start time and obtains a completed
 * App Check context from createRequestContext. It chains that context into a transform object and
 * registers cancellation on the pending task, then maps the response and attaches a logging
 * callback. The transform, mapper and callback objects each receive this client, which exposes the
 * matching build, convert and log methods. One ServiceChannel built in the constructor is shared,
 * and buildHeaders derives a per-call channel from it carrying authentication, field-mask, App
 * Check and client-signal headers.
 */
package unnamed;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/** Client for all communication to the Places API. */
public final class PlacesRequestClient {
  /**
   * Supplies the request locale and the API key, and its initialization state is checked before
   * any request proceeds.
   */
  private final ApiConfig apiConfig;
  private final BackgroundExecutor backgroundExecutor;
  /**
   * Created once in the constructor and shared by every call; buildHeaders layers per-call
   * interceptors on top of it.
   */
  private final ServiceChannel serviceChannel;
  /**
   * Adds its own headers to the header set in both authentication branches of buildHeaders.
   */
  private final RequestHeaders requestHeaders;
  /**
   * Declared as MetricsSink but filled from a ClientMetricsLogger parameter, which is why every
   * log method casts it back to ClientMetricsLogger.
   */
  private final MetricsSink metricsSink;
  private final ClockSource clockSource;
  private final PlaceTypeConverter placeTypeConverter;

  private final PriceLevelConverter priceLevelConverter;

  /**
   * Turns each response PlaceResult into a PlaceResultHolder for text search, nearby search and
   * place details.
   */
  private final PlaceConverter placeConverter;
  private final PhotoConverter photoConverter;

  /**
   * Provides widgetType, which fetchPhotoMedia requires for the UI kit and which
   * buildPhotoMediaRequest uses as the header selector, plus the bearer tokens for UI kit calls.
   */
  private final ApiKeyProvider apiKeyProvider;

  /**
   * Added last in the interceptor list that buildHeaders attaches to each call.
   */
  private final RequestInterceptor callOptions;

  private final RetryPolicy retryPolicy;

  public PlacesRequestClient(
      ApiConfig apiConfig,
      BackgroundExecutor backgroundExecutor,
      ClientMetricsLogger metricsSink,
      ClockSource clockSource,
      PlaceTypeConverter placeTypeConverter,
      PriceLevelConverter priceLevelConverter,
      PlaceConverter placeConverter,
      RequestHeaders requestHeaders,
      PhotoConverter photoConverter,
      ApiKeyProvider apiKeyProvider,
      DefaultRequestInterceptor callOptions,
      RetryPolicy retryPolicy) {
    this.apiConfig = apiConfig;
    this.backgroundExecutor = backgroundExecutor;
    // Starts from the default execution settings with the FUTURE_RESULT key switched to FUTURE
    // mode; the shared channel below runs on backgroundExecutor with these settings.
    ExecutionConfig runtimeOptions =
        ExecutionConfig.DEFAULT.withMode(
            ResultFactory.FUTURE_RESULT, ExecutionMode.FUTURE);
    this.serviceChannel = new ServiceChannel(this.backgroundExecutor, runtimeOptions);
    this.requestHeaders = requestHeaders;
    this.metricsSink = metricsSink;
    this.clockSource = clockSource;
    this.placeTypeConverter = placeTypeConverter;
    this.priceLevelConverter = priceLevelConverter;
    this.placeConverter = placeConverter;

    this.photoConverter = photoConverter;
    this.apiKeyProvider = apiKeyProvider;
    this.callOptions = callOptions;
    this.retryPolicy = retryPolicy;
  }

  /**
   * Sends a {@link TextSearchRequest} and returns a task with the result. Invalid arguments give a
   * failed task.
   */
  public TaskResult searchByText(TextSearchRequest request, PlacesApiType clientType) {
    // The fields are checked before the query, so a request where both are empty reports the
    // place-fields error.
    List fields = request.placeFields;

    // A validation failure returns a task that is already failed with status 9012 and the reason
    // text, so no call is made and no metrics are logged.
    if (fields.isEmpty()) {
      String reason = "Place fields must not be empty.";
      StatusResult error = new StatusResult(new Status(9012, reason, null, null));
      return TaskUtilsHelper.failed(error);
    }
    // Only the exact empty string is rejected here; a query of spaces passes on to the server,
    // unlike autocomplete, which trims first.
    if (request.textQuery.isEmpty()) {
      String reason = "Text query must not be an empty string.";
      StatusResult error = new StatusResult(new Status(9012, reason, null, null));
      return TaskUtilsHelper.failed(error);
    }

    // elapsedRealtime is monotonic, so the latency computed later in the callback is unaffected by
    // wall-clock changes.
    long startTimeMs = SystemClock.elapsedRealtime();

    // Text search passes NEXT_PAGE_TOKEN as the extra field list to buildMask, while nearby search
    // passes an empty list and fetchPlace passes false with an empty list.
    List<FieldName> nonCachedFields = new ArrayList<>();
    nonCachedFields.add(FieldName.NEXT_PAGE_TOKEN);

    String fieldMask =
        FieldMaskUtils.buildMask(
            FieldMaskBuilder.toFieldNames(fields),
            true,
            nonCachedFields);

    // Runs only after argument validation, so the ApiConfig state check applies only to requests
    // that already passed their own checks.
    TaskListener requestContext = createRequestContext();

    // The completed context future feeds SearchTextTransform, which gets the client, API type,
    // mask and request it needs to issue the call.
    PendingTask placesResponseTask =
        TaskUtils.transformWith(
            requestContext,
            new SearchTextTransform(this, clientType, fieldMask, request),
            IdentityFunction.INSTANCE);

    // Without this registration, cancelling the caller's token would not reach the in-flight task.
    CancelToken cancellationToken = request.cancellationToken;
    if (cancellationToken != null) {
      cancellationToken.register(
          new CancelCallback(placesResponseTask));
    }

    // The raw response is mapped by TextSearchMapper, which also receives the request.
    TaskResult result =
        TaskWrapper.wrap(placesResponseTask)
            .map(new TextSearchMapper(this, request));

    // The callback holds the start time and request context so it can compute latency and pass the
    // App Check result to the metrics log.
    TextSearchCallback listener =
        new TextSearchCallback(this, request, startTimeMs, clientType, requestContext);

    // With the DIRECT executor the callback runs on whichever thread completes the result, with no
    // extra thread hop.
    return result.continueWith(DirectExecutors.DIRECT, listener);
  }

  /**
   * Sends a {@link AutocompleteRequest} and returns a task with the result. A null query gives a
   * failed task, a blank query an empty result.
   */
  public TaskResult findAutocompletePredictions(
      AutocompleteRequest request, PlacesApiType clientType) {
    // A null query is rejected before trim() is called below, which would otherwise throw.
    if (request.query == null) {
      String reason = "Query must not be null.";
      StatusResult error = new StatusResult(new Status(9012, reason, null, null));
      return TaskUtilsHelper.failed(error);
    }

    // A blank query succeeds immediately with an empty prediction list and makes no call; for
    // example "   " trims to "" and returns an empty FindAutocompleteResponse, with no metrics
    // logged.
    if (TextUtils.isEmpty(request.query.trim())) {
      FindAutocompleteResponse result =
          new FindAutocompleteResponse(ImmutableLists.copyOf(ArrayBackedImmutableList.EMPTY));
      return TaskUtilsHelper.succeeded(result);
    }

    long startTimeMs = SystemClock.elapsedRealtime();

    TaskListener requestContext = createRequestContext();

    PendingTask placesResponseTask =
        TaskUtils.transformWith(
            requestContext,
            new AutocompleteTransform(this, clientType, request),
            IdentityFunction.INSTANCE);

    CancelToken cancellationToken = request.cancellationToken;
    if (cancellationToken != null) {
      cancellationToken.register(
          new CancelAutocomplete(placesResponseTask));
    }

    // The response is mapped by an IndexedFunction built with the byte 10.
    TaskResult result =
        TaskWrapper.wrap(placesResponseTask)
            .map(new IndexedFunction((byte) 10));

    AutocompleteCallback listener =
        new AutocompleteCallback(this, startTimeMs, clientType, requestContext);

    return result.continueWith(DirectExecutors.DIRECT, listener);
  }

  /**
   * Fetches a place and returns a task with the result. Invalid arguments give a failed task.
   */
  public TaskResult fetchPlace(FetchPlaceParams request, PlacesApiType clientType) {
    // The place id is checked before the fields, so that error wins when both are empty.
    if (request.placeId.isEmpty()) {
      String reason = "Place id must not be an empty string.";
      StatusResult error = new StatusResult(new Status(9012, reason, null, null));
      return TaskUtilsHelper.failed(error);
    }
    List fields = request.placeFields;
    if (fields.isEmpty()) {
      String reason = "Place fields must not be empty.";
      StatusResult error = new StatusResult(new Status(9012, reason, null, null));
      return TaskUtilsHelper.failed(error);
    }

    long startTimeMs = SystemClock.elapsedRealtime();

    // The names are copied into a new ArrayList so that "attributions" can be appended without
    // touching the list toFieldNames returned.
    List<String> allFieldsToInclude = new ArrayList<>(FieldMaskBuilder.toFieldNames(fields));

    // Attributions are always requested, whichever fields the caller asked for; for example fields
    // [id, name] produce a mask built from those two names plus attributions.
    allFieldsToInclude.add("attributions");

    // Unlike the search methods, details passes false and an empty extra list to buildMask.
    String fieldMask =
        FieldMaskUtils.buildMask(
            allFieldsToInclude,
            false,
            new ArrayList<>());

    TaskListener requestContext = createRequestContext();

    PendingTask task =
        TaskUtils.transformWith(
            requestContext,
            new FetchPlaceTransform(this, clientType, fieldMask, request),
            IdentityFunction.INSTANCE);

    CancelToken cancellationToken = request.cancellationToken;
    if (cancellationToken != null) {
      cancellationToken.register(new FetchPlaceCancel(task));
    }

    // The response is cast to PlaceResult and wrapped into a completed task through
    // wrapPlaceResponse.
    TaskResult result =
        TaskWrapper.wrap(task).map(response -> this.wrapPlaceResponse((PlaceResult) response));

    FetchPlaceCallback callback = new FetchPlaceCallback(this, startTimeMs, clientType, requestContext);
    return result.continueWith(DirectExecutors.DIRECT, callback);
  }

  public TaskResult fetchPhotoMedia(PhotoMediaRequest fetchMediaRequest, PlacesApiType clientType) {
    // For the UI kit the widget type is required because buildPhotoMediaRequest passes it to
    // buildHeaders as the selector, and buildHeaders uses that selector to obtain the bearer
    // token.
    if (clientType == PlacesApiType.PLACES_UI_KIT && apiKeyProvider.widgetType == null) {
      String reason = "Get Photo Media for Places UI Kit but widget type is null";
      StatusResult error = new StatusResult(new Status(9012, reason, null, null));
      return TaskUtilsHelper.failed(error);
    }

    long startTimeMs = SystemClock.elapsedRealtime();

    TaskListener requestContext = createRequestContext();

    PendingTask fetchMediaTask =
        TaskUtils.transformWith(
            requestContext,
            new PhotoMediaTransform(
                this,
                clientType,
                fetchMediaRequest),
            IdentityFunction.INSTANCE);

    CancelToken cancellationToken = fetchMediaRequest.cancellationToken;
    if (cancellationToken != null) {
      cancellationToken.register(
          new PhotoMediaCancel(fetchMediaTask));
    }

    // The response is mapped by the shared PhotoMediaMapper instance.
    TaskResult result =
        TaskWrapper.wrap(fetchMediaTask).map(PhotoMediaMapper.INSTANCE);

    PhotoMediaCallback callback = new PhotoMediaCallback(this, startTimeMs, clientType, requestContext);
    return result.continueWith(DirectExecutors.DIRECT, callback);
  }

  /**
   * Sends a {@link NearbyRequest} and returns a task with the result. Empty place fields give a
   * failed task.
   */
  public TaskResult searchNearby(
      NearbyRequest request, PlacesApiType clientType) {
    // Nearby search validates only the fields, so the type lists and location restriction reach
    // the request builder unchecked.
    List fields = request.placeFields;

    if (fields.isEmpty()) {
      String reason = "Place fields must not be empty.";
      StatusResult error = new StatusResult(new Status(9012, reason, null, null));
      return TaskUtilsHelper.failed(error);
    }

    long startTimeMs = SystemClock.elapsedRealtime();

    // Left empty, so buildMask adds no extra field here, unlike text search with its next-page
    // token.
    List<FieldName> nonCachedFields = new ArrayList<>();

    String fieldMask =
        FieldMaskUtils.buildMask(
            FieldMaskBuilder.toFieldNames(fields),
            true,
            nonCachedFields);

    TaskListener requestContext = createRequestContext();

    PendingTask placesResponseTask =
        TaskUtils.transformWith(
            requestContext,
            new NearbyTransform(
                this,
                clientType,
                fieldMask,
                request),
            IdentityFunction.INSTANCE);

    CancelToken cancellationToken = request.cancellationToken;
    if (cancellationToken != null) {
      cancellationToken.register(
          new NearbyCancel(placesResponseTask));
    }

    // NearbyMapper receives the request as well as the client.
    TaskResult result =
        TaskWrapper.wrap(placesResponseTask).map(new NearbyMapper(this, request));

    NearbyCallback listener =
        new NearbyCallback(this, request, startTimeMs, clientType, requestContext);
    return result.continueWith(DirectExecutors.DIRECT, listener);
  }

  /** Builds the call for a text search request. */
  public PendingRequest buildPlaceListRequest(
      PlacesApiType clientType,
      String fieldMask,
      PlaceListInput placeListRequest,
      AppCheckResult appCheckResult) {
    // The field mask from the caller becomes the X-Goog-FieldMask header, and PLACE_LIST is the
    // token selector for the UI kit.
    ServiceChannel channelWrapper =
        buildHeaders(clientType, fieldMask, appCheckResult, PlaceRequestType.PLACE_LIST);

    Locale language = apiConfig.getLocale();
    // The generic input must be a TextSearchRequest; any other subtype throws ClassCastException
    // here.
    TextSearchRequest params = (TextSearchRequest) placeListRequest;
    ProtoBuilder requestBuilder = TextSearchRequestProto.newBuilder();

    // Each setter is preceded by copyOnWrite, which the protobuf-lite builder needs before its
    // instance is mutated; dropping it could change a message shared with an earlier build.
    requestBuilder.copyOnWrite();
    ((TextSearchRequestProto) requestBuilder.instance).setStrictTypeFiltering(false);
    List<Integer> priceLevels = params.priceLevels;
    List<PriceLevelProto> priceLevelList = new ArrayList<PriceLevelProto>();
    // A null element in the list throws NullPointerException when it is unboxed to int.
    for (int priceLevel : (List<Integer>) priceLevels) {
      // Maps 0 through 4 to FREE, INEXPENSIVE, MODERATE, EXPENSIVE and VERY_EXPENSIVE in input
      // order; for example [1, 3, 7] becomes [INEXPENSIVE, EXPENSIVE], and repeats are kept.
      switch (priceLevel) {
        case 0:
          priceLevelList.add(PriceLevelProto.PRICE_LEVEL_FREE);
          break;
        case 1:
          priceLevelList.add(PriceLevelProto.PRICE_LEVEL_INEXPENSIVE);
          break;
        case 2:
          priceLevelList.add(PriceLevelProto.PRICE_LEVEL_MODERATE);
          break;
        case 3:
          priceLevelList.add(PriceLevelProto.PRICE_LEVEL_EXPENSIVE);
          break;
        case 4:
          priceLevelList.add(PriceLevelProto.PRICE_LEVEL_VERY_EXPENSIVE);
          break;
        default:
          // other values are skipped
      }
    }
    requestBuilder.copyOnWrite();
    ((TextSearchRequestProto) requestBuilder.instance).addAllPriceLevels(priceLevelList);
    // The rank preference is set as the raw enum number 2 rather than by a named constant.
    requestBuilder.copyOnWrite();
    ((TextSearchRequestProto) requestBuilder.instance).setRankPreferenceValue(2);

    requestBuilder.copyOnWrite();
    ((TextSearchRequestProto) requestBuilder.instance).setOpenNow(false);
    requestBuilder.copyOnWrite();
    ((TextSearchRequestProto) requestBuilder.instance).setTextQuery(params.textQuery);
    // The language comes from the configured locale in BCP 47 form; for example Locale.US gives
    // "en-US".
    requestBuilder.copyOnWrite();
    ((TextSearchRequestProto) requestBuilder.instance).setLanguageCode(language.toLanguageTag());
    TextSearchRequestProto requestProto = (TextSearchRequestProto) requestBuilder.build();
    // A new call is opened on the decorated channel for the text-search endpoint with that
    // channel's call options, then paired with the built request proto.
    return ResultFactory.create(
        channelWrapper.getChannel().newCall(EndpointSelector.textSearch(), channelWrapper.getCallOptions()),
        requestProto);
  }

  public TaskResult convertPlaceListResponse(
      PlaceListInput placeListRequest, PlaceListResponse placeListResponse) {
    // The returned task is completed synchronously before it is returned.
    TaskResult taskSource = new TaskResult();
    List<PlaceResult> places = placeListResponse.getPlaces();
    List<ItemList> routes = placeListResponse.getRoutes();
    ArrayList<PlaceResultHolder> placesHolder = new ArrayList<>();
    ArrayList routesHolder = new ArrayList<>();
    String nextPageToken = placeListResponse.getNextPageToken();
    // Places are converted one by one in response order, so the result list keeps the server's
    // ordering.
    for (PlaceResult place : places) {
      placesHolder.add(placeConverter.convert(place));
    }
    for (ItemList route : routes) {
      routesHolder.add(RouteConverter.convertRoute(route));
    }

    String attributions = placeListResponse.getAttributions();

    PlaceListBuilder placeListBuilder = new PlaceListBuilder();
    placeListBuilder.places = placesHolder;
    placeListBuilder.resultFlag = true;
    placeListBuilder.enabled = true;
    TextSearchRequest textSearchRequest = (TextSearchRequest) placeListRequest;
    placeListBuilder.routes =
        null;
    // An empty token becomes null, so "" means no next page while any other value, such as "abc",
    // is passed through unchanged.
    placeListBuilder.nextPageToken =
        nextPageToken.isEmpty() ? null : nextPageToken;
    // The value that counts is the request's resultFlag, which replaces the true set a few lines
    // above.
    placeListBuilder.resultFlag = textSearchRequest.resultFlag;
    placeListBuilder.enabled = true;
    // The attribution string is parsed into a Uri only when non-empty; an empty string leaves
    // attributionsUri null.
    placeListBuilder.attributionsUri = attributions.isEmpty() ? null : Uri.parse(attributions);

    taskSource.setResult(placeListBuilder.build());
    return taskSource;
  }

  public void logPlaceListMetrics(
      PlaceListInput placeListRequest,
      long startTimeMs,
      PlacesApiType clientType,
      DataSourceHarness dataSourceHarness,
      TaskResult response) {
    try {
      // When the response's done flag is set, the method returns without logging anything.
      if (response.done) {
        return;
      }

      // The latency is later narrowed to int, which stays exact up to 2^31 ms, about 24.8 days.
      long durationElapsedMs = SystemClock.elapsedRealtime() - startTimeMs;
      // Reading the context inside the try means any checked exception from get() is rethrown
      // unchanged by the catch below.
      AppCheckResult requestContext = (AppCheckResult) dataSourceHarness.get();
      ClientMetricsLogger metricsSink = (ClientMetricsLogger) this.metricsSink;
      int numOfHits = 0;
      // A failed response logs zero hits; on success the size of the result list is used, for
      // example 20 places give 20.
      if (response.isSuccessful()) {
        numOfHits = ((PlacesResponse) response.getResult()).results.size();
      }
      TextSearchRequest textSearchRequest = (TextSearchRequest) placeListRequest;

      ProtoBuilder largeSearchMetricBuilder = MetricsEvent.newBuilder();

      // The zero-result and prompted-click counts are always logged as 0.
      int zeroResultSearchCount = 0;

      largeSearchMetricBuilder.copyOnWrite();
      ((MetricsEvent) largeSearchMetricBuilder.instance).setZeroResultCount(zeroResultSearchCount);

      largeSearchMetricBuilder.copyOnWrite();
      ((MetricsEvent) largeSearchMetricBuilder.instance).setResultCount(numOfHits);

      int numOfPromptedHitClicks = 0;
      largeSearchMetricBuilder.copyOnWrite();
      ((MetricsEvent) largeSearchMetricBuilder.instance).setPromptedClickCount(numOfPromptedHitClicks);

      // The next-page and has-more fields are set only for a successful response, since a failed
      // task has no result to read.
      if (response.isSuccessful()) {
        PlacesResponse placesResponse = (PlacesResponse) response.getResult();

        boolean nextPageTokenAvailable = placesResponse.nextPageToken != null;
        largeSearchMetricBuilder.copyOnWrite();
        ((MetricsEvent) largeSearchMetricBuilder.instance).setHasNextPageToken(nextPageTokenAvailable);

        // The boolean is stored as 1 for true and 0 for false.
        int hasMoreAccess = placesResponse.hasMore ? 1 : 0;
        largeSearchMetricBuilder.copyOnWrite();
        ((MetricsEvent) largeSearchMetricBuilder.instance).setHasMore(hasMoreAccess);
      }

      EventBuilder metricEventBuilder = MetricEvent.newBuilder();

      // Sets the request type
      int requestType = 10;
      metricEventBuilder.setRequestType(requestType);

      // The status code is derived from the task itself, so success and failure share this logging
      // path.
      int statusCode = ClientMetricsLogger.statusCodeOf(response);
      metricEventBuilder.setStatusCode(statusCode);

      MetricsEvent largeSearchMetrics = (MetricsEvent) largeSearchMetricBuilder.build();
      metricEventBuilder.copyOnWrite();
      ((MetricEvent) metricEventBuilder.instance).setSearchMetrics(largeSearchMetrics);

      int requestLatencyMs = (int) durationElapsedMs;
      metricEventBuilder.setLatencyMs(requestLatencyMs);

      // Each log method in this client passes 3 as this argument.
      int page = 3;
      metricsSink.logEvent(
          (MetricEvent) metricEventBuilder.build(), page, clientType, requestContext);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /** Builds the call for an autocomplete request. */
  public PendingRequest buildAutocompleteRequest(
      PlacesApiType clientType, AutocompleteInput autocompleteRequest, AppCheckResult appCheckResult) {
    // An empty mask means buildHeaders adds no X-Goog-FieldMask header to autocomplete calls.
    ServiceChannel channelWrapper =
        buildHeaders(clientType, "", appCheckResult, PlaceRequestType.PLACE_AUTOCOMPLETE);

    Locale language = apiConfig.getLocale();

    ProtoBuilder requestBuilder = AutocompleteRequestProto.newBuilder();
    AutocompleteRequest request = (AutocompleteRequest) autocompleteRequest;

    String query = request.query;
    // getClass() is a null check that throws NullPointerException before the query reaches the
    // builder.
    query.getClass();
    requestBuilder.copyOnWrite();
    ((AutocompleteRequestProto) requestBuilder.instance).setInput(query);
    requestBuilder.copyOnWrite();
    ((AutocompleteRequestProto) requestBuilder.instance).setLanguageCode(language.toLanguageTag());

    // The bias rectangle maps southwest to low and northeast to high; for example southwest (10,
    // 20) and northeast (11, 21) give low {10, 20} and high {11, 21}.
    LatLngRange locationBias = request.locationBias;
    if (locationBias != null) {
      boolean isLatLngRange = locationBias instanceof LatLngRange;
      PlacesPreconditions.checkArgument(isLatLngRange);
      ProtoBuilder biasBuilder = LocationRestrictionProto.newBuilder();
      if (isLatLngRange) {
        LatLng southwest = locationBias.southwest;
        LatLng northeast = locationBias.northeast;
        ProtoBuilder boundsBuilder = BoundsProto.newBuilder();
        ProtoBuilder latLngBuilder = LatLngProto.newBuilder();
        double southwestLatitude = southwest.latitude;
        latLngBuilder.copyOnWrite();
        ((LatLngProto) latLngBuilder.instance).setLatitude(southwestLatitude);
        double southwestLongitude = southwest.longitude;
        latLngBuilder.copyOnWrite();
        ((LatLngProto) latLngBuilder.instance).setLongitude(southwestLongitude);
        LatLngProto southwestProto = (LatLngProto) latLngBuilder.build();
        boundsBuilder.copyOnWrite();
        ((BoundsProto) boundsBuilder.instance).setLow(southwestProto);
        // A fresh builder is used so the northeast point shares no state with the southwest proto
        // already built.
        latLngBuilder = LatLngProto.newBuilder();
        double northeastLatitude = northeast.latitude;
        latLngBuilder.copyOnWrite();
        ((LatLngProto) latLngBuilder.instance).setLatitude(northeastLatitude);
        double northeastLongitude = northeast.longitude;
        latLngBuilder.copyOnWrite();
        ((LatLngProto) latLngBuilder.instance).setLongitude(northeastLongitude);
        LatLngProto northeastProto = (LatLngProto) latLngBuilder.build();
        boundsBuilder.copyOnWrite();
        ((BoundsProto) boundsBuilder.instance).setHigh(northeastProto);

        BoundsProto bounds = (BoundsProto) boundsBuilder.build();
        biasBuilder.copyOnWrite();
        ((LocationRestrictionProto) biasBuilder.instance).setRectangle(bounds);
      }
      // The bias is built and set only when a location bias is present; otherwise the request
      // carries none.
      LocationRestrictionProto locationBiasProto = (LocationRestrictionProto) biasBuilder.build();

      requestBuilder.copyOnWrite();
      ((AutocompleteRequestProto) requestBuilder.instance).setLocationBias(locationBiasProto);
    }
    // Each type is added as an included primary type in list order, and duplicates are sent as
    // given.
    for (String type : (List<String>) request.types) {

      requestBuilder.copyOnWrite();
      ((AutocompleteRequestProto) requestBuilder.instance).addIncludedPrimaryType(type);
    }

    // The session token is sent as its toString() form, and only when one is present.
    SessionToken sessionToken = request.sessionToken;
    if (sessionToken != null) {
      String sessionTokenString = sessionToken.toString();
      requestBuilder.copyOnWrite();
      ((AutocompleteRequestProto) requestBuilder.instance).setSessionToken(sessionTokenString);
    }
    // Each country code becomes an included region code in list order.
    for (String countryCode : (List<String>) request.countries) {
      requestBuilder.copyOnWrite();
      ((AutocompleteRequestProto) requestBuilder.instance).addIncludedRegionCode(countryCode);
    }

    AutocompleteRequestProto requestProto =
        (AutocompleteRequestProto) requestBuilder.build();

    return ResultFactory.create(
        channelWrapper.getChannel().newCall(EndpointSelector.autocomplete(), channelWrapper.getCallOptions()),
        requestProto);
  }

  public void logAutocompleteMetrics(
      long startTimeMs,
      PlacesApiType clientType,
      DataSourceHarness dataSourceHarness,
      TaskResult response) {
    try {
      if (response.done) {
        return;
      }

      long endTimeMs = SystemClock.elapsedRealtime();
      AppCheckResult requestContext = (AppCheckResult) dataSourceHarness.get();
      ClientMetricsLogger metricsSink = (ClientMetricsLogger) this.metricsSink;
      // Unlike the search loggers, this passes the start and end times to recordAutocomplete
      // instead of a precomputed latency.
      metricsSink.recordAutocomplete(
          response,
          startTimeMs,
          endTimeMs,
          3,
          clientType,
          requestContext);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /** Builds the call for a fetch place request. */
  public PendingRequest buildFetchPlaceRequest(
      PlacesApiType clientType, String fieldMask, FetchPlaceInput fetchPlaceInput, AppCheckResult appCheckResult) {
    ServiceChannel channelWrapper =
        buildHeaders(clientType, fieldMask, appCheckResult, PlaceRequestType.PLACE_DETAILS);

    Locale language = apiConfig.getLocale();

    ProtoBuilder requestBuilder = PlaceDetailsRequestProto.newBuilder();
    // The resource name is "places/" followed by the id; for example "abc" gives "places/abc".
    String name = "places/" + ((FetchPlaceParams) fetchPlaceInput).placeId;
    requestBuilder.copyOnWrite();
    ((PlaceDetailsRequestProto) requestBuilder.instance).setName(name);
    requestBuilder.copyOnWrite();
    ((PlaceDetailsRequestProto) requestBuilder.instance).setLanguageCode(language.toLanguageTag());

    PlaceDetailsRequestProto requestProto = (PlaceDetailsRequestProto) requestBuilder.build();
    return ResultFactory.create(
        channelWrapper.getChannel().newCall(EndpointSelector.details(), channelWrapper.getCallOptions()),
        requestProto);
  }

  /**
   * Used by fetchPlace's mapping step, it converts the proto and returns a task already completed
   * with a SuccessResult.
   */
  public TaskResult wrapPlaceResponse(PlaceResult proto) {
    TaskResult taskSource = new TaskResult();
    PlaceResultHolder place = placeConverter.convert(proto);
    SuccessResult result = new SuccessResult(place);
    taskSource.setResult(result);
    return taskSource;
  }

  public void logFetchPlaceMetrics(
      long startTimeMs,
      PlacesApiType clientType,
      DataSourceHarness dataSourceHarness,
      TaskResult response) {
    try {
      if (response.done) {
        return;
      }

      long endTimeMs = SystemClock.elapsedRealtime();
      AppCheckResult requestContext = (AppCheckResult) dataSourceHarness.get();

      ClientMetricsLogger metricsSink = (ClientMetricsLogger) this.metricsSink;

      // Place details metrics are recorded by recordFetchPlace from the start and end times rather
      // than by building a MetricEvent here.
      metricsSink.recordFetchPlace(
          response,
          startTimeMs,
          endTimeMs,
          3,
          clientType,
          requestContext);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public PendingRequest buildPhotoMediaRequest(
      PlacesApiType clientType,
      PhotoInput photoInput,
      AppCheckResult appCheckResult) {
    // The selector is apiKeyProvider.widgetType, which buildHeaders reads only in the UI kit
    // branch, so a null value is harmless for API-key calls.
    ServiceChannel channelWrapper =
        buildHeaders(clientType, "", appCheckResult, apiKeyProvider.widgetType);

    PhotoMediaRequest fetchMediaRequest = (PhotoMediaRequest) photoInput;

    ProtoBuilder requestBuilder = PhotoMediaRequestProto.newBuilder();
    // The photo metadata must be a MediaItem, or this cast throws ClassCastException.
    String photoResourceName =
        ((MediaItem) fetchMediaRequest.photoMetadata).name;
    // getClass() throws NullPointerException if the resource name is null, before it is
    // concatenated into "null/media".
    photoResourceName.getClass();
    // The media path appends "/media" to the photo's resource name; for example "n" becomes
    // "n/media".
    String path = photoResourceName + "/media";
    requestBuilder.copyOnWrite();
    ((PhotoMediaRequestProto) requestBuilder.instance).setName(path);

    // Each dimension is set only when supplied; a null width or height leaves that limit to the
    // server.
    Integer maxWidthPx = fetchMediaRequest.maxWidthPx;
    if (maxWidthPx != null) {
      int maxWidthPxAsInt = maxWidthPx;
      requestBuilder.copyOnWrite();
      ((PhotoMediaRequestProto) requestBuilder.instance).setMaxWidthPx(maxWidthPxAsInt);
    }
    Integer maxHeightPx = fetchMediaRequest.maxHeightPx;
    if (maxHeightPx != null) {
      int maxHeightPxAsInt = maxHeightPx;
      requestBuilder.copyOnWrite();
      ((PhotoMediaRequestProto) requestBuilder.instance).setMaxHeightPx(maxHeightPxAsInt);
    }
    // Skipping the HTTP redirect is requested on every photo call.
    requestBuilder.copyOnWrite();
    ((PhotoMediaRequestProto) requestBuilder.instance).enableSkipHttpRedirect();

    PhotoMediaRequestProto proto = (PhotoMediaRequestProto) requestBuilder.build();

    return ResultFactory.create(
        channelWrapper.getChannel().newCall(EndpointSelector.photoMedia(), channelWrapper.getCallOptions()),
        proto);
  }

  public void logPhotoMediaMetrics(
      long startTimeMs,
      PlacesApiType clientType,
      DataSourceHarness dataSourceHarness,
      TaskResult response
      ) {
    try {
      if (response.done) {
        return;
      }

      // Photo metrics carry only request type, status and latency, with no search metrics block.
      long durationElapsedMs = SystemClock.elapsedRealtime() - startTimeMs;
      AppCheckResult requestContext = (AppCheckResult) dataSourceHarness.get();

      ClientMetricsLogger metricsSink = (ClientMetricsLogger) this.metricsSink;
      EventBuilder metricEventBuilder = MetricEvent.newBuilder();

      // Sets the request type
      metricEventBuilder.setRequestType(15);

      int statusCode = ClientMetricsLogger.statusCodeOf(response);
      metricEventBuilder.setStatusCode(statusCode);

      int requestLatencyMs = (int) (durationElapsedMs);
      metricEventBuilder.setLatencyMs(requestLatencyMs);

      int page = 3;
      metricsSink.logEvent(
          (MetricEvent) metricEventBuilder.build(), page, clientType, requestContext);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Starts building a nearby search request. The location restriction cannot be converted here,
   * so this always ends in a {@link ClassCastException}.
   */
  public void buildNearbySearchRequest(
      PlacesApiType clientType, String fieldMask, TaskSource nearbyRequest, AppCheckResult appCheckResult) {
    buildHeaders(clientType, fieldMask, appCheckResult, PlaceRequestType.PLACE_LIST);

    Locale language = apiConfig.getLocale();

    ProtoBuilder requestBuilder = NearbyRequestProto.newBuilder();
    requestBuilder.copyOnWrite();
    ((NearbyRequestProto) requestBuilder.instance).setLanguageCode(language.toLanguageTag());

    // Each of the four type lists is added only when non-null; a null list is skipped rather than
    // sent empty.
    List includedTypes = ((NearbyRequest) nearbyRequest).includedTypes;
    if (includedTypes != null) {
      requestBuilder.copyOnWrite();
      ((NearbyRequestProto) requestBuilder.instance).addAllIncludedTypes(includedTypes);
    }
    List excludedTypes = ((NearbyRequest) nearbyRequest).excludedTypes;
    if (excludedTypes != null) {
      requestBuilder.copyOnWrite();
      ((NearbyRequestProto) requestBuilder.instance).addAllExcludedTypes(excludedTypes);
    }
    List includedPrimaryTypes = ((NearbyRequest) nearbyRequest).includedPrimaryTypes;
    if (includedPrimaryTypes != null) {
      requestBuilder.copyOnWrite();
      ((NearbyRequestProto) requestBuilder.instance).addAllIncludedPrimaryTypes(includedPrimaryTypes);
    }
    List excludedPrimaryTypes = ((NearbyRequest) nearbyRequest).excludedPrimaryTypes;
    if (excludedPrimaryTypes != null) {
      requestBuilder.copyOnWrite();
      ((NearbyRequestProto) requestBuilder.instance).addAllExcludedPrimaryTypes(excludedPrimaryTypes);
    }

    NearbyRestrictionProto.newBuilder();
    ((NearbyRequest) nearbyRequest).locationRestriction.getClass();
    throw new ClassCastException();
  }

  public TaskResult convertNearbyResponse(
      TaskSource nearbyRequest, NearbyResponse nearbyResponse) {
    TaskResult taskSource = new TaskResult();
    List<PlaceResult> places = nearbyResponse.getPlaces();
    List<ItemList> routes = nearbyResponse.getRoutes();
    ArrayList<PlaceResultHolder> placesHolder = new ArrayList<>();
    ArrayList routesHolder = new ArrayList<>();

    // Routes are converted as in the text-search path, but only the places reach the NearbyResult.
    for (PlaceResult place : places) {
      placesHolder.add(placeConverter.convert(place));
    }
    for (ItemList route : routes) {
      routesHolder.add(RouteConverter.convertRoute(route));
    }
    // If the copied list is null, an error is logged and the method returns null instead of a
    // task.
    ImmutableLists immutablePlaces = ImmutableLists.copyOf(placesHolder);
    if (immutablePlaces == null) {
      ErrorReporter.logError("Null places");
      return null;
    }
    // The second NearbyResult argument is always null here.
    taskSource.setResult(new NearbyResult(immutablePlaces, null));

    return taskSource;
  }

  public void logNearbySearchMetrics(
      TaskSource nearbyRequest,
      long startTimeMs,
      PlacesApiType clientType,
      DataSourceHarness dataSourceHarness,
      TaskResult response) {
    try {
      if (response.done) {
        return;
      }

      long durationElapsedMs = SystemClock.elapsedRealtime() - startTimeMs;
      AppCheckResult requestContext = (AppCheckResult) dataSourceHarness.get();
      ClientMetricsLogger metricsSink = (ClientMetricsLogger) this.metricsSink;
      int numOfHits = 0;
      // The hit count comes from NearbyResult.results on success and stays 0 on failure.
      if (response.isSuccessful()) {
        numOfHits = ((NearbyResult) response.getResult()).results.size();
      }
      NearbyRequest textSearchRequest = (NearbyRequest) nearbyRequest;

      ProtoBuilder largeSearchMetricBuilder = MetricsEvent.newBuilder();

      int zeroResultSearchCount = 0;

      largeSearchMetricBuilder.copyOnWrite();
      ((MetricsEvent) largeSearchMetricBuilder.instance).setZeroResultCount(zeroResultSearchCount);

      largeSearchMetricBuilder.copyOnWrite();
      ((MetricsEvent) largeSearchMetricBuilder.instance).setResultCount(numOfHits);

      int numOfPromptedHitClicks = 0;
      largeSearchMetricBuilder.copyOnWrite();
      ((MetricsEvent) largeSearchMetricBuilder.instance).setPromptedClickCount(numOfPromptedHitClicks);

      // Unlike the text-search logger, this block never sets the next-page or has-more fields.
      MetricsEvent largeSearchMetrics = (MetricsEvent) largeSearchMetricBuilder.build();

      EventBuilder metricEventBuilder = MetricEvent.newBuilder();

      // Sets the request type
      int requestType = 10;
      metricEventBuilder.setRequestType(requestType);

      // The search metrics are attached before the status and latency are set; the order has no
      // effect on the built event.
      metricEventBuilder.copyOnWrite();
      ((MetricEvent) metricEventBuilder.instance).setSearchMetrics(largeSearchMetrics);

      int statusCode = ClientMetricsLogger.statusCodeOf(response);
      metricEventBuilder.setStatusCode(statusCode);

      int requestLatencyMs = (int) durationElapsedMs;
      metricEventBuilder.setLatencyMs(requestLatencyMs);

      int page = 3;
      metricsSink.logEvent(
          (MetricEvent) metricEventBuilder.build(), page, clientType, requestContext);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /** Checks the API config and returns an already completed future holding an empty App Check result. */
  public TaskListener createRequestContext() {
    // Every public entry method calls this after its own validation, so it is the single place
    // where the ApiConfig state is checked.
    PlacesPreconditions.checkState(
        "ApiConfig must be initialized.", apiConfig.isInitialized());

    TaskListener result;
    // The context always holds AppCheckResult.EMPTY, and buildHeaders adds the App Check header
    // only when that result's token is non-null.
    result = TaskFactory.completed(AppCheckResult.EMPTY);
    return result;
  }

  public ServiceChannel buildHeaders(
      PlacesApiType clientType, String fieldMask, AppCheckResult appCheckResult, PlaceRequestType selector) {
    try {
      ProxyFactory apiKeyExtension;
      ProxyFactory appCheckTokenExtension;

      // UI kit calls authenticate with a bearer token from apiKeyProvider, while all other API
      // types send the configured API key.
      if (clientType == PlacesApiType.PLACES_UI_KIT) {

        String sessionKey;
        // Autocomplete uses its own token source; all other selectors, including the photo widget
        // type, go through getToken.
        if (selector == PlaceRequestType.PLACE_AUTOCOMPLETE) {
          sessionKey = (String) apiKeyProvider.getAutocompleteToken(selector).get();
        } else {
          sessionKey = (String) apiKeyProvider.getToken(selector).get();
        }

        HeaderBuilder headerBuilder = new HeaderBuilder();

        headerBuilder.put(
            new HeaderEntry(
                "Authorization", HeaderBuilder.KEY_TYPE),
            "Bearer " + sessionKey);
        // In this branch the field mask is added before requestHeaders, whereas the API-key branch
        // adds requestHeaders first.
        if (!fieldMask.isEmpty()) {
          headerBuilder.put(
              new HeaderEntry(
                  "X-Goog-FieldMask", HeaderBuilder.KEY_TYPE),
              fieldMask);
        }
        requestHeaders.addTo(headerBuilder);
        apiKeyExtension = new ProxyFactory(headerBuilder);

      } else {

        String apiKey = apiConfig.getApiKey();

        HeaderBuilder headerBuilder = new HeaderBuilder();

        headerBuilder.put(
            new HeaderEntry(
                "X-Goog-Api-Key", HeaderBuilder.KEY_TYPE),
            apiKey);
        requestHeaders.addTo(headerBuilder);
        if (!fieldMask.isEmpty()) {
          headerBuilder.put(
              new HeaderEntry(
                  "X-Goog-FieldMask", HeaderBuilder.KEY_TYPE),
              fieldMask);
        }
        apiKeyExtension = new ProxyFactory(headerBuilder);
      }

      // The interceptor below is always added, even when the token is null and its header set
      // stays empty.
      String appCheckToken = appCheckResult.token;

      HeaderBuilder headerBuilder = new HeaderBuilder();
      if (appCheckToken != null) {
        headerBuilder.put(
            new HeaderEntry(
                "X-Firebase-AppCheck", HeaderBuilder.KEY_TYPE),
            appCheckToken);
      }
      appCheckTokenExtension = new ProxyFactory(headerBuilder);

      // The signal list holds only SOLUTION_ID, and any kind with a nonzero ordinal makes the
      // method fail and return null.
      ImmutableLists solutions = ImmutableLists.of(SolutionKind.SOLUTION_ID);
      solutions.getClass();
      ProtoBuilder signals = ClientSignals.newBuilder();
      signals.getClass();
      ListIter it = solutions.listIterator(0);
      while (it.hasNext()) {
        // Only the first solution kind is supported.
        if (((SolutionKind) it.next()).ordinal() != 0) {
          Unreachable.fail();
          return null;
        }
        Collections.unmodifiableList(((ClientSignals) signals.instance).getSolutionsList())
            .getClass();
        // For each allowed kind, the current solution set from SignalsHelper is added to the
        // signals proto.
        Set solutionSignals = SignalsHelper.currentSolutions();
        solutionSignals.getClass();
        Iterable values = solutionSignals;
        signals.copyOnWrite();
        ((ClientSignals) signals.instance).addAllSolutions(values);
      }
      ServiceChannel serviceChannel = this.serviceChannel;
      ClientSignals clientSignals = (ClientSignals) signals.build();

      // The signals proto is serialized and encoded with standard Base64 into the
      // x-goog-gmp-client-signals header.
      HeaderBuilder headerBuilder2 = new HeaderBuilder();
      headerBuilder2.put(
          new HeaderEntry(
              "x-goog-gmp-client-signals", HeaderBuilder.KEY_TYPE),
          Base64.getEncoder().encodeToString(clientSignals.toByteArray()));
      ProxyFactory gmsClientSignalsExtension = new ProxyFactory(headerBuilder2);

      // The interceptors are passed in order: authentication, App Check, client signals and then
      // callOptions; the result is cast back to ServiceChannel.
      return (ServiceChannel)
          serviceChannel.withInterceptors(
              apiKeyExtension, appCheckTokenExtension, gmsClientSignalsExtension, callOptions);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /** Rethrows any throwable without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Type erasure makes the cast to T a no-op at runtime, so the original throwable is thrown as
    // is; the RuntimeException return type only lets callers write "throw sneakyThrow(t)".
    throw (T) thrown;
  }
}
