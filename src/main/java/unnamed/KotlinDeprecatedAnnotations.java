/*
 * Builds an annotation descriptor shaped like Kotlin's Deprecated annotation. s becomes the
 * message, s2 the replacement expression and s3 the name of the level enum entry. The replacement
 * is a nested annotation that holds the expression and an imports array.
 */
package unnamed;

import java.util.Map;

public abstract class KotlinDeprecatedAnnotations {

    public static final m06 IMPORTS_KEY;
    public static final m06 EXPRESSION_KEY;
    public static final m06 LEVEL_KEY;
    public static final m06 REPLACE_WITH_KEY;
    public static final m06 MESSAGE_KEY;

    static {
        // The five argument names are created once at class load and reused as map keys for every
        // built annotation.
        MESSAGE_KEY = m06.e("message");
        REPLACE_WITH_KEY = m06.e("replaceWith");
        LEVEL_KEY = m06.e("level");
        EXPRESSION_KEY = m06.e("expression");
        IMPORTS_KEY = m06.e("imports");
    }
    
    public static final ki0 createDeprecatedAnnotation(final cj4 moduleDescriptor, final String s, final String s2, final String s3) {
        // The inner map pairs the expression key with s2 and the imports key with an ArrayValue
        // built for moduleDescriptor.
        Map map = ListFactory.mapOf(new LatLongPair(KotlinDeprecatedAnnotations.EXPRESSION_KEY, new StringValue(s2)),
                new LatLongPair(KotlinDeprecatedAnnotations.IMPORTS_KEY, new ArrayValue(of2.a, new ModuleLambda(moduleDescriptor, (byte) 0))));
        // The inner annotation is built first so the outer map can embed it as the replaceWith
        // value.
        final ki0 annotationDescriptor = new ki0(moduleDescriptor, ge8.o, (Map)map);
        final LatLongPair messageEntry = new LatLongPair(KotlinDeprecatedAnnotations.MESSAGE_KEY, new StringValue(s));
        final m06 replace_WITH_KEY = KotlinDeprecatedAnnotations.REPLACE_WITH_KEY;
        // The outer map holds the message, the nested replaceWith annotation and the level, which
        // is an enum entry named by s3 within the enum class taken from ge8.n.
        map = ListFactory.mapOf(messageEntry, new LatLongPair(replace_WITH_KEY, new AnnotationValue((Object) annotationDescriptor)),
                new LatLongPair(KotlinDeprecatedAnnotations.LEVEL_KEY,
                new EnumEntryValue(new nv0(ge8.n.b(),
                ge8.n.a.g()), m06.e(s3))));
        return new ki0(moduleDescriptor, ge8.m, (Map)map);
    }
}
