// Stand-in for the geometry conversion server (POST /convert): KML to GeoJSON and GeoJSON to KML, placemarks with points, lines and polygons; zipped ESRI shapefiles go through Shapefile; other formats are refused.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

final class Converter {

    private Converter() {
    }

    static String kmlToGeoJson(byte[] kml) throws Exception {
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(kml));
        JsonArray features = new JsonArray();
        NodeList placemarks = document.getElementsByTagName("Placemark");
        for (int i = 0; i < placemarks.getLength(); i++) {
            Element placemark = (Element) placemarks.item(i);
            JsonObject properties = new JsonObject();
            properties.addProperty("name", text(placemark, "name"));
            properties.addProperty("description", text(placemark, "description"));
            for (String type : new String[]{"Point", "LineString", "Polygon"}) {
                NodeList geometries = placemark.getElementsByTagName(type);
                for (int g = 0; g < geometries.getLength(); g++) {
                    JsonObject geometry = new JsonObject();
                    geometry.addProperty("type", type);
                    geometry.add("coordinates", coordinates((Element) geometries.item(g), type));
                    JsonObject feature = new JsonObject();
                    feature.addProperty("type", "Feature");
                    feature.add("properties", properties);
                    feature.add("geometry", geometry);
                    features.add(feature);
                }
            }
        }
        JsonObject collection = new JsonObject();
        collection.addProperty("type", "FeatureCollection");
        collection.add("features", features);
        return collection.toString();
    }

    static String geoJsonToKml(byte[] json) {
        JsonObject root = JsonParser.parseString(new String(json, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray features = root.has("features") ? root.getAsJsonArray("features") : new JsonArray();
        if (!root.has("features")) {
            features.add(root);
        }
        StringBuilder kml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<kml xmlns=\"http://www.opengis.net/kml/2.2\"><Document>\n");
        for (JsonElement element : features) {
            JsonObject feature = element.getAsJsonObject();
            JsonObject geometry = feature.has("geometry") && feature.get("geometry").isJsonObject() ? feature.getAsJsonObject("geometry") : null;
            if (geometry == null) {
                continue;
            }
            JsonObject properties = feature.has("properties") && feature.get("properties").isJsonObject() ? feature.getAsJsonObject("properties") : new JsonObject();
            String type = geometry.get("type").getAsString();
            JsonArray parts = new JsonArray();
            if (type.startsWith("Multi")) {
                type = type.substring(5);
                parts = geometry.getAsJsonArray("coordinates");
            } else {
                parts.add(geometry.get("coordinates"));
            }
            for (JsonElement part : parts) {
                kml.append("<Placemark><name>").append(escape(properties, "name")).append("</name><description>")
                        .append(escape(properties, "description")).append("</description>");
                if (type.equals("Point")) {
                    kml.append("<Point><coordinates>").append(position(part.getAsJsonArray())).append("</coordinates></Point>");
                } else if (type.equals("LineString")) {
                    kml.append("<LineString><coordinates>").append(positions(part.getAsJsonArray())).append("</coordinates></LineString>");
                } else if (type.equals("Polygon")) {
                    kml.append("<Polygon>");
                    JsonArray rings = part.getAsJsonArray();
                    for (int r = 0; r < rings.size(); r++) {
                        String boundary = r == 0 ? "outerBoundaryIs" : "innerBoundaryIs";
                        kml.append('<').append(boundary).append("><LinearRing><coordinates>").append(positions(rings.get(r).getAsJsonArray()))
                                .append("</coordinates></LinearRing></").append(boundary).append('>');
                    }
                    kml.append("</Polygon>");
                }
                kml.append("</Placemark>\n");
            }
        }
        return kml.append("</Document></kml>\n").toString();
    }

    /** A point's position, a line's positions, or a polygon's rings (outer first). */
    private static JsonArray coordinates(Element geometry, String type) {
        if (type.equals("Polygon")) {
            JsonArray rings = new JsonArray();
            NodeList lists = geometry.getElementsByTagName("coordinates");
            for (int i = 0; i < lists.getLength(); i++) {
                rings.add(parse(lists.item(i).getTextContent()));
            }
            return rings;
        }
        JsonArray positions = parse(text(geometry, "coordinates"));
        return type.equals("Point") ? positions.get(0).getAsJsonArray() : positions;
    }

    private static JsonArray parse(String text) {
        JsonArray positions = new JsonArray();
        for (String tuple : text.trim().split("\\s+")) {
            if (!tuple.isEmpty()) {
                String[] values = tuple.split(",");
                JsonArray position = new JsonArray();
                position.add(Double.parseDouble(values[0]));
                position.add(Double.parseDouble(values[1]));
                positions.add(position);
            }
        }
        return positions;
    }

    private static String position(JsonArray position) {
        return position.get(0).getAsDouble() + "," + position.get(1).getAsDouble();
    }

    private static String positions(JsonArray positions) {
        StringBuilder text = new StringBuilder();
        for (JsonElement position : positions) {
            text.append(text.length() > 0 ? " " : "").append(position(position.getAsJsonArray()));
        }
        return text.toString();
    }

    private static String text(Element parent, String tag) {
        NodeList nodes = parent.getElementsByTagName(tag);
        Node node = nodes.getLength() > 0 ? nodes.item(0) : null;
        return node == null ? "" : node.getTextContent().trim();
    }

    private static String escape(JsonObject properties, String key) {
        String value = properties.has(key) && !properties.get(key).isJsonNull() ? properties.get(key).getAsString() : "";
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
