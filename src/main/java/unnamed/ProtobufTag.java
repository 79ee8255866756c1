/*
 * Programmatic instance of the ProtoField annotation, carrying one tag and always the default
 * integer encoding. equals, hashCode and toString follow the same tag and encoding.
 */
package unnamed;

public final class ProtobufTag implements ProtoField {
   public final byte tag;

   public ProtobufTag(int tag) {
      // The tag is narrowed to a byte, so values above 127 wrap: 200 is stored and later returned
      // as -56.
      this.tag = (byte)tag;
   }

   @Override
   public final Class annotationType() {
      return ProtoField.class;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         // Any ProtoField can compare equal, including real annotation instances, as long as its
         // tag matches and its encoding is DEFAULT.
         if (!(other instanceof ProtoField)) {
            return false;
         }

         ProtoField field = (ProtoField)other;
         if (this.tag != field.tag() || !IntegerEncoding.DEFAULT.equals(field.intEncoding())) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // The tag and the encoding's hash are each mixed with a fixed constant and then added.
      return (this.tag ^ 0xde0d66) + (IntegerEncoding.DEFAULT.hashCode() ^ 0x79ad669e);
   }

   @Override
   public final String toString() {
      return "@com.google.firebase.encoders.proto.Protobuf(tag=" + (int) this.tag + "intEncoding=" + IntegerEncoding.DEFAULT + ")";
   }

   @Override
   public final int tag() {
      return this.tag;
   }

   @Override
   public final IntegerEncoding intEncoding() {
      return IntegerEncoding.DEFAULT;
   }
}
