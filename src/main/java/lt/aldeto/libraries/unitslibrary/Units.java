/*
 * Keeps one lazily built registry of measurement units, grouped into time, temperature, counted,
 * distance, area, weight, volume and money. Each Unit gets an id, a display name, a factor and a
 * base-unit string, and the factors show the factor is the size of one unit in its base: ms is
 * 0.001 and min is 60 against seconds. getInstance builds the single instance on its first call
 * and runs initialize, which creates every Unit field and then indexes each one by id in hashMap.
 * getUnit looks units up by id, and getMatterState sorts a unit by its base string.
 */
package lt.aldeto.libraries.unitslibrary;

import java.util.HashMap;

import android.util.Log;

public class Units {

    /**
     * Stays null until the first getInstance call, which fills it through initUnits.
     */
    private static Units units;

    //time
    public Unit MILISECONDS;
    /**
     * Each Unit field is null until initialize runs, and is replaced with a new object whenever
     * initialize runs again.
     */
    public Unit SECONDS;
    public Unit MINUTES;
    public Unit HOURS;

    //temperature
    public Unit KELVIN;

    //unit counted
    public Unit UNIT;

    //distance
    public Unit METER;

    public Unit CENTIMETER;
    public Unit INCH;
    public Unit FEET;
    public Unit KILOMETER;
    public Unit LEAGUE;
    public Unit LEAGUE_NAUTICAL;
    public Unit MILE;
    public Unit YARD;

    //surface area
    public Unit SQUARE_CENTIMETERS;
    public Unit SQUARE_METERS;
    public Unit ARES;
    public Unit HECTARES;
    public Unit SQUARE_INCH;
    public Unit SQUARE_FOOT;
    public Unit ACRE;
    public Unit SQUARE_YARDS;
    public Unit SQUARE_KILOMETERS;
    public Unit SQUARE_MILES;

    //weight
    public Unit GRAM;
    public Unit KILOGRAM;
    public Unit METRIC_TONNE;
    public Unit POUND;
    public Unit GRAIN;
    public Unit HUNDREDWEIGHT_UK;
    public Unit OUNCE;
    public Unit QUARTER;
    public Unit STONE;
    public Unit TON_UK;
    public Unit TON_US;

    //volume
    public Unit LITRE;
    public Unit BOARD_FEET; // measure of lumber in the US and Canada
    public Unit BUSHELS;
    public Unit CENTILITERS;
    public Unit CUBIC_CENTIMETERS;
    public Unit CUBIC_DECIMETER;
    public Unit CUBIC_FEET;
    public Unit CUBIC_INCH;
    public Unit CUBIC_METERS;
    public Unit CUBIC_YARDS;
    public Unit DECILITERS;
    public Unit DEKALITERS;
    public Unit DRAM;
    public Unit FLUID_OUNCES;
    public Unit GALLONS;
    public Unit GILLS;
    public Unit HECTOLITERS;
    public Unit KILOLITERS;
    public Unit MILLILITERS;
    public Unit PECK;
    public Unit QUARTS;
    public Unit PINTS;


//    units for money conversion
    public Unit EUROS;
    public Unit USD;

    /**
     * Maps each unit id to its Unit. initialize replaces this map on every call, so a unit that is
     * constructed but never put here exists as a field yet cannot be found by getUnit.
     */
    public HashMap<String, Unit> hashMap;


    /**
     * Each base string is also the id of that base's own unit, for example "kg" for KILOGRAM and
     * "m2" for SQUARE_METERS. Because of this, getUnit(BASE_KILOGRAM) returns the base unit
     * itself.
     */
    public static String BASE_SECONDS = "s";
    public static String BASE_KELVIN = "K";
    public static String BASE_UNIT = "unit";
    public static String BASE_METER = "m";
    public static String BASE_SQUARED_METERS = "m2";
    public static String BASE_KILOGRAM = "kg";
    public static String BASE_LITERS = "l";
    public static String BASE_EUR = "eur";


    /**
     * @return returns the Units singleton instance
     */
    public static Units getInstance() {
        // Builds the registry on first use, so callers never see an empty instance.
        if (units == null) {
            initUnits();
        }
        return units;
    }

    /**
     * Treats the argument as a unit id, not only as a base name. For example, "ml" resolves to
     * MILLILITERS, whose base is "l", so the result is 2. The map lookup is case-sensitive, so an
     * unknown id or "ML" returns 0.
     */
    public  static int getMatterState(String base) {
        Unit unit = getInstance().getUnit(base);
        if (unit != null) {
            return getMatterState(unit);
        }
        return 0;
    }

