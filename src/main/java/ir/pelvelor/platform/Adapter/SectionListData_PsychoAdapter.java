/*
 * Shows a list of image URLs as thumbnail rows and reports taps on them to an optional listener.
 * onBindViewHolder loads each non-empty URL through Glide, scaled to 100 by 100, with a skeleton
 * placeholder while it loads. A tap on a row's card hands the listener the whole URL list, the
 * tapped position and the title given to the constructor. Taps made before setMyOnClickListener is
 * called, or while it holds null, do nothing.
 */
package ir.pelvelor.platform.Adapter;

import android.annotation.SuppressLint;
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

public class SectionListData_PsychoAdapter extends RecyclerView.Adapter<SectionListData_PsychoAdapter.SingleItemRowHolder> {
    private List<String> items_url;
    private MyOnClickListener myOnClickListener;
    private Context mContext;
    /**
     * Not shown in any row; it is only passed along to Image_click with each tap.
     */
    String title;

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }


    public SectionListData_PsychoAdapter(Context context, List<String> imgurl,String title) {
        this.items_url = imgurl;
        this.mContext = context;
        this.title = title;
    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Inflating with a null root means the item's root layout parameters from XML are not
        // resolved against the RecyclerView parent.
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_detail_child, null);
        return new SingleItemRowHolder(view);
    }

    @Override
    public void onBindViewHolder(final SingleItemRowHolder holder, final int i) {


        // An empty URL starts no load and clears the image view.
        if (!items_url.get(i).isEmpty()) {
            Glide.with(mContext)
                    .load(items_url.get(i))
                    .placeholder(R.drawable.ic_skeleton)
                    .apply(new RequestOptions().override(100, 100)).into(holder.itemImage);
        } else Glide.with(mContext).clear(holder.itemImage);

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return (null != items_url ? items_url.size() : 0);
    }

    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        protected RelativeLayout card_item3;
        protected ImageView itemImage;


        public SingleItemRowHolder(View view) {
            super(view);

            this.card_item3 = view.findViewById(R.id.card_item3);
            this.itemImage = view.findViewById(R.id.child_imageView);

            card_item3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (myOnClickListener != null) {
                        int position = getAdapterPosition();
                        // getAdapterPosition yields NO_POSITION while the row is being removed or
                        // before a pending data change is laid out; such taps are dropped.
                        if (position != RecyclerView.NO_POSITION) {
                            // The cast requires the list handed to the constructor to be an
                            // ArrayList; any other List type fails here with a ClassCastException
                            // on the first tap.
                            myOnClickListener.Image_click(mContext, position, (ArrayList<String>) items_url,title);
                        }
                    }
                }
            });


        }

    }

}
