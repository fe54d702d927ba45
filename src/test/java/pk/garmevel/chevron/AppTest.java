/*
 * Runs the app's screens under Robolectric against a local server started by Start.serve, with
 * AsyncTask work held until Start.finishDownloads runs it. Each test builds an activity, runs its
 * pending downloads and idles the main looper, then checks list rows, toasts, started intents or
 * views. The helpers rows and feed are shared by several tests, and each asserts the preloader is
 * hidden so that a result that was never delivered fails early.
 */
package pk.garmevel.chevron;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.*;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void menuOpensEachScreenAndUpFinishes() {
        Locator locator = Robolectric.buildActivity(Locator.class).setup().get();
        assertEquals("Locator", locator.getSupportActionBar().getTitle());
        // The buttons and screens are paired by index: each click must start the screen at the
        // same position.
        int[] buttons = {R.id.btnOilChange, R.id.btnDistributors, R.id.btnOilShops, R.id.btnFuelStations};
        String[] screens = {".OilChange", ".Distributors", ".OilShops", ".FuelStations"};
        for (int i = 0; i < 4; i++) {
            locator.findViewById(buttons[i]).performClick();
            assertEquals(screens[i], shadowOf(locator).getNextStartedActivity().getComponent().getShortClassName());
        }
        locator.onSupportNavigateUp();
        assertTrue(locator.isFinishing());
    }

    /** Starts the screen, finishes its downloads and returns its rows as "name/address;". */
    static String rows(Class<? extends LocatorList> screen) {
        LocatorList list = Robolectric.buildActivity(screen).setup().get();
        // Without this the paused executor holds the task, so the preloader would stay visible and
        // the list would have no adapter.
        Start.finishDownloads();
        assertEquals(View.GONE, list.findViewById(R.id.preloader).getVisibility());
        String rows = "";
        ListAdapter adapter = ((ListView) list.findViewById(R.id.list)).getAdapter();
        // The null check lets a failed load return "" instead of throwing, which
        // failedRequestsSayDataNotFound relies on.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, null);
            rows += ((TextView) row.findViewById(android.R.id.text1)).getText() + "/"
                    + ((TextView) row.findViewById(android.R.id.text2)).getText() + ";";
        }
        return rows;
    }

    @Test
    public void listsTheServersRowsSkippingIncompleteOnes() throws Exception {
        // org.json accepts the single quotes. The middle object has no address, so only A and C
        // should appear; Distributors passes the automotive address before the industrial one, so
        // M comes before I.
        Start.serve("/app/oil_change.json", "[{'name':'A','address':'a'},{'name':'B'},{'name':'C','address':'c'}]",
                "/app/industrial_distributors.json", "[{'name':'I','address':'i'}]",
                "/app/automotive_distributors.json", "[{'name':'M','address':'m'}]");
        assertEquals("A/a;C/c;", rows(OilChange.class));
        assertEquals("M/m;I/i;", rows(Distributors.class));
    }

    static MotorSportFeed feed() {
        MotorSportFeed feed = Robolectric.buildActivity(MotorSportFeed.class).setup().get();
        Start.finishDownloads();
        assertEquals(View.GONE, feed.findViewById(R.id.preloader).getVisibility());
        return feed;
    }

    @Test
    public void feedSkipsAnItemWithoutUrlAndARowOpensItsLink() throws Exception {
        // The second item has no url, and the test expects two rows, so position 1 should hold C.
        Start.serve("/app/admin/php/get_feed.php", "[{'image_name':'a','title':'A','description':'a','url':'u1'},"
                + "{'image_name':'b','title':'B','description':'b'},{'image_name':'c','title':'C','description':'c','url':'u3'}]");
        MotorSportFeed feed = feed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView rv = feed.findViewById(R.id.rv);
        assertEquals(2, rv.getChildCount());
        FeedViewHolder row = (FeedViewHolder) rv.findViewHolderForAdapterPosition(1);
        assertEquals("C/c", row.title.getText() + "/" + row.description.getText());

        row.relativeLayout.performClick();
        Intent started = shadowOf(feed).getNextStartedActivity();
        assertEquals(".FeedWebView", started.getComponent().getShortClassName());
        // FeedWebView loads MyFeedAdapter.CUSTOM_URL, not anything read from the intent, so "u3"
        // here means the click stored the third item's url there.
        FeedWebView page = Robolectric.buildActivity(FeedWebView.class, started).setup().get();
        ViewGroup content = page.findViewById(android.R.id.content);
        assertEquals("u3", shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());
    }

    @Test
    public void feedWithoutNetworkAsksForItAndSendsNoRequest() throws Exception {
        // Serves no paths, but still points Global at the local server and installs a fresh paused
        // executor, so the count below covers only requests this screen queued.
        Start.serve();
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(MotorSportFeed.class).setup();
        // Zero means the screen queued no task on the executor at all.
        assertEquals(0, Start.finishDownloads());
        assertEquals("Check your internet connection!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedRequestsSayDataNotFound() throws Exception {
        // With no paths served, every request gets a 404, so makeHttpRequest returns null and the
        // task returns false.
        Start.serve();
        assertEquals("", rows(FuelStations.class));
        assertEquals("Data not found!", ShadowToast.getTextOfLatestToast());
        // Clears the recorded toasts so the next check sees only the feed's message.
        ShadowToast.reset();
        feed();
        assertEquals("Data not found!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myAdapterShowsOneRowPerDrawable() {
        Drawable[] images = {new ColorDrawable(1), new ColorDrawable(2)};
        RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
        rv.setAdapter(new MyAdapter(rv.getContext(), images));
        // Laying out at 200 by 800 pixels makes the RecyclerView bind its rows without an
        // activity; both rows must fit in that height.
        rv.layout(0, 0, 200, 800);
        assertEquals(2, rv.getChildCount());
        for (int i = 0; i < 2; i++)
            assertSame(images[i], ((ImageView) rv.getChildAt(i).findViewById(R.id.imageView)).getDrawable());
    }

    @Test
    public void hideKeyboardHidesItForTheFocusedField() {
        Locator activity = Robolectric.buildActivity(Locator.class).setup().get();
        EditText field = new EditText(activity);
        activity.setContentView(field);
        field.requestFocus();
        InputMethodManager imm = activity.getSystemService(InputMethodManager.class);
        imm.showSoftInput(field, 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        Global.hideKeyboard(activity);
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }
}
