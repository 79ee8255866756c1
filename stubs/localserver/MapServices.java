// Stand-in for the outside map services the app reaches: a WMS server (GetCapabilities and GetMap tiles it draws) and the coordinate-scan worker (reads coordinates from the uploaded text).
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

final class MapServices {

    static final String WMS_HOST = "wms.example";
    static final String SCAN_HOST = "coordinates-scanner-worker.example";
    private static final String[][] LAYERS = {{"fields", "Fields"}, {"roads", "Roads"}};
    /** A decimal latitude and longitude pair, as "54.6872, 25.2797" or "54.6872 25.2797". */
    private static final Pattern PAIR = Pattern.compile("(-?\\d{1,2}\\.\\d+)[,;\\s]+(-?\\d{1,3}\\.\\d+)");

    private MapServices() {
    }

    /** WMS 1.3.0: GetCapabilities lists the layers; GetMap draws a tile of the asked size. */
    static Backend.Response wms(Map<String, String> query) throws IOException {
        String request = query.getOrDefault("request", "");
        if (request.equalsIgnoreCase("GetCapabilities")) {
            StringBuilder xml = new StringBuilder("<?xml version=\"1.0\"?><WMS_Capabilities version=\"1.3.0\">"
                    + "<Service><Name>WMS</Name><Title>Local WMS</Title></Service><Capability><Request>"
                    + "<GetCapabilities><Format>text/xml</Format></GetCapabilities>"
                    + "<GetMap><Format>image/png</Format></GetMap></Request>"
                    + "<Layer><Name>all</Name><Title>Local WMS</Title><CRS>EPSG:3857</CRS><CRS>EPSG:4326</CRS>");
            for (String[] layer : LAYERS) {
                xml.append("<Layer><Name>").append(layer[0]).append("</Name><Title>").append(layer[1]).append("</Title></Layer>");
            }
            xml.append("</Layer></Capability></WMS_Capabilities>");
            return new Backend.Response(200, "text/xml", xml.toString().getBytes(StandardCharsets.UTF_8));
        }
        if (request.equalsIgnoreCase("GetMap")) {
            int width = Integer.parseInt(query.getOrDefault("width", "256"));
            int height = Integer.parseInt(query.getOrDefault("height", "256"));
            String layers = query.getOrDefault("layers", "");
            // GetMap here reads only width, height and layers, so bbox, crs, styles and format are
            // ignored and the tile holds no map data, only one translucent colour with a dark
            // outline. A WMS 1.3.0 server instead renders the asked layers over the asked bounding
            // box, in the asked CRS and image format.
            BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = image.createGraphics();
            // One translucent colour per layer name, with an outline so the tile edges show.
            g.setColor(new Color(Color.HSBtoRGB((layers.hashCode() & 0xff) / 255f, 0.6f, 0.9f) & 0x00ffffff | 0x80000000, true));
            g.fillRect(0, 0, width, height);
            g.setColor(Color.DARK_GRAY);
            g.drawRect(0, 0, width - 1, height - 1);
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return new Backend.Response(200, "image/png", png.toByteArray());
        }
        return new Backend.Response(400, "text/xml", "<ServiceExceptionReport/>".getBytes(StandardCharsets.UTF_8));
    }

    /** Reads every decimal coordinate pair in the upload's OCR text, in order. */
    static Backend.Response scan(String body) {
        JsonObject upload = JsonParser.parseString(body).getAsJsonObject();
        String text = upload.has("ocr_text") && !upload.get("ocr_text").isJsonNull() ? upload.get("ocr_text").getAsString() : "";
        JsonArray coordinates = new JsonArray();
        Matcher matcher = PAIR.matcher(text);
        while (matcher.find()) {
            double lat = Double.parseDouble(matcher.group(1));
            double lon = Double.parseDouble(matcher.group(2));
            if (Math.abs(lat) <= 90 && Math.abs(lon) <= 180) {
                JsonObject point = new JsonObject();
                point.addProperty("lat", lat);
                point.addProperty("lon", lon);
                coordinates.add(point);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("projection", "EPSG:4326");
        result.add("coordinates", coordinates);
        return Backend.Response.json(200, result);
    }

    static Map<String, String> lowerCaseKeys(Map<String, String> query) {
        Map<String, String> lower = new java.util.LinkedHashMap<>();
        query.forEach((k, v) -> lower.put(k.toLowerCase(Locale.ROOT), v));
        return lower;
    }
}
