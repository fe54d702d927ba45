/*
 * Backs the locator screens: a subclass's onCreate calls the overload below with a title and one
 * or more addresses, which sets up the layout and action bar and, if a network is active, starts
 * GetDataFromServer. That task fetches each address in order on a background thread and appends
 * every complete object's name and address to dataArray. On the main thread it then either binds
 * those rows to the list or shows a toast. Rows from earlier addresses come first, so the order of
 * the addresses is the order on screen.
 */
package pk.garmevel.chevron;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

/** The locator screens: each lists the name and address of the objects that its addresses give. */
public abstract class LocatorList extends AppCompatActivity {
    // Data Array
    ArrayList<HashMap<String, String>> dataArray = new ArrayList<>();

    /**
     * Subclasses override onCreate(Bundle) and call this instead, so super.onCreate runs here
     * rather than in the subclass.
     */
    protected void onCreate(Bundle savedInstanceState, String title, String... urls) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locator_list);

        this.getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Check internet connection
        if(((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() == null)
            Toast.makeText(this, "Check your internet connection!", Toast.LENGTH_SHORT).show();
        else
            new GetDataFromServer().execute(urls);
    }// end onCreate


    class GetDataFromServer extends AsyncTask<String, String, Boolean> {
        @Override
        protected void onPreExecute() {
            findViewById(R.id.preloader).setVisibility(View.VISIBLE);
        }// end onPreExecute

        @Override
        protected Boolean doInBackground(String... urls) {
            // If any address fails, the task returns false at once; rows already added from
            // earlier addresses stay in dataArray, but onPostExecute then only shows the toast.
            for (String url : urls) {
                JSONArray json = new JSONArrayParser().makeHttpRequest(url, "GET", new ArrayList<>());
                if(json == null)
                    return false;

                for (int i = 0; i < json.length(); i++) {
                    // An object that lacks a key is skipped
                    try {
                        // Both getString calls run before add, so an object missing "address" adds
                        // nothing rather than a row with only a name.
                        HashMap<String, String> row = new HashMap<>();
                        row.put("name", json.getJSONObject(i).getString("name"));
                        row.put("address", json.getJSONObject(i).getString("address"));
                        dataArray.add(row);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }// loop
            }
            return true;
        }// end doInBackground

        @Override
        protected void onPostExecute(Boolean f) {
            findViewById(R.id.preloader).setVisibility(View.GONE);

            // The keys map by position: "name" fills text1 and "address" fills text2 of the
            // two-line item.
            if(f)
                ((ListView) findViewById(R.id.list)).setAdapter(new SimpleAdapter(LocatorList.this, dataArray, android.R.layout.simple_list_item_2,
                        new String[]{"name", "address"}, new int[]{android.R.id.text1, android.R.id.text2}));
            else
                Toast.makeText(LocatorList.this, "Data not found!", Toast.LENGTH_SHORT).show();
        }// end onPostExecute
    }// end class


    @Override
    public boolean onSupportNavigateUp() {
        // As in Locator
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            getOnBackPressedDispatcher().onBackPressed();
        else
            super.onBackPressed();
        return true;
    }// end onSupportNavigateUp
}// end class
