/*
 * Keeps the map-type and layer toolbar menu items in step with choices saved in the app's default
 * SharedPreferences. The constructor reads the saved map type and each layer's visibility to
 * choose active or deselected icons. Later calls change enabled state or write new choices, and
 * the static getters and setters let other code use the same preference keys without an instance.
 * A layer counts as visible until it is set otherwise, and the map type is an int that defaults to
 * 4.
 */
package lt.bratero.fieldsareameasure;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.MenuItem;

public class Layers {
    /**
     * These names also serve as the SharedPreferences keys for each layer's visibility.
     */
    public static final String POIS_LAYER = "pois_layer";
    public static final String DISTANCES_LAYER = "distances_layer";
    public static final String AREAS_LAYER = "areas_layer";
    /**
     * Key under which the map type int is saved.
     */
    private static final String MAP_LAYER = "map_layer";

    private Activity activity;
    private MenuItem normal;
    private MenuItem terrain;
    private MenuItem satellite;
    private MenuItem distances;
    private MenuItem areas;
    private MenuItem pois;
    private MenuItem groups;

    public Layers(Activity context, MenuItem normal, MenuItem satellite, MenuItem terrain,
                  MenuItem distances, MenuItem areas,
                  MenuItem pois, MenuItem groups) {
        this.activity = context;
        this.normal = normal;
        this.satellite = satellite;
        this.terrain = terrain;
        this.distances = distances;
        this.areas = areas;
        this.pois = pois;
        this.groups = groups;
        // Only 4, 3 and 1 mark an icon active; any other saved value leaves all three map icons
        // unchanged. With nothing saved, 4 is read, so the satellite icon starts active.
        if (getMapLayer(context) == 4) {
            satellite.setIcon(R.drawable.ic_map_satellite_active);
        } else if (getMapLayer(context) == 3) {
            terrain.setIcon(R.drawable.ic_map_terrain_active);
        } else if (getMapLayer(context) == 1) {
            normal.setIcon(R.drawable.ic_map_normal_active);
        }
        boolean flag;

        // Icons change only for hidden layers, because visibility defaults to true; visible layers
        // keep the icon the menu already has.
        flag = getVisibility(context, DISTANCES_LAYER);
        if (!flag) {
            distances.setIcon(R.drawable.ic_toolbar_distances_deselected);
        }
        flag = getVisibility(context, AREAS_LAYER);
        if (!flag) {
            areas.setIcon(R.drawable.ic_toolbar_areas_deselected);
        }

        // The POI item is shown every time, before its icon is chosen.
        pois.setVisible(true);

        flag = getVisibility(context, POIS_LAYER);
        if (!flag) {
            pois.setIcon(R.drawable.ic_toolbar_poi_deselected);
        }
    }

    public void normalLayer(){

    }

    public void satelliteLayer(){

    }

    public void terrainLayer(){

    }

    public void distenceEnabled(boolean enabled) {
        distances.setEnabled(enabled);
    }

    public void areasEnabled(boolean enabled) {
        areas.setEnabled(enabled);
    }

    public void poisEnabled(boolean enabled) {
        pois.setEnabled(enabled);
    }

    /**
     * The icon follows the enabled state, so a disabled groups item also looks deselected.
     */
    public void groupsEnabled(boolean enabled){
        groups.setEnabled(enabled);
        if(enabled){
            groups.setIcon(R.drawable.ic_toolbar_groups_selected);
        }else{
            groups.setIcon(R.drawable.ic_toolbar_groups_deselected);
        }
    }

    /**
     * Inverts the saved value: a layer that was never set reads as visible, so the first toggle
     * stores false. Only the preference changes; icons are not updated here.
     */
    public void toggleLayerVisibility(String layerName) {
        boolean flag = getVisibility(activity, layerName);
        setLayerVisibility(layerName, !flag);
    }

    /**
     * Writes the value through setVisibility and leaves the menu icons unchanged.
     */
    public void setLayerVisibility(String layerName, boolean visibility) {
        boolean flag = getVisibility(activity, layerName);
        setVisibility(activity, layerName, visibility);
    }

    public static int getMapLayer(Context context) {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(context);
        return prefs.getInt(MAP_LAYER, 4);
    }

    /**
     * commit writes synchronously, so getMapLayer sees the new value as soon as this returns.
     */
    public void setMapLayer(int layer) {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(activity);
        SharedPreferences.Editor prefsEd = prefs.edit();
        prefsEd.putInt(MAP_LAYER, layer);
        prefsEd.commit();

    }

    public static boolean getVisibility(Context context, String layerName) {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(context);
        return prefs.getBoolean(layerName, true);
    }

    /**
     * Writes through commit, as setMapLayer does, and blocks until the value is stored.
     */
    public static void setVisibility(Context context, String layerName,
                                      boolean isVisible) {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(context);
        SharedPreferences.Editor prefsEd = prefs.edit();
        prefsEd.putBoolean(layerName, isVisible);
        prefsEd.commit();
    }
}
