package pk.garmevel.chevron;

import android.os.Bundle;

/** Lists the fuel stations. */
public class FuelStations extends LocatorList {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This is the single address, so if its request fails the screen shows only a toast.
        onCreate(savedInstanceState, "Fuel Stations", Global.URL_FUEL_STATIONS);
    }// end onCreate
}// end class
