/*
 * Shows a splash layout, then opens the main drawer activity if Google Play services are
 * available; otherwise it shows an error dialog whose callback closes this activity. It finishes
 * itself after starting the drawer, so pressing back does not return to the splash screen.
 */
package lt.bratero.fieldsareameasure.views.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.dialogs.ErrorDialogs;
import lt.bratero.fieldsareameasure.utils.Utils;

public class ActivitySplash extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_potato);
        if (!Utils.checkPlayServices(this)) {
            ErrorDialogs.noPlayServicesDialog(this, dialog -> ActivitySplash.this.finish());
        } else {
            launchMainActivity();
        }
    }

    private void launchMainActivity() {
        Intent mainActivityIntent = new Intent(this, ActivityDrawer.class);
        startActivity(mainActivityIntent);
        finish();
    }

}
