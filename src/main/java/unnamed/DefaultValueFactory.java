/*
 * Returns a default value chosen by a byte tag. invoke switches on the tag and either returns a
 * shared constant, such as Unit2.INSTANCE or a handler singleton, or builds a fresh object on
 * every call. Several tags assemble lists from registries and sort them first, so the comparators
 * fix the output order. Tag 23 nests further factories of tag 14 inside a LazyProvider for each
 * entry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import lt.aldeto.libraries.basemap.style.OverlayStyle;
import lt.bratero.fieldsareameasure.views.activities.login.NewPasswordActivity;

public final class DefaultValueFactory implements ActionFunction {
    /**
     * The switch key for invoke: tags 0 through 28 have their own cases, and any other value,
     * including a negative byte, falls to the default branch.
     */
    public final byte type;

    public DefaultValueFactory(byte b) {
        this.type = b;
    }

    @Override
    public final Object invoke() {
        byte b = this.type;
        Collection collection = null;
        int i = 0;
        Unit2 unit = Unit2.INSTANCE;
        switch (b) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return unit;
            case 8:
                // The zero is boxed as a Long, so callers that cast the result must expect a Long
                // and not an Integer.
                return 0L;
            case 9:
                {
                    List routes = RouteTable.routes;
                    return unit;
                }
            case 10:
                return unit;
            case 11:
                return EmptyHandler.INSTANCE;
            case 12:
                return NoOpCallback.INSTANCE;
            case 13:
                {
                    int launchFlags = NewPasswordActivity.launchFlags;
                    return unit;
                }
            case 14:
                {
                    OkHttpClientHolder holder = new OkHttpClientHolder();
                    // A new holder and client pair is made on every invoke, so separate calls
                    // never share a holder.
                    return new CallFactoryNetworkClient(holder);
                }
            case 15:
                return new OverscrollConfig();
            case 16:
                {
                    DispatcherConfig config = DispatcherDefaults.CONFIG;
                    return DispatcherHolder.DEFAULT;
                }
            case 17:
                {
                    // The items become an array only when the collection is non-empty. This list
                    // is created empty and nothing is added to it, so the branch ends with the
                    // shared EmptyArrays.ITEM_DESCRIPTORS.
                    Collection items = new ArrayList<>(0);
                    if (!items.isEmpty()) {
                        collection = items;
                    }
                    ItemDescriptor[] descriptors;
                    if (collection != null) {
                        descriptors = (ItemDescriptor[]) collection.toArray(new ItemDescriptor[0]);
                        if (descriptors != null) {
                            return descriptors;
                        }
                    }
                    descriptors = EmptyArrays.ITEM_DESCRIPTORS;
                    return descriptors;
                }
            case 18:
                return new OverlayStyle.IconSource.DrawableRes(2131231139);
            case 19:
                return new OverlayStyle.IconSource.DrawableRes(2131231356);
            case 20:
            case 21:
                return unit;
            case 22:
                {
                    CountryMap countryMap = new CountryMap();
                    for (CrsEntry crsEntry : (List<CrsEntry>) CrsLookup.globalSystems) {
                        // Lower-casing with Locale.ROOT keeps the keys independent of the device
                        // locale, so a code such as "TR" becomes "tr" on every device.
                        // globalSystems entries are put first and byCountry entries after them.
                        String lowerCase = crsEntry.countryCode.toLowerCase(Locale.ROOT);
                        countryMap.put(lowerCase, crsEntry);
                    }
                    for (CrsEntry crsEntry : (ArrayList<CrsEntry>) CollectionUtils.toArrayList(CrsLookup.byCountry.values())) {
                        String lowerCase = crsEntry.countryCode.toLowerCase(Locale.ROOT);
                        countryMap.put(lowerCase, crsEntry);
                    }
                    return countryMap.build();
                }
            case 23:
                {
                    // The providers are sorted with EntryComparator tag 2. Then one AspectRatio is
                    // added per element, each pairing its own LazyProvider over a tag-14 factory
                    // with the RegisteredService type provider, so the result has as many entries
                    // as there are providers.
                    List list = ListOps.sortedWith((List) ProviderRegistry.providers.getValue(), new EntryComparator((byte) 2));
                    ArrayList result = new ArrayList<>();
                    int size = list.size();
                    for (; i < size; i++) {
                        LazyProvider surfaceLookup = new LazyProvider(new DefaultValueFactory((byte) 14));
                        TypeProvider serviceType = TypeRegistry.INSTANCE.getOrCreate(RegisteredService.class);
                        result.add(new AspectRatio(surfaceLookup, serviceType));
                    }
                    return result;
                }
            case 24:
                {
                    // The builders are sorted with EntryComparator tag 3 and create() is called on
                    // each in that order, so an exception from one builder aborts the whole list.
                    List list = ListOps.sortedWith((List) ProviderRegistry.builders.getValue(), new EntryComparator((byte) 3));
                    ArrayList result = new ArrayList<>();
                    int size = list.size();
                    for (; i < size; i++) {
                        result.add(((EntryBuilder) list.get(i)).create());
                    }
                    return result;
                }
            case 25:
                return null;
            case 26:
                return new DefaultState();
            case 27:
                return new MapStore(new LinkedHashMap<>());
            case 28:
                return null;
            default:
                return new Placeable2(0);
        }
    }

    /**
     * This alternate constructor ignores its first argument and stores only the tag.
     */
    public DefaultValueFactory(Object unused, byte b) {
        this.type = b;
    }
}
