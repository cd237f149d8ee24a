/*
 * Fills a row of small thumbnails from a list of image URLs, each loaded with Glide and each
 * tappable. A tap rebinds the whole list and then hands the tapped position and URL to the
 * registered MyOnClickListener through Image_click_item.
 */
package ir.pelvelor.platform.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import ir.pelvelor.platform.Listener.MyOnClickListener;
import ir.pelvelor.platform.R;

import java.util.ArrayList;

public class recyclerViewPagerImageIndicator extends RecyclerView.Adapter {

    Context pictureContx;
    private MyOnClickListener myOnClickListener;
    ArrayList<String> pictureList;
    public recyclerViewPagerImageIndicator(ArrayList<String> pictureList,Context pictureContx) {

        this.pictureList = pictureList;
        this.pictureContx = pictureContx;


    }

    /**
     * Must be set before any thumbnail is tapped, because the click handler calls the listener
     * directly.
     */
    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }


    /**
     * Each position gets its own view type, so a holder is reused only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    public class NormalViewHolder extends RecyclerView.ViewHolder {
        private String TAG = this.getClass().getSimpleName();
        public ImageView imageIndicator;


        public NormalViewHolder(View itemView) {
            super(itemView);
            imageIndicator= itemView.findViewById(R.id.imageIndicator);

        }
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.indicator_holder, parent, false);
        return new NormalViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NormalViewHolder h = (NormalViewHolder) holder;

        // The gray background sits behind the image and is all that shows when the URL is empty.
        h.imageIndicator.setBackgroundColor(Color.parseColor("#707070"));
        // An empty URL skips the Glide load entirely.
        if (!pictureList.get(position).isEmpty()){
            // The image is resized to 45 by 45 pixels, and ic_skeleton shows until it arrives.
            Glide.with(pictureContx).load(pictureList.get(position)).placeholder(R.drawable.ic_skeleton).apply(new RequestOptions().override(45, 45)).into(h.imageIndicator);
        }
        // The handler keeps the position from bind time. It rebinds all thumbnails with
        // notifyDataSetChanged first, then reports the tapped URL.
        h.imageIndicator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notifyDataSetChanged();
                myOnClickListener.Image_click_item(pictureContx,position,pictureList.get(position));
            }
        });

    }


    @Override
    public int getItemCount() {
        return pictureList.size();
    }
}
