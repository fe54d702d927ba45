/*
 * Downloads the motorsport feed as a JSON array on an AsyncTask and shows it in a vertical
 * RecyclerView through MyFeedAdapter. onCreate first checks for an active network; without one it
 * shows only a toast and sends no request. doInBackground turns each JSON object into a
 * four-string row (image URL, title, description, link) appended to the shared dataArray.
 * onPostExecute, back on the main thread, hides the preloader and then either builds the list or
 * reports that no data came back. The list is built once, after every row has been added.
 */
package pk.garmevel.chevron;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;

public class MotorSportFeed extends AppCompatActivity {
    // Data Array
    ArrayList<String[]> dataArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_motor_sport_feed);

        this.getSupportActionBar().setTitle("Motorsport Feed");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The list has to exist before the task starts, because doInBackground appends to it
        // directly.
        dataArray = new ArrayList<>();

        // Check internet connection
        if(!isNetworkConnected())
            Toast.makeText(this, "Check your internet connection!", Toast.LENGTH_SHORT).show();
        else
            new GetDataFromServer().execute();
    }// end onCreate


    /**
     * The adapter gets the same dataArray object the task filled, so it shows every row that
     * parsed successfully.
     */
    private void showList() {
        RecyclerView rv = findViewById(R.id.rv);
        rv.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(RecyclerView.VERTICAL);

        rv.setAdapter(new MyFeedAdapter(this, dataArray));
        rv.setLayoutManager(llm);
    }// end showList


    /**
     * True whenever ConnectivityManager reports any active network; it does not test whether the
     * feed server answers.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return (cm.getActiveNetworkInfo() != null);
    }// end isNetworkConnected


    /**
     * Inner class, so it can reach the activity's views and dataArray; the three generic types are
     * unused params, progress and a success flag.
     */
    class GetDataFromServer extends AsyncTask<String, String, Boolean> {
        /**
         * Stays false unless the request returns a JSON array.
         */
        Boolean res = false;

        // Parser
        JSONArrayParser jParser = new JSONArrayParser();
        JSONArray json;

        // Show the preloader before starting the background thread
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            findViewById(R.id.preloader).setVisibility(View.VISIBLE);
        }// end onPreExecute


        // Getting feed items in background thread
        @Override
        protected Boolean doInBackground(String... args) {
            // Building Parameters
            ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();

            // The parameter list is empty, so this is a plain GET of the feed URL with nothing
            // added.
            json = jParser.makeHttpRequest(Global.URL_FEED, "GET", params);

            if(json != null) {
                Log.d("ASS", json.toString());

                // Loop through the JSON Data
                for (int i = 0; i < json.length(); i++) {
                    // An object missing one of the four keys throws here and is skipped, while the
                    // rest are still added; for example, five objects with one lacking "url" give
                    // four rows.
                    try {
                        // Get single JSON object
                        String[] arr = {
                                Global.URL_FEED_IMAGES + json.getJSONObject(i).getString("image_name"),
                                json.getJSONObject(i).getString("title"),
                                json.getJSONObject(i).getString("description"),
                                json.getJSONObject(i).getString("url")
                        };

                        dataArray.add(arr);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }// loop

                // Set whenever an array came back, even an empty one, so an empty feed shows an
                // empty list rather than the error toast.
                res = true;
            }

            return res;
        }// end doInBackground


        // After completing background task hide the preloader
        @Override
        protected void onPostExecute(Boolean f) {
            // Call super function
            super.onPostExecute(f);

            findViewById(R.id.preloader).setVisibility(View.GONE);

            // f is false only when the request returned null.
            if(f)
                showList();
            else
                Toast.makeText(MotorSportFeed.this, "Data not found!", Toast.LENGTH_SHORT).show();
        }   // end onPostExecute
    }// end class


    @Override
    public boolean onSupportNavigateUp() {

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            getOnBackPressedDispatcher().onBackPressed();
        else
            super.onBackPressed();

        return true;
    }// end onSupportNavigateUp
}
