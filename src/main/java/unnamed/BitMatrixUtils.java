/*
 * Static helpers that share no state: JVM-style name and descriptor strings built from declaration
 * descriptors, bit-level layout and encoding for a square 2D symbol, materialization of composed
 * modifiers inside a composer group, and selection of the heaviest label. jvmSignature builds on
 * jvmDescriptor, and materializeModifierInGroup wraps materializeModifier; the other methods stand
 * alone. encodeWords and stuffBits both pack bits most significant first into words of destSize
 * bits.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public abstract class BitMatrixUtils {

    public static final int[] EMPTY_INT_ARRAY = {};

    /**
     * The factory is not run here; it is wrapped and appended after the existing modifier through
     * then.
     */
    public static UiModifier composed(UiModifier modifier, ComposableFactory composeFunction) {
        return modifier.then(new ComposeFunctionWrapper(composeFunction));
    }

    /**
     * Bit 1 of flags adds the return type and bit 2 adds the name, so flags 3 gives
     * name(params)ret and flags 0 gives only (params). The parameter types are the extension
     * receiver, if there is one, followed by the value parameters in order.
     */
    public static String jvmDescriptor(CopyableDescriptor copyableDescriptor, int flags) {
        DescriptorTypeFactory renderOptions = DescriptorTypeFactory.INSTANCE;
        boolean includeReturnType = (flags & 1) != 0;
        boolean includeName = (flags & 2) != 0;
        StringBuilder sb = new StringBuilder();

        if (includeName) {
            String name;
            // SessionHolder2 descriptors are written with the constructor name <init> and, further
            // down, always with return type V.
            if (copyableDescriptor instanceof SessionHolder2) {
                name = "<init>";
            } else {
                name = ((NamedDescriptor) copyableDescriptor).getName().asString();
                // getClass() only forces a NullPointerException on a null value; the same idiom
                // recurs for each type below.
                name.getClass();
            }
            sb.append(name);
        }

        sb.append("(");
        ReceiverParameter receiverParameter = copyableDescriptor.getExtensionReceiverParameter();
        if (receiverParameter != null) {
            AbstractKotlinType type = receiverParameter.getType();
            type.getClass();
            sb.append((PrimitiveTypes) DefaultLayoutBase.mapType(type, MappingMode.DEFAULT, renderOptions));
        }

        List<ValueParameter> valueParameters = (List<ValueParameter>) copyableDescriptor.getValueParameters();
        for (ValueParameter parameter : valueParameters) {
            AbstractKotlinType type = parameter.getType();
            type.getClass();
            sb.append((PrimitiveTypes) DefaultLayoutBase.mapType(type, MappingMode.DEFAULT, renderOptions));
        }
        sb.append(")");

        if (includeReturnType) {
            if (!(copyableDescriptor instanceof SessionHolder2)) {
                AbstractKotlinType type = copyableDescriptor.getReturnType();
                type.getClass();
                BuiltInName unusedElvisConvention = BuiltInTypes.NAME;
                // UNIT-typed returns are mapped only when isUnit holds or the descriptor is a
                // SyntheticMember, and are otherwise written as V; every other return type is
                // mapped.
                if (BuiltInTypes.isSpecialType(type, SpecialTypes.UNIT)) {
                    type = copyableDescriptor.getReturnType();
                    type.getClass();
                    if (TypeChecks.isUnit(type) || (copyableDescriptor instanceof SyntheticMember)) {
                        type = copyableDescriptor.getReturnType();
                        type.getClass();
                        sb.append((PrimitiveTypes) DefaultLayoutBase.mapType(type, MappingMode.DEFAULT, renderOptions));
                    } else {
                        sb.append("V");
                    }
                } else {
                    type = copyableDescriptor.getReturnType();
                    type.getClass();
                    sb.append((PrimitiveTypes) DefaultLayoutBase.mapType(type, MappingMode.DEFAULT, renderOptions));
                }
            } else {
                sb.append("V");
            }
        }

        return sb.toString();
    }

    /**
     * Returns the package's internal name, a dot, and the enclosing function's name plus
     * descriptor, such as pkg.foo(I)V. Null comes back for a local declaration, for a containing
     * declaration that is not a FragmentDescriptor, for a special fragment name, or for a
     * container that is not an AbstractFunctionDescriptor.
     */
    public static final String jvmSignature(DeclarationNode declarationDescriptor) {
        if (!DescriptorChecks.isLocal(declarationDescriptor)) {
            ContainerDescriptor containingDeclaration = declarationDescriptor.getContainingDeclaration();
            FragmentDescriptor packageFragmentDescriptor = containingDeclaration instanceof FragmentDescriptor ? (FragmentDescriptor) containingDeclaration : (FragmentDescriptor) null;
            if (packageFragmentDescriptor != null && !packageFragmentDescriptor.getName().isSpecial) {
                DeclarationNode container = declarationDescriptor.getContainer();
                AbstractFunctionDescriptor abstractFunctionDescriptor = (AbstractFunctionDescriptor) ((container instanceof AbstractFunctionDescriptor) ? container : null);
                if (abstractFunctionDescriptor != null) {
                    String methodSignature = BitMatrixUtils.jvmDescriptor((CopyableDescriptor) abstractFunctionDescriptor, 3);
                    String prefix = JavaClassMapper.PREFIX;
                    ClassIdentifier classIdentifier = JavaClassMapper.mapJavaClassId(ClassIdFactory.fromDescriptor(packageFragmentDescriptor).fqName);
                    // A class id found by JavaClassMapper wins; otherwise the internal name is
                    // computed with the default mapping config.
                    String packageName = classIdentifier != null ? ClassNameMapper.mapToJvm(classIdentifier) : DefaultLayoutBase.computeInternalName(packageFragmentDescriptor, TypeMappingConfig.DEFAULT);
                    return new StringBuilder(packageName).append('.').append(methodSignature).toString();
                }
            }
        }
        return null;
    }

    /**
     * Draws square outlines centred at (x, x) with half-sides 0, 2, 4 and so on below y, then sets
     * six orientation pixels just outside them. Trace x = 5, y = 3: i = 0 sets only (5,5), and i =
     * 2 draws the outline from 3 to 7; the marks land at (2,2), (3,2), (2,3), (8,2), (8,3) and
     * (8,7).
     */
    public static void drawBullsEye(BitMatrixImage bitMatrix, int x, int y) {
        for (int i = 0; i < y; i += 2) {
            int start = x - i;
            int pos = start;
            int end = x + i;

            while (pos <= end) {
                bitMatrix.set(pos, start);
                bitMatrix.set(pos, end);
                bitMatrix.set(start, pos);
                bitMatrix.set(end, pos);
                ++pos;
            }
        }

        // Orientation marks at the corners
        int corner = x - y;
        bitMatrix.set(corner, corner);
        int cornerNext = corner + 1;
        bitMatrix.set(cornerNext, corner);
        bitMatrix.set(corner, cornerNext);
        int far = x + y;
        bitMatrix.set(far, corner);
        bitMatrix.set(far, cornerNext);
        bitMatrix.set(far, far - 1);
    }

    /**
     * Reads whole destSize-bit words from bitArray, ignoring any trailing partial word, places
     * them in an array of width / destSize words, and passes that array to encode with the count
     * totalWords - messageWords. It then writes width % destSize zero bits followed by every word.
     * Trace: width 100, destSize 6 and 60 input bits give 10 message words out of 16, so encode is
     * told 6, and the output is 4 zero bits plus 96 word bits.
     */
    public static BitBuffer encodeWords(BitBuffer bitArray, int width, int destSize) {
        int messageWords = bitArray.size / destSize;

        ErrorCorrectionFormat field;
        // Only word sizes 4, 6, 8, 10 and 12 have a field; any other size goes to RealmLog2.fail
        // and returns null.
        if (destSize != 4) {
            if (destSize != 6) {
                if (destSize != 8) {
                    if (destSize != 10) {
                        if (destSize != 12) {
                            RealmLog2.fail("Unsupported word size ".concat(String.valueOf(destSize)));
                            return null;
                        }
                        field = ErrorCorrectionFormat.FIELD_4096;
                    } else {
                        field = ErrorCorrectionFormat.FIELD_1024;
                    }
                } else {
                    field = ErrorCorrectionFormat.FIELD_256;
                }
            } else {
                field = ErrorCorrectionFormat.FIELD_64;
            }
        } else {
            field = ErrorCorrectionFormat.FIELD_16;
        }

        SceneBackStack encoder = new SceneBackStack(field);
        int totalWords = width / destSize;
        int[] words = new int[totalWords];
        int capacity = bitArray.size / destSize;
        int index = 0;

        for (int i = 0; i < capacity; ++i) {
            int word = 0;
            for (int j = 0; j < destSize; ++j) {
                word |= bitArray.get(i * destSize + j) ? 1 << destSize - j - 1 : 0;
            }
            words[i] = word;
        }

        encoder.encode(words, totalWords - messageWords);
        int padding = width % destSize;
        BitBuffer linearBitArray = new BitBuffer();
        linearBitArray.appendBits(0, padding);

        for (; index < totalWords; ++index) {
            linearBitArray.appendBits(words[index], destSize);
        }

        return linearBitArray;
    }

    /**
     * Modifiers for which contains(NOT_COMPOSED) holds are returned unchanged. Otherwise the
     * modifier is folded, starting from ModifierCompanion.INSTANCE, through a ComposerFoldFunction
     * bound to this composer, inside a replaceable group that is closed before returning.
     */
    public static final UiModifier materializeModifier(ComposeContext composer, UiModifier modifier) {
        if (modifier.contains(ComposeSetter.NOT_COMPOSED)) {
            return modifier;
        } else {
            ComposeContextImpl gd = (ComposeContextImpl) composer;
            gd.startReplaceableGroup(1219399079, 0, null, null);
            ComposerFoldFunction function = new ComposerFoldFunction(composer, (byte) 5);
            UiModifier result = (UiModifier) modifier.foldIn(function, ModifierCompanion.INSTANCE);
            gd.endReplaceGroup(false);
            return result;
        }
    }

    /**
     * Gives the same result as materializeModifier, with one more replace group under its own key
     * around the call.
     */
    public static final UiModifier materializeModifierInGroup(ComposeContext composer, UiModifier modifier) {
        ComposeContextImpl gd = (ComposeContextImpl) composer;
        gd.startReplaceGroup(439770924);
        UiModifier result = BitMatrixUtils.materializeModifier(gd, modifier);
        gd.endReplaceGroup(false);
        return result;
    }

    /**
     * Rewrites bitArray in destSize-bit words. mask keeps every bit but the lowest, for example 62
     * (binary 111110) for destSize 6. When those upper bits are all ones, the word is written with
     * a 0 low bit; when they are all zeros, it is written with a 1 low bit. In both cases i steps
     * back one, so the input bit that would have been the low bit starts the next word. All other
     * words are copied as read.
     */
    public static BitBuffer stuffBits(BitBuffer bitArray, int destSize) {
        BitBuffer result = new BitBuffer();
        int size = bitArray.size;
        int mask = (1 << destSize) - 2;

        for (int i = 0; i < size; i += destSize) {
            int word = 0;

            for (int j = 0; j < destSize; ++j) {
                int bitIndex = i + j;
                // Bits past the end count as set
                if (bitIndex >= size || bitArray.get(bitIndex)) {
                    word |= 1 << destSize - 1 - j;
                }
            }

            int masked = word & mask;
            if (masked == mask) {
                result.appendBits(masked, destSize);
                // The loop still adds destSize, so the net step here is destSize - 1 bits.
                i -= 1;
            } else if (masked == 0) {
                result.appendBits(word | 1, destSize);
                i -= 1;
            } else {
                result.appendBits(word, destSize);
            }
        }

        return result;
    }

    /**
     * Returns the label of the first candidate with the highest weight; a later candidate must be
     * strictly heavier to replace it. With no candidates, or only candidates whose weight is zero
     * or less, the initial value of best is returned.
     */
    public static String getBestLabel(FieldList fieldList) {
        String best = "";
        float bestWeight = 0.0f;
        Iterator iterator = fieldList.iterator();

        while (iterator.hasNext()) {
            LabelCandidate labelCandidate = (LabelCandidate) iterator.next();
            if (!(bestWeight >= labelCandidate.getWeight())) {
                bestWeight = labelCandidate.getWeight();
                best = labelCandidate.getLabel();
            }
        }

        return best;
    }
}