    /**
     * @return 2 for volume (fluid) units, 1 for weight (solid) units, 0 otherwise
     */
    public static int getMatterState(Unit unit) {
        int matterState = 0;

        // The base comparison ignores case, unlike the id lookup in getUnit.
        if (unit.getBaseUnit().equalsIgnoreCase(Units.BASE_LITERS)) {
            matterState = 2;
        } else if (unit.getBaseUnit().equalsIgnoreCase(Units.BASE_KILOGRAM)) {
            matterState = 1;
        }
        else{
            // Any other base, such as "m" for METER, falls through here. It logs at info level and
            // leaves the result at 0.
            Log.i("Units", "given unit is nor wight nor volume given{ base =" + unit.getBaseUnit() + "; unit =" + unit.getName() + "}");
        }

        return matterState;
    }

    /**
     * Assigns the static field before initialize fills it, so the instance exists first and gets
     * its map second.
     */
    private static void initUnits() {
        units = new Units();
        units.initialize();
    }

    /**
     * Reads the static singleton's map, not this instance's map, and returns null for an unknown
     * id. It relies on units already being set, which getInstance ensures.
     */
    public Unit getUnit(String unitId) {
        return units.hashMap.get(unitId);
    }


    /**
     * Construction must come before registration because each put reads getId from an already
     * built Unit. To add a unit, it needs both a new Unit and a put here. Ids must be unique,
     * because a later put with the same id replaces the earlier entry, while display names may
     * repeat, as "t" does for METRIC_TONNE and TON_US.
     */
    public void initialize() {
        hashMap = new HashMap<>();

        //time
        MILISECONDS = new Unit("ms","ms", 0.001, BASE_SECONDS);
        // Time factors are in seconds: HOURS is 3600 because 60 minutes times 60 seconds.
        SECONDS = new Unit("s","s", 1.0, BASE_SECONDS);
        MINUTES = new Unit("min","min", 60d, BASE_SECONDS);
        HOURS = new Unit("h","h", 3600d, BASE_SECONDS);

        //temperature
        KELVIN = new Unit("K","Kelvins", 1.0d, BASE_KELVIN);

        //unit counted
        UNIT = new Unit("unit", "unit",1.0d, BASE_UNIT);

        //distance
        METER = new Unit("m","m",1d, BASE_METER);

        // Distance factors are in meters, so converting between two lengths goes through meters.
        // For example, 1 mile is 1609.344 m, which is 1609.344 / 0.3048 = 5280 ft.
        CENTIMETER = new Unit("cm", "cm", 0.01, BASE_METER);
        INCH = new Unit("in","in", 0.0254, BASE_METER);
        FEET = new Unit("ft","ft", 0.3048, BASE_METER);
        KILOMETER = new Unit("km","km", 1000.0, BASE_METER);
        LEAGUE = new Unit("league","league", 4828.0417, BASE_METER);
        LEAGUE_NAUTICAL = new Unit("league(nautical)","league(nautical)", 5556.0, BASE_METER);
        MILE = new Unit("mile","mi", 1609.344, BASE_METER);
        YARD = new Unit("yd","yd", 0.9144, BASE_METER);

        //surface area
        SQUARE_CENTIMETERS = new Unit("cm2","cm²", 0.0001, BASE_SQUARED_METERS);
        // Area factors are in square meters and are the squares of the matching length factors.
        // For example, SQUARE_INCH is 0.0254² = 0.00064516, and SQUARE_FOOT is 0.3048² =
        // 0.09290304.
        SQUARE_METERS = new Unit("m2","m²", 1.0, BASE_SQUARED_METERS);
        ARES = new Unit("a","a", 100.0, BASE_SQUARED_METERS);
        HECTARES = new Unit("ha","ha", 10000.0, BASE_SQUARED_METERS);
        SQUARE_INCH = new Unit("in2","in²", 0.00064516, BASE_SQUARED_METERS);
        SQUARE_FOOT = new Unit("ft2","ft²", 0.09290304, BASE_SQUARED_METERS);
        ACRE = new Unit("ac","ac", 4046.8564224, BASE_SQUARED_METERS);
        SQUARE_YARDS = new Unit("yd2","yd²", 0.83612736, BASE_SQUARED_METERS);
        SQUARE_KILOMETERS = new Unit("km2","km²", 1000000.0, BASE_SQUARED_METERS);
        SQUARE_MILES = new Unit("mi2","mi²", 2589988.1103, BASE_SQUARED_METERS);

        //weight
        GRAM = new Unit("g","g", 0.001, BASE_KILOGRAM);
        // Weight factors are in kilograms; GRAM at 0.001 means 1000 g make 1 kg. These units all
        // share the "kg" base, so getMatterState returns 1 for any of them.
        KILOGRAM = new Unit("kg","kg", 1.0, BASE_KILOGRAM);
        METRIC_TONNE = new Unit("t","t", 1000.0, BASE_KILOGRAM);
        POUND = new Unit("lb","lb", 0.45359237, BASE_KILOGRAM);
        GRAIN = new Unit("gr","gr", 0.00006479891, BASE_KILOGRAM);
        HUNDREDWEIGHT_UK = new Unit("hundredweight","cwt", 50.80234544, BASE_KILOGRAM);
        OUNCE = new Unit("oz","oz", 0.028349523125, BASE_KILOGRAM);
        QUARTER =  new Unit("quarter","qr", 11.339809233791, BASE_KILOGRAM);
        STONE =  new Unit("stone","stone", 6.35029318, BASE_KILOGRAM);
        TON_UK =  new Unit("ton_uk","long ton", 1016.0469088, BASE_KILOGRAM);
        TON_US =  new Unit("ton_us","t", 907.18474, BASE_KILOGRAM);

        //volume
        LITRE =  new Unit("l","l", 1.0, BASE_LITERS);
        // Volume factors are in litres, and getMatterState returns 2 for these units.
        // CUBIC_DECIMETER equals LITRE at 1.0, CUBIC_CENTIMETERS equals MILLILITERS at 0.001, and
        // CUBIC_METERS is 1000 because 1 m³ is 1000 dm³.
        BOARD_FEET =  new Unit("bf","board feet", 2.3597372159992, BASE_LITERS);
        BUSHELS =  new Unit("bu","bushel", 35.2390701696, BASE_LITERS);
        CENTILITERS =  new Unit("cl","centiliter", 0.01, BASE_LITERS);
        CUBIC_CENTIMETERS =  new Unit("cm3","cubic centimeter", 0.001, BASE_LITERS);
        CUBIC_DECIMETER =  new Unit("dm3","cubic decimeter", 1.0, BASE_LITERS);
        CUBIC_FEET =  new Unit("ft3","ft³", 28.316846592, BASE_LITERS);
        CUBIC_INCH =  new Unit("in3","in³", 0.016387064, BASE_LITERS);
        CUBIC_METERS =  new Unit("m3","m³", 1000.0, BASE_LITERS);
        CUBIC_YARDS =  new Unit("yd3","yd³", 764.554857984, BASE_LITERS);
        DECILITERS =  new Unit("dl","deciliter", 0.1, BASE_LITERS);
        DEKALITERS =  new Unit("dal","dekaliter", 10.0, BASE_LITERS);
        DRAM =  new Unit("dr","dram", 0.0036966911953126, BASE_LITERS);
        FLUID_OUNCES =  new Unit("fl oz","fl oz", 0.0295735295625, BASE_LITERS);
        GALLONS =  new Unit("gallon","gal", 3.785411784, BASE_LITERS);
        GILLS =  new Unit("gi","gill", 0.14206532131234, BASE_LITERS);
        HECTOLITERS =  new Unit("hl","hectoliter", 100.0, BASE_LITERS);
        KILOLITERS =  new Unit("kl","kiloliter", 1000.0, BASE_LITERS);
        MILLILITERS =  new Unit("ml","ml", 0.001, BASE_LITERS);
        PECK =  new Unit("pk","peck", 8.809767600209, BASE_LITERS);
        QUARTS =  new Unit("qt","qt", 0.946352946, BASE_LITERS);
        PINTS =  new Unit("pt","pt", 0.473176473, BASE_LITERS);


        //money
        EUROS = new Unit("eur","eur", 1.0, BASE_EUR);
        // Money uses euros as its base. USD has a fixed factor of 0.89, so in this table 100 USD
        // counts as 89 EUR, and nothing shown here changes that rate.
        USD = new Unit("usd","$", 0.89, BASE_EUR);


        // Registration order does not matter for the HashMap lookup. METER, for instance, is put
        // after the other distance units.
        hashMap.put(MILISECONDS.getId(), MILISECONDS);
        hashMap.put(SECONDS.getId(), SECONDS);
        hashMap.put(MINUTES.getId(), MINUTES);
        hashMap.put(HOURS.getId(), HOURS);

        hashMap.put(KELVIN.getId(), KELVIN);

        hashMap.put(UNIT.getId(), UNIT);

        hashMap.put(CENTIMETER.getId(), CENTIMETER);
        hashMap.put(INCH.getId(), INCH);
        hashMap.put(FEET.getId(), FEET);
        hashMap.put(KILOMETER.getId(), KILOMETER);
        hashMap.put(LEAGUE.getId(), LEAGUE);
        hashMap.put(LEAGUE_NAUTICAL.getId(), LEAGUE_NAUTICAL);
        hashMap.put(MILE.getId(), MILE);
        hashMap.put(YARD.getId(), YARD);
        hashMap.put(METER.getId(), METER);

        hashMap.put(SQUARE_CENTIMETERS.getId(), SQUARE_CENTIMETERS);
        hashMap.put(SQUARE_METERS.getId(), SQUARE_METERS);
        hashMap.put(ARES.getId(), ARES);
        hashMap.put(HECTARES.getId(), HECTARES);
        hashMap.put(SQUARE_INCH.getId(), SQUARE_INCH);
        hashMap.put(SQUARE_FOOT.getId(), SQUARE_FOOT);
        hashMap.put(ACRE.getId(), ACRE);
        hashMap.put(SQUARE_YARDS.getId(), SQUARE_YARDS);
        hashMap.put(SQUARE_KILOMETERS.getId(), SQUARE_KILOMETERS);
        hashMap.put(SQUARE_MILES.getId(), SQUARE_MILES);

        hashMap.put(GRAM.getId(), GRAM);
        hashMap.put(KILOGRAM.getId(), KILOGRAM);
        hashMap.put(METRIC_TONNE.getId(), METRIC_TONNE);
        hashMap.put(POUND.getId(), POUND);
        hashMap.put(GRAIN.getId(), GRAIN);
        hashMap.put(HUNDREDWEIGHT_UK.getId(), HUNDREDWEIGHT_UK);
        hashMap.put(OUNCE.getId(), OUNCE);
        hashMap.put(QUARTER.getId(), QUARTER);
        hashMap.put(STONE.getId(), STONE);
        hashMap.put(TON_UK.getId(), TON_UK);
        hashMap.put(TON_US.getId(), TON_US);

        hashMap.put(LITRE.getId(), LITRE);
        hashMap.put(BOARD_FEET.getId(), BOARD_FEET);
        hashMap.put(BUSHELS.getId(), BUSHELS);
        hashMap.put(CENTILITERS.getId(), CENTILITERS);
        hashMap.put(CUBIC_CENTIMETERS.getId(), CUBIC_CENTIMETERS);
        hashMap.put(CUBIC_DECIMETER.getId(), CUBIC_DECIMETER);
        hashMap.put(CUBIC_FEET.getId(), CUBIC_FEET);
        hashMap.put(CUBIC_INCH.getId(), CUBIC_INCH);
        hashMap.put(CUBIC_METERS.getId(), CUBIC_METERS);
        hashMap.put(CUBIC_YARDS.getId(), CUBIC_YARDS);
        hashMap.put(DECILITERS.getId(), DECILITERS);
        hashMap.put(DEKALITERS.getId(), DEKALITERS);
        hashMap.put(DRAM.getId(), DRAM);
        hashMap.put(FLUID_OUNCES.getId(), FLUID_OUNCES);
        hashMap.put(GALLONS.getId(), GALLONS);
        hashMap.put(GILLS.getId(), GILLS);
        hashMap.put(HECTOLITERS.getId(), HECTOLITERS);
        hashMap.put(KILOLITERS.getId(), KILOLITERS);
        hashMap.put(MILLILITERS.getId(), MILLILITERS);
        hashMap.put(PECK.getId(), PECK);
        hashMap.put(QUARTS.getId(), QUARTS);
        hashMap.put(PINTS.getId(), PINTS);


        // The money units are put last under their ids "eur" and "usd". After this, getUnit can
        // resolve every constructed field.
        hashMap.put(EUROS.getId(), EUROS);
        hashMap.put(USD.getId(), USD);
    }

}
