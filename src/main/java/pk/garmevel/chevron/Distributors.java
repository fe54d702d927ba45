package pk.garmevel.chevron;

import android.os.Bundle;

/** Lists the automotive distributors, then the industrial ones. */
public class Distributors extends LocatorList {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Address order is row order, so automotive rows are listed before industrial ones.
        onCreate(savedInstanceState, "Distributors", Global.URL_AUTOMOTIVE_DISTRIBUTERS, Global.URL_INDUSTRIAL_DISTRIBUTERS);
    }// end onCreate
}// end class
