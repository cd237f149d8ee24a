/*
 * Shows a list of image URLs as thumbnails. A tap on any thumbnail calls Image_click with the
 * context, the tapped position, the whole URL list and the title given at construction, and reads
 * the listener only at tap time.
 */
package ir.pelvelor.platform.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import ir.pelvelor.platform.Listener.MyOnClickListener;
import ir.pelvelor.platform.R;

import java.util.ArrayList;
import java.util.List;

public class SectionListDataAdapter extends RecyclerView.Adapter<SectionListDataAdapter.SingleItemRowHolder> {


    private List<String> items_url;
    private String TAG = getClass().getSimpleName();
    private Context mContext;
    private MyOnClickListener myOnClickListener;
    String title;


    public SectionListDataAdapter(Context context, List<String> itemsList, String title) {
        this.items_url = itemsList;
        this.mContext = context;
        this.title = title;
    }

    public void setMyOnClickListener(MyOnClickListener listener) {
        this.myOnClickListener = listener;
    }


    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Inflated without a parent, so layout params on the root of item_detail_child are not
        // applied.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_detail_child, null);
        return new SingleItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(SingleItemRowHolder holder, final int i) {


        // A null entry throws at isEmpty. Only non-empty strings reach the load.
        if (!items_url.get(i).isEmpty()) {

            // Images are decoded at 100 by 100 pixels. An empty URL skips the load and clears the
            // previous image.
            Glide.with(mContext).load(items_url.get(i)).placeholder(R.drawable.ic_skeleton).apply(new RequestOptions().override(100, 100)).into(holder.itemImage);
        } else Glide.with(mContext).clear(holder.itemImage);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound and no tap can reach the cast in the
        // click handler.
        return (null != items_url ? items_url.size() : 0);
    }

    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        protected ImageView itemImage;
        protected RelativeLayout card_item3;

        public SingleItemRowHolder(View view) {
            super(view);


            this.card_item3 = view.findViewById(R.id.card_item3);
            this.itemImage = view.findViewById(R.id.child_imageView);
            card_item3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (myOnClickListener != null) {
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {

                            // The stored List is cast to ArrayList for the callback, so the
                            // constructor's list needs to be an ArrayList, or the first tap throws
                            // ClassCastException. The listener receives the adapter's own list
                            // object.
                            myOnClickListener.Image_click(mContext, position, (ArrayList<String>) items_url, title);

                        }

                    }
                }
            });

        }

    }


}
