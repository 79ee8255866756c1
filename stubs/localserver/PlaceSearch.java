// Stand-in for the place search services (the in-house autocomplete and LocationIQ autocomplete): answers from a small place list it stores, nearest to the asked position first.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class PlaceSearch {

    static final String LOCATION_IQ_HOST = "api.locationiq.com";
    /** name, city, country, kind, latitude, longitude. */
    private static final Object[][] PLACES = {
            {"Cathedral Square", "Vilnius", "Lithuania", "square", 54.6858, 25.2877},
            {"Gediminas Tower", "Vilnius", "Lithuania", "castle", 54.6867, 25.2907},
            {"Trakai Island Castle", "Trakai", "Lithuania", "castle", 54.6522, 24.9336},
            {"Kaunas Castle", "Kaunas", "Lithuania", "castle", 54.8991, 23.8853},
            {"Hill of Crosses", "Šiauliai", "Lithuania", "monument", 56.0153, 23.4167},
            {"Curonian Spit", "Nida", "Lithuania", "nature_reserve", 55.3030, 21.0050},
            {"Town Hall Square", "Riga", "Latvia", "square", 56.9474, 24.1063},
            {"Town Hall Square", "Tallinn", "Estonia", "square", 59.4372, 24.7453},
    };
    private static final int LIMIT = 10;

    private PlaceSearch() {
    }

    /** GET /api?q[&lat&lon]: a GeoJSON FeatureCollection of the matching places. */
    static Backend.Response inHouse(Map<String, String> query) {
        JsonArray features = new JsonArray();
        for (int i : find(query.get("q"), number(query.get("lat")), number(query.get("lon")))) {
            Object[] place = PLACES[i];
            JsonArray coordinates = new JsonArray();
            coordinates.add((Double) place[5]);
            coordinates.add((Double) place[4]);
            JsonObject geometry = new JsonObject();
            geometry.addProperty("type", "Point");
            geometry.add("coordinates", coordinates);
            JsonObject properties = new JsonObject();
            properties.addProperty("osm_id", i + 1L);
            properties.addProperty("osm_type", "N");
            properties.addProperty("osm_key", "place");
            properties.addProperty("osm_value", (String) place[3]);
            properties.addProperty("name", (String) place[0]);
            properties.addProperty("city", (String) place[1]);
            properties.addProperty("country", (String) place[2]);
            JsonObject feature = new JsonObject();
            feature.addProperty("type", "Feature");
            feature.add("geometry", geometry);
            feature.add("properties", properties);
            features.add(feature);
        }
        JsonObject collection = new JsonObject();
        collection.addProperty("type", "FeatureCollection");
        collection.add("features", features);
        return Backend.Response.json(200, collection);
    }

    /** GET /v1/autocomplete.php?key&q[&viewbox=lon1,lat1,lon2,lat2]: the matching places, nearest the box's centre first. */
    static Backend.Response locationIq(Map<String, String> query) {
        // The key parameter is never read, so a request with a wrong key, or with no key, still
        // gets results. LocationIQ refuses any request that lacks a valid key.
        Double lat = null;
        Double lon = null;
        String[] box = query.getOrDefault("viewbox", "").split(",");
        if (box.length == 4) {
            lon = (Double.parseDouble(box[0]) + Double.parseDouble(box[2])) / 2;
            lat = (Double.parseDouble(box[1]) + Double.parseDouble(box[3])) / 2;
        }
        JsonArray places = new JsonArray();
        for (int i : find(query.get("q"), lat, lon)) {
            Object[] place = PLACES[i];
            double placeLat = (Double) place[4];
            double placeLon = (Double) place[5];
            JsonArray boundingBox = new JsonArray();
            for (double value : new double[]{placeLat - 0.001, placeLat + 0.001, placeLon - 0.001, placeLon + 0.001}) {
                boundingBox.add(String.valueOf(value));
            }
            JsonObject item = new JsonObject();
            item.addProperty("place_id", String.valueOf(i + 1));
            item.addProperty("licence", "Local place list");
            item.addProperty("osm_type", "node");
            item.addProperty("osm_id", String.valueOf(i + 1));
            item.add("boundingbox", boundingBox);
            item.addProperty("lat", String.valueOf(placeLat));
            item.addProperty("lon", String.valueOf(placeLon));
            item.addProperty("display_name", place[0] + ", " + place[1] + ", " + place[2]);
            item.addProperty("class", "place");
            item.addProperty("type", (String) place[3]);
            places.add(item);
        }
        return Backend.Response.json(200, places);
    }

    /** The places whose name, city and country hold every word of the query, nearest the position first when one is given. */
    private static List<Integer> find(String q, Double lat, Double lon) {
        String[] words = (q == null ? "" : q).toLowerCase(Locale.ROOT).trim().split("\\s+");
        List<Integer> found = new ArrayList<>();
        for (int i = 0; i < PLACES.length; i++) {
            String text = (PLACES[i][0] + " " + PLACES[i][1] + " " + PLACES[i][2]).toLowerCase(Locale.ROOT);
            boolean all = words.length > 0 && !words[0].isEmpty();
            for (String word : words) {
                all &= text.contains(word);
            }
            if (all) {
                found.add(i);
            }
        }
        if (lat != null && lon != null) {
            found.sort(Comparator.comparingDouble(i -> Math.hypot((Double) PLACES[i][4] - lat,
                    ((Double) PLACES[i][5] - lon) * Math.cos(Math.toRadians(lat)))));
        }
        return found.subList(0, Math.min(LIMIT, found.size()));
    }

    private static Double number(String text) {
        return text == null || text.isEmpty() ? null : Double.valueOf(text);
    }
}
