// Stand-in for the conversion server's ESRI shapefile work: reads and writes zipped .shp/.shx/.dbf sets of points, lines and polygons (with name and description), to and from KML through Converter.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

final class Shapefile {

    private static final int POINT = 1;
    private static final int POLYLINE = 3;
    private static final int POLYGON = 5;
    /** GeoJSON type of each shape type written, with the file name suffix. */
    private static final Object[][] KINDS = {{POINT, "Point", "points"}, {POLYLINE, "LineString", "lines"}, {POLYGON, "Polygon", "polygons"}};
    private static final String WGS84 = "GEOGCS[\"GCS_WGS_1984\",DATUM[\"D_WGS_1984\",SPHEROID[\"WGS_1984\",6378137.0,298.257223563]],"
            + "PRIMEM[\"Greenwich\",0.0],UNIT[\"Degree\",0.0174532925199433]]";
    private static final int TEXT_LENGTH = 254;

    private Shapefile() {
    }

    /** A zip of one .shp/.shx/.dbf/.prj/.cpg set per geometry type that the KML holds. */
    static byte[] kmlToZip(byte[] kml, String name) throws Exception {
        JsonArray features = JsonParser.parseString(Converter.kmlToGeoJson(kml)).getAsJsonObject().getAsJsonArray("features");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Object[] kind : KINDS) {
                List<JsonObject> ofKind = new ArrayList<>();
                for (JsonElement feature : features) {
                    if (feature.getAsJsonObject().getAsJsonObject("geometry").get("type").getAsString().equals(kind[1])) {
                        ofKind.add(feature.getAsJsonObject());
                    }
                }
                if (!ofKind.isEmpty()) {
                    String base = name + "_" + kind[2];
                    byte[][] shpShx = writeShapes((Integer) kind[0], ofKind);
                    put(zip, base + ".shp", shpShx[0]);
                    put(zip, base + ".shx", shpShx[1]);
                    put(zip, base + ".dbf", writeDbf(ofKind));
                    put(zip, base + ".prj", WGS84.getBytes(StandardCharsets.US_ASCII));
                    put(zip, base + ".cpg", "UTF-8".getBytes(StandardCharsets.US_ASCII));
                }
            }
        }
        return out.toByteArray();
    }

    /** KML of every shape of every .shp in the zip, named and described from its .dbf. */
    static String zipToKml(byte[] zipped) throws IOException {
        Map<String, byte[]> files = new LinkedHashMap<>();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(zipped))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                files.put(entry.getName().toLowerCase(Locale.ROOT), zip.readAllBytes());
            }
        }
        JsonArray features = new JsonArray();
        for (Map.Entry<String, byte[]> file : files.entrySet()) {
            if (file.getKey().endsWith(".shp")) {
                String base = file.getKey().substring(0, file.getKey().length() - 4);
                byte[] dbf = files.get(base + ".dbf");
                List<Map<String, String>> rows = dbf == null ? List.of() : readDbf(dbf);
                List<JsonObject> geometries = readShapes(file.getValue());
                for (int i = 0; i < geometries.size(); i++) {
                    if (geometries.get(i) == null) {
                        continue;
                    }
                    Map<String, String> row = i < rows.size() ? rows.get(i) : Map.of();
                    JsonObject properties = new JsonObject();
                    properties.addProperty("name", row.getOrDefault("name", ""));
                    properties.addProperty("description", row.getOrDefault("description", row.getOrDefault("descriptio", "")));
                    JsonObject feature = new JsonObject();
                    feature.addProperty("type", "Feature");
                    feature.add("properties", properties);
                    feature.add("geometry", geometries.get(i));
                    features.add(feature);
                }
            }
        }
        JsonObject collection = new JsonObject();
        collection.addProperty("type", "FeatureCollection");
        collection.add("features", features);
        return Converter.geoJsonToKml(collection.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The .shp and .shx of shapes of one type; polygon rings are written outer clockwise, holes anticlockwise. */
    private static byte[][] writeShapes(int type, List<JsonObject> features) {
        List<byte[]> records = new ArrayList<>();
        double[] box = {Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE};
        for (JsonObject feature : features) {
            JsonArray coordinates = feature.getAsJsonObject("geometry").getAsJsonArray("coordinates");
            List<double[][]> parts = new ArrayList<>();
            if (type == POINT) {
                parts.add(new double[][]{xy(coordinates)});
            } else if (type == POLYLINE) {
                parts.add(points(coordinates));
            } else {
                for (int r = 0; r < coordinates.size(); r++) {
                    double[][] ring = points(coordinates.get(r).getAsJsonArray());
                    if (clockwise(ring) != (r == 0)) {
                        java.util.Collections.reverse(Arrays.asList(ring));
                    }
                    parts.add(ring);
                }
            }
            int count = 0;
            double[] own = {Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE};
            for (double[][] part : parts) {
                for (double[] p : part) {
                    count++;
                    own[0] = Math.min(own[0], p[0]);
                    own[1] = Math.min(own[1], p[1]);
                    own[2] = Math.max(own[2], p[0]);
                    own[3] = Math.max(own[3], p[1]);
                }
            }
            for (int i = 0; i < 4; i++) {
                box[i] = i < 2 ? Math.min(box[i], own[i]) : Math.max(box[i], own[i]);
            }
            ByteBuffer content = little(type == POINT ? 20 : 44 + 4 * parts.size() + 16 * count).putInt(type);
            if (type != POINT) {
                for (double value : own) {
                    content.putDouble(value);
                }
                content.putInt(parts.size()).putInt(count);
                int start = 0;
                for (double[][] part : parts) {
                    content.putInt(start);
                    start += part.length;
                }
            }
            for (double[][] part : parts) {
                for (double[] p : part) {
                    content.putDouble(p[0]).putDouble(p[1]);
                }
            }
            records.add(content.array());
        }
        int shpLength = 100;
        for (byte[] record : records) {
            shpLength += 8 + record.length;
        }
        ByteBuffer shp = header(shpLength, type, box);
        ByteBuffer shx = header(100 + 8 * records.size(), type, box);
        int offset = 100;
        for (int i = 0; i < records.size(); i++) {
            byte[] record = records.get(i);
            shp.order(ByteOrder.BIG_ENDIAN).putInt(i + 1).putInt(record.length / 2).put(record);
            shx.order(ByteOrder.BIG_ENDIAN).putInt(offset / 2).putInt(record.length / 2);
            offset += 8 + record.length;
        }
        return new byte[][]{shp.array(), shx.array()};
    }

    private static ByteBuffer header(int length, int type, double[] box) {
        ByteBuffer header = ByteBuffer.allocate(length).order(ByteOrder.BIG_ENDIAN).putInt(9994).put(new byte[20]).putInt(length / 2);
        header.order(ByteOrder.LITTLE_ENDIAN).putInt(1000).putInt(type);
        for (double value : box) {
            header.putDouble(value);
        }
        return header.put(new byte[32]);
    }

    /** Each record of the .shp as a GeoJSON geometry (null for a null or multipoint shape); several parts make a Multi geometry. */
    private static List<JsonObject> readShapes(byte[] shp) {
        ByteBuffer in = ByteBuffer.wrap(shp);
        int end = in.order(ByteOrder.BIG_ENDIAN).getInt(24) * 2;
        List<JsonObject> shapes = new ArrayList<>();
        for (int at = 100; at + 8 <= end; ) {
            int length = in.order(ByteOrder.BIG_ENDIAN).getInt(at + 4) * 2;
            ByteBuffer record = ByteBuffer.wrap(shp, at + 8, length).slice().order(ByteOrder.LITTLE_ENDIAN);
            at += 8 + length;
            int type = record.getInt() % 10;
            JsonObject geometry = new JsonObject();
            if (type == POINT) {
                geometry.addProperty("type", "Point");
                geometry.add("coordinates", position(record.getDouble(), record.getDouble()));
            } else if (type == POLYLINE || type == POLYGON) {
                record.position(36);
                int partCount = record.getInt();
                int pointCount = record.getInt();
                int[] starts = new int[partCount + 1];
                for (int p = 0; p < partCount; p++) {
                    starts[p] = record.getInt();
                }
                starts[partCount] = pointCount;
                JsonArray parts = new JsonArray();
                JsonArray polygon = null;
                for (int p = 0; p < partCount; p++) {
                    JsonArray part = new JsonArray();
                    double[][] ring = new double[starts[p + 1] - starts[p]][];
                    for (int i = 0; i < ring.length; i++) {
                        ring[i] = new double[]{record.getDouble(), record.getDouble()};
                        part.add(position(ring[i][0], ring[i][1]));
                    }
                    if (type == POLYLINE) {
                        parts.add(part);
                    } else {
                        // A clockwise ring starts a polygon; an anticlockwise one is a hole in the last.
                        if (polygon == null || clockwise(ring)) {
                            polygon = new JsonArray();
                            parts.add(polygon);
                        }
                        polygon.add(part);
                    }
                }
                String name = type == POLYLINE ? "LineString" : "Polygon";
                geometry.addProperty("type", parts.size() == 1 ? name : "Multi" + name);
                geometry.add("coordinates", parts.size() == 1 ? parts.get(0) : parts);
            } else {
                geometry = null;
            }
            shapes.add(geometry);
        }
        return shapes;
    }

    /** dBase III table with text fields "name" and "descriptio", UTF-8 as the .cpg says. */
    private static byte[] writeDbf(List<JsonObject> features) {
        String[] fields = {"name", "descriptio"};
        int recordLength = 1 + TEXT_LENGTH * fields.length;
        int headerLength = 32 + 32 * fields.length + 1;
        ByteBuffer dbf = ByteBuffer.allocate(headerLength + recordLength * features.size() + 1).order(ByteOrder.LITTLE_ENDIAN);
        java.time.LocalDate today = java.time.LocalDate.now();
        dbf.put((byte) 3).put((byte) (today.getYear() - 1900)).put((byte) today.getMonthValue()).put((byte) today.getDayOfMonth())
                .putInt(features.size()).putShort((short) headerLength).putShort((short) recordLength).put(new byte[20]);
        for (String field : fields) {
            dbf.put(Arrays.copyOf(field.getBytes(StandardCharsets.US_ASCII), 11)).put((byte) 'C').put(new byte[4])
                    .put((byte) TEXT_LENGTH).put((byte) 0).put(new byte[14]);
        }
        dbf.put((byte) 0x0D);
        for (JsonObject feature : features) {
            JsonObject properties = feature.getAsJsonObject("properties");
            dbf.put((byte) ' ');
            for (String key : new String[]{"name", "description"}) {
                byte[] value = properties.has(key) ? properties.get(key).getAsString().getBytes(StandardCharsets.UTF_8) : new byte[0];
                byte[] cell = new byte[TEXT_LENGTH];
                Arrays.fill(cell, (byte) ' ');
                System.arraycopy(value, 0, cell, 0, Math.min(value.length, TEXT_LENGTH));
                dbf.put(cell);
            }
        }
        return dbf.put((byte) 0x1A).array();
    }

    /** The rows of a dBase table, field names in lower case, values trimmed. */
    private static List<Map<String, String>> readDbf(byte[] dbf) {
        ByteBuffer in = ByteBuffer.wrap(dbf).order(ByteOrder.LITTLE_ENDIAN);
        int count = in.getInt(4);
        int headerLength = in.getShort(8) & 0xffff;
        int recordLength = in.getShort(10) & 0xffff;
        List<String> names = new ArrayList<>();
        List<Integer> lengths = new ArrayList<>();
        for (int at = 32; at + 32 <= headerLength && dbf[at] != 0x0D; at += 32) {
            int nameEnd = at;
            while (nameEnd < at + 11 && dbf[nameEnd] != 0) {
                nameEnd++;
            }
            names.add(new String(dbf, at, nameEnd - at, StandardCharsets.US_ASCII).toLowerCase(Locale.ROOT));
            lengths.add(dbf[at + 16] & 0xff);
        }
        List<Map<String, String>> rows = new ArrayList<>();
        for (int r = 0; r < count; r++) {
            int at = headerLength + r * recordLength + 1;
            Map<String, String> row = new LinkedHashMap<>();
            for (int f = 0; f < names.size(); f++) {
                row.put(names.get(f), new String(dbf, at, lengths.get(f), StandardCharsets.UTF_8).trim());
                at += lengths.get(f);
            }
            rows.add(row);
        }
        return rows;
    }

    private static boolean clockwise(double[][] ring) {
        double sum = 0;
        for (int i = 0; i < ring.length; i++) {
            double[] a = ring[i];
            double[] b = ring[(i + 1) % ring.length];
            sum += (b[0] - a[0]) * (b[1] + a[1]);
        }
        return sum > 0;
    }

    private static double[] xy(JsonArray position) {
        return new double[]{position.get(0).getAsDouble(), position.get(1).getAsDouble()};
    }

    private static double[][] points(JsonArray positions) {
        double[][] points = new double[positions.size()][];
        for (int i = 0; i < points.length; i++) {
            points[i] = xy(positions.get(i).getAsJsonArray());
        }
        return points;
    }

    private static JsonArray position(double x, double y) {
        JsonArray position = new JsonArray();
        position.add(x);
        position.add(y);
        return position;
    }

    private static ByteBuffer little(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    private static void put(ZipOutputStream zip, String name, byte[] data) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(data);
        zip.closeEntry();
    }
}
