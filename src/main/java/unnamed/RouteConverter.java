/*
 * Builds a RouteInfo from an item list: each leg's duration proto and distance become a RouteLeg,
 * and the list name is parsed as a URI.
 */
package unnamed;

import android.net.Uri;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Route converter. */
public final class RouteConverter {

  /** Converts itemlist route to a route info. */
  public static final RouteInfo convertRoute(ItemList route) {
    List<RouteLeg> legs = new ArrayList<>();
    for (LegProto legproto : (List<LegProto>) route.getItems()) {
      DurationProto durationproto = legproto.getDuration();
      legs.add(
          new RouteLeg(
              Duration.ofSeconds(durationproto.getSeconds(), durationproto.getNanos()),
              legproto.getDistance()));
    }

    String routeToken = route.getName();
    // An empty name yields a null URI instead of a parsed empty one.
    Uri uri = !routeToken.isEmpty() ? Uri.parse(routeToken) : null;

    ImmutableSequence legList = ImmutableSequence.copyOf(legs);
    // A null result from copyOf is logged, and the method then returns null.
    if (legList != null) {
      return new RouteInfo(legList, uri);
    }
    Logger2.log("Null legs");
    return null;
  }
}
