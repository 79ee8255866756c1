/*
 * Actions a map screen mode handles: four toolbar buttons, zoom, back, search.
 */
package lt.bratero.fieldsareameasure.states.map_states;

public interface MapState {
    void button1();
    void button2();
    void button3();
    void button4();
    void buttonZoom();
    void onBackPressed();
    void search();
}
