/*
 * Presents a menu screen with four buttons, each launching its own activity (OilChange,
 * Distributors, OilShops, FuelStations) through an explicit Intent. The action bar's up arrow is
 * routed to back navigation, so it behaves like the system back button.
 */
package pk.garmevel.chevron;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class Locator extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they would return null.
        setContentView(R.layout.activity_locator);

        this.getSupportActionBar().setTitle("Locator");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        findViewById(R.id.btnOilChange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startActivity is called on this activity, so no new-task flag is needed even
                // though the Intent is built on the application context.
                startActivity(new Intent(getApplicationContext(), OilChange.class));
            }
        });// end Class

        findViewById(R.id.btnDistributors).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), Distributors.class));
            }
        });// end Class

        findViewById(R.id.btnOilShops).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), OilShops.class));
            }
        });// end Class

        findViewById(R.id.btnFuelStations).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), FuelStations.class));
            }
        });// end Class

    }// end OnCreate


    @Override
    public boolean onSupportNavigateUp() {

        // From Android 13 (TIRAMISU) back is routed through the OnBackPressedDispatcher, which
        // runs any registered callbacks; older versions use the activity's own onBackPressed.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            getOnBackPressedDispatcher().onBackPressed();
        else
            super.onBackPressed();

        // Returning true reports the up navigation as handled.
        return true;
    }// end onSupportNavigateUp
}
