/*
 * Adapts an OsList whose elements share one schemaType to the ListAccessor operations. Every
 * operation switches on schemaType with the same table: 0 byte[], 1 Boolean, 2 Date, 3 Decimal128,
 * 4 double, 5 float, 6 long, 7 ObjectId, 8 RealmAny, 9 RealmModel, 10 String, and any other value
 * UUID. validate checks a candidate against that table and reports mismatches through
 * RealmLog2.error. add, insert and set cast the value and call the OsList method for its case, and
 * get reads back through the same table. removeAt and deleteAt refuse case 9.
 */
package unnamed;

import io.realm.internal.OsList;
import io.realm.internal.core.NativeRealmAny;

import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import org.bson.types.Decimal128;
import org.bson.types.ObjectId;

public final class TypedListAdapter extends ListAccessor {

    /**
     * Set once by the constructor with no range check; values outside 0 to 10, such as 11 or -1,
     * all take the default UUID branch in every method.
     */
    public final byte schemaType;

    public TypedListAdapter(BaseRealm realm, OsList osList, Class<?> clazz, byte elementSchemaType) {
        super(realm, osList, clazz, (byte) 1);

        this.schemaType = elementSchemaType;
    }

    @Override
    public final void validate(Object element) {
        // Null passes every case except 9, where it is reported; a non-null value of the wrong
        // class is reported with its runtime class name.
        switch (schemaType) {
            case 0:
                if ((element != null) && !(element instanceof byte[])) {
                    RealmLog2.error(String.format(Locale.ENGLISH, "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                            "byte[]", element.getClass().getName()));
                }
                break;
            case 1:
                // Only the boxed Boolean class is accepted, so for example an Integer 1 is
                // reported, not converted.
                if ((element != null) && !(element instanceof Boolean)) {
                    RealmLog2.error(String.format(Locale.ENGLISH, "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                            Boolean.class.getName(), element.getClass().getName()));
                }
                break;
            case 2:
                if ((element != null) && !(element instanceof Date)) {
                    RealmLog2.error(String.format(Locale.ENGLISH, "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                            Date.class.getName(), element.getClass().getName()));
                }
                break;
            case 3:
                if ((element != null) && !(element instanceof Decimal128)) {
                    RealmLog2.error(String.format(Locale.ENGLISH, "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                            Decimal128.class.getName(), element.getClass().getName()));
                }
                break;
            case 4:
                // Cases 4 and 5 accept any Number, so an Integer or a BigDecimal passes here and
                // is narrowed only when written.
                if ((element != null) && !(element instanceof Number)) {
                    RealmLog2.error(String.format(Locale.ENGLISH, "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                            "java.lang.Number", element.getClass().getName()));
                }
                break;
            case 5:
                if ((element != null) && !(element instanceof Number)) {
                    RealmLog2.error(String.format(Locale.ENGLISH, "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                            "java.lang.Number", element.getClass().getName()));
                }
                break;
            case 6:
                // Only Number is checked, so a Double also passes; add, insert and set later
                // narrow it with longValue, turning 2.7 into 2.
                if ((element != null) && !(element instanceof Number)) {
                    RealmLog2.error(
                            String.format(Locale.ENGLISH, "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                                    "java.lang.Long, java.lang.Integer, java.lang.Short, java.lang.Byte",
                                    element.getClass().getName()
                            )
                    );
                }
                break;
            case 7:
                if ((element != null) && !(element instanceof ObjectId)) {
                    RealmLog2.error(String.format(Locale.ENGLISH, "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                            ObjectId.class.getName(), element.getClass().getName()));
                }
                break;
            case 8:
                if ((element != null) && !(element instanceof RealmAny)) {
                    RealmLog2.error(String.format(Locale.ENGLISH, "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                            "java.util.RealmAny", element.getClass().getName()));
                }
                break;
            case 9:
                // Case 9 separates null, which gets its own message, from a non-null value that is
                // not a RealmModel.
                if (element != null) {
                    if (!(element instanceof RealmModel)) {
                        RealmLog2.error(String.format(Locale.ENGLISH, "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                                String.class.getName(), element.getClass().getName()));
                    }
                } else {
                    RealmLog2.error("RealmList does not accept null values.");
                }
                break;
            case 10:
                if ((element != null) && !(element instanceof String)) {
                    RealmLog2.error(String.format(Locale.ENGLISH, "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                            String.class.getName(), element.getClass().getName()));
                }
                break;
            default:
                if ((element != null) && !(element instanceof UUID)) {
                    RealmLog2.error(String.format(Locale.ENGLISH, "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                            UUID.class.getName(), element.getClass().getName()));
                }
                break;
        }
    }

    @Override
    public final void add(Object value) {
        // Cases 4 to 6 unbox through Number, so value must be non-null there; a null throws
        // NullPointerException before the list is touched.
        switch (schemaType) {
            case 0:
                ((OsList) list).a((byte[]) value);
                break;
            case 1:
                ((OsList) list).b((Boolean) value);
                break;
            case 2:
                ((OsList) list).c((Date) value);
                break;
            case 3:
                ((OsList) list).d((Decimal128) value);
                break;
            case 4:
                ((OsList) list).e(((Number) value).doubleValue());
                break;
            // Narrowing uses floatValue, so a Double 0.1 is stored as the nearest float rather
            // than the exact double.
            case 5:
                ((OsList) list).f(((Number) value).floatValue());
                break;
            case 6:
                ((OsList) list).g(((Number) value).longValue());
                break;
            case 7:
                ((OsList) list).i((ObjectId) value);
                break;
            case 8:
                // The RealmAny is first run through copyRealmAny with this realm, and the returned
                // instance, not the caller's, is converted with toNative.
                RealmAny any = (RealmAny) value;
                any = PolygonRealmUtils.copyRealmAny((BaseRealm) this.realm, any);
                ((OsList) list).j(any.toNative());
                break;
            case 9:
                OsList osList = (OsList) this.list;
                RealmModel model = (RealmModel) value;
                BaseRealm baseRealm = (BaseRealm) this.realm;

                // checkSameRealm is evaluated before the embedded check, but its result is used
                // only in the non-embedded branch.
                boolean shouldCopy = PolygonRealmUtils.checkSameRealm(baseRealm, model);

                // Embedded models are not handed to the list as a pointer: the long from
                // osList.n() goes to populateObject with the model, and DynamicRealmObject values
                // are only reported.
                if (PolygonRealmUtils.isEmbedded(baseRealm, model)) {
                    if (!(value instanceof DynamicRealmObject)) {
                        long rowKey = osList.n();
                        PolygonRealmUtils.populateObject((Realm) baseRealm, model, rowKey);
                    } else {
                        RealmLog2.error("Embedded objects are not supported by RealmLists of DynamicRealmObjects yet.");
                    }
                } else {
                    // When checkSameRealm returned true, model is replaced with the result of
                    // copyOrInsert, and that replacement is what the list receives.
                    if (shouldCopy) {
                        model = PolygonRealmUtils.copyOrInsert(baseRealm, model);
                    }

                    // The list receives the native pointer from the accessor of the model's
                    // snapshot, so the model must implement ManagedResource and its accessor must
                    // be a RealmColumnAccessor, or the casts fail.
                    osList.k(((RealmColumnAccessor) ((ManagedResource) model).getSnapshot().accessor).getNativePtr());
                }
                break;
            case 10:
                ((OsList) list).l((String) value);
                break;
            default:
                ((OsList) list).m((UUID) value);
                break;
        }
    }

    @Override
    public final void insert(int index, Object value) {
        // Same branch table and same RealmAny and model handling as add, with index passed to each
        // OsList call; embedded models take their long from osList.p(index) instead of osList.n().
        switch (schemaType) {
            case 0:
                ((OsList) list).J(index, (byte[]) value);
                break;
            case 1:
                ((OsList) list).K(index, (Boolean) value);
                break;
            case 2:
                ((OsList) list).L(index, (Date) value);
                break;
            case 3:
                ((OsList) list).M(index, (Decimal128) value);
                break;
            case 4:
                ((OsList) list).N(index, ((Number) value).doubleValue());
                break;
            case 5:
                ((OsList) list).O(index, ((Number) value).floatValue());
                break;
            case 6:
                ((OsList) list).P(index, ((Number) value).longValue());
                break;
            case 7:
                ((OsList) list).R(index, (ObjectId) value);
                break;
            case 8:
                RealmAny any = (RealmAny) value;
                any = PolygonRealmUtils.copyRealmAny((BaseRealm) this.realm, any);
                ((OsList) list).S(index, any.toNative());
                break;
            case 9:
                OsList osList = (OsList) this.list;
                RealmModel model = (RealmModel) value;
                BaseRealm baseRealm = (BaseRealm) this.realm;
                boolean shouldCopy = PolygonRealmUtils.checkSameRealm(baseRealm, model);

                if (PolygonRealmUtils.isEmbedded(baseRealm, model)) {
                    if (!(value instanceof DynamicRealmObject)) {
                        long rowKey = osList.p(index);
                        PolygonRealmUtils.populateObject((Realm) baseRealm, model, rowKey);
                    } else {
                        RealmLog2.error("Embedded objects are not supported by RealmLists of DynamicRealmObjects yet.");
                    }
                } else {
                    if (shouldCopy) {
                        model = PolygonRealmUtils.copyOrInsert(baseRealm, model);
                    }

                    // As in add, the pointer comes from the snapshot accessor of the model, which
                    // may have been replaced by copyOrInsert.
                    osList.T(index, ((RealmColumnAccessor) ((ManagedResource) model).getSnapshot().accessor).getNativePtr());
                }
                break;
            case 10:
                ((OsList) list).U(index, (String) value);
                break;
            default:
                ((OsList) list).V(index, (UUID) value);
                break;
        }
    }

    @Override
    @SuppressWarnings({"UnnecessaryBoxing", "BoxingBoxedValue"})
    public final Object get(int index) {
        // o stays null for case 6 when the stored value is null, and also when elementClass is
        // none of the four integer wrappers and IllegalStateUtils.fail returns.
        Object o = null;
        // Each case casts the raw value from osList.r(index) to the type of its branch, so a
        // stored value of another class fails with ClassCastException; cases 6, 8 and 9 do extra
        // work.
        switch (schemaType) {
            case 0:
                return (byte[]) ((OsList) list).r(index);
            case 1:
                return (Boolean) ((OsList) list).r(index);
            case 2:
                return (Date) ((OsList) list).r(index);
            case 3:
                return (Decimal128) ((OsList) list).r(index);
            case 4:
                return (Double) ((OsList) list).r(index);
            case 5:
                return (Float) ((OsList) list).r(index);
            case 6:
                Class<?> clazz = (Class<?>) elementClass;
                Long aLong = (Long) ((OsList) list).r(index);
                // The stored Long is narrowed to elementClass with plain Java conversions: 300
                // read as Integer or Short stays 300, while as Byte it becomes 44, since only the
                // low eight bits are kept.
                if (aLong != null) {
                    if (clazz == Long.class) {
                        o = Long.valueOf(aLong);
                    } else if (clazz == Integer.class) {
                        o = Integer.valueOf(aLong.intValue());
                    } else if (clazz == Short.class) {
                        o = Short.valueOf(aLong.shortValue());
                    } else if (clazz == Byte.class) {
                        o = Byte.valueOf(aLong.byteValue());
                    } else {
                        IllegalStateUtils.fail("Unexpected element type: " + clazz.getName());
                    }
                }
                return o;
            case 7:
                return (ObjectId) ((OsList) list).r(index);
            case 8:
                NativeRealmAny nativeRealmAny = (NativeRealmAny) ((OsList) list).r(index);
                // A missing native value is replaced by a new NativeRealmAny, so this case always
                // returns a RealmAny object and never null.
                if (nativeRealmAny == null) {
                    nativeRealmAny = new NativeRealmAny();
                }
                BaseRealm realm = (BaseRealm) this.realm;
                return new RealmAny(RealmAnyConverter.fromNative(realm, nativeRealmAny));
            case 9:
                // Models are looked up by elementClass and the value from osList.q(index), with
                // null as the second argument.
                return ((BaseRealm) this.realm).getObject((Class<? extends RealmModel>) this.elementClass,
                        null, ((OsList) list).q(index));
            case 10:
                return (String) ((OsList) list).r(index);
            default:
                return (UUID) ((OsList) list).r(index);
        }
    }

    @Override
    public final void set(int index, Object value) {
        // Same branch table as add, with index passed along; cases 8 and 9 call prepareSlot(index)
        // before anything is written.
        switch (schemaType) {
            case 0:
                ((OsList) list).s(index, (byte[]) value);
                break;
            case 1:
                ((OsList) list).t(index, (Boolean) value);
                break;
            case 2:
                ((OsList) list).u(index, (Date) value);
                break;
            case 3:
                ((OsList) list).v(index, (Decimal128) value);
                break;
            case 4:
                ((OsList) list).w(index, ((Number) value).doubleValue());
                break;
            case 5:
                ((OsList) list).x(index, ((Number) value).floatValue());
                break;
            case 6:
                ((OsList) list).y(index, ((Number) value).longValue());
                break;
            case 7:
                ((OsList) list).A(index, (ObjectId) value);
                break;
            case 8:
                // prepareSlot runs before the new RealmAny is copied and written to the slot.
                prepareSlot(index);
                RealmAny any = (RealmAny) value;
                any = PolygonRealmUtils.copyRealmAny((BaseRealm) this.realm, any);
                ((OsList) list).B(index, any.toNative());
                break;
            case 9:
                OsList osList = (OsList) this.list;
                this.prepareSlot(index);
                RealmModel model = (RealmModel) value;
                BaseRealm baseRealm = (BaseRealm) this.realm;
                boolean shouldCopy = PolygonRealmUtils.checkSameRealm(baseRealm, model);

                if (PolygonRealmUtils.isEmbedded(baseRealm, model)) {
                    if (!(value instanceof DynamicRealmObject)) {
                        // Embedded models in set take their long from osList.o(index);
                        // DynamicRealmObject values are only reported.
                        long rowKey = osList.o(index);

                        PolygonRealmUtils.populateObject((Realm) baseRealm, model, rowKey);
                    } else {
                        RealmLog2.error("Embedded objects are not supported by RealmLists of DynamicRealmObjects yet.");
                    }
                } else {
                    if (shouldCopy) {
                        model = PolygonRealmUtils.copyOrInsert(baseRealm, model);
                    }

                    // The replacement model from copyOrInsert, when one was made, supplies the
                    // pointer written at index.
                    osList.C(index, ((RealmColumnAccessor) ((ManagedResource) model).getSnapshot().accessor).getNativePtr());
                }
                break;
            case 10:
                ((OsList) list).D(index, (String) value);
                break;
            default:
                ((OsList) list).E(index, (UUID) value);
                break;
        }
    }

    @Override
    public void removeAt(int index) {
        // Model lists (case 9) throw RuntimeException here; every other schemaType defers to
        // ListAccessor.removeAt.
        switch (schemaType) {
            case 9:
                throw new RuntimeException("Should not reach here.");
            default:
                super.removeAt(index);
                break;
        }
    }

    @Override
    public void deleteAt(int index) {
        // Same split as removeAt: case 9 throws, and all other types use ListAccessor.deleteAt.
        switch (schemaType) {
            case 9:
                throw new RuntimeException("Should not reach here.");
            default:
                super.deleteAt(index);
                break;
        }
    }
}
