/*
 * Forwards a click to GPSUSBSettingsView.b, passing a context, the owning settings view, the five
 * adapter and spinner pairs captured when the listener was built, and the clicked view.
 */
package lt.bratero.fieldsareameasure.views.components.gps;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

public final class GpsUsbSettingsClickListener implements View.OnClickListener {
    /**
     * All references are final and set once by the constructor, so each click passes exactly the
     * objects given at construction.
     */
    public final Context context;
    public final GPSUSBSettingsView settingsView;
    public final ArrayAdapter adapter1;
    public final Spinner spinner1;
    public final ArrayAdapter adapter2;
    public final Spinner spinner2;
    public final ArrayAdapter adapter3;
    public final Spinner spinner3;
    public final ArrayAdapter adapter4;
    public final Spinner spinner4;
    public final ArrayAdapter adapter5;
    public final Spinner spinner5;
    /**
     * Arguments are stored as given; the numbered adapter and spinner pairs are kept side by side
     * and forwarded in the same sequence.
     */
    public GpsUsbSettingsClickListener(
            Context context,
            GPSUSBSettingsView settingsView,
            ArrayAdapter adapter1,
            Spinner spinner1,
            ArrayAdapter adapter2,
            Spinner spinner2,
            ArrayAdapter adapter3,
            Spinner spinner3,
            ArrayAdapter adapter4,
            Spinner spinner4,
            ArrayAdapter adapter5,
            Spinner spinner5) {

        this.context = context;
        this.settingsView = settingsView;
        this.adapter1 = adapter1;
        this.spinner1 = spinner1;
        this.adapter2 = adapter2;
        this.spinner2 = spinner2;
        this.adapter3 = adapter3;
        this.spinner3 = spinner3;
        this.adapter4 = adapter4;
        this.spinner4 = spinner4;
        this.adapter5 = adapter5;
        this.spinner5 = spinner5;
    }

    @Override
    public final void onClick(View view) {
        // The static call receives every captured value, so this class only carries arguments;
        // none are checked for null before being passed on.
        GPSUSBSettingsView.b(
                this.context,
                this.settingsView,
                this.adapter1,
                this.spinner1,
                this.adapter2,
                this.spinner2,
                this.adapter3,
                this.spinner3,
                this.adapter4,
                this.spinner4,
                this.adapter5,
                this.spinner5,
                view);
    }
}
