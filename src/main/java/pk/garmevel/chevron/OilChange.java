package pk.garmevel.chevron;

import android.os.Bundle;

/** Lists the oil change places. */
public class OilChange extends LocatorList {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onCreate(savedInstanceState, "Oil Change", Global.URL_OIL_CHANGE);
    }// end onCreate
}// end class
