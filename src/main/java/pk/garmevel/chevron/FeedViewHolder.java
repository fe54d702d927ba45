/*
 * Caches the four child views of one feed row, each looked up once by id when the holder is built,
 * so code that binds the row can set them without searching the row again.
 */
package pk.garmevel.chevron;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Holds the views of one feed row (my_feed_row). */
public class FeedViewHolder extends RecyclerView.ViewHolder {
    RelativeLayout relativeLayout;
    ImageView dp;
    TextView title;
    TextView description;

    public FeedViewHolder(View itemView) {
        super(itemView);
        // Each lookup gives null if the inflated row has no view with that id.
        relativeLayout = itemView.findViewById(R.id.relativeLayout);
        dp = itemView.findViewById(R.id.dp);
        title = itemView.findViewById(R.id.title);
        description = itemView.findViewById(R.id.description);
    }// end constructor
}// end class
