/*
 * Callback interface that receives one new float value per change.
 */
package unnamed;

public interface FloatCallback {
    void onValueChanged(float newValue);
}
