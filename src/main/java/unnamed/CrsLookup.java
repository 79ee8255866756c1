/*
 * Builds two lookup tables of coordinate reference systems when the class loads. Each entry pairs
 * a readable label with an identifier of the form "epsg:" followed by digits. GLOBAL_SYSTEMS is a
 * short list that applies everywhere, and BY_COUNTRY maps upper-case country codes to per-country
 * lists. The static block runs a single CrsEntry variable through a long chain of CrsGroup.create
 * calls: each call files one country's array, and what it returns becomes the first element of the
 * next country's array, so the order of the calls decides what each list starts with. A few keys
 * are filled by direct put calls, and UK and EL are filled from lookups of GB and GR.
 * findByCountry upper-cases its argument and reads the finished map, which the JVM finishes
 * building before any static method can run.
 */
package unnamed;

import java.util.List;
import java.util.Locale;

/**
 * Every member is static and the class is abstract, so it cannot be created with new; callers use
 * only the static fields and findByCountry. If any call in the static block throws, class
 * initialisation fails with ExceptionInInitializerError, and later uses of the class then fail
 * with NoClassDefFoundError.
 */
public abstract class CrsLookup {

    /**
     * Raw List of CrsEntry values, assigned once in the static block and never changed by this
     * class afterwards. It is kept apart from BY_COUNTRY: no country list below reads it, so
     * changing it has no effect on country lookups.
     */
    public static final List GLOBAL_SYSTEMS;

    /**
     * Final and assigned only at the end of the static block, after every country has been stored.
     * Reads through findByCountry therefore see the completed set of keys, including the shared UK
     * and EL entries and the keys handled directly near the end.
     */
    public static final CountryMap BY_COUNTRY;
    /**
     * Built once during class initialisation, as the block's final step. Nothing else in this
     * class reads it, so its behaviour depends entirely on AnalyticsHolder and ValueFactory.
     */
    public static final CrsConverter converter;

