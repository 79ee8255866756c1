/*
 * Holds a shape message with a style, name, description, points, width, height and shape type,
 * built on the generated-message base. handleMethod answers the base class's numbered requests
 * with the default instance, a new instance, a builder, schema info or a shared parser. The
 * default instance is created and registered when the class loads, and getStyle falls back to the
 * style's default when no style is set.
 */
package unnamed;

public final class StyledShapeMessage extends GeneratedMessageBase implements MessageAccessor {
   private static final StyledShapeMessage DEFAULT_INSTANCE;
   private static volatile ProtoParser PARSER;
   private int bitField0;
   private ShapeStyleMessage style;
   private String name;
   private String description;
   private ProtoList points;
   private float width;
   private float height;
   private int shapeType;

   static {
      StyledShapeMessage instance = new StyledShapeMessage();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageBase.registerDefault(StyledShapeMessage.class, instance);
   }

   public StyledShapeMessage() {
      this.name = "";
      this.description = "";
      this.points = ProtoLists.emptyList();
   }

   @Override
   public final Object handleMethod(int method, GeneratedMessageBase other) {
      // The switch uses method minus 1: method 1 gives byte 1, 3 schema info, 4 a new message, 5 a
      // builder, 6 the default instance and 7 the parser; method 2 and every other number throw
      // NullPointerException.
      switch (method - 1) {
         case 0:
            return (byte) 1;
         case 2: {
            Object[] fields = {"", "", "", "", "", "", "", ""};
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", fields);
         }
         case 3:
            return new StyledShapeMessage();
         case 4:
            return new StyledShapeMessageBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6: {
            // Lazily created parser, double-checked.
            ProtoParser parser = PARSER;
            if (parser == null) {
               synchronized (StyledShapeMessage.class) {
                  parser = PARSER;
                  if (parser == null) {
                     // Because PARSER is volatile, a thread that reads it as non-null outside the
                     // lock sees a fully built parser.
                     parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }
            return parser;
         }
         default:
            throw null;
      }
   }

   public final String getName() {
      return this.name;
   }

   public final String getDescription() {
      return this.description;
   }

   public final ShapeStyleMessage getStyle() {
      ShapeStyleMessage style = this.style;
      return style == null ? ShapeStyleMessage.defaultInstance() : style;
   }

   public final float getWidth() {
      return this.width;
   }

   public final boolean hasWidth() {
      // Presence is the bit with mask 2 in bitField0, since getWidth alone cannot tell an unset
      // width from 0.
      return (this.bitField0 & 2) != 0;
   }

   public final float getHeight() {
      return this.height;
   }

   /** Maps the stored shape type to its kind; unknown values give 1. */
   public final int getShapeTypeKind() {
      int kind;
      // Stored values 0 to 6 map to 2 to 8, e.g. 3 gives 5; any other value gives 0 here, which is
      // returned as 1.
      switch (this.shapeType) {
         case 0:
            kind = 2;
            break;
         case 1:
            kind = 3;
            break;
         case 2:
            kind = 4;
            break;
         case 3:
            kind = 5;
            break;
         case 4:
            kind = 6;
            break;
         case 5:
            kind = 7;
            break;
         case 6:
            kind = 8;
            break;
         default:
            kind = 0;
            break;
      }
      return kind == 0 ? 1 : kind;
   }
}
