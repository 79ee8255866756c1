/*
 * Holds a paired update time and distance. getInstance lazily creates one shared instance seeded
 * with 5000 and 5, and setUpdateTime replaces both values at once.
 */
package lt.aldeto.libraries.externalgps;

public class UpdateTime {

    private static UpdateTime instance;
    private float update_distance;
    private long update_time;

    public UpdateTime(long time, float distance) {
        update_distance = distance;
        update_time = time;
    }

    public static UpdateTime getInstance() {
        if (instance == null) {
            instance = new UpdateTime(5000, 5);
        }

        return instance;
    }

    public float getUpdate_distance() {
        return update_distance;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdateTime(long time, float distance) {
        update_time = time;
        update_distance = distance;
    }

}
