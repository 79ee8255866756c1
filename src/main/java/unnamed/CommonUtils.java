/*
 * Groups unrelated static helpers that share no state: modifier builders that append a
 * FillElement, factories for multi-bound LibraryVersionInfo components, an HTTP end-to-end header
 * test and a latitude/longitude to UTM converter.
 */
package unnamed;

import android.content.Context;

public abstract class CommonUtils {
   public static UiModifier withoutTimeout(UiModifier modifier, FillBrush timeout) {
      // Uses a zero timeout and the default shape, so the brush is the only setting the caller
      // supplies.
      return modifier.then(new FillElement(0L, timeout, DefaultShape.INSTANCE, 1));
   }

   public static final UiModifier withTimeout(UiModifier modifier, long timeoutMillis, OutlineShape shape) {
      // Counterpart of withoutTimeout: the caller supplies the timeout and shape, and no brush is
      // passed.
      return modifier.then(new FillElement(timeoutMillis, null, shape, 2));
   }

   public static ComponentSpec libraryVersionComponent(String name, String description) {
      LibraryVersionInfo obj = new LibraryVersionInfo(name, description);
      ComponentSpecBuilder builder = ComponentSpec.builder(LibraryVersionInfo.class);
      // Multi-binding lets several LibraryVersionInfo components coexist, and the factory is built
      // around one prebuilt instance.
      builder.multiBinding = true;
      builder.factory = new ConstantFactory(obj, (byte)0);
      return builder.build();
   }

   public static ComponentSpec contextLibraryVersionComponent(String name, MultiTypeHandler handler) {
      ComponentSpecBuilder builder = ComponentSpec.builder(LibraryVersionInfo.class);
      builder.multiBinding = true;
      // Unlike libraryVersionComponent, the value is produced later by a SelectorFactory, so the
      // component declares a required Context dependency.
      builder.add(DependencySpec.required(Context.class));
      builder.factory = new SelectorFactory(name, handler, (byte)14);
      return builder.build();
   }

   public static boolean isEndToEndHeader(String header) {
      // The comparison ignores case: a header that matches any listed name gives false, and any
      // other header gives true.
      return !"Connection".equalsIgnoreCase(header) && !"Keep-Alive".equalsIgnoreCase(header) && !"Proxy-Authenticate".equalsIgnoreCase(header) && !"Proxy-Authorization".equalsIgnoreCase(header) && !"".equalsIgnoreCase(header) && !"Trailers".equalsIgnoreCase(header) && !"Transfer-Encoding".equalsIgnoreCase(header) && !"Upgrade".equalsIgnoreCase(header);
   }

   public static UtmCoordinate toUtmCoordinates(double latitude, double longitude) {
      double ecc = Math.sqrt(0.0066943799901413165);
      int zoneIndex = (int)((longitude + 180.0) / 6.0);
      int zone = zoneIndex + 1;
      // Central meridian of the zone
      double lon0 = Math.toRadians(zoneIndex * 6 - 177);
      double phi = Math.toRadians(latitude);
      double lam = Math.toRadians(longitude);
      double N = 6.378137E06 / Math.sqrt(1.0 - Math.pow(Math.sin(phi) * ecc, 2.0));
      double T = Math.pow(Math.tan(phi), 2.0);
      double C = Math.pow(Math.cos(phi) * ecc, 2.0) / (1.0 - Math.pow(ecc, 2.0));
      // A is the longitude offset from the central meridian, scaled by cos(phi); it drives both
      // power series below.
      double A = (lam - lon0) * Math.cos(phi);
      double m1 = (1.0 - Math.pow(ecc, 2.0) / 4.0 - Math.pow(ecc, 4.0) * 3.0 / 64.0 - Math.pow(ecc, 6.0) * 5.0 / 256.0) * phi;
      double m2 = Math.pow(ecc, 6.0) * 45.0 / 1024.0 + (Math.pow(ecc, 4.0) * 3.0 / 32.0 + Math.pow(ecc, 2.0) * 3.0 / 8.0);
      double m3 = m1 - Math.sin(2.0 * phi) * m2;
      double m4 = Math.pow(ecc, 6.0) * 45.0 / 1024.0 + Math.pow(ecc, 4.0) * 15.0 / 256.0;
      double m5 = Math.sin(4.0 * phi) * m4 + m3;
      double m6 = Math.pow(ecc, 6.0) * 35.0 / 3072.0;
      // M is the meridian arc series in phi, built up in steps m1 to m6.
      double M = 6.378137E06 * (m5 - Math.sin(6.0 * phi) * m6);
      double eastingTerm = Math.pow(A, 3.0) * (1.0 - T + C) / 6.0 + A;
      double tSquared = T * T;
      double eastingCoefficient = FusedMath.subtractProduct(58.0, ecc, ecc, 72.0 * C + (5.0 - 18.0 * T + tSquared));
      // Easting sums the A, A^3 and A^5 terms, scales them by N*0.9996 and adds 500000.
      double easting = (Math.pow(A, 5.0) * eastingCoefficient / 120.0 + eastingTerm) * (N * 0.9996) + 500000.0;
      double nTanPhi = Math.tan(phi) * N;
      double northingTerm = Math.pow(A, 2.0) / 2.0;
      double northingCoefficient = SeriesMath.addProduct(4.0, C, C, 9.0 * C + (5.0 - T));
      double northingSum = Math.pow(A, 4.0) * northingCoefficient / 24.0 + northingTerm;
      double northingCoefficient2 = FusedMath.subtractProduct(330.0, ecc, ecc, 600.0 * C + (61.0 - 58.0 * T + tSquared));
      double scaledNorthing = ((Math.pow(A, 6.0) * northingCoefficient2 / 720.0 + northingSum) * nTanPhi + M) * 0.9996;
      String hemisphere = latitude < 0.0 ? "" : "";
      // Southern latitudes get 1E07 added to the northing, while northern ones keep the scaled
      // value.
      double northing = latitude < 0.0 ? scaledNorthing + 1E07 : scaledNorthing;
      return new UtmCoordinate(zone, hemisphere, easting, northing);
   }
}
