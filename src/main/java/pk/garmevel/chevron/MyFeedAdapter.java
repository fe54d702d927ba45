/*
 * Adapts the feed rows built by MotorSportFeed, each a String[] of image URL, title, description
 * and link, to my_feed_row views, loading the image with Picasso. Tapping a row stores its link in
 * the static CUSTOM_URL and starts FeedWebView with an Intent carrying no extras, so the link
 * exists only in that static field.
 */
package pk.garmevel.chevron;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MyFeedAdapter extends RecyclerView.Adapter<FeedViewHolder> {
    ArrayList<String[]> dataArr;
    Context context;

    // Custom URL
    public static String CUSTOM_URL = "";

    public MyFeedAdapter(Context context, ArrayList<String[]> dataArr){
        this.context = context;
        this.dataArr = dataArr;
    }// end constructor

    @Override
    public FeedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_feed_row, parent, false);
        return new FeedViewHolder(mView);
    }// end onCreateViewHolder

    @Override
    public void onBindViewHolder(FeedViewHolder holder, final int position) {
        // Index 0 is already the full image URL, because the feed folder was prefixed when the row
        // was built.
        Picasso.with(context).load( dataArr.get(position)[0] ).into(holder.dp);
        holder.title.setText( dataArr.get(position)[1] );
        holder.description.setText( dataArr.get(position)[2] );

        // Each bind sets a new listener that captures this position, so a recycled view opens the
        // row it currently shows.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Custom Url
                CUSTOM_URL = dataArr.get(position)[3];

                // Open the feed item in the web view
                context.startActivity(new Intent(context, FeedWebView.class));
            }
        });// end Click

    }// end onBindViewHolder

    @Override
    public int getItemCount() {
        return dataArr.size();
    }// end getItemCount

}// end class
