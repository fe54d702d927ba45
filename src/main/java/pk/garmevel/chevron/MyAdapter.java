/*
 * Binds an array of drawables to a RecyclerView, one my_row view per image. The item count is the
 * array length, and each position shows images[position] in its holder's imageView.
 */
package pk.garmevel.chevron;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class MyAdapter extends RecyclerView.Adapter<ViewHolder> {
    Drawable[] images;
    Context context;


    public MyAdapter(Context context, Drawable[] images){
        this.context = context;
        this.images = images;
    }// end constructor

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_row, parent, false);
        return new ViewHolder(mView);
    }// end onCreateViewHolder

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Position runs from 0 to length minus 1, so it always indexes inside the array.
        holder.imageView.setImageDrawable(images[position]);
    }// end onBindViewHolder

    @Override
    public int getItemCount() {
        return images.length;
    }// end getItemCount
}// end class
