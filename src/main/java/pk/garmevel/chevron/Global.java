package pk.garmevel.chevron;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Holds the app's endpoint URLs as static, reassignable fields, plus a helper that hides the soft
 * keyboard.
 */
public class Global {

    // Public urls [Locator]
    public static String URL_OIL_CHANGE                 = "https://host.example/app/oil_change.json";
    public static String URL_FUEL_STATIONS              = "https://host.example/app/fuel_stations.json";
    public static String URL_OIL_SHOPS                  = "https://host.example/app/oil_shops.json";
    public static String URL_AUTOMOTIVE_DISTRIBUTERS    = "https://host.example/app/automotive_distributors.json";
    public static String URL_INDUSTRIAL_DISTRIBUTERS    = "https://host.example/app/industrial_distributors.json";

    // Motorsport feed, and the folder of its images
    public static String URL_FEED                       = "https://host.example/app/admin/php/get_feed.php";
    public static String URL_FEED_IMAGES                = "https://host.example/app/admin/php/images/";

    public static String URL_TIP                        = "https://host.example/app/tip.png";



    /**
     * Ends with a slash so a file name can be appended directly to form a full address.
     */
    public static String URL_PROMOTION  = "https://host.example/app/scratch/";



    public static void hideKeyboard(Activity context)
    {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);

        //Find the currently focused view, so we can grab the correct window token from it.
        View view = context.getCurrentFocus();

        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if(view == null){
            // A new, unattached view has no window token, so in that case the call may hide
            // nothing.
            view = new View(context);
        }

        // Flag 0 hides the keyboard even if it was shown explicitly, not only when shown
        // implicitly.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }// end Method
}
