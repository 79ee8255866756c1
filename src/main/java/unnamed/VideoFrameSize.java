/*
 * Immutable video frame dimensions: width, height and pixel ratio. UNKNOWN is 0 by 0 at ratio 1.0,
 * and equals and hashCode are both built from all three fields.
 */
package unnamed;

public final class VideoFrameSize {
   /**
    * The constructor takes its arguments as width, pixelRatio, height, so the 1.0F here is the
    * ratio.
    */
   public static final VideoFrameSize UNKNOWN = new VideoFrameSize(0, 1.0F, 0);
   public final int width;
   public final int height;
   public final float pixelRatio;

   static {
      String name = AudioUtil.NAME;
      // field keys are computed but not stored
      Integer.toString(0, 36);
      Integer.toString(1, 36);
      Integer.toString(3, 36);
   }

   public VideoFrameSize(int width, float pixelRatio, int height) {
      this.width = width;
      this.height = height;
      this.pixelRatio = pixelRatio;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }

      if (other instanceof VideoFrameSize) {
         VideoFrameSize size = (VideoFrameSize)other;
         // The ratio is compared with float ==, not with Float.compare.
         if (this.width == size.width && this.height == size.height && this.pixelRatio == size.pixelRatio) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      int bits = Float.floatToRawIntBits(this.pixelRatio);
      // For example, width 1920, height 1080 and ratio 1.0F give (1080 + 2137 * 31) * 31 +
      // 1065353216 = 2087137 + 1065353216 = 1067440353.
      return (this.height + (this.width + 217) * 31) * 31 + bits;
   }
}
