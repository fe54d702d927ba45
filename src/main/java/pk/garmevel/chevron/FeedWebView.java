package pk.garmevel.chevron;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/** Shows the feed item whose link MyFeedAdapter put in CUSTOM_URL. */
public class FeedWebView extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        // The link is read from a static field, not from the starting intent, so the last value
        // set there is shown.
        webView.loadUrl(MyFeedAdapter.CUSTOM_URL);
    }// end onCreate
}// end class
