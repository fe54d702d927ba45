package pk.garmevel.chevron;

import android.os.Bundle;

/** Lists the oil shops. */
public class OilShops extends LocatorList {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onCreate(savedInstanceState, "Oil Shops", Global.URL_OIL_SHOPS);
    }// end onCreate
}// end class
