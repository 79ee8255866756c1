/*
 * Holds three unrelated groups: restartable composables that delegate to AppUtils, polygon helpers
 * and an SEI parser. The polygon helpers turn LatLng rings into projected geometries and back. The
 * SEI parser walks messages and hands CEA payload bytes to track outputs. The geometry path runs
 * buildPolygon on each ring set, then combines results with union, buffer and difference or
 * intersection; computeArea reduces the result to a number, while subtractHoles keeps the largest
 * piece as PolygonData. The SEI path goes from parseSeiMessages to parseCeaPayload, which share
 * one buffer position that is reset after every message.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public abstract class MapPolygonUtil {
   /**
    * Fixed style values, assigned once in the static initializer below.
    */
   public static final ColorRole containerHighestColor;
   public static final ColorRole surfaceVariantColor;
   public static final float disabledAlpha;
   public static final float strokeWidth;
   public static final float maxValue;

   static {
      containerHighestColor = ColorRole.SurfaceContainerHighest;
      surfaceVariantColor = ColorRole.SurfaceVariant;
      disabledAlpha = 0.38F;
      strokeWidth = 6.0F;
      maxValue = 1.0F;
   }

   /**
    * Restartable composable that forwards components and content to AppUtils.renderState, or skips
    * its body when the composer allows it.
    */
   public static final void showPreview(ListHolder2 components, ComposableLambda2 content, Composer composer, int changed) {
      int dirty = changed;
      ComposerImpl composerImpl = (ComposerImpl) composer;
      composerImpl.startRestartGroup(2080741862);
      // Clear bits in mask 6 mean the caller gave no change info for components, so the composer
      // compares it itself: 4 marks changed, 2 unchanged. Content uses 32 and 16 the same way.
      if (((changed & 6) == 0)) {
         dirty |= composerImpl.changed(components) ? 4 : 2;
      }

      if (((changed & 48) == 0)) {
         dirty |= composerImpl.changed(content) ? 32 : 16;
      }

      // Mask 19 covers both unchanged bits plus bit 1; a result of 18 means both arguments are
      // known unchanged. For example, dirty 18 passes false, while dirty 20 (components changed)
      // passes true.
      if (composerImpl.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
         // Only the argument bits in 126 are forwarded.
         AppUtils.renderState(components, content, composerImpl, dirty & 126);
      } else {
         composerImpl.skipToGroupEnd();
      }

      ViewSession scope = composerImpl.endRestartGroup();
      if (scope != null) {
         // Stores a lambda holding the original arguments and changed flags on the scope, so a
         // later restart can rerun this function with them.
         scope.innerListener = new PreviewLambda(components, content, changed, (byte)1);
      }

   }

   /**
    * Same pattern with three arguments owning the bit pairs at 6, 48 and 384; 147 and 146 extend
    * the skip test to all three, and 1022 forwards their bits.
    */
   public static final void showStyledPreview(FetchOwner state, boolean isEnabled, ComposableLambda2 content, Composer composer, int changed) {
      int dirty = changed;
      ComposerImpl composerImpl = (ComposerImpl) composer;
      composerImpl.startRestartGroup(-579239002);
      if (((changed & 6) == 0)) {
         dirty |= composerImpl.changed(state) ? 4 : 2;
      }

      if (((changed & 48) == 0)) {
         dirty |= composerImpl.changed(isEnabled) ? 32 : 16;
      }

      if (((changed & 384) == 0)) {
         dirty |= composerImpl.changed(content) ? 256 : 128;
      }

      if (composerImpl.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
         AppUtils.renderConditional(state, isEnabled, content, composerImpl, dirty & 1022);
      } else {
         composerImpl.skipToGroupEnd();
      }

      ViewSession scope = composerImpl.endRestartGroup();
      if (scope != null) {
         scope.innerListener = new StyledPreviewLambda(state, isEnabled, content, changed, (byte)1);
      }

   }

   /**
    * Projects the outer ring and each hole ring with TypefaceProvider2.toProjected and builds a
    * polygon from them; an empty outer ring returns null.
    */
   public static Geometry buildPolygon(List outerRing, ArrayList holes) {
      if (outerRing.isEmpty()) {
         return null;
      } else {
         GeometryFactory geometryFactory = new GeometryFactory();
         ArrayList outerCoords = new ArrayList<>();
         for (LatLng point : (List<LatLng>) outerRing) {
            outerCoords.add(TypefaceProvider2.toProjected(point));
         }

         Coordinate[] shellCoords = (Coordinate[]) outerCoords.toArray(new Coordinate[0]);
         Ring shell = new Ring(new SegmentList(shellCoords), geometryFactory);
         ArrayList holeRings = new ArrayList<>();
         for (List holeRing : (ArrayList<List>) holes) {
            ArrayList holeCoords = ParserUtils.newArrayList(holeRing);
            for (LatLng point : (List<LatLng>) holeRing) {
               holeCoords.add(TypefaceProvider2.toProjected(point));
            }

            Coordinate[] ringCoords = (Coordinate[]) holeCoords.toArray(new Coordinate[0]);
            holeRings.add(new Ring(new SegmentList(ringCoords), geometryFactory));
         }

         PolygonGeometry2 polygon = new PolygonGeometry2(shell, (Ring[]) holeRings.toArray(new Ring[0]), geometryFactory);
         // A polygon that fails GeometryUtils2.isSimple is replaced by the simplifyType result,
         // which must be non-null.
         if (!GeometryUtils2.isSimple(polygon)) {
            Geometry simplified = new MultiTypeHolder2(polygon).simplifyType();
            Objects.requireNonNull(simplified);
            return simplified;
         }

         return polygon;
      }
   }

   /**
    * Builds the outer polygon and every non-null hole polygon and merges the holes. It then
    * removes the shrunk merge from the outer shape and returns the remaining area scaled for
    * latitude. An empty outer ring makes requireNonNull throw.
    */
   public static double computeArea(PolygonData polygon, ArrayList holes) {
      Geometry outer = buildPolygon(polygon.getOuterRing(), polygon.getHoles());
      Objects.requireNonNull(outer);
      ArrayList holePolygons = new ArrayList<>();
      for (PolygonData hole : (ArrayList<PolygonData>) holes) {
         Geometry holePolygon = buildPolygon(hole.getOuterRing(), hole.getHoles());
         if (holePolygon != null) {
            holePolygons.add(holePolygon);
         }
      }

      // With no hole polygon, or an empty difference, the result is 0.0 rather than the outer
      // area.
      if (!holePolygons.isEmpty()) {
         Geometry merged = GeometryOps.union(new GeometryCollection((Geometry[]) holePolygons.toArray(new Geometry[0]), new GeometryFactory()));
         BufferParams params = new BufferParams();
         params.quadrantSegments = 2;
         // The negative distance shrinks the merged shape by 1.0E-4 projected units before it is
         // subtracted, and the merge's userData is carried over.
         Geometry shrunk = BufferOps.buffer(merged, -1.0E-4, params);
         shrunk.userData = merged.userData;
         Geometry trimmed = GeometryOps.difference(outer, shrunk);
         if (!trimmed.isEmptyGeometry()) {
            // Convert the Web Mercator centroid back to latitude and longitude.
            Coordinate centroid = trimmed.getCentroid().getCoordinate();
            double x = centroid.x;
            // Computes lat = 2·atan(exp(y·π/20037508.34)) − π/2, converted to degrees by the 180/π
            // factor; y = 0 gives 2·atan(1) − π/2 = 0, the equator. x maps linearly to longitude.
            double lat = (Math.atan(Math.exp(centroid.y / 20037508.34 * 180.0 * Math.PI / 180.0)) * 2.0
                    - 1.5707963267948966) * 57.29577951308232;
            double latRadians = Math.toRadians(new LatLng(lat, x / 20037508.34 * 180.0).latitude);
            // Correct the projected area for the Mercator scale at that latitude.
            double area = trimmed.getArea();
            double scaled = Math.cos(latRadians) * area;
            // Multiplies by cos(lat) twice, so the area scales by cos²; at 60 degrees cos is 0.5,
            // and a projected area of 400 becomes 100.
            return Math.cos(latRadians) * scaled;
         }
      }

      return 0.0;
   }

   /**
    * Unions slightly grown copies of the selected holes, shrinks that union back and intersects it
    * with the outer polygon. It returns the largest resulting polygon as LatLng rings, or null if
    * none remains.
    */
   public static PolygonData subtractHoles(PolygonData polygon, ArrayList selectedHoles) {
      Geometry outer = buildPolygon(polygon.getOuterRing(), polygon.getHoles());
      Objects.requireNonNull(outer);
      ArrayList holeGeometries = new ArrayList<>();
      Iterator holeIterator = selectedHoles.iterator();

      while (holeIterator.hasNext()) {
         PolygonData holeData = (PolygonData) holeIterator.next();
         Geometry holeGeom = buildPolygon(holeData.getOuterRing(), holeData.getHoles());
         Geometry buffered = null;
         if (holeGeom != null) {
            BufferParams params = new BufferParams();
            params.quadrantSegments = 2;
            // Each hole grows by 1.0E-4 and the union later shrinks by the same distance, so
            // pieces closer than that margin are joined in the union first.
            buffered = BufferOps.buffer(holeGeom, 1.0E-4, params);
            buffered.userData = holeGeom.userData;
         }

         if (buffered != null) {
            holeGeometries.add(buffered);
         }
      }

      Geometry merged = GeometryOps.union(new GeometryCollection((Geometry[]) holeGeometries.toArray(new Geometry[0]), new GeometryFactory()));
      BufferParams params = new BufferParams();
      params.quadrantSegments = 2;
      Geometry shrunk = BufferOps.buffer(merged, -1.0E-4, params);
      shrunk.userData = merged.userData;
      // The kept region is the overlap of the outer polygon with the merged holes.
      Geometry remaining = GeometryOps.intersection(outer, shrunk);
      // Splits the result into its component geometries, then keeps only PolygonGeometry2 parts
      // whose shell is non-empty.
      IntRange range = RangeUtils.until(0, remaining.getNumGeometries());
      ArrayList parts = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(range, 10));
      IntProgressionIterator partIndices = (IntProgressionIterator) range.iterator();

      while (partIndices.hasNext) {
         parts.add(remaining.getGeometryN(partIndices.nextInt()));
      }

      ArrayList polygons = new ArrayList<>();
      for (Object part : parts) {
         if (part instanceof PolygonGeometry2) {
            polygons.add(part);
         }
      }

      ArrayList nonEmpty = new ArrayList<>();
      for (Object candidate : polygons) {
         if (!((PolygonGeometry2) candidate).shell.isEmptyGeometry()) {
            nonEmpty.add(candidate);
         }
      }

      // Keep the part with the largest area.
      Iterator candidates = nonEmpty.iterator();
      Object best;
      if (!candidates.hasNext()) {
         best = null;
      } else {
         best = candidates.next();
         if (candidates.hasNext()) {
            double maxArea = ((PolygonGeometry2) best).getArea();
            do {
               Object next = candidates.next();
               double area = ((PolygonGeometry2) next).getArea();
               // The strict comparison keeps the earlier part on ties; areas 5, 9, 9 select the
               // second part.
               if (Double.compare(maxArea, area) < 0) {
                  best = next;
                  maxArea = area;
               }
            } while (candidates.hasNext());
         }
      }

      PolygonGeometry2 largest = (PolygonGeometry2) best;
      // No qualifying part returns null.
      if (largest == null) {
         return null;
      } else {
         Ring[] holeRings = largest.holes;
         ArrayList rings = new ArrayList<>();
         Coordinate[] shellPoints = largest.shell.segments.points;
         Iterable shellIterable = ArrayUtils.asIterable(shellPoints);
         ArrayList shellLatLngs = new ArrayList<>();
         for (Coordinate point : (Iterable<Coordinate>) shellIterable) {
            shellLatLngs.add(TypefaceProvider2.toLatLng(point));
         }
         // The shell ring is added first and each hole ring follows in order, all converted back
         // with TypefaceProvider2.toLatLng.
         rings.add(new ArrayList(shellLatLngs));

         for (Ring hole : holeRings) {
            Coordinate[] holePoints = hole.segments.points;
            Iterable holeIterable = ArrayUtils.asIterable(holePoints);
            ArrayList holeLatLngs = new ArrayList<>();
            for (Coordinate point : (Iterable<Coordinate>) holeIterable) {
               holeLatLngs.add(TypefaceProvider2.toLatLng(point));
            }
            rings.add(new ArrayList(holeLatLngs));
         }

         return new PolygonData(rings);
      }
   }

   /**
    * Reads SEI messages while more than one byte remains. Type and size are each a sum of bytes,
    * where a 255 byte means another follows; 255 then 4 gives 259.
    */
   public static void parseSeiMessages(long presentationTimeUs, BitReader seiBuffer, CeaTrackOutput[] outputs) {
      while (seiBuffer.bytesLeft() > 1) {
         int payloadType = 0;
         int typeByte;
         do {
            // Running out of bytes sets -1. A truncated type leaves no bytes for the size, so the
            // size also becomes -1 and the message counts as malformed.
            if (seiBuffer.bytesLeft() == 0) {
               payloadType = -1;
               break;
            }

            typeByte = seiBuffer.readUnsignedByte();
            payloadType += typeByte;
         } while (typeByte == 255);

         int payloadSize = 0;
         int sizeByte;
         do {
            if (seiBuffer.bytesLeft() == 0) {
               payloadSize = -1;
               break;
            }

            sizeByte = seiBuffer.readUnsignedByte();
            payloadSize += sizeByte;
         } while (sizeByte == 255);

         // Computed before the payload is read, so the position moves to the next message however
         // much parseCeaPayload consumes.
         int nextPayloadPosition = seiBuffer.position + payloadSize;
         // A missing or overlong size jumps to the buffer limit, which ends the outer loop.
         if (payloadSize == -1 || payloadSize > seiBuffer.bytesLeft()) {
            Log2.warn("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
            nextPayloadPosition = seiBuffer.limit;
         } else if (payloadType == 4 && payloadSize >= 8) {
            int countryCode = seiBuffer.readUnsignedByte();
            int providerCode = seiBuffer.readUnsignedShort();
            int userIdentifier = 0;
            // Provider 49 has an extra 4-byte identifier before the type code; provider 47 has one
            // byte after it, which is skipped.
            if (providerCode == 49) {
               userIdentifier = seiBuffer.readInt();
            }

            int userDataTypeCode = seiBuffer.readUnsignedByte();
            if (providerCode == 47) {
               seiBuffer.skipBytes(1);
            }

            // Forwards the payload only when country, provider and type code match this fixed
            // combination and, for provider 49, the identifier matches as well.
            boolean messageIsSupportedByCeaDecoder = countryCode == 181 && (providerCode == 49 || providerCode == 47) && userDataTypeCode == 3;
            if (providerCode == 49) {
               messageIsSupportedByCeaDecoder &= userIdentifier == 1195456820;
            }

            if (messageIsSupportedByCeaDecoder) {
               parseCeaPayload(presentationTimeUs, seiBuffer, outputs);
            }
         }

         seiBuffer.setPosition(nextPayloadPosition);
      }

   }

   /**
    * Reads a header byte whose 64 bit gates the payload and whose low five bits count 3-byte
    * constructs. Every output then gets those bytes as one sample.
    */
   public static void parseCeaPayload(long presentationTimeUs, BitReader ceaPayloadBuffer, CeaTrackOutput[] outputs) {
      int ccHeader = ceaPayloadBuffer.readUnsignedByte();
      if ((ccHeader & 64) != 0) {
         // Header 72 has the 64 bit set and a count of 72 & 31 = 8, giving a 24-byte sample once
         // the byte after the header is skipped.
         int ccCount = ccHeader & 31;
         ceaPayloadBuffer.skipBytes(1);
         int startPosition = ceaPayloadBuffer.position;
         int outputCount = outputs.length;

         for (int index = 0; index < outputCount; ++index) {
            int sampleSize = ccCount * 3;
            CeaTrackOutput output = outputs[index];
            // Rewinding to startPosition lets each output consume the same bytes.
            ceaPayloadBuffer.setPosition(startPosition);
            output.consume(sampleSize, ceaPayloadBuffer);
            // The timestamp must differ from -9223372036854775807, which is Long.MIN_VALUE + 1, or
            // checkState fails before this output's sample is emitted.
            StateChecks.checkState(presentationTimeUs != -9223372036854775807L);
            output.outputSample(presentationTimeUs, 1, sampleSize, 0, null);
         }
      }

   }
}
