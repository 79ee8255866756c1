/*
 * Value holding app, OS and device data for a session, with equality, hashing and text built from
 * all three final fields.
 */
package unnamed;

public final class StaticSessionData {

    public final AppData appData;
    public final OsData osData;
    public final DeviceData deviceData;

    public StaticSessionData(AppData appData, OsData osData, DeviceData deviceData) {
        this.appData = appData;
        this.osData = osData;
        this.deviceData = deviceData;
    }

    @Override
    public boolean equals(Object target) {
        if(target == this){
            return true;
        }
        if (target instanceof StaticSessionData) {
            StaticSessionData that = (StaticSessionData) target;
            // Compares field by field using each field's own equals, so all three fields must be
            // non-null when this runs against another StaticSessionData.
            return (this.appData.equals(that.appData))
                    && (this.osData.equals(that.osData))
                    && (this.deviceData.equals(that.deviceData))
                    ;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the three hashes with the multiplier 1000003 in int arithmetic, where overflow
        // wraps. For example, with appData hashing to 0, the first step is 1000003 * 1000003,
        // which wraps to -721379959.
        return ((((appData.hashCode()
                ^ 1_000_003) * 1_000_003)
                ^ osData.hashCode()) * 1_000_003)
                ^ deviceData.hashCode()
                ;
    }

    @Override
    public String toString() {
        // Produces text of the form StaticSessionData{appData=…, osData=…, deviceData=…} using
        // each field's own string form.
        return "StaticSessionData{"
                + "appData=" + appData
                + ", osData=" + osData
                + ", deviceData=" + deviceData
                + "}";
    }

}
