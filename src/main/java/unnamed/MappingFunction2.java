/*
 * Function whose kind byte selects one of several conversions. It turns proto place and
 * styled-shape messages into records, and two link message types into values built from a parsed
 * URI and a label. Kind 4 extracts a keyed value's field, and kinds 5 and above count the set bits
 * of an Integer.
 */
package unnamed;

import java.util.function.Function;

public final class MappingFunction2 implements Function {
    public static final MappingFunction2 FIELD_EXTRACTOR = new MappingFunction2((byte)4);
    public static final MappingFunction2 BIT_COUNTER = new MappingFunction2((byte)5);
    public static final MappingFunction2 BIT_COUNTER_FALLBACK = new MappingFunction2((byte)6);
    public final byte kind;

    public MappingFunction2(byte b) {
        kind = b;
    }

    @Override
    public final Object apply(Object obj) {
        byte b = this.kind;
        // Default shape type 1, kept when the shape code minus 2 is 0.
        int i = 1;
        switch (b) {
            case 0:
                PlaceMessage placeMessage = (PlaceMessage) obj;
                String placeName = PlaceConverter.convert(placeMessage.getName());
                String placeDescription = PlaceConverter.convert(placeMessage.getDescription());
                String placePrimary = PlaceConverter.convert(placeMessage.getStyle().getPrimaryValue());
                String placeSecondary = PlaceConverter.convert(placeMessage.getStyle().getSecondaryValue());
                int placeCode = placeMessage.getTypeCode() - 2;
                // Maps the type code into 1 to 4: code 3 gives 2, code 4 gives 3, code 5 gives 4,
                // and every other code, including 2, gives 1.
                int placeType = placeCode != 1 ? placeCode != 2 ? placeCode != 3 ? 1 : 4 : 3 : 2;
                return new PlaceRecord(placeName, placeDescription, placePrimary, placeSecondary, placeType);
            case 1:
                LinkMessage linkMessage = (LinkMessage) obj;
                String url = linkMessage.getUrl();
                if (url.startsWith("//")) {
                    url = "https:" + url;
                }
                String label = linkMessage.getLabel();
                LinkBuilder linkBuilder = new LinkBuilder();
                int linkMode = UriParser.MODE;
                linkBuilder.setUri(UriParser.parse(url, ParseOptions.DEFAULT));
                linkBuilder.setLabel(label);
                return linkBuilder.build().toValue();
            case 2:
                LinkEntry linkEntry = (LinkEntry) obj;
                String entryUrl = linkEntry.getUrl();
                if (entryUrl.startsWith("//")) {
                    entryUrl = "https:" + entryUrl;
                }
                String entryLabel = linkEntry.getLabel();
                LinkBuilder entryBuilder = new LinkBuilder();
                int entryMode = UriParser.MODE;
                entryBuilder.setUri(UriParser.parse(entryUrl, ParseOptions.DEFAULT));
                entryBuilder.setLabel(entryLabel);
                return entryBuilder.build().toValue();
            case 3:
                StyledShapeMessage styledShapeMessage = (StyledShapeMessage) obj;
                Float f = null;
                // The height is kept only when hasWidth reports true. Otherwise the record's last
                // argument is null.
                if (styledShapeMessage.hasWidth()) {
                    f = styledShapeMessage.getHeight();
                }
                float width = styledShapeMessage.getWidth();
                String shapeName = PlaceConverter.convert(styledShapeMessage.getName());
                String shapeDescription = PlaceConverter.convert(styledShapeMessage.getDescription());
                String shapePrimary = PlaceConverter.convert(styledShapeMessage.getStyle().getPrimaryValue());
                String shapeSecondary = PlaceConverter.convert(styledShapeMessage.getStyle().getSecondaryValue());
                // A shape code minus 2 in the range 0 to 5 maps to 1 to 6, so code 4 gives 3. Any
                // other code gives 7.
                switch (styledShapeMessage.getShapeCode() - 2) {
                    case 0:
                        break;
                    case 1:
                        i = 2;
                        break;
                    case 2:
                        i = 3;
                        break;
                    case 3:
                        i = 4;
                        break;
                    case 4:
                        i = 5;
                        break;
                    case 5:
                        i = 6;
                        break;
                    default:
                        i = 7;
                        break;
                }
                Double d = (double) width;
                // The width is always passed as a Double, the height as a Double or null, and the
                // fifth string argument is always null.
                return new ShapeRecord(shapeName, shapeDescription, shapePrimary, shapeSecondary, (String) null, i, d, f == null ? null : Double.valueOf((double) f.floatValue()));
            case 4:
                return ((KeyedValue) obj).value;
            case 5:
                // Kinds 5 and 6 both return the number of set bits, so 11 (binary 1011) gives 3.
                int bitCount = Integer.bitCount(((Integer) obj).intValue());
                return new Integer(bitCount);
            default:
                int bitCount2 = Integer.bitCount(((Integer) obj).intValue());
                return new Integer(bitCount2);
        }
    }
}
