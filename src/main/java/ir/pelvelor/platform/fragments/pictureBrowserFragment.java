/*
 * Shows one large image chosen from a list of URLs, with a header and title above it and a
 * horizontal thumbnail strip below. newInstance stores the list and texts in fields. onViewCreated
 * binds the texts, hands the same list to recyclerViewPagerImageIndicator and registers this
 * fragment as its click listener. When a thumbnail is tapped, the adapter calls Image_click_item,
 * which loads that URL into the large view; the first image is loaded the same way at start. Of
 * the MyOnClickListener callbacks, only Image_click_item has a body, so the thumbnail strip is the
 * only input this screen acts on.
 */
package ir.pelvelor.platform.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.pelvelor.platform.Adapter.recyclerViewPagerImageIndicator;
import ir.pelvelor.platform.Listener.MyOnClickListener;
import ir.pelvelor.platform.Model.Category;
import ir.pelvelor.platform.Model.DataModel.Diverjent.DiverjentPain;
import ir.pelvelor.platform.Model.DataModel.Method;
import ir.pelvelor.platform.Model.DataModel.PsychoPain;
import ir.pelvelor.platform.Model.DataModel.PsychotypeCat;
import ir.pelvelor.platform.Model.DataModel.Shoutcut_Disharmoni.DisharmonyPain;
import ir.pelvelor.platform.Model.DataModel.Shoutcut_Disharmoni.ShortcutExtraPain;
import ir.pelvelor.platform.Model.DataModel.TangPain;
import ir.pelvelor.platform.R;

import java.util.ArrayList;

/**
 * The full-screen image viewer of the detail screens: the breadcrumb and the treatment's title,
 * the image shown, and a strip of thumbnails that picks it.
 */
public class pictureBrowserFragment extends Fragment implements MyOnClickListener {
    private ArrayList<String> imageUrls;
    private String header, title;
    private ImageView img_picture;

    /**
     * The list and texts go into plain fields rather than setArguments, so they exist only on this
     * instance. The list must not be null, because onViewCreated calls isEmpty() on it.
     */
    public static pictureBrowserFragment newInstance(ArrayList<String> imageUrls, Context context, String header, String title) {
        pictureBrowserFragment fragment = new pictureBrowserFragment();
        fragment.imageUrls = imageUrls;
        fragment.header = header;
        fragment.title = title;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_picture_browser, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.txt_header)).setText(header);
        ((TextView) view.findViewById(R.id.txt_title)).setText(title);
        img_picture = view.findViewById(R.id.img_picture);
        // Back pops this screen off the fragment back stack, returning to the detail screen
        // underneath.
        view.findViewById(R.id.back_picture).setOnClickListener(v -> getActivity().getSupportFragmentManager().popBackStack());

        // The adapter shares the same list, so thumbnail positions match list indexes. Registering
        // this fragment as the listener is what routes thumbnail taps to Image_click_item.
        recyclerViewPagerImageIndicator indicator = new recyclerViewPagerImageIndicator(imageUrls, getActivity());
        indicator.setMyOnClickListener(this);
        RecyclerView rv_indicator = view.findViewById(R.id.rv_indicator);
        // A horizontal LinearLayoutManager makes the thumbnails a single scrolling row.
        rv_indicator.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_indicator.setAdapter(indicator);
        // An empty list leaves the large view blank; otherwise the first URL is shown by calling
        // the same handler a thumbnail tap would.
        if (!imageUrls.isEmpty()) {
            Image_click_item(getActivity(), 0, imageUrls.get(0));
        }
    }

    @Override
    public void Image_click_item(Context c, int position, String Item_Img_URL) {
        // The URL is stored as the view's tag, so the URL of the image on screen can be read back
        // from the view.
        img_picture.setTag(Item_Img_URL);
        // Glide.with(this) ties the load to this fragment's lifecycle. The skeleton drawable is
        // shown until the image arrives, and a later tap replaces the earlier request on the same
        // view.
        Glide.with(this).load(Item_Img_URL).placeholder(R.drawable.ic_skeleton).into(img_picture);
    }

    /**
     * This and every callback below have empty bodies; taps routed to them from the adapter are
     * ignored here.
     */
    @Override
    public void Image_click(Context c, int position, ArrayList<String> data, String suscategory) {
    }

    @Override
    public void Category_Premium(Activity c, int position, Category Category) {
    }

    @Override
    public void Category_Normal(Activity c, int position, Category Category) {
    }

    @Override
    public void Pain_Normal(Activity c, int position, TangPain Category) {
    }

    @Override
    public void Pain_Bkmark(Activity c) {
    }

    @Override
    public void DiverlentPains_Premium(Activity c, int position, DiverjentPain diverjentPain) {
    }

    @Override
    public void DiverlentPains_Normal(Activity c, int position, DiverjentPain diverjentPain) {
    }

    @Override
    public void ShortcutPain_Premium(Activity c, int position, ShortcutExtraPain shortcutExtraPain) {
    }

    @Override
    public void ShortcutPain_Normal(Activity c, int position, ShortcutExtraPain shortcutExtraPain) {
    }

    @Override
    public void Disharmony_Premium(Activity c, int position, DisharmonyPain disharmonyPain) {
    }

    @Override
    public void Disharmony_Normal(Activity c, int position, DisharmonyPain disharmonyPain) {
    }

    @Override
    public void PsyChoType_Premium(Activity c, int position, PsychotypeCat psychotypeCat, String Title) {
    }

    @Override
    public void PsyChoType_Normal(Activity c, int position, PsychotypeCat psychotypeCat, String Title) {
    }

    @Override
    public void PsyChoTypePain_Premium(Activity c, int position, PsychoPain psychoPain) {
    }

    @Override
    public void PsyChoTypePain_Normal(Activity c, int position, PsychoPain psychoPain) {
    }

    @Override
    public void Method_Premium(Activity c, int position, Method method) {
    }

    @Override
    public void Method_Normal(Activity c, int position, Method method) {
    }
}