    static {
        // Builds the world-wide list before any country work begins. Both static finals must be
        // assigned exactly once on every path through the block, or the class will not compile, so
        // this assignment cannot be moved into a branch.
        GLOBAL_SYSTEMS = CollectionUtils.listOf(new CrsEntry[]{
        new CrsEntry("WGS 84 (GPS)", "epsg:4326"),
        new CrsEntry("WGS 84 / Pseudo-Mercator (Google Maps)", "epsg:3857"),
        new CrsEntry("WGS 84 / World Mercator", "epsg:3395"),
        new CrsEntry("ETRS89 / LAEA Europe", "epsg:3035"),
        new CrsEntry("ETRS89 / LCC Europe", "epsg:3034"),
        new CrsEntry("ITRF2008", "epsg:5332"),
        new CrsEntry("ITRF2014", "epsg:7789")
        });

        // Mutable working map that every create and put call writes into during the build. It
        // stays a local variable, so no outside code can reach it until it is wrapped and
        // published into BY_COUNTRY at the end of the block.
        CountryMap countries = CollectionUtils2.newCountryMap();

        // Each CrsGroup.create call stores the given entries under a country code;
        // the entry it returns opens the next country's list.
        CrsEntry head = CrsGroup.create(new CrsEntry[]{
        new CrsEntry("LKS-94 / Lithuania TM", "epsg:3346"),
        new CrsEntry("LKS-94", "epsg:4669"),
        new CrsEntry("WGS 84 / UTM zone 34N", "epsg:32634"),
        new CrsEntry("WGS 84 / UTM zone 35N", "epsg:32635"),
        new CrsEntry("Pulkovo 1942(58) / Gauss-Kruger zone 4", "epsg:3334")
        }, countries, "LT", "LKS-92 / Latvia TM", "epsg:3059");

        // On the right-hand side, Java reads head's old value while building the array, before the
        // new value is stored back. That is why a single variable can carry each call's result
        // into the next call. Here the array starts with the value returned by the LT call, then
        // adds LV's own entries, and passes the Estonian 1997 pair forward.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 35N", "epsg:32635"),
        new CrsEntry("Pulkovo 1942(58) / Gauss-Kruger zone 4", "epsg:3334")
        }, countries, "LV", "Estonian Coordinate System of 1997", "epsg:3300");

        // Files the EE list, which opens with the value returned by the LV call. The ETRS89 /
        // TM35FIN(E,N) pair after "EE" travels on to open Finland's array.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("EST97 / Estonia National Grid", "epsg:3301"),
        new CrsEntry("WGS 84 / UTM zone 35N", "epsg:32635"),
        new CrsEntry("WGS 84 / UTM zone 36N", "epsg:32636"),
        new CrsEntry("EST92", "epsg:4136")
        }, countries, "EE", "ETRS89 / TM35FIN(E,N)", "epsg:3067");

        // Finland's list opens with the head returned by the EE call. The SWEREF99 TM pair after
        // "FI" is handed on as the seed for the Swedish group.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("ETRS89 / ETRS-TM35FIN", "epsg:3047"),
        new CrsEntry("KKJ / Finland Uniform Coordinate System", "epsg:2393"),
        new CrsEntry("WGS 84 / UTM zone 35N", "epsg:32635"),
        new CrsEntry("WGS 84 / UTM zone 36N", "epsg:32636")
        }, countries, "FI", "SWEREF99 TM", "epsg:3006");

        // Sweden's array opens with the value returned by the FI call and adds the SWEREF99
        // regional zones, RT90 and two WGS 84 UTM zones. "ETRS89 / NTM Zone 5" follows "SE" and
        // seeds the Norwegian group.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("SWEREF99 12 00", "epsg:3007"),
        new CrsEntry("SWEREF99 13 30", "epsg:3008"),
        new CrsEntry("SWEREF99 15 00", "epsg:3009"),
        new CrsEntry("SWEREF99 16 30", "epsg:3010"),
        new CrsEntry("SWEREF99 18 00", "epsg:3011"),
        new CrsEntry("SWEREF99 14 15", "epsg:3012"),
        new CrsEntry("SWEREF99 15 45", "epsg:3013"),
        new CrsEntry("SWEREF99 17 15", "epsg:3014"),
        new CrsEntry("SWEREF99 18 45", "epsg:3015"),
        new CrsEntry("SWEREF99 20 15", "epsg:3016"),
        new CrsEntry("SWEREF99 21 45", "epsg:3017"),
        new CrsEntry("SWEREF99 23 15", "epsg:3018"),
        new CrsEntry("RT90 7.5 gon V", "epsg:3021"),
        new CrsEntry("WGS 84 / UTM zone 32N", "epsg:32632"),
        new CrsEntry("WGS 84 / UTM zone 33N", "epsg:32633")
        }, countries, "SE", "ETRS89 / NTM Zone 5", "epsg:5105");

        // Norway's group opens with the head returned by the SE call, followed by NTM zones 6 to
        // 30 and ETRS89 UTM zones 31N to 36N. The DKTM1 pair after "NO" is handed on to Denmark.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("ETRS89 / NTM Zone 6", "epsg:5106"),
        new CrsEntry("ETRS89 / NTM Zone 7", "epsg:5107"),
        new CrsEntry("ETRS89 / NTM Zone 8", "epsg:5108"),
        new CrsEntry("ETRS89 / NTM Zone 9", "epsg:5109"),
        new CrsEntry("ETRS89 / NTM Zone 10", "epsg:5110"),
        new CrsEntry("ETRS89 / NTM Zone 11", "epsg:5111"),
        new CrsEntry("ETRS89 / NTM Zone 12", "epsg:5112"),
        new CrsEntry("ETRS89 / NTM Zone 13", "epsg:5113"),
        new CrsEntry("ETRS89 / NTM Zone 14", "epsg:5114"),
        new CrsEntry("ETRS89 / NTM Zone 15", "epsg:5115"),
        new CrsEntry("ETRS89 / NTM Zone 16", "epsg:5116"),
        new CrsEntry("ETRS89 / NTM Zone 17", "epsg:5117"),
        new CrsEntry("ETRS89 / NTM Zone 18", "epsg:5118"),
        new CrsEntry("ETRS89 / NTM Zone 19", "epsg:5119"),
        new CrsEntry("ETRS89 / NTM Zone 20", "epsg:5120"),
        new CrsEntry("ETRS89 / NTM Zone 21", "epsg:5121"),
        new CrsEntry("ETRS89 / NTM Zone 22", "epsg:5122"),
        new CrsEntry("ETRS89 / NTM Zone 23", "epsg:5123"),
        new CrsEntry("ETRS89 / NTM Zone 24", "epsg:5124"),
        new CrsEntry("ETRS89 / NTM Zone 25", "epsg:5125"),
        new CrsEntry("ETRS89 / NTM Zone 26", "epsg:5126"),
        new CrsEntry("ETRS89 / NTM Zone 27", "epsg:5127"),
        new CrsEntry("ETRS89 / NTM Zone 28", "epsg:5128"),
        new CrsEntry("ETRS89 / NTM Zone 29", "epsg:5129"),
        new CrsEntry("ETRS89 / NTM Zone 30", "epsg:5130"),
        new CrsEntry("ETRS89 / UTM zone 31N", "epsg:25831"),
        new CrsEntry("ETRS89 / UTM zone 32N", "epsg:25832"),
        new CrsEntry("ETRS89 / UTM zone 33N", "epsg:25833"),
        new CrsEntry("ETRS89 / UTM zone 34N", "epsg:25834"),
        new CrsEntry("ETRS89 / UTM zone 35N", "epsg:25835"),
        new CrsEntry("ETRS89 / UTM zone 36N", "epsg:25836"),
        new CrsEntry("NGO 1948 (Oslo)", "epsg:4817")
        }, countries, "NO", "ETRS89 / DKTM1", "epsg:4093");

        // Denmark's array starts with the head returned by the NO call, then the DKTM variants and
        // UTM entries. The pair after "DK" names CS2000 Zone 5, which opens the Polish list.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("ETRS89 / DKTM2", "epsg:4094"),
        new CrsEntry("ETRS89 / DKTM3", "epsg:4095"),
        new CrsEntry("ETRS89 / DKTM4", "epsg:4096"),
        new CrsEntry("ETRS89 / UTM zone 32N", "epsg:25832"),
        new CrsEntry("ETRS89 / UTM zone 33N", "epsg:25833"),
        new CrsEntry("WGS 84 / UTM zone 32N", "epsg:32632"),
        new CrsEntry("WGS 84 / UTM zone 33N", "epsg:32633"),
        new CrsEntry("System 34 Jylland-Fyn", "epsg:2095"),
        new CrsEntry("System 34 Sjælland", "epsg:2096"),
        new CrsEntry("Hjorsey 1955", "epsg:4658")
        }, countries, "DK", "ETRS89 / CS2000 Zone 5", "epsg:2176");

        // Poland's list opens with the head returned by the DK call, then the CS2000, CS92 and
        // Pulkovo zones. "ETRS89 / UTM zone 31N" is passed after "PL" as the seed for the German
        // group.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("ETRS89 / CS2000 Zone 6", "epsg:2177"),
        new CrsEntry("ETRS89 / CS2000 Zone 7", "epsg:2178"),
        new CrsEntry("ETRS89 / CS2000 Zone 8", "epsg:2179"),
        new CrsEntry("ETRS89 / Poland CS92", "epsg:2180"),
        new CrsEntry("Pulkovo 1942(58) / Poland Zone I", "epsg:3120"),
        new CrsEntry("Pulkovo 1942(58) / Poland Zone II", "epsg:2172"),
        new CrsEntry("Pulkovo 1942(58) / Poland Zone III", "epsg:2173"),
        new CrsEntry("Pulkovo 1942(58) / Poland Zone IV", "epsg:2174"),
        new CrsEntry("Pulkovo 1942(58) / Poland Zone V", "epsg:2175"),
        new CrsEntry("WGS 84 / UTM zone 33N", "epsg:32633"),
        new CrsEntry("WGS 84 / UTM zone 34N", "epsg:32634"),
        new CrsEntry("WGS 84 / UTM zone 35N", "epsg:32635")
        }, countries, "PL", "ETRS89 / UTM zone 31N", "epsg:25831");

        // Germany's array opens with the head returned by the PL call and adds the DHDN
        // Gauss-Kruger zones. The ETRS89 UTM 32N pair after "DE" is handed on to open Austria's
        // list.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("ETRS89 / UTM zone 32N", "epsg:25832"),
        new CrsEntry("ETRS89 / UTM zone 33N", "epsg:25833"),
        new CrsEntry("DHDN / 3-degree Gauss-Kruger zone 2", "epsg:31466"),
        new CrsEntry("DHDN / 3-degree Gauss-Kruger zone 3", "epsg:31467"),
        new CrsEntry("DHDN / 3-degree Gauss-Kruger zone 4", "epsg:31468"),
        new CrsEntry("DHDN / 3-degree Gauss-Kruger zone 5", "epsg:31469"),
        new CrsEntry("WGS 84 / UTM zone 31N", "epsg:32631"),
        new CrsEntry("WGS 84 / UTM zone 32N", "epsg:32632"),
        new CrsEntry("WGS 84 / UTM zone 33N", "epsg:32633"),
        new CrsEntry("Potsdam Rauenberg DHDN", "epsg:4314")
        }, countries, "DE", "ETRS89 / UTM zone 32N", "epsg:25832");

        // Austria's group starts with the head returned by the DE call, followed by the MGI
        // systems. "CH1903+ / LV95" sits after "AT" and opens the Swiss array next.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("ETRS89 / UTM zone 33N", "epsg:25833"),
        new CrsEntry("MGI / Austria Lambert", "epsg:31297"),
        new CrsEntry("MGI / Austria West Zone", "epsg:31254"),
        new CrsEntry("MGI / Austria Central Zone", "epsg:31255"),
        new CrsEntry("MGI / Austria East Zone", "epsg:31256"),
        new CrsEntry("MGI / Austria East Zone Ferro", "epsg:31257"),
        new CrsEntry("MGI", "epsg:4312")
        }, countries, "AT", "CH1903+ / LV95", "epsg:2056");

        // The Swiss list opens with the head returned by the AT call and adds the CH1903 and Bern
        // systems. The Amersfoort RD New pair follows "CH" and seeds the Dutch group.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("CH1903 / LV03C-G", "epsg:21781"),
        new CrsEntry("CH1903 / LV03", "epsg:4149"),
        new CrsEntry("CH1903", "epsg:4150"),
        new CrsEntry("CH1903+", "epsg:4151"),
        new CrsEntry("ETRS89 / UTM zone 31N", "epsg:25831"),
        new CrsEntry("ETRS89 / UTM zone 32N", "epsg:25832"),
        new CrsEntry("WGS 84 / UTM zone 31N", "epsg:32631"),
        new CrsEntry("WGS 84 / UTM zone 32N", "epsg:32632"),
        new CrsEntry("Bern 1898 (Bern)", "epsg:4801"),
        new CrsEntry("Bern 1938 (Bern)", "epsg:4817")
        }, countries, "CH", "Amersfoort / RD New", "epsg:28992");

        // The Netherlands array opens with the head returned by the CH call, then the Amersfoort
        // variants. The Belgian Lambert 72 pair after "NL" is handed on to Belgium.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("Amersfoort / RD Old", "epsg:28991"),
        new CrsEntry("ETRS89 / UTM zone 31N", "epsg:25831"),
        new CrsEntry("ETRS89 / UTM zone 32N", "epsg:25832"),
        new CrsEntry("WGS 84 / UTM zone 31N", "epsg:32631"),
        new CrsEntry("WGS 84 / UTM zone 32N", "epsg:32632"),
        new CrsEntry("Amersfoort", "epsg:4289"),
        new CrsEntry("Amersfoort RD / RDNAPTRANS 2008", "epsg:7423")
        }, countries, "NL", "Belge 1972 / Belgian Lambert 72", "epsg:31370");

        // Belgium's list opens with the head returned by the NL call. The pair after "BE", "RGF93
        // / Lambert-93", becomes the seed for the French group.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("ETRS89 / Belgian Lambert 2008", "epsg:3812"),
        new CrsEntry("ETRS89 / UTM zone 31N", "epsg:25831"),
        new CrsEntry("ETRS89 / UTM zone 32N", "epsg:25832"),
        new CrsEntry("WGS 84 / UTM zone 31N", "epsg:32631"),
        new CrsEntry("WGS 84 / UTM zone 32N", "epsg:32632"),
        new CrsEntry("Belge 1972", "epsg:4313"),
        new CrsEntry("Reseau National Belge 1972", "epsg:4224")
        }, countries, "BE", "RGF93 / Lambert-93", "epsg:2154");

        // France's array opens with the head returned by the BE call, then the NTF Paris Lambert
        // zones and UTM entries. The British National Grid pair after "FR" is consumed by the
        // direct put for GB on the next statement, not by another create call.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("NTF (Paris) / Lambert Nord France", "epsg:27561"),
        new CrsEntry("NTF (Paris) / Lambert Centre France", "epsg:27562"),
        new CrsEntry("NTF (Paris) / Lambert Sud France", "epsg:27563"),
        new CrsEntry("NTF (Paris) / Lambert Corse", "epsg:27564"),
        new CrsEntry("NTF (Paris) / Lambert zone I", "epsg:27571"),
        new CrsEntry("NTF (Paris) / Lambert zone II", "epsg:27572"),
        new CrsEntry("NTF (Paris) / Lambert zone III", "epsg:27573"),
        new CrsEntry("NTF (Paris) / Lambert zone IV", "epsg:27574"),
        new CrsEntry("ETRS89 / UTM zone 30N", "epsg:25830"),
        new CrsEntry("ETRS89 / UTM zone 31N", "epsg:25831"),
        new CrsEntry("ETRS89 / UTM zone 32N", "epsg:25832"),
        new CrsEntry("WGS 84 / UTM zone 30N", "epsg:32630"),
        new CrsEntry("WGS 84 / UTM zone 31N", "epsg:32631"),
        new CrsEntry("WGS 84 / UTM zone 32N", "epsg:32632")
        }, countries, "FR", "OSGB36 / British National Grid", "epsg:27700");

        // Ends the first chain. GB is stored with a direct put of a listOf result that starts with
        // the head returned by the FR call. Because no further create call follows, nothing is
        // handed on from here, and the Irish group below has to start a new chain.
        countries.put("GB", CollectionUtils.listOf(new CrsEntry[]{
        head,
        new CrsEntry("OSGB36 / National Grid", "epsg:7405"),
        new CrsEntry("ETRS89 / UTM zone 29N", "epsg:25829"),
        new CrsEntry("ETRS89 / UTM zone 30N", "epsg:25830"),
        new CrsEntry("ETRS89 / UTM zone 31N", "epsg:25831"),
        new CrsEntry("OSGB 1936", "epsg:4277"),
        new CrsEntry("OSGB36 / Irish National Grid", "epsg:29902"),
        new CrsEntry("WGS 84 / UTM zone 29N", "epsg:32629"),
        new CrsEntry("WGS 84 / UTM zone 30N", "epsg:32630"),
        new CrsEntry("WGS 84 / UTM zone 31N", "epsg:32631"),
        new CrsEntry("ETRS89 / OSTN15 National Grid", "epsg:7405")
        }));
        // Reads back the list just stored under "GB", so that UK can refer to the same value
        // without repeating the entries. This must run after the GB put; placed earlier, it would
        // see no GB value.
        List gbList = (List) countries.get("GB");
        // If the GB lookup gave null, UK receives EmptyList.EMPTY instead of null. Either way,
        // findByCountry("uk") returns whatever was stored here.
        countries.put("UK", gbList == null ? EmptyList.EMPTY : gbList);

        // Starts a second chain with no head in front, because the FR result was used up by GB.
        // These Irish entries are filed under "IE", and the ETRS89 UTM 29N pair after the code
        // travels on to open Spain's list.
        head = CrsGroup.create(new CrsEntry[]{
        new CrsEntry("TM75 / Irish Grid", "epsg:29903"),
        new CrsEntry("IRENET95 / Irish Transverse Mercator", "epsg:2157"),
        new CrsEntry("TM65 / Irish Grid", "epsg:29902"),
        new CrsEntry("ETRS89 / UTM zone 29N", "epsg:25829"),
        new CrsEntry("WGS 84 / UTM zone 29N", "epsg:32629"),
        new CrsEntry("WGS 84 / UTM zone 30N", "epsg:32630"),
        new CrsEntry("TM75", "epsg:4300")
        }, countries, "IE", "ETRS89 / UTM zone 29N", "epsg:25829");

        // Spain's array opens with the head returned by the IE call, then ETRS89, ED50 and WGS 84
        // UTM zones and one REGCAN95 entry. The Portugal TM06 pair after "ES" seeds the Portuguese
        // group.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("ETRS89 / UTM zone 30N", "epsg:25830"),
        new CrsEntry("ETRS89 / UTM zone 31N", "epsg:25831"),
        new CrsEntry("ED50 / UTM zone 29N", "epsg:23029"),
        new CrsEntry("ED50 / UTM zone 30N", "epsg:23030"),
        new CrsEntry("ED50 / UTM zone 31N", "epsg:23031"),
        new CrsEntry("WGS 84 / UTM zone 29N", "epsg:32629"),
        new CrsEntry("WGS 84 / UTM zone 30N", "epsg:32630"),
        new CrsEntry("WGS 84 / UTM zone 31N", "epsg:32631"),
        new CrsEntry("REGCAN95 / UTM zone 27N", "epsg:4083")
        }, countries, "ES", "ETRS89 / Portugal TM06", "epsg:3763");

        // Portugal's list starts with the head returned by the ES call and adds the Datum 73 and
        // Lisbon grids. The "ETRS89 / Italy Zone (E-N)" pair after "PT" opens the Italian array.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("ETRS89 / UTM zone 29N", "epsg:25829"),
        new CrsEntry("Datum 73 / Modified Portuguese Grid", "epsg:27492"),
        new CrsEntry("Datum 73 / Modified Portuguese Grid (1.000395,1.00004)", "epsg:27493"),
        new CrsEntry("Lisbon (Lisbon) / Portuguese National Grid", "epsg:20790"),
        new CrsEntry("WGS 84 / UTM zone 29N", "epsg:32629")
        }, countries, "PT", "ETRS89 / Italy Zone (E-N)", "epsg:7794");

        // Italy's array opens with the head returned by the PT call, then the Monte Mario and ED50
        // entries. ETRS89 UTM 33N, passed after "IT", is handed on to the Czech group.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("ETRS89 / UTM zone 32N", "epsg:25832"),
        new CrsEntry("ETRS89 / UTM zone 33N", "epsg:25833"),
        new CrsEntry("Monte Mario / Rome Italy 1", "epsg:3003"),
        new CrsEntry("Monte Mario / Rome Italy 2", "epsg:3004"),
        new CrsEntry("ED50 / UTM zone 32N", "epsg:23032"),
        new CrsEntry("ED50 / UTM zone 33N", "epsg:23033"),
        new CrsEntry("WGS 84 / UTM zone 32N", "epsg:32632"),
        new CrsEntry("WGS 84 / UTM zone 33N", "epsg:32633"),
        new CrsEntry("ED50", "epsg:4230"),
        new CrsEntry("Monte Mario (Rome)", "epsg:4806")
        }, countries, "IT", "ETRS89 / UTM zone 33N", "epsg:25833");

        // The Czech list opens with the head returned by the IT call and adds the S-JTSK Krovak
        // systems. Another ETRS89 UTM 33N pair follows "CZ" and seeds Slovakia's list.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("ETRS89 / UTM zone 34N", "epsg:25834"),
        new CrsEntry("S-JTSK / Krovak East-North", "epsg:5514"),
        new CrsEntry("S-JTSK (Ferro) / Krovak East-North", "epsg:5221"),
        new CrsEntry("S-JTSK (Ferro)", "epsg:4818"),
        new CrsEntry("S-JTSK", "epsg:4156"),
        new CrsEntry("WGS 84 / UTM zone 33N", "epsg:32633"),
        new CrsEntry("WGS 84 / UTM zone 34N", "epsg:32634")
        }, countries, "CZ", "ETRS89 / UTM zone 33N", "epsg:25833");

        // Slovakia's array starts with the head returned by the CZ call, then a shorter S-JTSK
        // set. "HD72 / EOV" after "SK" becomes the opening entry for Hungary.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("ETRS89 / UTM zone 34N", "epsg:25834"),
        new CrsEntry("S-JTSK / Krovak East-North", "epsg:5514"),
        new CrsEntry("S-JTSK", "epsg:4156"),
        new CrsEntry("WGS 84 / UTM zone 33N", "epsg:32633"),
        new CrsEntry("WGS 84 / UTM zone 34N", "epsg:32634")
        }, countries, "SK", "HD72 / EOV", "epsg:23700");

        // Hungary's list opens with the head returned by the SK call, then UTM entries and HD72.
        // The Romania Zone (E-N) pair after "HU" is handed on to Romania.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("ETRS89 / UTM zone 33N", "epsg:25833"),
        new CrsEntry("ETRS89 / UTM zone 34N", "epsg:25834"),
        new CrsEntry("WGS 84 / UTM zone 33N", "epsg:32633"),
        new CrsEntry("WGS 84 / UTM zone 34N", "epsg:32634"),
        new CrsEntry("HD72", "epsg:4237")
        }, countries, "HU", "ETRS89 / Romania Zone (E-N)", "epsg:7074");

        // Romania's array opens with the head returned by the HU call and adds the Stereo 70
        // variants. "BGS2005 / UTM zone 34N" follows "RO" and seeds the Bulgarian group.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("ETRS89 / Stereo70", "epsg:31700"),
        new CrsEntry("Dealul Piscului 1933 / Stereo 70", "epsg:31600"),
        new CrsEntry("Dealul Piscului 1970 / Stereo 70", "epsg:31700"),
        new CrsEntry("ETRS89 / UTM zone 34N", "epsg:25834"),
        new CrsEntry("ETRS89 / UTM zone 35N", "epsg:25835"),
        new CrsEntry("WGS 84 / UTM zone 34N", "epsg:32634"),
        new CrsEntry("WGS 84 / UTM zone 35N", "epsg:32635"),
        new CrsEntry("Dealul Piscului 1970", "epsg:4317")
        }, countries, "RO", "BGS2005 / UTM zone 34N", "epsg:7799");

        // Bulgaria's list starts with the head returned by the RO call, then BGS2005 and Pulkovo
        // entries. The Greek Grid pair after "BG" is consumed by the direct put for GR, which
        // closes this second chain.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("BGS2005 / UTM zone 35N", "epsg:7800"),
        new CrsEntry("BGS2005 / CCS2005", "epsg:7801"),
        new CrsEntry("WGS 84 / UTM zone 34N", "epsg:32634"),
        new CrsEntry("WGS 84 / UTM zone 35N", "epsg:32635"),
        new CrsEntry("Pulkovo 1942(58) / Gauss-Kruger zone 4", "epsg:3334"),
        new CrsEntry("Pulkovo 1942(58) / Gauss-Kruger zone 5", "epsg:3335"),
        new CrsEntry("Pulkovo 1942(58) / Gauss-Kruger zone 6", "epsg:3336"),
        new CrsEntry("BGS2005", "epsg:7798"),
        new CrsEntry("Pulkovo 1942(58)", "epsg:4179"),
        new CrsEntry("Pulkovo 1942", "epsg:4284")
        }, countries, "BG", "GGRS87 / Greek Grid", "epsg:2100");

        // GR is stored directly with a listOf result whose first element is the head returned by
        // the BG call. Because this is a put and not a create call, nothing is passed forward, and
        // the Serbian group starts fresh.
        countries.put("GR", CollectionUtils.listOf(new CrsEntry[]{
        head,
        new CrsEntry("ETRS89 / UTM zone 34N", "epsg:25834"),
        new CrsEntry("ETRS89 / UTM zone 35N", "epsg:25835"),
        new CrsEntry("WGS 84 / UTM zone 34N", "epsg:32634"),
        new CrsEntry("WGS 84 / UTM zone 35N", "epsg:32635")
        }));
        // Reads back the GR value so that EL can be stored with the same list. Like the GB and UK
        // pair, this lookup depends on coming after the GR put.
        List grList = (List) countries.get("GR");
        // A null GR lookup is replaced with EmptyList.EMPTY, so the EL key never stores null.
        // Otherwise EL gets the object the lookup returned.
        countries.put("EL", grList == null ? EmptyList.EMPTY : grList);

        // Third and last long chain, with no head in front, because the BG result went to GR.
        // Serbian entries are filed under "RS", and the ETRS89 UTM 33N pair after the code opens
        // the Croatian list.
        head = CrsGroup.create(new CrsEntry[]{
        new CrsEntry("ETRS89 / UTM zone 34N", "epsg:25834"),
        new CrsEntry("ETRS89 / UTM zone 35N", "epsg:25835"),
        new CrsEntry("MGI 1901 / Balkans zone 5", "epsg:31275"),
        new CrsEntry("MGI 1901 / Balkans zone 6", "epsg:31276"),
        new CrsEntry("MGI 1901 / Balkans zone 7", "epsg:31277"),
        new CrsEntry("MGI 1901", "epsg:3906"),
        new CrsEntry("WGS 84 / UTM zone 34N", "epsg:32634"),
        new CrsEntry("WGS 84 / UTM zone 35N", "epsg:32635")
        }, countries, "RS", "ETRS89 / UTM zone 33N", "epsg:25833");

        // Croatia's array opens with the head returned by the RS call and adds the Croatia 2005
        // systems and HDKS. ETRS89 UTM 33N after "HR" is handed on to Slovenia.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("ETRS89 / UTM zone 34N", "epsg:25834"),
        new CrsEntry("Croatia 2005 / TM", "epsg:3766"),
        new CrsEntry("Croatia 2005", "epsg:4762"),
        new CrsEntry("WGS 84 / UTM zone 33N", "epsg:32633"),
        new CrsEntry("WGS 84 / UTM zone 34N", "epsg:32634"),
        new CrsEntry("HDKS", "epsg:4761")
        }, countries, "HR", "ETRS89 / UTM zone 33N", "epsg:25833");

        // Slovenia's list opens with the head returned by the HR call, then D96 and MGI 1901. The
        // pair after "SI" is again ETRS89 UTM 33N and seeds Bosnia and Herzegovina.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("D96 / Slovenia TM", "epsg:3794"),
        new CrsEntry("WGS 84 / UTM zone 33N", "epsg:32633"),
        new CrsEntry("WGS 84 / UTM zone 34N", "epsg:32634"),
        new CrsEntry("D96", "epsg:3907"),
        new CrsEntry("MGI 1901", "epsg:3906")
        }, countries, "SI", "ETRS89 / UTM zone 33N", "epsg:25833");

        // The BA array starts with the head returned by the SI call and adds the Balkans zones 5
        // and 6. ETRS89 UTM 34N follows "BA" and opens Montenegro's list.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("ETRS89 / UTM zone 34N", "epsg:25834"),
        new CrsEntry("MGI 1901 / Balkans zone 5", "epsg:31275"),
        new CrsEntry("MGI 1901 / Balkans zone 6", "epsg:31276"),
        new CrsEntry("WGS 84 / UTM zone 33N", "epsg:32633"),
        new CrsEntry("WGS 84 / UTM zone 34N", "epsg:32634")
        }, countries, "BA", "ETRS89 / UTM zone 34N", "epsg:25834");

        // Montenegro's short list opens with the head returned by the BA call, plus the Balkans
        // zone 7 and one UTM entry. ETRS89 UTM 34N is handed on to MK.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("MGI 1901 / Balkans zone 7", "epsg:31277"),
        new CrsEntry("WGS 84 / UTM zone 34N", "epsg:32634")
        }, countries, "ME", "ETRS89 / UTM zone 34N", "epsg:25834");

        // The MK array has the same two own entries as ME and starts with the head returned by the
        // ME call. The pair after "MK" seeds Albania's list.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("MGI 1901 / Balkans zone 7", "epsg:31277"),
        new CrsEntry("WGS 84 / UTM zone 34N", "epsg:32634")
        }, countries, "MK", "ETRS89 / UTM zone 34N", "epsg:25834");

        // Albania's list opens with the head returned by the MK call, followed only by WGS 84 UTM
        // zones. The Moldova 2000 / TM pair after "AL" becomes Moldova's opening entry.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 34N", "epsg:32634"),
        new CrsEntry("WGS 84 / UTM zone 35N", "epsg:32635")
        }, countries, "AL", "Moldova 2000 / TM", "epsg:4026");

        // Moldova's array starts with the head returned by the AL call and adds the Pulkovo
        // 1942(58) zones and Moldova 2000. ETRS89 UTM 35N follows "MD" and is handed on to
        // Ukraine.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("ETRS89 / UTM zone 35N", "epsg:25835"),
        new CrsEntry("Pulkovo 1942(58) / Gauss-Kruger zone 4", "epsg:3334"),
        new CrsEntry("Pulkovo 1942(58) / Gauss-Kruger zone 5", "epsg:3335"),
        new CrsEntry("WGS 84 / UTM zone 35N", "epsg:32635"),
        new CrsEntry("WGS 84 / UTM zone 36N", "epsg:32636"),
        new CrsEntry("Moldova 2000", "epsg:4024"),
        new CrsEntry("Pulkovo 1942(58)", "epsg:4179")
        }, countries, "MD", "ETRS89 / UTM zone 35N", "epsg:25835");

        // Ukraine's list opens with the head returned by the MD call, then Pulkovo Gauss-Kruger
        // zones and central meridians and the SK63 zones. The pair after "UA" seeds the Belarus
        // group.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("ETRS89 / UTM zone 36N", "epsg:25836"),
        new CrsEntry("ETRS89 / UTM zone 37N", "epsg:25837"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 4", "epsg:28404"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 5", "epsg:28405"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 6", "epsg:28406"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 7", "epsg:28407"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger CM 21E", "epsg:28464"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger CM 27E", "epsg:28465"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger CM 33E", "epsg:28466"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger CM 39E", "epsg:28467"),
        new CrsEntry("SK63 / A-1 Zone", "epsg:2935"),
        new CrsEntry("SK63 / A-2 Zone", "epsg:2936"),
        new CrsEntry("SK63 / B-1 Zone", "epsg:2937"),
        new CrsEntry("SK63 / B-2 Zone", "epsg:2938"),
        new CrsEntry("SK63 / C-1 Zone", "epsg:2939"),
        new CrsEntry("SK63 / C-2 Zone", "epsg:2940"),
        new CrsEntry("WGS 84 / UTM zone 35N", "epsg:32635"),
        new CrsEntry("WGS 84 / UTM zone 36N", "epsg:32636"),
        new CrsEntry("WGS 84 / UTM zone 37N", "epsg:32637"),
        new CrsEntry("Pulkovo 1942", "epsg:4284")
        }, countries, "UA", "ETRS89 / UTM zone 35N", "epsg:25835");

        // Belarus's array opens with the head returned by the UA call and a short set of Pulkovo
        // entries. ETRS89 UTM 34N follows "BY" and opens the Russian list.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 4", "epsg:28404"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 5", "epsg:28405"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger CM 27E", "epsg:28465"),
        new CrsEntry("WGS 84 / UTM zone 35N", "epsg:32635"),
        new CrsEntry("Pulkovo 1942", "epsg:4284")
        }, countries, "BY", "ETRS89 / UTM zone 34N", "epsg:25834");

        // Russia's list starts with the head returned by the BY call, then Pulkovo 1942
        // Gauss-Kruger zones 4 to 32 and WGS 84 UTM zones 32N to 60N. "ED50 / UTM zone 35N" after
        // "RU" seeds Turkey's array.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("ETRS89 / UTM zone 35N", "epsg:25835"),
        new CrsEntry("ETRS89 / UTM zone 36N", "epsg:25836"),
        new CrsEntry("ETRS89 / UTM zone 37N", "epsg:25837"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 4", "epsg:28404"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 5", "epsg:28405"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 6", "epsg:28406"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 7", "epsg:28407"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 8", "epsg:28408"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 9", "epsg:28409"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 10", "epsg:28410"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 11", "epsg:28411"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 12", "epsg:28412"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 13", "epsg:28413"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 14", "epsg:28414"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 15", "epsg:28415"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 16", "epsg:28416"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 17", "epsg:28417"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 18", "epsg:28418"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 19", "epsg:28419"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 20", "epsg:28420"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 21", "epsg:28421"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 22", "epsg:28422"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 23", "epsg:28423"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 24", "epsg:28424"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 25", "epsg:28425"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 26", "epsg:28426"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 27", "epsg:28427"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 28", "epsg:28428"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 29", "epsg:28429"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 30", "epsg:28430"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 31", "epsg:28431"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 32", "epsg:28432"),
        new CrsEntry("WGS 84 / UTM zone 32N", "epsg:32632"),
        new CrsEntry("WGS 84 / UTM zone 33N", "epsg:32633"),
        new CrsEntry("WGS 84 / UTM zone 34N", "epsg:32634"),
        new CrsEntry("WGS 84 / UTM zone 35N", "epsg:32635"),
        new CrsEntry("WGS 84 / UTM zone 36N", "epsg:32636"),
        new CrsEntry("WGS 84 / UTM zone 37N", "epsg:32637"),
        new CrsEntry("WGS 84 / UTM zone 38N", "epsg:32638"),
        new CrsEntry("WGS 84 / UTM zone 39N", "epsg:32639"),
        new CrsEntry("WGS 84 / UTM zone 40N", "epsg:32640"),
        new CrsEntry("WGS 84 / UTM zone 41N", "epsg:32641"),
        new CrsEntry("WGS 84 / UTM zone 42N", "epsg:32642"),
        new CrsEntry("WGS 84 / UTM zone 43N", "epsg:32643"),
        new CrsEntry("WGS 84 / UTM zone 44N", "epsg:32644"),
        new CrsEntry("WGS 84 / UTM zone 45N", "epsg:32645"),
        new CrsEntry("WGS 84 / UTM zone 46N", "epsg:32646"),
        new CrsEntry("WGS 84 / UTM zone 47N", "epsg:32647"),
        new CrsEntry("WGS 84 / UTM zone 48N", "epsg:32648"),
        new CrsEntry("WGS 84 / UTM zone 49N", "epsg:32649"),
        new CrsEntry("WGS 84 / UTM zone 50N", "epsg:32650"),
        new CrsEntry("WGS 84 / UTM zone 51N", "epsg:32651"),
        new CrsEntry("WGS 84 / UTM zone 52N", "epsg:32652"),
        new CrsEntry("WGS 84 / UTM zone 53N", "epsg:32653"),
        new CrsEntry("WGS 84 / UTM zone 54N", "epsg:32654"),
        new CrsEntry("WGS 84 / UTM zone 55N", "epsg:32655"),
        new CrsEntry("WGS 84 / UTM zone 56N", "epsg:32656"),
        new CrsEntry("WGS 84 / UTM zone 57N", "epsg:32657"),
        new CrsEntry("WGS 84 / UTM zone 58N", "epsg:32658"),
        new CrsEntry("WGS 84 / UTM zone 59N", "epsg:32659"),
        new CrsEntry("WGS 84 / UTM zone 60N", "epsg:32660"),
        new CrsEntry("Pulkovo 1942", "epsg:4284"),
        new CrsEntry("Pulkovo 1995", "epsg:4200"),
        new CrsEntry("PZ-90.02", "epsg:4922")
        }, countries, "RU", "ED50 / UTM zone 35N", "epsg:23035");

        // Turkey's array opens with the head returned by the RU call and adds ED50, ETRS89 and WGS
        // 84 UTM zones 35N to 37N. The NAD83 Alabama East pair after "TR" carries the chain over
        // to the United States.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("ED50 / UTM zone 36N", "epsg:23036"),
        new CrsEntry("ED50 / UTM zone 37N", "epsg:23037"),
        new CrsEntry("ETRS89 / UTM zone 35N", "epsg:25835"),
        new CrsEntry("ETRS89 / UTM zone 36N", "epsg:25836"),
        new CrsEntry("ETRS89 / UTM zone 37N", "epsg:25837"),
        new CrsEntry("WGS 84 / UTM zone 35N", "epsg:32635"),
        new CrsEntry("WGS 84 / UTM zone 36N", "epsg:32636"),
        new CrsEntry("WGS 84 / UTM zone 37N", "epsg:32637"),
        new CrsEntry("ED50", "epsg:4230")
        }, countries, "TR", "NAD83 / Alabama East", "epsg:26929");

        // The US list starts with the head returned by the TR call, then NAD83 state plane zones,
        // a few NAD27 zones, and NAD83 and WGS 84 UTM zones 4N to 19N, ending with geographic
        // systems. The Canada Atlas Lambert pair after "US" opens the Canadian array.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("NAD83 / Alabama West", "epsg:26930"),
        new CrsEntry("NAD83 / Alaska zone 1", "epsg:26931"),
        new CrsEntry("NAD83 / Alaska zone 2", "epsg:26932"),
        new CrsEntry("NAD83 / Alaska zone 3", "epsg:26933"),
        new CrsEntry("NAD83 / Alaska zone 4", "epsg:26934"),
        new CrsEntry("NAD83 / Alaska zone 5", "epsg:26935"),
        new CrsEntry("NAD83 / Alaska zone 6", "epsg:26936"),
        new CrsEntry("NAD83 / Alaska zone 7", "epsg:26937"),
        new CrsEntry("NAD83 / Alaska zone 8", "epsg:26938"),
        new CrsEntry("NAD83 / Alaska zone 9", "epsg:26939"),
        new CrsEntry("NAD83 / Arizona Central", "epsg:26949"),
        new CrsEntry("NAD83 / Arizona East", "epsg:26948"),
        new CrsEntry("NAD83 / Arizona West", "epsg:26950"),
        new CrsEntry("NAD83 / Arkansas North", "epsg:26951"),
        new CrsEntry("NAD83 / Arkansas South", "epsg:26952"),
        new CrsEntry("NAD83 / California zone 1", "epsg:26941"),
        new CrsEntry("NAD83 / California zone 2", "epsg:26942"),
        new CrsEntry("NAD83 / California zone 3", "epsg:26943"),
        new CrsEntry("NAD83 / California zone 4", "epsg:26944"),
        new CrsEntry("NAD83 / California zone 5", "epsg:26945"),
        new CrsEntry("NAD83 / California zone 6", "epsg:26946"),
        new CrsEntry("NAD83 / Colorado Central", "epsg:26954"),
        new CrsEntry("NAD83 / Colorado North", "epsg:26953"),
        new CrsEntry("NAD83 / Colorado South", "epsg:26955"),
        new CrsEntry("NAD83 / Connecticut", "epsg:26956"),
        new CrsEntry("NAD83 / Delaware", "epsg:26957"),
        new CrsEntry("NAD83 / Florida East", "epsg:26958"),
        new CrsEntry("NAD83 / Florida North", "epsg:26960"),
        new CrsEntry("NAD83 / Florida West", "epsg:26959"),
        new CrsEntry("NAD83 / Georgia East", "epsg:26966"),
        new CrsEntry("NAD83 / Georgia West", "epsg:26967"),
        new CrsEntry("NAD83 / Hawaii zone 1", "epsg:26961"),
        new CrsEntry("NAD83 / Hawaii zone 2", "epsg:26962"),
        new CrsEntry("NAD83 / Hawaii zone 3", "epsg:26963"),
        new CrsEntry("NAD83 / Hawaii zone 4", "epsg:26964"),
        new CrsEntry("NAD83 / Hawaii zone 5", "epsg:26965"),
        new CrsEntry("NAD83 / Idaho Central", "epsg:26969"),
        new CrsEntry("NAD83 / Idaho East", "epsg:26968"),
        new CrsEntry("NAD83 / Idaho West", "epsg:26970"),
        new CrsEntry("NAD83 / Illinois East", "epsg:26971"),
        new CrsEntry("NAD83 / Illinois West", "epsg:26972"),
        new CrsEntry("NAD83 / Indiana East", "epsg:26973"),
        new CrsEntry("NAD83 / Indiana West", "epsg:26974"),
        new CrsEntry("NAD83 / Iowa North", "epsg:26975"),
        new CrsEntry("NAD83 / Iowa South", "epsg:26976"),
        new CrsEntry("NAD83 / Kansas North", "epsg:26977"),
        new CrsEntry("NAD83 / Kansas South", "epsg:26978"),
        new CrsEntry("NAD83 / Kentucky North", "epsg:26979"),
        new CrsEntry("NAD83 / Kentucky South", "epsg:26980"),
        new CrsEntry("NAD83 / Louisiana North", "epsg:26981"),
        new CrsEntry("NAD83 / Louisiana South", "epsg:26982"),
        new CrsEntry("NAD83 / Maine East", "epsg:26983"),
        new CrsEntry("NAD83 / Maine West", "epsg:26984"),
        new CrsEntry("NAD83 / Maryland", "epsg:26985"),
        new CrsEntry("NAD83 / Massachusetts Island", "epsg:26987"),
        new CrsEntry("NAD83 / Massachusetts Mainland", "epsg:26986"),
        new CrsEntry("NAD83 / Michigan North", "epsg:26988"),
        new CrsEntry("NAD83 / Michigan South", "epsg:26990"),
        new CrsEntry("NAD83 / Minnesota Central", "epsg:26992"),
        new CrsEntry("NAD83 / Minnesota North", "epsg:26991"),
        new CrsEntry("NAD83 / Minnesota South", "epsg:26993"),
        new CrsEntry("NAD83 / Mississippi East", "epsg:26994"),
        new CrsEntry("NAD83 / Mississippi West", "epsg:26995"),
        new CrsEntry("NAD83 / Missouri Central", "epsg:26997"),
        new CrsEntry("NAD83 / Missouri East", "epsg:26996"),
        new CrsEntry("NAD83 / Missouri West", "epsg:26998"),
        new CrsEntry("NAD83 / Nebraska", "epsg:32104"),
        new CrsEntry("NAD83 / Nevada West", "epsg:32107"),
        new CrsEntry("NAD83 / New Hampshire", "epsg:32109"),
        new CrsEntry("NAD83 / New Jersey", "epsg:32111"),
        new CrsEntry("NAD83 / New Mexico Central", "epsg:32113"),
        new CrsEntry("NAD83 / New Mexico East", "epsg:32112"),
        new CrsEntry("NAD83 / New Mexico West", "epsg:32114"),
        new CrsEntry("NAD83 / New York East", "epsg:32115"),
        new CrsEntry("NAD83 / New York Long Island", "epsg:32118"),
        new CrsEntry("NAD83 / New York West", "epsg:32116"),
        new CrsEntry("NAD83 / North Carolina", "epsg:32119"),
        new CrsEntry("NAD83 / North Dakota North", "epsg:32120"),
        new CrsEntry("NAD83 / North Dakota South", "epsg:32121"),
        new CrsEntry("NAD83 / Ohio North", "epsg:32122"),
        new CrsEntry("NAD83 / Ohio South", "epsg:32123"),
        new CrsEntry("NAD83 / Oklahoma North", "epsg:32124"),
        new CrsEntry("NAD83 / Oklahoma South", "epsg:32125"),
        new CrsEntry("NAD83 / Oregon North", "epsg:32126"),
        new CrsEntry("NAD83 / Oregon South", "epsg:32127"),
        new CrsEntry("NAD83 / Pennsylvania North", "epsg:32128"),
        new CrsEntry("NAD83 / Pennsylvania South", "epsg:32129"),
        new CrsEntry("NAD83 / Rhode Island", "epsg:32130"),
        new CrsEntry("NAD83 / South Carolina", "epsg:32133"),
        new CrsEntry("NAD83 / South Dakota North", "epsg:32134"),
        new CrsEntry("NAD83 / South Dakota South", "epsg:32135"),
        new CrsEntry("NAD83 / Tennessee", "epsg:32136"),
        new CrsEntry("NAD83 / Texas Central", "epsg:32139"),
        new CrsEntry("NAD83 / Texas North", "epsg:32137"),
        new CrsEntry("NAD83 / Texas North Central", "epsg:32138"),
        new CrsEntry("NAD83 / Texas South", "epsg:32140"),
        new CrsEntry("NAD83 / Texas South Central", "epsg:32141"),
        new CrsEntry("NAD83 / Utah Central", "epsg:32143"),
        new CrsEntry("NAD83 / Utah North", "epsg:32142"),
        new CrsEntry("NAD83 / Utah South", "epsg:32144"),
        new CrsEntry("NAD83 / Vermont", "epsg:32145"),
        new CrsEntry("NAD83 / Virginia North", "epsg:32146"),
        new CrsEntry("NAD83 / Virginia South", "epsg:32147"),
        new CrsEntry("NAD83 / Washington North", "epsg:32148"),
        new CrsEntry("NAD83 / Washington South", "epsg:32149"),
        new CrsEntry("NAD83 / West Virginia North", "epsg:32150"),
        new CrsEntry("NAD83 / West Virginia South", "epsg:32151"),
        new CrsEntry("NAD83 / Wisconsin Central", "epsg:32153"),
        new CrsEntry("NAD83 / Wisconsin North", "epsg:32152"),
        new CrsEntry("NAD83 / Wisconsin South", "epsg:32154"),
        new CrsEntry("NAD83 / Wyoming East", "epsg:32155"),
        new CrsEntry("NAD83 / Wyoming East Central", "epsg:32156"),
        new CrsEntry("NAD83 / Wyoming West", "epsg:32157"),
        new CrsEntry("NAD83 / Wyoming West Central", "epsg:32158"),
        new CrsEntry("NAD27 / Alabama East", "epsg:26729"),
        new CrsEntry("NAD27 / Alabama West", "epsg:26730"),
        new CrsEntry("NAD27 / Alaska zone 1", "epsg:26731"),
        new CrsEntry("NAD83 / UTM zone 10N", "epsg:26910"),
        new CrsEntry("NAD83 / UTM zone 11N", "epsg:26911"),
        new CrsEntry("NAD83 / UTM zone 12N", "epsg:26912"),
        new CrsEntry("NAD83 / UTM zone 13N", "epsg:26913"),
        new CrsEntry("NAD83 / UTM zone 14N", "epsg:26914"),
        new CrsEntry("NAD83 / UTM zone 15N", "epsg:26915"),
        new CrsEntry("NAD83 / UTM zone 16N", "epsg:26916"),
        new CrsEntry("NAD83 / UTM zone 17N", "epsg:26917"),
        new CrsEntry("NAD83 / UTM zone 18N", "epsg:26918"),
        new CrsEntry("NAD83 / UTM zone 19N", "epsg:26919"),
        new CrsEntry("NAD83 / UTM zone 4N", "epsg:26904"),
        new CrsEntry("NAD83 / UTM zone 5N", "epsg:26905"),
        new CrsEntry("NAD83 / UTM zone 6N", "epsg:26906"),
        new CrsEntry("NAD83 / UTM zone 7N", "epsg:26907"),
        new CrsEntry("NAD83 / UTM zone 8N", "epsg:26908"),
        new CrsEntry("NAD83 / UTM zone 9N", "epsg:26909"),
        new CrsEntry("WGS 84 / UTM zone 10N", "epsg:32610"),
        new CrsEntry("WGS 84 / UTM zone 11N", "epsg:32611"),
        new CrsEntry("WGS 84 / UTM zone 12N", "epsg:32612"),
        new CrsEntry("WGS 84 / UTM zone 13N", "epsg:32613"),
        new CrsEntry("WGS 84 / UTM zone 14N", "epsg:32614"),
        new CrsEntry("WGS 84 / UTM zone 15N", "epsg:32615"),
        new CrsEntry("WGS 84 / UTM zone 16N", "epsg:32616"),
        new CrsEntry("WGS 84 / UTM zone 17N", "epsg:32617"),
        new CrsEntry("WGS 84 / UTM zone 18N", "epsg:32618"),
        new CrsEntry("WGS 84 / UTM zone 19N", "epsg:32619"),
        new CrsEntry("WGS 84 / UTM zone 4N", "epsg:32604"),
        new CrsEntry("WGS 84 / UTM zone 5N", "epsg:32605"),
        new CrsEntry("WGS 84 / UTM zone 6N", "epsg:32606"),
        new CrsEntry("WGS 84 / UTM zone 7N", "epsg:32607"),
        new CrsEntry("WGS 84 / UTM zone 8N", "epsg:32608"),
        new CrsEntry("WGS 84 / UTM zone 9N", "epsg:32609"),
        new CrsEntry("NAD83 (HARN)", "epsg:4152"),
        new CrsEntry("NAD83 (NSRS2007)", "epsg:4759"),
        new CrsEntry("NAD83", "epsg:4269"),
        new CrsEntry("NAD27", "epsg:4267"),
        new CrsEntry("WGS 84", "epsg:4326"),
        new CrsEntry("WGS 84 (G1762)", "epsg:7664")
        }, countries, "US", "NAD83 / Canada Atlas Lambert", "epsg:3978");

        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("NAD83 / Canada Polar Stereographic", "epsg:3979"),
        new CrsEntry("NAD83 / Statistics Canada Lambert", "epsg:3348"),
        new CrsEntry("NAD83 / UTM zone 7N", "epsg:26907"),
        new CrsEntry("NAD83 / UTM zone 8N", "epsg:26908"),
        new CrsEntry("NAD83 / UTM zone 9N", "epsg:26909"),
        new CrsEntry("NAD83 / UTM zone 10N", "epsg:26910"),
        new CrsEntry("NAD83 / UTM zone 11N", "epsg:26911"),
        new CrsEntry("NAD83 / UTM zone 12N", "epsg:26912"),
        new CrsEntry("NAD83 / UTM zone 13N", "epsg:26913"),
        new CrsEntry("NAD83 / UTM zone 14N", "epsg:26914"),
        new CrsEntry("NAD83 / UTM zone 15N", "epsg:26915"),
        new CrsEntry("NAD83 / UTM zone 16N", "epsg:26916"),
        new CrsEntry("NAD83 / UTM zone 17N", "epsg:26917"),
        new CrsEntry("NAD83 / UTM zone 18N", "epsg:26918"),
        new CrsEntry("NAD83 / UTM zone 19N", "epsg:26919"),
        new CrsEntry("NAD83 / UTM zone 20N", "epsg:26920"),
        new CrsEntry("NAD83 / UTM zone 21N", "epsg:26921"),
        new CrsEntry("NAD83 / UTM zone 22N", "epsg:26922"),
        new CrsEntry("NAD83(CSRS) / Canada Atlas Lambert", "epsg:3785"),
        new CrsEntry("NAD83(CSRS) / Canada Polar Stereographic", "epsg:3786"),
        new CrsEntry("NAD83(CSRS) / UTM zone 7N", "epsg:3154"),
        new CrsEntry("NAD83(CSRS) / UTM zone 8N", "epsg:3155"),
        new CrsEntry("NAD83(CSRS) / UTM zone 9N", "epsg:3156"),
        new CrsEntry("NAD83(CSRS) / UTM zone 10N", "epsg:3157"),
        new CrsEntry("NAD83(CSRS) / UTM zone 11N", "epsg:3158"),
        new CrsEntry("NAD83(CSRS) / UTM zone 12N", "epsg:3159"),
        new CrsEntry("NAD83(CSRS) / UTM zone 13N", "epsg:3160"),
        new CrsEntry("NAD83(CSRS) / UTM zone 14N", "epsg:3161"),
        new CrsEntry("NAD83(CSRS) / UTM zone 15N", "epsg:3162"),
        new CrsEntry("NAD83(CSRS) / UTM zone 16N", "epsg:3163"),
        new CrsEntry("NAD83(CSRS) / UTM zone 17N", "epsg:3164"),
        new CrsEntry("NAD83(CSRS) / UTM zone 18N", "epsg:3165"),
        new CrsEntry("NAD83(CSRS) / UTM zone 19N", "epsg:3166"),
        new CrsEntry("NAD83(CSRS) / UTM zone 20N", "epsg:3167"),
        new CrsEntry("NAD83(CSRS) / UTM zone 21N", "epsg:3168"),
        new CrsEntry("NAD83(CSRS) / UTM zone 22N", "epsg:3169"),
        new CrsEntry("WGS 84 / UTM zone 7N", "epsg:32607"),
        new CrsEntry("WGS 84 / UTM zone 8N", "epsg:32608"),
        new CrsEntry("WGS 84 / UTM zone 9N", "epsg:32609"),
        new CrsEntry("WGS 84 / UTM zone 10N", "epsg:32610"),
        new CrsEntry("WGS 84 / UTM zone 11N", "epsg:32611"),
        new CrsEntry("WGS 84 / UTM zone 12N", "epsg:32612"),
        new CrsEntry("WGS 84 / UTM zone 13N", "epsg:32613"),
        new CrsEntry("WGS 84 / UTM zone 14N", "epsg:32614"),
        new CrsEntry("WGS 84 / UTM zone 15N", "epsg:32615"),
        new CrsEntry("WGS 84 / UTM zone 16N", "epsg:32616"),
        new CrsEntry("WGS 84 / UTM zone 17N", "epsg:32617"),
        new CrsEntry("WGS 84 / UTM zone 18N", "epsg:32618"),
        new CrsEntry("WGS 84 / UTM zone 19N", "epsg:32619"),
        new CrsEntry("WGS 84 / UTM zone 20N", "epsg:32620"),
        new CrsEntry("WGS 84 / UTM zone 21N", "epsg:32621"),
        new CrsEntry("WGS 84 / UTM zone 22N", "epsg:32622"),
        new CrsEntry("WGS 84 / Canadian Polar Stereographic", "epsg:32661"),
        new CrsEntry("NAD27 / UTM zone 10N", "epsg:26710"),
        new CrsEntry("NAD27 / UTM zone 11N", "epsg:26711"),
        new CrsEntry("NAD27 / UTM zone 12N", "epsg:26712"),
        new CrsEntry("NAD27 / UTM zone 13N", "epsg:26713"),
        new CrsEntry("NAD27 / UTM zone 14N", "epsg:26714"),
        new CrsEntry("NAD27 / UTM zone 15N", "epsg:26715"),
        new CrsEntry("NAD27 / UTM zone 16N", "epsg:26716"),
        new CrsEntry("NAD27 / UTM zone 17N", "epsg:26717"),
        new CrsEntry("NAD27 / UTM zone 18N", "epsg:26718"),
        new CrsEntry("NAD27 / UTM zone 19N", "epsg:26719"),
        new CrsEntry("NAD27 / UTM zone 20N", "epsg:26720"),
        new CrsEntry("NAD27 / UTM zone 21N", "epsg:26721"),
        new CrsEntry("NAD27 / UTM zone 22N", "epsg:26722"),
        new CrsEntry("NAD83 (CSRS)", "epsg:4617"),
        new CrsEntry("NAD83", "epsg:4269"),
        new CrsEntry("NAD27", "epsg:4267")
        }, countries, "CA", "NAD27 / Mexico Zone I", "epsg:26730");

        // Mexico's list starts with the head returned by the CA call and adds NAD27, NAD83, WGS 84
        // and Mexico ITRF UTM zones. "SIRGAS 2000 / UTM zone 18S" follows "MX" and opens the
        // Brazilian group.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("NAD27 / Mexico Zone II", "epsg:26731"),
        new CrsEntry("NAD27 / Mexico Zone III", "epsg:26732"),
        new CrsEntry("NAD27 / UTM zone 11N", "epsg:26711"),
        new CrsEntry("NAD27 / UTM zone 12N", "epsg:26712"),
        new CrsEntry("NAD27 / UTM zone 13N", "epsg:26713"),
        new CrsEntry("NAD27 / UTM zone 14N", "epsg:26714"),
        new CrsEntry("NAD27 / UTM zone 15N", "epsg:26715"),
        new CrsEntry("NAD27 / UTM zone 16N", "epsg:26716"),
        new CrsEntry("NAD83 / UTM zone 11N", "epsg:26911"),
        new CrsEntry("NAD83 / UTM zone 12N", "epsg:26912"),
        new CrsEntry("NAD83 / UTM zone 13N", "epsg:26913"),
        new CrsEntry("NAD83 / UTM zone 14N", "epsg:26914"),
        new CrsEntry("NAD83 / UTM zone 15N", "epsg:26915"),
        new CrsEntry("NAD83 / UTM zone 16N", "epsg:26916"),
        new CrsEntry("WGS 84 / UTM zone 11N", "epsg:32611"),
        new CrsEntry("WGS 84 / UTM zone 12N", "epsg:32612"),
        new CrsEntry("WGS 84 / UTM zone 13N", "epsg:32613"),
        new CrsEntry("WGS 84 / UTM zone 14N", "epsg:32614"),
        new CrsEntry("WGS 84 / UTM zone 15N", "epsg:32615"),
        new CrsEntry("WGS 84 / UTM zone 16N", "epsg:32616"),
        new CrsEntry("Mexico ITRF92 / UTM Zone 11N", "epsg:4485"),
        new CrsEntry("Mexico ITRF92 / UTM Zone 12N", "epsg:4486"),
        new CrsEntry("Mexico ITRF92 / UTM Zone 13N", "epsg:4487"),
        new CrsEntry("Mexico ITRF92 / UTM Zone 14N", "epsg:4488"),
        new CrsEntry("Mexico ITRF92 / UTM Zone 15N", "epsg:4489"),
        new CrsEntry("Mexico ITRF92 / UTM Zone 16N", "epsg:4490"),
        new CrsEntry("Mexico ITRF2008 / UTM Zone 12N", "epsg:6362"),
        new CrsEntry("Mexico ITRF2008 / UTM Zone 13N", "epsg:6363"),
        new CrsEntry("Mexico ITRF2008 / UTM Zone 15N", "epsg:6365"),
        new CrsEntry("Mexico ITRF2008 / UTM Zone 16N", "epsg:6366"),
        new CrsEntry("NAD27", "epsg:4267")
        }, countries, "MX", "SIRGAS 2000 / UTM zone 18S", "epsg:31978");

        // Brazil's array opens with the head returned by the MX call, then SIRGAS 2000, SIRGAS 95,
        // SAD69, Corrego Alegre and WGS 84 southern UTM zones. The POSGAR 2007 Argentina 1 pair
        // after "BR" seeds Argentina.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("SIRGAS 2000 / UTM zone 19S", "epsg:31979"),
        new CrsEntry("SIRGAS 2000 / UTM zone 20S", "epsg:31980"),
        new CrsEntry("SIRGAS 2000 / UTM zone 21S", "epsg:31981"),
        new CrsEntry("SIRGAS 2000 / UTM zone 22S", "epsg:31982"),
        new CrsEntry("SIRGAS 2000 / UTM zone 23S", "epsg:31983"),
        new CrsEntry("SIRGAS 2000 / UTM zone 24S", "epsg:31984"),
        new CrsEntry("SIRGAS 2000 / UTM zone 25S", "epsg:31985"),
        new CrsEntry("SIRGAS 2000 / Brazil Polyconic", "epsg:5880"),
        new CrsEntry("SIRGAS 2000 / Brazil Polyconic", "epsg:5880"),
        new CrsEntry("SIRGAS 2000 / Brazil Mercator", "epsg:5641"),
        new CrsEntry("SIRGAS 95 / UTM zone 18S", "epsg:22521"),
        new CrsEntry("SIRGAS 95 / UTM zone 19S", "epsg:22522"),
        new CrsEntry("SIRGAS 95 / UTM zone 20S", "epsg:22523"),
        new CrsEntry("SIRGAS 95 / UTM zone 21S", "epsg:22524"),
        new CrsEntry("SIRGAS 95 / UTM zone 22S", "epsg:22525"),
        new CrsEntry("SAD69 / Brazil Polyconic", "epsg:29100"),
        new CrsEntry("SAD69 / UTM zone 18S", "epsg:29168"),
        new CrsEntry("SAD69 / UTM zone 19S", "epsg:29169"),
        new CrsEntry("SAD69 / UTM zone 20S", "epsg:29170"),
        new CrsEntry("SAD69 / UTM zone 21S", "epsg:29171"),
        new CrsEntry("SAD69 / UTM zone 22S", "epsg:29172"),
        new CrsEntry("Corrego Alegre 1961 / UTM zone 18S", "epsg:22521"),
        new CrsEntry("Corrego Alegre 1961 / UTM zone 19S", "epsg:22522"),
        new CrsEntry("Corrego Alegre 1961 / UTM zone 20S", "epsg:22523"),
        new CrsEntry("Corrego Alegre 1961 / UTM zone 21S", "epsg:22524"),
        new CrsEntry("Corrego Alegre 1961 / UTM zone 22S", "epsg:22525"),
        new CrsEntry("WGS 84 / UTM zone 18S", "epsg:32718"),
        new CrsEntry("WGS 84 / UTM zone 19S", "epsg:32719"),
        new CrsEntry("WGS 84 / UTM zone 20S", "epsg:32720"),
        new CrsEntry("WGS 84 / UTM zone 21S", "epsg:32721"),
        new CrsEntry("WGS 84 / UTM zone 22S", "epsg:32722"),
        new CrsEntry("WGS 84 / UTM zone 23S", "epsg:32723"),
        new CrsEntry("WGS 84 / UTM zone 24S", "epsg:32724"),
        new CrsEntry("WGS 84 / UTM zone 25S", "epsg:32725"),
        new CrsEntry("SIRGAS 2000", "epsg:4674"),
        new CrsEntry("SIRGAS 1995", "epsg:4170"),
        new CrsEntry("SAD69", "epsg:4291"),
        new CrsEntry("Corrego Alegre 1961", "epsg:4225"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "BR", "POSGAR 2007 / Argentina 1", "epsg:5343");

        // Argentina's list opens with the head returned by the BR call, then the POSGAR and Campo
        // Inchauspe zones 1 to 7 and southern UTM zones. SIRGAS 2000 UTM 18S after "AR" is handed
        // on to Chile.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("POSGAR 2007 / Argentina 2", "epsg:5344"),
        new CrsEntry("POSGAR 2007 / Argentina 3", "epsg:5345"),
        new CrsEntry("POSGAR 2007 / Argentina 4", "epsg:5346"),
        new CrsEntry("POSGAR 2007 / Argentina 5", "epsg:5347"),
        new CrsEntry("POSGAR 2007 / Argentina 6", "epsg:5348"),
        new CrsEntry("POSGAR 2007 / Argentina 7", "epsg:5349"),
        new CrsEntry("POSGAR 94 / Argentina 1", "epsg:22181"),
        new CrsEntry("POSGAR 94 / Argentina 2", "epsg:22182"),
        new CrsEntry("POSGAR 94 / Argentina 3", "epsg:22183"),
        new CrsEntry("POSGAR 94 / Argentina 4", "epsg:22184"),
        new CrsEntry("POSGAR 94 / Argentina 5", "epsg:22185"),
        new CrsEntry("POSGAR 94 / Argentina 6", "epsg:22186"),
        new CrsEntry("POSGAR 94 / Argentina 7", "epsg:22187"),
        new CrsEntry("Campo Inchauspe / Argentina 1", "epsg:22191"),
        new CrsEntry("Campo Inchauspe / Argentina 2", "epsg:22192"),
        new CrsEntry("Campo Inchauspe / Argentina 3", "epsg:22193"),
        new CrsEntry("Campo Inchauspe / Argentina 4", "epsg:22194"),
        new CrsEntry("Campo Inchauspe / Argentina 5", "epsg:22195"),
        new CrsEntry("Campo Inchauspe / Argentina 6", "epsg:22196"),
        new CrsEntry("Campo Inchauspe / Argentina 7", "epsg:22197"),
        new CrsEntry("SIRGAS 2000 / UTM zone 18S", "epsg:31978"),
        new CrsEntry("SIRGAS 2000 / UTM zone 19S", "epsg:31979"),
        new CrsEntry("SIRGAS 2000 / UTM zone 20S", "epsg:31980"),
        new CrsEntry("SIRGAS 2000 / UTM zone 21S", "epsg:31981"),
        new CrsEntry("SIRGAS 2000 / UTM zone 22S", "epsg:31982"),
        new CrsEntry("WGS 84 / UTM zone 18S", "epsg:32718"),
        new CrsEntry("WGS 84 / UTM zone 19S", "epsg:32719"),
        new CrsEntry("WGS 84 / UTM zone 20S", "epsg:32720"),
        new CrsEntry("WGS 84 / UTM zone 21S", "epsg:32721"),
        new CrsEntry("WGS 84 / UTM zone 22S", "epsg:32722"),
        new CrsEntry("POSGAR 94", "epsg:4172"),
        new CrsEntry("Campo Inchauspe", "epsg:4221"),
        new CrsEntry("SIRGAS 2000", "epsg:4674")
        }, countries, "AR", "SIRGAS 2000 / UTM zone 18S", "epsg:31978");

        // Chile's array starts with the head returned by the AR call and adds the SIRGAS, SAD69
        // Chile zones and WGS 84 entries. The Bogota 1975 West zone pair after "CL" opens the
        // Colombian list.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("SIRGAS 2000 / UTM zone 19S", "epsg:31979"),
        new CrsEntry("SIRGAS 2000 / Chile TM", "epsg:5361"),
        new CrsEntry("SIRGAS 95 / UTM zone 18S", "epsg:22521"),
        new CrsEntry("SIRGAS 95 / UTM zone 19S", "epsg:22522"),
        new CrsEntry("SAD69 / UTM zone 18S", "epsg:29168"),
        new CrsEntry("SAD69 / UTM zone 19S", "epsg:29169"),
        new CrsEntry("SAD69 / UTM zone 20S", "epsg:29170"),
        new CrsEntry("SAD69 / Chile zone 1", "epsg:2083"),
        new CrsEntry("SAD69 / Chile zone 2", "epsg:2084"),
        new CrsEntry("SAD69 / Chile zone 3", "epsg:2085"),
        new CrsEntry("SAD69 / Chile zone 4", "epsg:2086"),
        new CrsEntry("SAD69 / Chile zone 5", "epsg:2087"),
        new CrsEntry("SAD69 / Chile zone 6", "epsg:2088"),
        new CrsEntry("WGS 84 / UTM zone 18S", "epsg:32718"),
        new CrsEntry("WGS 84 / UTM zone 19S", "epsg:32719"),
        new CrsEntry("WGS 84 / UTM zone 20S", "epsg:32720"),
        new CrsEntry("SIRGAS 2000", "epsg:4674"),
        new CrsEntry("SAD69", "epsg:4291")
        }, countries, "CL", "BOGOTÁ 1975 / Colombia West zone", "epsg:21891");

        // Colombia's list opens with the head returned by the CL call, then the Bogota 1975 zones,
        // WGS 84 UTM zones and MAGNA-SIRGAS. The PSAD56 UTM 17S pair after "CO" seeds Peru.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("BOGOTÁ 1975 / Colombia Bogota zone", "epsg:21892"),
        new CrsEntry("BOGOTÁ 1975 / Colombia East Central zone", "epsg:21893"),
        new CrsEntry("BOGOTÁ 1975 / Colombia East zone", "epsg:21894"),
        new CrsEntry("BOGOTÁ 1975 / Colombia West zone", "epsg:21891"),
        new CrsEntry("BOGOTÁ 1975 / Colombia Bogota zone", "epsg:21892"),
        new CrsEntry("BOGOTÁ 1975 / Colombia East Central zone", "epsg:21893"),
        new CrsEntry("BOGOTÁ 1975 / Colombia East zone", "epsg:21894"),
        new CrsEntry("WGS 84 / UTM zone 17N", "epsg:32617"),
        new CrsEntry("WGS 84 / UTM zone 18N", "epsg:32618"),
        new CrsEntry("WGS 84 / UTM zone 19N", "epsg:32619"),
        new CrsEntry("MAGNA-SIRGAS", "epsg:4686"),
        new CrsEntry("BOGOTÁ 1975", "epsg:4218")
        }, countries, "CO", "PSAD56 / UTM zone 17S", "epsg:24817");

        // Peru's array opens with the head returned by the CO call, then PSAD56 Peru zones and
        // SIRGAS and WGS 84 UTM entries. "REGVEN / UTM zone 18N" after "PE" is handed on to
        // Venezuela.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("PSAD56 / UTM zone 18S", "epsg:24818"),
        new CrsEntry("PSAD56 / UTM zone 19S", "epsg:24819"),
        new CrsEntry("PSAD56 / Peru west zone", "epsg:24891"),
        new CrsEntry("PSAD56 / Peru central zone", "epsg:24892"),
        new CrsEntry("PSAD56 / Peru east zone", "epsg:24893"),
        new CrsEntry("SIRGAS 2000 / UTM zone 17S", "epsg:31977"),
        new CrsEntry("SIRGAS 2000 / UTM zone 18S", "epsg:31978"),
        new CrsEntry("SIRGAS 2000 / UTM zone 19S", "epsg:31979"),
        new CrsEntry("WGS 84 / UTM zone 17S", "epsg:32717"),
        new CrsEntry("WGS 84 / UTM zone 18S", "epsg:32718"),
        new CrsEntry("WGS 84 / UTM zone 19S", "epsg:32719"),
        new CrsEntry("SIRGAS 2000", "epsg:4674"),
        new CrsEntry("SIRGAS 1995", "epsg:4170"),
        new CrsEntry("PSAD56", "epsg:4248")
        }, countries, "PE", "REGVEN / UTM zone 18N", "epsg:2201");

        // Venezuela's list starts with the head returned by the PE call and adds REGVEN and
        // northern SIRGAS 2000 UTM zones. The SIRGAS 2000 UTM 17S pair after "VE" opens Ecuador's
        // array.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("REGVEN / UTM zone 19N", "epsg:2202"),
        new CrsEntry("REGVEN / UTM zone 20N", "epsg:2203"),
        new CrsEntry("REGVEN / UTM zone 21N", "epsg:2204"),
        new CrsEntry("SIRGAS 2000 / UTM zone 18N", "epsg:31970"),
        new CrsEntry("SIRGAS 2000 / UTM zone 19N", "epsg:31971"),
        new CrsEntry("SIRGAS 2000 / UTM zone 20N", "epsg:31972"),
        new CrsEntry("SIRGAS 2000 / UTM zone 21N", "epsg:31973"),
        new CrsEntry("SIRGAS 95 / UTM zone 21N", "epsg:22521"),
        new CrsEntry("WGS 84 / UTM zone 18N", "epsg:32618"),
        new CrsEntry("WGS 84 / UTM zone 19N", "epsg:32619"),
        new CrsEntry("WGS 84 / UTM zone 20N", "epsg:32620"),
        new CrsEntry("WGS 84 / UTM zone 21N", "epsg:32621"),
        new CrsEntry("SIRGAS 2000", "epsg:4674"),
        new CrsEntry("REGVEN", "epsg:4189"),
        new CrsEntry("SIRGAS 1995", "epsg:4170")
        }, countries, "VE", "SIRGAS 2000 / UTM zone 17S", "epsg:31977");

        // Ecuador's array opens with the head returned by the VE call, then PSAD56 and WGS 84
        // entries. SIRGAS 2000 UTM 19S follows "EC" and seeds the Bolivian group.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("SIRGAS 2000 / UTM zone 18S", "epsg:31978"),
        new CrsEntry("PSAD56 / UTM zone 17S", "epsg:24817"),
        new CrsEntry("PSAD56 / UTM zone 18S", "epsg:24818"),
        new CrsEntry("PSAD56 / Ecuador 1969 zone A", "epsg:2084"),
        new CrsEntry("PSAD56 / Ecuador 1969 zone B", "epsg:2085"),
        new CrsEntry("WGS 84 / UTM zone 17S", "epsg:32717"),
        new CrsEntry("WGS 84 / UTM zone 18S", "epsg:32718"),
        new CrsEntry("SIRGAS 2000", "epsg:4674"),
        new CrsEntry("SIRGAS 1995", "epsg:4170"),
        new CrsEntry("PSAD56", "epsg:4248")
        }, countries, "EC", "SIRGAS 2000 / UTM zone 19S", "epsg:31979");

        // Bolivia's list opens with the head returned by the EC call and adds SIRGAS, PSAD56 and
        // WGS 84 zones 19S to 21S. The UTM 20S pair after "BO" is handed on to Paraguay.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("SIRGAS 2000 / UTM zone 20S", "epsg:31980"),
        new CrsEntry("SIRGAS 2000 / UTM zone 21S", "epsg:31981"),
        new CrsEntry("SIRGAS 95 / UTM zone 21S", "epsg:22521"),
        new CrsEntry("PSAD56 / UTM zone 19S", "epsg:24819"),
        new CrsEntry("PSAD56 / UTM zone 20S", "epsg:24820"),
        new CrsEntry("PSAD56 / UTM zone 21S", "epsg:24821"),
        new CrsEntry("WGS 84 / UTM zone 19S", "epsg:32719"),
        new CrsEntry("WGS 84 / UTM zone 20S", "epsg:32720"),
        new CrsEntry("WGS 84 / UTM zone 21S", "epsg:32721"),
        new CrsEntry("SIRGAS 2000", "epsg:4674"),
        new CrsEntry("PSAD56", "epsg:4248"),
        new CrsEntry("SIRGAS 1995", "epsg:4170")
        }, countries, "BO", "SIRGAS 2000 / UTM zone 20S", "epsg:31980");

        // Paraguay's array starts with the head returned by the BO call and a short SIRGAS and WGS
        // 84 set. SIRGAS 2000 UTM 21S after "PY" opens the Uruguayan list.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("SIRGAS 2000 / UTM zone 21S", "epsg:31981"),
        new CrsEntry("SIRGAS 95 / UTM zone 21S", "epsg:22521"),
        new CrsEntry("WGS 84 / UTM zone 20S", "epsg:32720"),
        new CrsEntry("WGS 84 / UTM zone 21S", "epsg:32721"),
        new CrsEntry("SIRGAS 2000", "epsg:4674"),
        new CrsEntry("SIRGAS 1995", "epsg:4170")
        }, countries, "PY", "SIRGAS 2000 / UTM zone 21S", "epsg:31981");

        // Uruguay's list opens with the head returned by the PY call and adds Yacare entries. The
        // CGCS2000 3-degree zone 25 pair after "UY" carries the chain over to China.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("SIRGAS 2000 / UTM zone 22S", "epsg:31982"),
        new CrsEntry("SIRGAS 95 / UTM zone 21S", "epsg:22521"),
        new CrsEntry("SIRGAS 95 / UTM zone 22S", "epsg:22522"),
        new CrsEntry("Yacare / UTM zone 21S", "epsg:2081"),
        new CrsEntry("WGS 84 / UTM zone 21S", "epsg:32721"),
        new CrsEntry("WGS 84 / UTM zone 22S", "epsg:32722"),
        new CrsEntry("SIRGAS 2000", "epsg:4674"),
        new CrsEntry("SIRGAS 1995", "epsg:4170"),
        new CrsEntry("Yacare", "epsg:4298")
        }, countries, "UY", "CGCS2000 / 3-degree Gauss-Kruger zone 25", "epsg:4502");

        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("CGCS2000 / 3-degree Gauss-Kruger zone 26", "epsg:4503"),
        new CrsEntry("CGCS2000 / 3-degree Gauss-Kruger zone 27", "epsg:4504"),
        new CrsEntry("CGCS2000 / 3-degree Gauss-Kruger zone 28", "epsg:4505"),
        new CrsEntry("CGCS2000 / 3-degree Gauss-Kruger zone 29", "epsg:4506"),
        new CrsEntry("CGCS2000 / 3-degree Gauss-Kruger zone 30", "epsg:4507"),
        new CrsEntry("CGCS2000 / 3-degree Gauss-Kruger zone 31", "epsg:4508"),
        new CrsEntry("CGCS2000 / 3-degree Gauss-Kruger zone 32", "epsg:4509"),
        new CrsEntry("CGCS2000 / 3-degree Gauss-Kruger zone 33", "epsg:4510"),
        new CrsEntry("CGCS2000 / 3-degree Gauss-Kruger zone 34", "epsg:4511"),
        new CrsEntry("CGCS2000 / 3-degree Gauss-Kruger zone 35", "epsg:4512"),
        new CrsEntry("CGCS2000 / 3-degree Gauss-Kruger zone 36", "epsg:4513"),
        new CrsEntry("CGCS2000 / 3-degree Gauss-Kruger zone 37", "epsg:4514"),
        new CrsEntry("CGCS2000 / 3-degree Gauss-Kruger zone 38", "epsg:4515"),
        new CrsEntry("CGCS2000 / 3-degree Gauss-Kruger zone 39", "epsg:4516"),
        new CrsEntry("CGCS2000 / 3-degree Gauss-Kruger zone 40", "epsg:4517"),
        new CrsEntry("CGCS2000 / 3-degree Gauss-Kruger zone 41", "epsg:4518"),
        new CrsEntry("CGCS2000 / 3-degree Gauss-Kruger zone 42", "epsg:4519"),
        new CrsEntry("CGCS2000 / 3-degree Gauss-Kruger zone 43", "epsg:4520"),
        new CrsEntry("CGCS2000 / 3-degree Gauss-Kruger zone 44", "epsg:4521"),
        new CrsEntry("CGCS2000 / 3-degree Gauss-Kruger zone 45", "epsg:4522"),
        new CrsEntry("CGCS2000 / 3-degree Gauss-Kruger CM 75E", "epsg:4524"),
        new CrsEntry("CGCS2000 / 3-degree Gauss-Kruger CM 78E", "epsg:4525"),
        new CrsEntry("CGCS2000 / 3-degree Gauss-Kruger CM 81E", "epsg:4526"),
        new CrsEntry("CGCS2000 / 3-degree Gauss-Kruger CM 84E", "epsg:4527"),
        new CrsEntry("CGCS2000 / 3-degree Gauss-Kruger CM 87E", "epsg:4528"),
        new CrsEntry("CGCS2000 / 3-degree Gauss-Kruger CM 90E", "epsg:4529"),
        new CrsEntry("CGCS2000 / 3-degree Gauss-Kruger CM 93E", "epsg:4530"),
        new CrsEntry("CGCS2000 / 3-degree Gauss-Kruger CM 96E", "epsg:4531"),
        new CrsEntry("CGCS2000 / 3-degree Gauss-Kruger CM 99E", "epsg:4532"),
        new CrsEntry("CGCS2000 / 3-degree Gauss-Kruger CM 102E", "epsg:4533"),
        new CrsEntry("CGCS2000 / 3-degree Gauss-Kruger CM 105E", "epsg:4534"),
        new CrsEntry("CGCS2000 / 3-degree Gauss-Kruger CM 108E", "epsg:4535"),
        new CrsEntry("CGCS2000 / 3-degree Gauss-Kruger CM 111E", "epsg:4536"),
        new CrsEntry("CGCS2000 / 3-degree Gauss-Kruger CM 114E", "epsg:4537"),
        new CrsEntry("CGCS2000 / 3-degree Gauss-Kruger CM 117E", "epsg:4538"),
        new CrsEntry("CGCS2000 / 3-degree Gauss-Kruger CM 120E", "epsg:4539"),
        new CrsEntry("CGCS2000 / 3-degree Gauss-Kruger CM 123E", "epsg:4540"),
        new CrsEntry("CGCS2000 / 3-degree Gauss-Kruger CM 126E", "epsg:4541"),
        new CrsEntry("CGCS2000 / 3-degree Gauss-Kruger CM 129E", "epsg:4542"),
        new CrsEntry("CGCS2000 / 3-degree Gauss-Kruger CM 132E", "epsg:4543"),
        new CrsEntry("CGCS2000 / 3-degree Gauss-Kruger CM 135E", "epsg:4544"),
        new CrsEntry("Beijing 1954 / Gauss-Kruger zone 13", "epsg:21413"),
        new CrsEntry("Beijing 1954 / Gauss-Kruger zone 14", "epsg:21414"),
        new CrsEntry("Beijing 1954 / Gauss-Kruger zone 15", "epsg:21415"),
        new CrsEntry("Beijing 1954 / Gauss-Kruger zone 16", "epsg:21416"),
        new CrsEntry("Beijing 1954 / Gauss-Kruger zone 17", "epsg:21417"),
        new CrsEntry("Beijing 1954 / Gauss-Kruger zone 18", "epsg:21418"),
        new CrsEntry("Beijing 1954 / Gauss-Kruger zone 19", "epsg:21419"),
        new CrsEntry("Beijing 1954 / Gauss-Kruger zone 20", "epsg:21420"),
        new CrsEntry("Beijing 1954 / Gauss-Kruger zone 21", "epsg:21421"),
        new CrsEntry("Beijing 1954 / Gauss-Kruger zone 22", "epsg:21422"),
        new CrsEntry("Beijing 1954 / Gauss-Kruger zone 23", "epsg:21423"),
        new CrsEntry("Xian 1980 / Gauss-Kruger zone 13", "epsg:21473"),
        new CrsEntry("Xian 1980 / Gauss-Kruger zone 14", "epsg:21474"),
        new CrsEntry("Xian 1980 / Gauss-Kruger zone 15", "epsg:21475"),
        new CrsEntry("Xian 1980 / Gauss-Kruger zone 16", "epsg:21476"),
        new CrsEntry("Xian 1980 / Gauss-Kruger zone 17", "epsg:21477"),
        new CrsEntry("Xian 1980 / Gauss-Kruger zone 18", "epsg:21478"),
        new CrsEntry("Xian 1980 / Gauss-Kruger zone 19", "epsg:21479"),
        new CrsEntry("Xian 1980 / Gauss-Kruger zone 20", "epsg:21480"),
        new CrsEntry("Xian 1980 / Gauss-Kruger zone 21", "epsg:21481"),
        new CrsEntry("Xian 1980 / Gauss-Kruger zone 22", "epsg:21482"),
        new CrsEntry("Xian 1980 / Gauss-Kruger zone 23", "epsg:21483"),
        new CrsEntry("WGS 84 / UTM zone 43N", "epsg:32643"),
        new CrsEntry("WGS 84 / UTM zone 44N", "epsg:32644"),
        new CrsEntry("WGS 84 / UTM zone 45N", "epsg:32645"),
        new CrsEntry("WGS 84 / UTM zone 46N", "epsg:32646"),
        new CrsEntry("WGS 84 / UTM zone 47N", "epsg:32647"),
        new CrsEntry("WGS 84 / UTM zone 48N", "epsg:32648"),
        new CrsEntry("WGS 84 / UTM zone 49N", "epsg:32649"),
        new CrsEntry("WGS 84 / UTM zone 50N", "epsg:32650"),
        new CrsEntry("WGS 84 / UTM zone 51N", "epsg:32651"),
        new CrsEntry("WGS 84 / UTM zone 52N", "epsg:32652"),
        new CrsEntry("WGS 84 / UTM zone 53N", "epsg:32653"),
        new CrsEntry("WGS 84 / UTM zone 54N", "epsg:32654"),
        new CrsEntry("CGCS2000", "epsg:4490"),
        new CrsEntry("Beijing 1954", "epsg:4214"),
        new CrsEntry("Xian 1980", "epsg:4610")
        }, countries, "CN", "JGD2011 / Japan Plane Rectangular CS I", "epsg:6668");

        // Japan's list opens with the head returned by the CN call, then JGD2011 plane rectangular
        // systems II to XIX, older JGD2000 and Tokyo entries, and UTM zones. The "Korea 2000 /
        // Unified CS" pair after "JP" seeds Korea.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("JGD2011 / Japan Plane Rectangular CS II", "epsg:6669"),
        new CrsEntry("JGD2011 / Japan Plane Rectangular CS III", "epsg:6670"),
        new CrsEntry("JGD2011 / Japan Plane Rectangular CS IV", "epsg:6671"),
        new CrsEntry("JGD2011 / Japan Plane Rectangular CS V", "epsg:6672"),
        new CrsEntry("JGD2011 / Japan Plane Rectangular CS VI", "epsg:6673"),
        new CrsEntry("JGD2011 / Japan Plane Rectangular CS VII", "epsg:6674"),
        new CrsEntry("JGD2011 / Japan Plane Rectangular CS VIII", "epsg:6675"),
        new CrsEntry("JGD2011 / Japan Plane Rectangular CS IX", "epsg:6676"),
        new CrsEntry("JGD2011 / Japan Plane Rectangular CS X", "epsg:6677"),
        new CrsEntry("JGD2011 / Japan Plane Rectangular CS XI", "epsg:6678"),
        new CrsEntry("JGD2011 / Japan Plane Rectangular CS XII", "epsg:6679"),
        new CrsEntry("JGD2011 / Japan Plane Rectangular CS XIII", "epsg:6680"),
        new CrsEntry("JGD2011 / Japan Plane Rectangular CS XIV", "epsg:6681"),
        new CrsEntry("JGD2011 / Japan Plane Rectangular CS XV", "epsg:6682"),
        new CrsEntry("JGD2011 / Japan Plane Rectangular CS XVI", "epsg:6683"),
        new CrsEntry("JGD2011 / Japan Plane Rectangular CS XVII", "epsg:6684"),
        new CrsEntry("JGD2011 / Japan Plane Rectangular CS XVIII", "epsg:6685"),
        new CrsEntry("JGD2011 / Japan Plane Rectangular CS XIX", "epsg:6686"),
        new CrsEntry("JGD2000 / Japan Plane Rectangular CS I", "epsg:2443"),
        new CrsEntry("JGD2000 / Japan Plane Rectangular CS II", "epsg:2444"),
        new CrsEntry("Tokyo / Japan Plane Rectangular CS I", "epsg:30161"),
        new CrsEntry("Tokyo / Japan Plane Rectangular CS II", "epsg:30162"),
        new CrsEntry("Tokyo / Japan Plane Rectangular CS IX", "epsg:30169"),
        new CrsEntry("Tokyo / Japan Plane Rectangular CS XIX", "epsg:30179"),
        new CrsEntry("JGD2011 / UTM zone 51N", "epsg:6688"),
        new CrsEntry("JGD2011 / UTM zone 52N", "epsg:6689"),
        new CrsEntry("JGD2011 / UTM zone 53N", "epsg:6690"),
        new CrsEntry("JGD2011 / UTM zone 54N", "epsg:6691"),
        new CrsEntry("JGD2011 / UTM zone 55N", "epsg:6692"),
        new CrsEntry("WGS 84 / UTM zone 51N", "epsg:32651"),
        new CrsEntry("WGS 84 / UTM zone 52N", "epsg:32652"),
        new CrsEntry("WGS 84 / UTM zone 53N", "epsg:32653"),
        new CrsEntry("WGS 84 / UTM zone 54N", "epsg:32654"),
        new CrsEntry("WGS 84 / UTM zone 55N", "epsg:32655"),
        new CrsEntry("JGD2011", "epsg:6668"),
        new CrsEntry("JGD2000", "epsg:4612"),
        new CrsEntry("Tokyo", "epsg:4301")
        }, countries, "JP", "Korea 2000 / Unified CS", "epsg:5179");

        // The KR array opens with the head returned by the JP call and adds the Korea 2000 belts,
        // Tokyo Korea belts and WGS 84 entries. WGS 84 UTM 42N after "KR" is handed on to India.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("Korea 2000 / Central Belt", "epsg:5180"),
        new CrsEntry("Korea 2000 / East Belt", "epsg:5181"),
        new CrsEntry("Korea 2000 / East Sea Belt", "epsg:5182"),
        new CrsEntry("Korea 2000 / Jeju Belt", "epsg:5183"),
        new CrsEntry("Korea 2000 / West Belt", "epsg:5184"),
        new CrsEntry("Korea 2000 / Central Belt 2010", "epsg:5185"),
        new CrsEntry("Korea 2000 / East Belt 2010", "epsg:5186"),
        new CrsEntry("Korea 2000 / East Sea Belt 2010", "epsg:5187"),
        new CrsEntry("Korea 2000 / Jeju Belt 2010", "epsg:5188"),
        new CrsEntry("WGS 84 / UTM zone 51N", "epsg:32651"),
        new CrsEntry("WGS 84 / UTM zone 52N", "epsg:32652"),
        new CrsEntry("Tokyo / Korea West Belt", "epsg:5167"),
        new CrsEntry("Tokyo / Korea Central Belt", "epsg:5168"),
        new CrsEntry("Tokyo / Korea East Belt", "epsg:5169"),
        new CrsEntry("Tokyo / Korea East Sea Belt", "epsg:5170"),
        new CrsEntry("WGS 84 / UTM zone 51N", "epsg:32651"),
        new CrsEntry("WGS 84 / UTM zone 52N", "epsg:32652"),
        new CrsEntry("Korea 2000", "epsg:4737"),
        new CrsEntry("Tokyo", "epsg:4301"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "KR", "WGS 84 / UTM zone 42N", "epsg:32642");

        // India's list opens with the head returned by the KR call, then WGS 84 UTM 43N to 47N and
        // Kalianpur zones. The WGS 84 UTM 46S pair after "IN" opens Indonesia's array.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 43N", "epsg:32643"),
        new CrsEntry("WGS 84 / UTM zone 44N", "epsg:32644"),
        new CrsEntry("WGS 84 / UTM zone 45N", "epsg:32645"),
        new CrsEntry("WGS 84 / UTM zone 46N", "epsg:32646"),
        new CrsEntry("WGS 84 / UTM zone 47N", "epsg:32647"),
        new CrsEntry("Kalianpur 1975 / India I", "epsg:24375"),
        new CrsEntry("Kalianpur 1975 / India IIa", "epsg:24376"),
        new CrsEntry("Kalianpur 1975 / India IIb", "epsg:24377"),
        new CrsEntry("Kalianpur 1975 / India III", "epsg:24378"),
        new CrsEntry("Kalianpur 1975 / India IV", "epsg:24379"),
        new CrsEntry("Kalianpur 1880 / India I", "epsg:24370"),
        new CrsEntry("Kalianpur 1880 / India IIa", "epsg:24371"),
        new CrsEntry("Kalianpur 1880 / India IIb", "epsg:24372"),
        new CrsEntry("Kalianpur 1880 / India III", "epsg:24373"),
        new CrsEntry("Kalianpur 1880 / India IV", "epsg:24374"),
        new CrsEntry("Kalianpur 1975", "epsg:4145"),
        new CrsEntry("Kalianpur 1880", "epsg:4243")
        }, countries, "IN", "WGS 84 / UTM zone 46S", "epsg:32746");

        // Indonesia's array starts with the head returned by the IN call, then southern UTM zones
        // 47S to 54S and DGN95 TM-3 zones. WGS 84 UTM 47N after "ID" seeds Thailand.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 47S", "epsg:32747"),
        new CrsEntry("WGS 84 / UTM zone 48S", "epsg:32748"),
        new CrsEntry("WGS 84 / UTM zone 49S", "epsg:32749"),
        new CrsEntry("WGS 84 / UTM zone 50S", "epsg:32750"),
        new CrsEntry("WGS 84 / UTM zone 51S", "epsg:32751"),
        new CrsEntry("WGS 84 / UTM zone 52S", "epsg:32752"),
        new CrsEntry("WGS 84 / UTM zone 53S", "epsg:32753"),
        new CrsEntry("WGS 84 / UTM zone 54S", "epsg:32754"),
        new CrsEntry("DGN95 / Indonesia TM-3 zone 46.2", "epsg:23830"),
        new CrsEntry("DGN95 / Indonesia TM-3 zone 47.1", "epsg:23831"),
        new CrsEntry("DGN95 / Indonesia TM-3 zone 48.2", "epsg:23832"),
        new CrsEntry("DGN95 / Indonesia TM-3 zone 49.2", "epsg:23833"),
        new CrsEntry("DGN95 / Indonesia TM-3 zone 50.1", "epsg:23834"),
        new CrsEntry("DGN95 / Indonesia TM-3 zone 51.2", "epsg:23835"),
        new CrsEntry("DGN95 / Indonesia TM-3 zone 52.1", "epsg:23836"),
        new CrsEntry("DGN95 / Indonesia TM-3 zone 53.1", "epsg:23837"),
        new CrsEntry("DGN95 / Indonesia TM-3 zone 54.1", "epsg:23838"),
        new CrsEntry("WGS 84", "epsg:4326"),
        new CrsEntry("DGN95", "epsg:4755"),
        new CrsEntry("ID74", "epsg:4238"),
        new CrsEntry("ID74", "epsg:4238")
        }, countries, "ID", "WGS 84 / UTM zone 47N", "epsg:32647");

        // Thailand's list opens with the head returned by the ID call and adds Indian 1975 and
        // Indian 1954 zones. The WGS 84 UTM 48N pair after "TH" is handed on to Vietnam.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 48N", "epsg:32648"),
        new CrsEntry("Indian 1975 / UTM zone 47N", "epsg:24047"),
        new CrsEntry("Indian 1975 / UTM zone 48N", "epsg:24048"),
        new CrsEntry("Indian 1954 / UTM zone 47N", "epsg:23947"),
        new CrsEntry("Indian 1954 / UTM zone 48N", "epsg:23948"),
        new CrsEntry("WGS 84", "epsg:4326"),
        new CrsEntry("Indian 1975", "epsg:4240"),
        new CrsEntry("Indian 1954", "epsg:4239")
        }, countries, "TH", "WGS 84 / UTM zone 48N", "epsg:32648");

        // Vietnam's array opens with the head returned by the TH call and adds Hanoi 1972 and
        // VN-2000. The GDM2000 Peninsula RSO pair after "VN" opens the Malaysian list.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 49N", "epsg:32649"),
        new CrsEntry("Hanoi 1972 / Gauss-Kruger zone 18", "epsg:2044"),
        new CrsEntry("Hanoi 1972 / Gauss-Kruger zone 19", "epsg:2045"),
        new CrsEntry("WGS 84", "epsg:4326"),
        new CrsEntry("VN-2000", "epsg:4756"),
        new CrsEntry("Hanoi 1972", "epsg:4147")
        }, countries, "VN", "GDM2000 / Peninsula RSOF", "epsg:3376");

        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("GDM2000 / East Malaysia RSOF", "epsg:3377"),
        new CrsEntry("GDM2000 / Johor Grid", "epsg:3378"),
        new CrsEntry("GDM2000 / Sembilan and Melaka Grid", "epsg:3379"),
        new CrsEntry("GDM2000 / Pahang and Selangor Grid", "epsg:3380"),
        new CrsEntry("GDM2000 / Penang Perak and Kedah Grid", "epsg:3381"),
        new CrsEntry("GDM2000 / Perlis Grid", "epsg:3382"),
        new CrsEntry("GDM2000 / Kelantan and Terengganu Grid", "epsg:3383"),
        new CrsEntry("GDM2000 / Sabah Grid", "epsg:3384"),
        new CrsEntry("GDM2000 / Sarawak Grid", "epsg:3385"),
        new CrsEntry("Kertau 1968 / Singapore Grid", "epsg:24500"),
        new CrsEntry("Timbalai 1948 / RSO Borneo (m)", "epsg:29872"),
        new CrsEntry("WGS 84 / UTM zone 47N", "epsg:32647"),
        new CrsEntry("WGS 84 / UTM zone 48N", "epsg:32648"),
        new CrsEntry("WGS 84 / UTM zone 49N", "epsg:32649"),
        new CrsEntry("WGS 84 / UTM zone 50N", "epsg:32650"),
        new CrsEntry("GDM2000", "epsg:4742"),
        new CrsEntry("Kertau 1968", "epsg:4245")
        }, countries, "MY", "PRS92 / Philippines zone I", "epsg:3121");

        // The PH array opens with the head returned by the MY call and adds PRS92 zones II to
        // VIII. The "SVY21 / Singapore TM" pair after "PH" is handed on to Singapore.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("PRS92 / Philippines zone II", "epsg:3122"),
        new CrsEntry("PRS92 / Philippines zone III", "epsg:3123"),
        new CrsEntry("PRS92 / Philippines zone IV", "epsg:3124"),
        new CrsEntry("PRS92 / Philippines zone V", "epsg:3125"),
        new CrsEntry("PRS92 / Philippines zone VI", "epsg:3126"),
        new CrsEntry("PRS92 / Philippines zone VII", "epsg:3127"),
        new CrsEntry("PRS92 / Philippines zone VIII", "epsg:3128"),
        new CrsEntry("WGS 84 / UTM zone 50N", "epsg:32650"),
        new CrsEntry("WGS 84 / UTM zone 51N", "epsg:32651"),
        new CrsEntry("WGS 84", "epsg:4326"),
        new CrsEntry("PRS92", "epsg:4683")
        }, countries, "PH", "SVY21 / Singapore TM", "epsg:3414");

        // Singapore's list opens with the head returned by the PH call and adds Kertau and SVY21
        // entries. WGS 84 UTM 51N after "SG" opens Taiwan's array.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 48N", "epsg:32648"),
        new CrsEntry("Kertau 1968 / Singapore Grid", "epsg:24500"),
        new CrsEntry("SVY21", "epsg:4757"),
        new CrsEntry("WGS 84", "epsg:4326"),
        new CrsEntry("Kertau 1968", "epsg:4245")
        }, countries, "SG", "WGS 84 / UTM zone 51N", "epsg:32651");

        // Taiwan's array starts with the head returned by the SG call and adds TWD97 and TWD67
        // systems. The value stored here under "TW" is read back near the end of the block. The
        // GDA2020 MGA 46 pair after "TW" seeds Australia.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("TWD97 / TM2 zone 119", "epsg:3825"),
        new CrsEntry("TWD97 / TM2 zone 121", "epsg:3826"),
        new CrsEntry("TWD67 / TM2 zone 119", "epsg:3827"),
        new CrsEntry("TWD67 / TM2 zone 121", "epsg:3828"),
        new CrsEntry("TWD67 / UTM zone 51N", "epsg:3821"),
        new CrsEntry("TWD97", "epsg:3824"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "TW", "GDA2020 / MGA zone 46", "epsg:7844");

        // Australia's list opens with the head returned by the TW call, then GDA2020 MGA zones 47
        // to 58, GDA94 and AGD66 zones 48 to 58, and geographic systems. The NZTM 2000 pair after
        // "AU" opens New Zealand's array.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("GDA2020 / MGA zone 47", "epsg:7845"),
        new CrsEntry("GDA2020 / MGA zone 48", "epsg:7846"),
        new CrsEntry("GDA2020 / MGA zone 49", "epsg:7847"),
        new CrsEntry("GDA2020 / MGA zone 50", "epsg:7848"),
        new CrsEntry("GDA2020 / MGA zone 51", "epsg:7849"),
        new CrsEntry("GDA2020 / MGA zone 52", "epsg:7850"),
        new CrsEntry("GDA2020 / MGA zone 53", "epsg:7851"),
        new CrsEntry("GDA2020 / MGA zone 54", "epsg:7852"),
        new CrsEntry("GDA2020 / MGA zone 55", "epsg:7853"),
        new CrsEntry("GDA2020 / MGA zone 56", "epsg:7854"),
        new CrsEntry("GDA2020 / MGA zone 57", "epsg:7855"),
        new CrsEntry("GDA2020 / MGA zone 58", "epsg:7856"),
        new CrsEntry("GDA94 / MGA zone 48", "epsg:28348"),
        new CrsEntry("GDA94 / MGA zone 49", "epsg:28349"),
        new CrsEntry("GDA94 / MGA zone 50", "epsg:28350"),
        new CrsEntry("GDA94 / MGA zone 51", "epsg:28351"),
        new CrsEntry("GDA94 / MGA zone 52", "epsg:28352"),
        new CrsEntry("GDA94 / MGA zone 53", "epsg:28353"),
        new CrsEntry("GDA94 / MGA zone 54", "epsg:28354"),
        new CrsEntry("GDA94 / MGA zone 55", "epsg:28355"),
        new CrsEntry("GDA94 / MGA zone 56", "epsg:28356"),
        new CrsEntry("GDA94 / MGA zone 57", "epsg:28357"),
        new CrsEntry("GDA94 / MGA zone 58", "epsg:28358"),
        new CrsEntry("AGD66 / AMG zone 48", "epsg:20248"),
        new CrsEntry("AGD66 / AMG zone 49", "epsg:20249"),
        new CrsEntry("AGD66 / AMG zone 50", "epsg:20250"),
        new CrsEntry("AGD66 / AMG zone 51", "epsg:20251"),
        new CrsEntry("AGD66 / AMG zone 52", "epsg:20252"),
        new CrsEntry("AGD66 / AMG zone 53", "epsg:20253"),
        new CrsEntry("AGD66 / AMG zone 54", "epsg:20254"),
        new CrsEntry("AGD66 / AMG zone 55", "epsg:20255"),
        new CrsEntry("AGD66 / AMG zone 56", "epsg:20256"),
        new CrsEntry("AGD66 / AMG zone 57", "epsg:20257"),
        new CrsEntry("AGD66 / AMG zone 58", "epsg:20258"),
        new CrsEntry("GDA2020", "epsg:7844"),
        new CrsEntry("GDA94", "epsg:4283"),
        new CrsEntry("AGD66", "epsg:4202"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "AU", "NZGD2000 / New Zealand Transverse Mercator 2000", "epsg:2193");

        // New Zealand's array opens with the head returned by the AU call and adds NZGD2000 UTM
        // zones and NZGD49 grids. WGS 84 UTM 33S after "NZ" is handed on to South Africa.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("NZGD2000 / UTM zone 58S", "epsg:2135"),
        new CrsEntry("NZGD2000 / UTM zone 59S", "epsg:2136"),
        new CrsEntry("NZGD2000 / UTM zone 60S", "epsg:2137"),
        new CrsEntry("NZGD49 / New Zealand Map Grid", "epsg:27200"),
        new CrsEntry("NZGD49 / North Island Grid", "epsg:27291"),
        new CrsEntry("NZGD49 / South Island Grid", "epsg:27292"),
        new CrsEntry("WGS 84 / UTM zone 58S", "epsg:32758"),
        new CrsEntry("WGS 84 / UTM zone 59S", "epsg:32759"),
        new CrsEntry("WGS 84 / UTM zone 60S", "epsg:32760"),
        new CrsEntry("NZGD2000", "epsg:4167"),
        new CrsEntry("NZGD49", "epsg:4272"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "NZ", "WGS 84 / UTM zone 33S", "epsg:32733");

        // South Africa's list starts with the head returned by the NZ call, then the
        // Hartebeesthoek94 and Cape Lo zones from 15 to 33. WGS 84 UTM 35N after "ZA" opens the
        // Egyptian array.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 34S", "epsg:32734"),
        new CrsEntry("WGS 84 / UTM zone 35S", "epsg:32735"),
        new CrsEntry("WGS 84 / UTM zone 36S", "epsg:32736"),
        new CrsEntry("Hartebeesthoek94 / Lo15", "epsg:2046"),
        new CrsEntry("Hartebeesthoek94 / Lo17", "epsg:2047"),
        new CrsEntry("Hartebeesthoek94 / Lo19", "epsg:2048"),
        new CrsEntry("Hartebeesthoek94 / Lo21", "epsg:2049"),
        new CrsEntry("Hartebeesthoek94 / Lo23", "epsg:2050"),
        new CrsEntry("Hartebeesthoek94 / Lo25", "epsg:2051"),
        new CrsEntry("Hartebeesthoek94 / Lo27", "epsg:2052"),
        new CrsEntry("Hartebeesthoek94 / Lo29", "epsg:2053"),
        new CrsEntry("Hartebeesthoek94 / Lo31", "epsg:2054"),
        new CrsEntry("Hartebeesthoek94 / Lo33", "epsg:2055"),
        new CrsEntry("Cape / Lo15", "epsg:22275"),
        new CrsEntry("Cape / Lo17", "epsg:22277"),
        new CrsEntry("Cape / Lo19", "epsg:22279"),
        new CrsEntry("Cape / Lo21", "epsg:22281"),
        new CrsEntry("Cape / Lo23", "epsg:22283"),
        new CrsEntry("Cape / Lo25", "epsg:22285"),
        new CrsEntry("Cape / Lo27", "epsg:22287"),
        new CrsEntry("Cape / Lo29", "epsg:22289"),
        new CrsEntry("Cape / Lo31", "epsg:22291"),
        new CrsEntry("Cape / Lo33", "epsg:22293"),
        new CrsEntry("Hartebeesthoek94", "epsg:4148"),
        new CrsEntry("Cape", "epsg:4222"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "ZA", "WGS 84 / UTM zone 35N", "epsg:32635");

        // Egypt's array opens with the head returned by the ZA call and adds the Egypt 1907 belts.
        // The WGS 84 UTM 31N pair after "EG" seeds Nigeria.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 36N", "epsg:32636"),
        new CrsEntry("WGS 84 / UTM zone 37N", "epsg:32637"),
        new CrsEntry("Egypt 1907 / Egypt Blue Belt", "epsg:22992"),
        new CrsEntry("Egypt 1907 / Egypt Red Belt", "epsg:22993"),
        new CrsEntry("Egypt 1907 / Egypt Purple Belt", "epsg:22994"),
        new CrsEntry("Egypt 1907", "epsg:4220"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "EG", "WGS 84 / UTM zone 31N", "epsg:32631");

        // Nigeria's list opens with the head returned by the EG call and adds the Minna belts. WGS
        // 84 UTM 36S after "NG" is handed on to Kenya.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 32N", "epsg:32632"),
        new CrsEntry("WGS 84 / UTM zone 33N", "epsg:32633"),
        new CrsEntry("Minna / Nigeria West Belt", "epsg:26391"),
        new CrsEntry("Minna / Nigeria Mid Belt", "epsg:26392"),
        new CrsEntry("Minna / Nigeria East Belt", "epsg:26393"),
        new CrsEntry("Minna", "epsg:4263"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "NG", "WGS 84 / UTM zone 36S", "epsg:32736");

        // Kenya's array starts with the head returned by the NG call and adds Arc 1960 zones 36S
        // and 37S. The WGS 84 UTM 28N pair after "KE" opens Morocco's list.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 37S", "epsg:32737"),
        new CrsEntry("Arc 1960 / UTM zone 36S", "epsg:21036"),
        new CrsEntry("Arc 1960 / UTM zone 37S", "epsg:21037"),
        new CrsEntry("Arc 1960", "epsg:4210"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "KE", "WGS 84 / UTM zone 28N", "epsg:32628");

        // Morocco's list opens with the head returned by the KE call and adds the Merchich Morocco
        // and Sahara zones. WGS 84 UTM 37N after "MA" seeds Ethiopia.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 29N", "epsg:32629"),
        new CrsEntry("WGS 84 / UTM zone 30N", "epsg:32630"),
        new CrsEntry("Merchich / Morocco north", "epsg:26191"),
        new CrsEntry("Merchich / Morocco south", "epsg:26192"),
        new CrsEntry("Merchich / Sahara north", "epsg:26193"),
        new CrsEntry("Merchich / Sahara south", "epsg:26194"),
        new CrsEntry("Merchich / Sahara", "epsg:26195"),
        new CrsEntry("Merchich", "epsg:4261"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "MA", "WGS 84 / UTM zone 37N", "epsg:32637");

        // Ethiopia's array opens with the head returned by the MA call and adds Adindan zones. The
        // WGS 84 UTM 36S pair after "ET" is handed on to Tanzania.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 38N", "epsg:32638"),
        new CrsEntry("Adindan / UTM zone 37N", "epsg:20137"),
        new CrsEntry("Adindan / UTM zone 38N", "epsg:20138"),
        new CrsEntry("Adindan", "epsg:4201"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "ET", "WGS 84 / UTM zone 36S", "epsg:32736");

        // Tanzania's list starts with the head returned by the ET call and has the same own
        // entries as Kenya's. WGS 84 UTM 35N after "TZ" opens Uganda's array.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 37S", "epsg:32737"),
        new CrsEntry("Arc 1960 / UTM zone 36S", "epsg:21036"),
        new CrsEntry("Arc 1960 / UTM zone 37S", "epsg:21037"),
        new CrsEntry("Arc 1960", "epsg:4210"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "TZ", "WGS 84 / UTM zone 35N", "epsg:32635");

        // Uganda's array opens with the head returned by the TZ call and adds Arc 1960 zones 35N
        // and 36N. The WGS 84 UTM 30N pair after "UG" seeds Algeria.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 36N", "epsg:32636"),
        new CrsEntry("Arc 1960 / UTM zone 35N", "epsg:21035"),
        new CrsEntry("Arc 1960 / UTM zone 36N", "epsg:21036"),
        new CrsEntry("Arc 1960", "epsg:4210"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "UG", "WGS 84 / UTM zone 30N", "epsg:32630");

        // Algeria's list opens with the head returned by the UG call and adds the Nord Sahara 1959
        // Voirol zones. WGS 84 UTM 32N after "DZ" is handed on to Tunisia.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 31N", "epsg:32631"),
        new CrsEntry("WGS 84 / UTM zone 32N", "epsg:32632"),
        new CrsEntry("Nord Sahara 1959 / Voirol Unifie Nord", "epsg:30791"),
        new CrsEntry("Nord Sahara 1959 / Voirol Unifie Sud", "epsg:30792"),
        new CrsEntry("Nord Sahara 1959", "epsg:4307"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "DZ", "WGS 84 / UTM zone 32N", "epsg:32632");

        // Tunisia's short array starts with the head returned by the DZ call, plus a Carthage
        // entry and WGS 84. The UTM 32N pair after "TN" opens Libya's list.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("Carthage", "epsg:4220"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "TN", "WGS 84 / UTM zone 32N", "epsg:32632");

        // Libya's list opens with the head returned by the TN call and adds UTM zones 33N to 35N.
        // WGS 84 UTM 30N after "LY" seeds Ghana.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 33N", "epsg:32633"),
        new CrsEntry("WGS 84 / UTM zone 34N", "epsg:32634"),
        new CrsEntry("WGS 84 / UTM zone 35N", "epsg:32635"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "LY", "WGS 84 / UTM zone 30N", "epsg:32630");

        // Ghana's array opens with the head returned by the LY call and adds the Accra grids. The
        // WGS 84 UTM 28N pair after "GH" is handed on to Senegal.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("Accra / Ghana National Grid", "epsg:2136"),
        new CrsEntry("Accra / TM 1 NW", "epsg:25000"),
        new CrsEntry("Accra", "epsg:4168"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "GH", "WGS 84 / UTM zone 28N", "epsg:32628");

        // Senegal's list starts with the head returned by the GH call, then one further UTM zone
        // and Adindan. WGS 84 UTM 29N after "SN" opens the CI array.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 29N", "epsg:32629"),
        new CrsEntry("Adindan", "epsg:4201"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "SN", "WGS 84 / UTM zone 29N", "epsg:32629");

        // The CI array opens with the head returned by the SN call and adds Locodjo 1965 zones.
        // The WGS 84 UTM 38S pair after "CI" seeds Madagascar.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 30N", "epsg:32630"),
        new CrsEntry("Locodjo 1965 / UTM zone 29N", "epsg:2042"),
        new CrsEntry("Locodjo 1965 / UTM zone 30N", "epsg:2043"),
        new CrsEntry("Locodjo 1965", "epsg:4142"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "CI", "WGS 84 / UTM zone 38S", "epsg:32738");

        // Madagascar's list opens with the head returned by the CI call and adds the Tananarive
        // Laborde grid. WGS 84 UTM 36N after "MG" is handed on to Israel.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 39S", "epsg:32739"),
        new CrsEntry("Tananarive (Paris) / Laborde Grid", "epsg:3100"),
        new CrsEntry("Tananarive", "epsg:4297"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "MG", "WGS 84 / UTM zone 36N", "epsg:32636");

        // Israel's array starts with the head returned by the MG call and adds the Israel 1993 and
        // Palestine 1923 systems. The WGS 84 UTM 36N pair after "IL" opens the SA list.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 37N", "epsg:32637"),
        new CrsEntry("Israel 1993 / Israeli TM Grid", "epsg:2039"),
        new CrsEntry("Palestine 1923 / Palestine Grid", "epsg:28191"),
        new CrsEntry("Palestine 1923 / Palestine Belt", "epsg:28192"),
        new CrsEntry("Israel 1993", "epsg:4141"),
        new CrsEntry("Palestine 1923", "epsg:4281"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "IL", "WGS 84 / UTM zone 36N", "epsg:32636");

        // The SA list opens with the head returned by the IL call, then UTM zones 37N to 40N and
        // Ain el Abd zones 36N to 40N. WGS 84 UTM 39N after "SA" seeds the AE array.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 37N", "epsg:32637"),
        new CrsEntry("WGS 84 / UTM zone 38N", "epsg:32638"),
        new CrsEntry("WGS 84 / UTM zone 39N", "epsg:32639"),
        new CrsEntry("WGS 84 / UTM zone 40N", "epsg:32640"),
        new CrsEntry("Ain el Abd / UTM zone 36N", "epsg:20436"),
        new CrsEntry("Ain el Abd / UTM zone 37N", "epsg:20437"),
        new CrsEntry("Ain el Abd / UTM zone 38N", "epsg:20438"),
        new CrsEntry("Ain el Abd / UTM zone 39N", "epsg:20439"),
        new CrsEntry("Ain el Abd / UTM zone 40N", "epsg:20440"),
        new CrsEntry("Ain el Abd", "epsg:4204"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "SA", "WGS 84 / UTM zone 39N", "epsg:32639");

        // The AE array opens with the head returned by the SA call and adds the Dubai and UAE
        // NGN13 systems. The UTM 39N pair after "AE" is handed on to Qatar.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 40N", "epsg:32640"),
        new CrsEntry("Dubai Local TM", "epsg:3997"),
        new CrsEntry("UAE NGN13 / TM", "epsg:5842"),
        new CrsEntry("UAE NGN13", "epsg:5836"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "AE", "WGS 84 / UTM zone 39N", "epsg:32639");

        // Qatar's list starts with the head returned by the AE call and adds the Qatar grid and
        // datums. WGS 84 UTM 38N after "QA" opens Kuwait's array.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 40N", "epsg:32640"),
        new CrsEntry("Qatar National Grid", "epsg:28600"),
        new CrsEntry("Qatar 1948", "epsg:4280"),
        new CrsEntry("Qatar 1974", "epsg:4281"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "QA", "WGS 84 / UTM zone 38N", "epsg:32638");

        // Kuwait's array opens with the head returned by the QA call and adds the Kuwait and KOC
        // entries. The WGS 84 UTM 39N pair after "KW" seeds Oman.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 39N", "epsg:32639"),
        new CrsEntry("Kuwait Grid", "epsg:3439"),
        new CrsEntry("KOC Lambert", "epsg:24600"),
        new CrsEntry("Kuwait Oil Company", "epsg:4246"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "KW", "WGS 84 / UTM zone 39N", "epsg:32639");

        // Oman's list opens with the head returned by the KW call and adds the Fahud and PDO 1993
        // zones. WGS 84 UTM 36N after "OM" is handed on to Jordan.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 40N", "epsg:32640"),
        new CrsEntry("Fahud UTM Zone 39N", "epsg:3441"),
        new CrsEntry("Fahud UTM Zone 40N", "epsg:3442"),
        new CrsEntry("PDO 1993 UTM Zone 39N", "epsg:3439"),
        new CrsEntry("PDO 1993 UTM Zone 40N", "epsg:3440"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "OM", "WGS 84 / UTM zone 36N", "epsg:32636");

        // Jordan's array starts with the head returned by the OM call and adds the Palestine 1923
        // grid, belt and datum. The UTM 36N pair after "JO" opens the LB list.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 37N", "epsg:32637"),
        new CrsEntry("Palestine 1923 / Palestine Grid", "epsg:28191"),
        new CrsEntry("Palestine 1923 / Palestine Belt", "epsg:28192"),
        new CrsEntry("Palestine 1923", "epsg:4281"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "JO", "WGS 84 / UTM zone 36N", "epsg:32636");

        // The LB list opens with the head returned by the JO call and adds the Deir ez Zor
        // systems. WGS 84 UTM 38N after "LB" seeds Iran.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 37N", "epsg:32637"),
        new CrsEntry("Deir ez Zor / Levant Zone", "epsg:22780"),
        new CrsEntry("Deir ez Zor / Syria Lambert", "epsg:22770"),
        new CrsEntry("Deir ez Zor", "epsg:4227"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "LB", "WGS 84 / UTM zone 38N", "epsg:32638");

        // Iran's array opens with the head returned by the LB call, followed by WGS 84 UTM zones
        // 39N to 47N only. The WGS 84 UTM 37N pair after "IR" is handed on to Iraq.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 39N", "epsg:32639"),
        new CrsEntry("WGS 84 / UTM zone 40N", "epsg:32640"),
        new CrsEntry("WGS 84 / UTM zone 41N", "epsg:32641"),
        new CrsEntry("WGS 84 / UTM zone 42N", "epsg:32642"),
        new CrsEntry("WGS 84 / UTM zone 43N", "epsg:32643"),
        new CrsEntry("WGS 84 / UTM zone 44N", "epsg:32644"),
        new CrsEntry("WGS 84 / UTM zone 45N", "epsg:32645"),
        new CrsEntry("WGS 84 / UTM zone 46N", "epsg:32646"),
        new CrsEntry("WGS 84 / UTM zone 47N", "epsg:32647"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "IR", "WGS 84 / UTM zone 37N", "epsg:32637");

        // Iraq's short list starts with the head returned by the IR call and adds UTM 38N and 39N.
        // WGS 84 UTM 36N after "IQ" opens Syria's array.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 38N", "epsg:32638"),
        new CrsEntry("WGS 84 / UTM zone 39N", "epsg:32639"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "IQ", "WGS 84 / UTM zone 36N", "epsg:32636");

        // Syria's array opens with the head returned by the IQ call and adds the same Deir ez Zor
        // systems as the LB list. The WGS 84 UTM 40N pair after "SY" seeds Kazakhstan.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 37N", "epsg:32637"),
        new CrsEntry("WGS 84 / UTM zone 38N", "epsg:32638"),
        new CrsEntry("Deir ez Zor / Levant Zone", "epsg:22780"),
        new CrsEntry("Deir ez Zor / Syria Lambert", "epsg:22770"),
        new CrsEntry("Deir ez Zor", "epsg:4227"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "SY", "WGS 84 / UTM zone 40N", "epsg:32640");

        // Kazakhstan's list opens with the head returned by the SY call, then UTM 41N to 45N and
        // Pulkovo 1942 zones 7 to 12. WGS 84 UTM 40N after "KZ" is handed on to Uzbekistan.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 41N", "epsg:32641"),
        new CrsEntry("WGS 84 / UTM zone 42N", "epsg:32642"),
        new CrsEntry("WGS 84 / UTM zone 43N", "epsg:32643"),
        new CrsEntry("WGS 84 / UTM zone 44N", "epsg:32644"),
        new CrsEntry("WGS 84 / UTM zone 45N", "epsg:32645"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 7", "epsg:28407"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 8", "epsg:28408"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 9", "epsg:28409"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 10", "epsg:28410"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 11", "epsg:28411"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 12", "epsg:28412"),
        new CrsEntry("Pulkovo 1942", "epsg:4284"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "KZ", "WGS 84 / UTM zone 40N", "epsg:32640");

        // The UZ array starts with the head returned by the KZ call and adds Pulkovo zones 8 to
        // 12. The WGS 84 UTM 41N pair after "UZ" opens the TJ list.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 41N", "epsg:32641"),
        new CrsEntry("WGS 84 / UTM zone 42N", "epsg:32642"),
        new CrsEntry("WGS 84 / UTM zone 43N", "epsg:32643"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 8", "epsg:28408"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 9", "epsg:28409"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 10", "epsg:28410"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 11", "epsg:28411"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 12", "epsg:28412"),
        new CrsEntry("Pulkovo 1942", "epsg:4284"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "UZ", "WGS 84 / UTM zone 41N", "epsg:32641");

        // The TJ list opens with the head returned by the UZ call and adds Pulkovo zones 9 to 11.
        // WGS 84 UTM 41N after "TJ" seeds the KG array.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 42N", "epsg:32642"),
        new CrsEntry("WGS 84 / UTM zone 43N", "epsg:32643"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 9", "epsg:28409"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 10", "epsg:28410"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 11", "epsg:28411"),
        new CrsEntry("Pulkovo 1942", "epsg:4284"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "TJ", "WGS 84 / UTM zone 41N", "epsg:32641");

        // The KG array opens with the head returned by the TJ call and adds Pulkovo zones 9 to 12.
        // The WGS 84 UTM 39N pair after "KG" is handed on to the TM group.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 42N", "epsg:32642"),
        new CrsEntry("WGS 84 / UTM zone 43N", "epsg:32643"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 9", "epsg:28409"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 10", "epsg:28410"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 11", "epsg:28411"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 12", "epsg:28412"),
        new CrsEntry("Pulkovo 1942", "epsg:4284"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "KG", "WGS 84 / UTM zone 39N", "epsg:32639");

        // The TM list starts with the head returned by the KG call and adds Pulkovo zones 8 to 10.
        // WGS 84 UTM 37N after "TM" opens the AZ array.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 40N", "epsg:32640"),
        new CrsEntry("WGS 84 / UTM zone 41N", "epsg:32641"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 8", "epsg:28408"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 9", "epsg:28409"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 10", "epsg:28410"),
        new CrsEntry("Pulkovo 1942", "epsg:4284"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "TM", "WGS 84 / UTM zone 37N", "epsg:32637");

        // The AZ array opens with the head returned by the TM call and adds Pulkovo zones 7 and 8.
        // The UTM 37N pair after "AZ" seeds the GE list.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 38N", "epsg:32638"),
        new CrsEntry("WGS 84 / UTM zone 39N", "epsg:32639"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 7", "epsg:28407"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 8", "epsg:28408"),
        new CrsEntry("Pulkovo 1942", "epsg:4284"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "AZ", "WGS 84 / UTM zone 37N", "epsg:32637");

        // The GE list opens with the head returned by the AZ call and has the same Pulkovo zones
        // as AZ. WGS 84 UTM 37N after "GE" is handed on to the AM group.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 38N", "epsg:32638"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 7", "epsg:28407"),
        new CrsEntry("Pulkovo 1942 / Gauss-Kruger zone 8", "epsg:28408"),
        new CrsEntry("Pulkovo 1942", "epsg:4284"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "GE", "WGS 84 / UTM zone 37N", "epsg:32637");

        // The AM array starts with the head returned by the GE call, plus one UTM zone, Pulkovo
        // 1942 and WGS 84. The WGS 84 UTM 46N pair after "AM" opens the MM list.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 38N", "epsg:32638"),
        new CrsEntry("Pulkovo 1942", "epsg:4284"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "AM", "WGS 84 / UTM zone 46N", "epsg:32646");

        // The MM list opens with the head returned by the AM call and adds Indian 1960. WGS 84 UTM
        // 47N after "MM" seeds the LA array.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 47N", "epsg:32647"),
        new CrsEntry("Indian 1960", "epsg:4131"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "MM", "WGS 84 / UTM zone 47N", "epsg:32647");

        // The LA array opens with the head returned by the MM call and adds Lao 1993 entries. The
        // WGS 84 UTM 48N pair after "LA" is handed on to the KH group.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 48N", "epsg:32648"),
        new CrsEntry("Lao 1993 / Lao TM", "epsg:24047"),
        new CrsEntry("Lao 1993 / UTM zone 47N", "epsg:24047"),
        new CrsEntry("Lao 1993 / UTM zone 48N", "epsg:24048"),
        new CrsEntry("Lao 1993", "epsg:4678"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "LA", "WGS 84 / UTM zone 48N", "epsg:32648");

        // The KH list starts with the head returned by the LA call and adds UTM 49N and Indian
        // 1960. WGS 84 UTM 49N after "KH" opens the BN array.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 49N", "epsg:32649"),
        new CrsEntry("Indian 1960", "epsg:4131"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "KH", "WGS 84 / UTM zone 49N", "epsg:32649");

        // The BN array opens with the head returned by the KH call and adds the Timbalai 1948
        // systems. The WGS 84 UTM 51S pair after "BN" seeds the TL list.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 50N", "epsg:32650"),
        new CrsEntry("Timbalai 1948 / RSO Borneo (m)", "epsg:29872"),
        new CrsEntry("Timbalai 1948", "epsg:4298"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "BN", "WGS 84 / UTM zone 51S", "epsg:32751");

        // The TL list opens with the head returned by the BN call, plus UTM 52S and WGS 84. WGS 84
        // UTM 16N after "TL" moves the chain across to the CU group.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 52S", "epsg:32752"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "TL", "WGS 84 / UTM zone 16N", "epsg:32616");

        // The CU array starts with the head returned by the TL call and adds the NAD27 Cuba North
        // and South entries. The WGS 84 UTM 19N pair after "CU" opens the DO list.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 17N", "epsg:32617"),
        new CrsEntry("NAD27 / Cuba North", "epsg:2085"),
        new CrsEntry("NAD27 / Cuba South", "epsg:2086"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "CU", "WGS 84 / UTM zone 19N", "epsg:32619");

        // The DO list opens with the head returned by the CU call and adds NAD27 UTM 19N and 20N.
        // WGS 84 UTM 18N after "DO" seeds the HT array.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 20N", "epsg:32620"),
        new CrsEntry("NAD27 / UTM zone 19N", "epsg:26719"),
        new CrsEntry("NAD27 / UTM zone 20N", "epsg:26720"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "DO", "WGS 84 / UTM zone 18N", "epsg:32618");

        // The HT array opens with the head returned by the DO call and adds NAD27 UTM 18N and 19N.
        // The WGS 84 UTM 17N pair after "HT" is handed on to the JM group.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 19N", "epsg:32619"),
        new CrsEntry("NAD27 / UTM zone 18N", "epsg:26718"),
        new CrsEntry("NAD27 / UTM zone 19N", "epsg:26719"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "HT", "WGS 84 / UTM zone 17N", "epsg:32617");

        // The JM list starts with the head returned by the HT call and adds the Jamaica 1969 grid.
        // WGS 84 UTM 20N after "JM" opens the TT array.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 18N", "epsg:32618"),
        new CrsEntry("Jamaica 1969 / Jamaica National Grid", "epsg:24100"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "JM", "WGS 84 / UTM zone 20N", "epsg:32620");

        // The TT array opens with the head returned by the JM call and adds a Naparima 1972 UTM
        // entry. The WGS 84 UTM 19N pair after "TT" seeds the PR list.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 21N", "epsg:32621"),
        new CrsEntry("Naparima 1972 / UTM zone 20N", "epsg:27120"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "TT", "WGS 84 / UTM zone 19N", "epsg:32619");

        // The PR list opens with the head returned by the TT call and adds the NAD83 Puerto Rico
        // entry. WGS 84 UTM 54S after "PR" is handed on to the PG group.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 20N", "epsg:32620"),
        new CrsEntry("NAD83 / Puerto Rico & Virgin Is.", "epsg:32161"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "PR", "WGS 84 / UTM zone 54S", "epsg:32754");

        // The PG array starts with the head returned by the PR call and adds WGS 84 UTM 55S to
        // 58S. The UTM 60S pair after "PG" opens the FJ list.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 55S", "epsg:32755"),
        new CrsEntry("WGS 84 / UTM zone 56S", "epsg:32756"),
        new CrsEntry("WGS 84 / UTM zone 57S", "epsg:32757"),
        new CrsEntry("WGS 84 / UTM zone 58S", "epsg:32758"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "PG", "WGS 84 / UTM zone 60S", "epsg:32760");

        // The FJ list opens with the head returned by the PG call and adds the Fiji grids and UTM
        // 1S. WGS 84 UTM 2S after "FJ" seeds the WS array.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 1S", "epsg:32701"),
        new CrsEntry("Fiji 1986 / Fiji Map Grid", "epsg:3140"),
        new CrsEntry("Fiji 1956 / UTM zone 60S", "epsg:3143"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "FJ", "WGS 84 / UTM zone 2S", "epsg:32702");

        // The WS array holds only the head returned by the FJ call and WGS 84. The UTM 1S pair
        // after "WS" is handed on to the TO group.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "WS", "WGS 84 / UTM zone 1S", "epsg:32701");

        // The TO list starts with the head returned by the WS call and adds UTM 2S and Tonga 2005.
        // WGS 84 UTM 58S after "TO" opens the VU array.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 2S", "epsg:32702"),
        new CrsEntry("Tonga 2005", "epsg:4721"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "TO", "WGS 84 / UTM zone 58S", "epsg:32758");

        // The VU array opens with the head returned by the TO call and adds UTM 59S. The WGS 84
        // UTM 57S pair after "VU" seeds the SB list.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 59S", "epsg:32759"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "VU", "WGS 84 / UTM zone 57S", "epsg:32757");

        // The SB list opens with the head returned by the VU call and adds UTM 58S and 59S. WGS 84
        // UTM 57S after "SB" is handed on to the NC group.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 58S", "epsg:32758"),
        new CrsEntry("WGS 84 / UTM zone 59S", "epsg:32759"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "SB", "WGS 84 / UTM zone 57S", "epsg:32757");

        // The NC array starts with the head returned by the SB call and adds the RGNC91-93
        // entries. The WGS 84 UTM 41N pair after "NC" opens the AF list.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 58S", "epsg:32758"),
        new CrsEntry("WGS 84 / UTM zone 59S", "epsg:32759"),
        new CrsEntry("RGNC91-93 / Lambert New Caledonia", "epsg:3163"),
        new CrsEntry("RGNC91-93", "epsg:4749"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "NC", "WGS 84 / UTM zone 41N", "epsg:32641");

        // The AF list opens with the head returned by the NC call and adds UTM 42N and 43N. WGS 84
        // UTM 40N after "AF" seeds the PK array.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 42N", "epsg:32642"),
        new CrsEntry("WGS 84 / UTM zone 43N", "epsg:32643"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "AF", "WGS 84 / UTM zone 40N", "epsg:32640");

        // The PK array opens with the head returned by the AF call and adds UTM 41N to 43N. The
        // WGS 84 UTM 45N pair after "PK" is handed on to the BD group.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 41N", "epsg:32641"),
        new CrsEntry("WGS 84 / UTM zone 42N", "epsg:32642"),
        new CrsEntry("WGS 84 / UTM zone 43N", "epsg:32643"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "PK", "WGS 84 / UTM zone 45N", "epsg:32645");

        // The BD list starts with the head returned by the PK call, plus UTM 46N and WGS 84. WGS
        // 84 UTM 44N after "BD" opens the NP array.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 46N", "epsg:32646"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "BD", "WGS 84 / UTM zone 44N", "epsg:32644");

        // The NP array opens with the head returned by the BD call, plus UTM 45N and WGS 84. The
        // UTM 44N pair after "NP" seeds the LK list.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 45N", "epsg:32645"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "NP", "WGS 84 / UTM zone 44N", "epsg:32644");

        // The LK list opens with the head returned by the NP call and adds the SLD99 grid and
        // datum. WGS 84 UTM 43N after "LK" is handed on to the MV group.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("SLD99 / Sri Lanka Grid 1999", "epsg:5234"),
        new CrsEntry("SLD99", "epsg:5233"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "LK", "WGS 84 / UTM zone 43N", "epsg:32643");

        // The MV array starts with the head returned by the LK call, plus UTM 44N and WGS 84. The
        // WGS 84 UTM 45N pair after "MV" opens the BT list.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 44N", "epsg:32644"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "MV", "WGS 84 / UTM zone 45N", "epsg:32645");

        // The BT list opens with the head returned by the MV call, plus UTM 46N and WGS 84. WGS 84
        // UTM 46N after "BT" seeds the MN array.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 46N", "epsg:32646"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "BT", "WGS 84 / UTM zone 46N", "epsg:32646");

        // The MN array opens with the head returned by the BT call and adds UTM zones 47N to 50N.
        // The WGS 84 UTM 51N pair after "MN" is handed on to the KP group.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 47N", "epsg:32647"),
        new CrsEntry("WGS 84 / UTM zone 48N", "epsg:32648"),
        new CrsEntry("WGS 84 / UTM zone 49N", "epsg:32649"),
        new CrsEntry("WGS 84 / UTM zone 50N", "epsg:32650"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "MN", "WGS 84 / UTM zone 51N", "epsg:32651");

        // The KP list starts with the head returned by the MN call, plus UTM 52N and WGS 84. WGS
        // 84 UTM 27N after "KP" moves the chain across to the IS array.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 52N", "epsg:32652"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "KP", "WGS 84 / UTM zone 27N", "epsg:32627");

        // The IS array opens with the head returned by the KP call and adds the ISN2004, ISN93 and
        // Hjorsey 1955 systems. The WGS 84 UTM 18N pair after "IS" seeds the GL list.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 28N", "epsg:32628"),
        new CrsEntry("WGS 84 / UTM zone 29N", "epsg:32629"),
        new CrsEntry("ISN2004 / Lambert 2004", "epsg:5325"),
        new CrsEntry("ISN93 / Lambert 1993", "epsg:3057"),
        new CrsEntry("Hjorsey 1955 / UTM zone 26N", "epsg:3058"),
        new CrsEntry("Hjorsey 1955 / UTM zone 27N", "epsg:3059"),
        new CrsEntry("Hjorsey 1955 / UTM zone 28N", "epsg:3060"),
        new CrsEntry("ISN2004", "epsg:5324"),
        new CrsEntry("ISN93", "epsg:4659"),
        new CrsEntry("Hjorsey 1955", "epsg:4658"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "IS", "WGS 84 / UTM zone 18N", "epsg:32618");

        // The GL list opens with the head returned by the IS call, then WGS 84 UTM 19N to 30N and
        // GR96 UTM 18N to 30N. WGS 84 UTM 29N after "GL" is handed on to the FO group.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 19N", "epsg:32619"),
        new CrsEntry("WGS 84 / UTM zone 20N", "epsg:32620"),
        new CrsEntry("WGS 84 / UTM zone 21N", "epsg:32621"),
        new CrsEntry("WGS 84 / UTM zone 22N", "epsg:32622"),
        new CrsEntry("WGS 84 / UTM zone 23N", "epsg:32623"),
        new CrsEntry("WGS 84 / UTM zone 24N", "epsg:32624"),
        new CrsEntry("WGS 84 / UTM zone 25N", "epsg:32625"),
        new CrsEntry("WGS 84 / UTM zone 26N", "epsg:32626"),
        new CrsEntry("WGS 84 / UTM zone 27N", "epsg:32627"),
        new CrsEntry("WGS 84 / UTM zone 28N", "epsg:32628"),
        new CrsEntry("WGS 84 / UTM zone 29N", "epsg:32629"),
        new CrsEntry("WGS 84 / UTM zone 30N", "epsg:32630"),
        new CrsEntry("GR96 / UTM zone 18N", "epsg:3178"),
        new CrsEntry("GR96 / UTM zone 19N", "epsg:3179"),
        new CrsEntry("GR96 / UTM zone 20N", "epsg:3180"),
        new CrsEntry("GR96 / UTM zone 21N", "epsg:3181"),
        new CrsEntry("GR96 / UTM zone 22N", "epsg:3182"),
        new CrsEntry("GR96 / UTM zone 23N", "epsg:3183"),
        new CrsEntry("GR96 / UTM zone 24N", "epsg:3184"),
        new CrsEntry("GR96 / UTM zone 25N", "epsg:3185"),
        new CrsEntry("GR96 / UTM zone 26N", "epsg:3186"),
        new CrsEntry("GR96 / UTM zone 27N", "epsg:3187"),
        new CrsEntry("GR96 / UTM zone 28N", "epsg:3188"),
        new CrsEntry("GR96 / UTM zone 29N", "epsg:3189"),
        new CrsEntry("GR96 / UTM zone 30N", "epsg:3190"),
        new CrsEntry("GR96", "epsg:4747"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "GL", "WGS 84 / UTM zone 29N", "epsg:32629");

        // The FO array starts with the head returned by the GL call and adds the FVR09 grid. The
        // WGS 84 UTM 33N pair after "FO" opens the MT list.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 30N", "epsg:32630"),
        new CrsEntry("FVR09 / FVR 2009", "epsg:5316"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "FO", "WGS 84 / UTM zone 33N", "epsg:32633");

        // The MT list holds only the head returned by the FO call and WGS 84. WGS 84 UTM 35N after
        // "MT" seeds the CY array.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "MT", "WGS 84 / UTM zone 35N", "epsg:32635");

        // The CY array opens with the head returned by the MT call, plus UTM 36N and WGS 84. The
        // WGS 84 UTM 31N pair after "CY" is handed on to the LU group.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 36N", "epsg:32636"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "CY", "WGS 84 / UTM zone 31N", "epsg:32631");

        // The LU list starts with the head returned by the CY call, plus UTM 32N and WGS 84. WGS
        // 84 UTM 32N after "LU" opens the LI array.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 32N", "epsg:32632"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "LU", "WGS 84 / UTM zone 32N", "epsg:32632");

        // The LI array opens with the head returned by the LU call and adds "CH1903+ / LV95" and
        // WGS 84. The UTM 32N pair after "LI" seeds the first MC call.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("CH1903+ / LV95", "epsg:2056"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "LI", "WGS 84 / UTM zone 32N", "epsg:32632");

        // First create call for "MC", holding the head returned by the LI call and WGS 84. Its
        // returned head, from the UTM 32N pair, opens the SM array.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "MC", "WGS 84 / UTM zone 32N", "epsg:32632");

        // The SM array opens with the head returned by the MC call, plus UTM 33N and WGS 84. WGS
        // 84 UTM 32N after "SM" is handed on to the VA group.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 33N", "epsg:32633"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "SM", "WGS 84 / UTM zone 32N", "epsg:32632");

        // The VA list starts with the head returned by the SM call, plus UTM 33N and WGS 84. The
        // WGS 84 UTM 30N pair after "VA" opens the AD array.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 33N", "epsg:32633"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "VA", "WGS 84 / UTM zone 30N", "epsg:32630");

        // The AD array opens with the head returned by the VA call and adds ED50 UTM 30N and 31N.
        // WGS 84 UTM 32N after "AD" seeds the next call, which again uses the code "MC".
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 31N", "epsg:32631"),
        new CrsEntry("ED50 / UTM zone 30N", "epsg:23030"),
        new CrsEntry("ED50 / UTM zone 31N", "epsg:23031"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "AD", "WGS 84 / UTM zone 32N", "epsg:32632");

        // Second create call with the code "MC", opening with the head returned by the AD call.
        // Which of the two MC arrays findByCountry("MC") returns depends on how CountryMap.put and
        // CrsGroup.create treat a repeated key. The UTM 34N pair after it is handed on to the XK
        // group.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "MC", "WGS 84 / UTM zone 34N", "epsg:32634");

        // The XK array starts with the head returned by the MC call and adds ETRS89 UTM 34N and
        // WGS 84. The WGS 84 UTM 36N pair after "XK" is consumed by the direct put for PS, which
        // ends the third chain.
        head = CrsGroup.create(new CrsEntry[]{
        head,
        new CrsEntry("ETRS89 / UTM zone 34N", "epsg:25834"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "XK", "WGS 84 / UTM zone 36N", "epsg:32636");

        // PS is stored directly with a listOf result that starts with the head returned by the XK
        // call. With no create call after it, this is the last use of head in the block.
        countries.put("PS", CollectionUtils.listOf(new CrsEntry[]{
        head,
        new CrsEntry("WGS 84 / UTM zone 37N", "epsg:32637"),
        new CrsEntry("Palestine 1923 / Palestine Grid", "epsg:28191"),
        new CrsEntry("Palestine 1923 / Palestine Belt", "epsg:28192"),
        new CrsEntry("WGS 84", "epsg:4326")
        }));

        // Reads back the TW entry stored earlier by the chain, so the next statement can decide
        // whether to keep it or fall back.
        List twList = (List) countries.get("TW");
        // Writes "TW" again. A non-null lookup is stored back unchanged; a null lookup is replaced
        // with a fixed list of three entries, two TWD97 TM2 zones and WGS 84, so the key never
        // ends up holding null.
        countries.put("TW",
        twList == null
        ? CollectionUtils.listOf(new CrsEntry[]{
        new CrsEntry("TWD97 / TM2 zone 119", "epsg:3825"),
        new CrsEntry("TWD97 / TM2 zone 121", "epsg:3826"),
        new CrsEntry("WGS 84", "epsg:4326")
        }) : twList);

        // The inner create call runs first, because Java evaluates arguments before the call: it
        // files the HK array and returns the head built alongside the WGS 84 UTM 49N pair. That
        // returned value becomes the first element of the MO list, followed by UTM 50N and WGS 84.
        // Reordering these two stores would change what MO starts with.
        countries.put("MO", CollectionUtils.listOf(new CrsEntry[]{
        CrsGroup.create(new CrsEntry[]{
        new CrsEntry("WGS 84 / UTM zone 50N", "epsg:32650"),
        new CrsEntry("Hong Kong 1980 Grid System", "epsg:2326"),
        new CrsEntry("Hong Kong 1980", "epsg:4611"),
        new CrsEntry("WGS 84", "epsg:4326")
        }, countries, "HK", "WGS 84 / UTM zone 49N", "epsg:32649"),
        new CrsEntry("WGS 84 / UTM zone 50N", "epsg:32650"),
        new CrsEntry("WGS 84", "epsg:4326")
        }));

        // Publishes the map only after every put and create call has finished. From here on,
        // callers reach the data only through this field; the local builder map is not reachable
        // outside the block.
        BY_COUNTRY = CollectionUtils2.unmodifiable(countries);
        // Final step of the static block. It depends on nothing built above, but because it sits
        // at the end, an exception here still stops the class from initialising after all the
        // tables have been built.
        converter = AnalyticsHolder.create(new ValueFactory((byte) 22));
    }

    /**
     * Returns the stored list for a country code. A null argument throws NullPointerException from
     * toUpperCase. A code with no stored key returns whatever BY_COUNTRY.get gives for a missing
     * key.
     */
    public static List findByCountry(String country) {
        String key = country.toUpperCase(Locale.ROOT);
        // The raw cast fits the raw List values stored above. Callers receive the stored object
        // itself, so for UK and EL it is the same value that was read back from GB and GR.
        return (List) BY_COUNTRY.get(key);
    }
}
