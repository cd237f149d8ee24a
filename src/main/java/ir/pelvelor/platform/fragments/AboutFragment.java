/*
 * Shows an about screen of contact cards and links each card to an outside action: dialing a
 * number, composing an email, opening an Instagram profile or a Telegram link, or opening a web
 * page from an underlined label. All the work happens in onViewCreated. It binds the views,
 * attaches the click listeners and then styles the screen for the language that MainViewModel
 * reports. The view model is fetched before any listener is attached because the phone, email,
 * Telegram and language steps all go through it. Every contact value is read from a label's
 * current text at click time, so changing a label's text changes where its card leads.
 */
package ir.pelvelor.platform.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import ir.pelvelor.platform.App;
import ir.pelvelor.platform.R;
import ir.pelvelor.platform.ViewModel.MainViewModel;

public class AboutFragment extends Fragment  {

    private MainViewModel mainViewModel;

    /**
     * Cards are the tap targets, and each card's listener reads the text of a paired label rather
     * than any content of its own.
     */
    CardView card_item1,card_item2,card_item3,card_item4,card_item5,card_item6,card_item7,card_item8,card_item9,card_item10;
    /**
     * Some labels supply the phone numbers, addresses and handles used by the card actions; the
     * rest are headings that are only restyled by language.
     */
    TextView txtPhone_1_shirmardi,txtPhone_2_shirmardi,txtPhone_3_shirmardi,txtPhone_4_shirmardi,txt_phone_aziz,
            txt_gmail_shirmardi,txt_gmail_aziz,txt_insta_shirmardi,txt_insta_aziz, txt_tlg_shirmardi,txt_purchase_tlbar,txt_dr_shirmardi,txt_manufacturers,txt_dr_azizpour,
            txt_persis;

    /**
     * Returns a fresh fragment with no arguments bundle.
     */
    public static AboutFragment newInstance(String param1, String param2) {
        return new AboutFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Passes false for attaching because the fragment manager adds the returned view to the
     * container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.about_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to this fragment rather than to the activity, so state held in this view model is
        // not shared with other screens.
        mainViewModel = ViewModelProviders.of(this).get(MainViewModel.class);

        txt_dr_shirmardi = view.findViewById(R.id.txt_dr_shirmardi);
        txt_manufacturers = view.findViewById(R.id.txt_manufacturers);
        txt_persis = view.findViewById(R.id.txt_persis);
        txt_phone_aziz = view.findViewById(R.id.txt_phone_aziz);
        txt_insta_aziz = view.findViewById(R.id.txt_insta_aziz);
        txt_purchase_tlbar = view.findViewById(R.id.txt_purchase_tlbar);
        txt_gmail_aziz = view.findViewById(R.id.txt_gmail_aziz);
        txt_dr_azizpour = view.findViewById(R.id.txt_dr_azizpour);
        txt_insta_shirmardi = view.findViewById(R.id.txt_insta_shirmardi);
        txt_tlg_shirmardi = view.findViewById(R.id.txt_tlg_shirmardi);
        txt_gmail_shirmardi = view.findViewById(R.id.txt_gmail_shirmardi);
        txtPhone_1_shirmardi = view.findViewById(R.id.txtPhone_1_shirmardi);
        txtPhone_2_shirmardi = view.findViewById(R.id.txtPhone_2_shirmardi);
        txtPhone_3_shirmardi = view.findViewById(R.id.txtPhone_3_shirmardi);
        txtPhone_4_shirmardi = view.findViewById(R.id.txtPhone_4_shirmardi);

        // The back button is placed and given its icon in the language branch below.
        back_about = view.findViewById(R.id.back_about);

        card_item1 = view.findViewById(R.id.card_item1);
        card_item2 = view.findViewById(R.id.card_item2);
        card_item3 = view.findViewById(R.id.card_item3);
        card_item4 = view.findViewById(R.id.card_item4);
        card_item5 = view.findViewById(R.id.card_item5);
        card_item6 = view.findViewById(R.id.card_item6);
        card_item7 = view.findViewById(R.id.card_item7);
        card_item8 = view.findViewById(R.id.card_item8);
        card_item9 = view.findViewById(R.id.card_item9);
        card_item10 = view.findViewById(R.id.card_item10);



        // Takes the handle after the first '@' in the label. For example, '@name' splits into ''
        // and 'name', and index 1 gives 'name'; a label with no '@' makes index 1 throw. The '_u/'
        // link is pinned to the Instagram app package. If that app is absent, startActivity throws
        // ActivityNotFoundException and the catch opens the plain profile URL with no package, so
        // any app that handles the link can show it.
        card_item4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Uri uri = Uri.parse("http://instagram.com/_u/"+txt_insta_shirmardi.getText().toString().split("@")[1]);
                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                likeIng.setPackage("com.instagram.android");
                try {
                    startActivity(likeIng);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://instagram.com/"+txt_insta_shirmardi.getText().toString().split("@")[1])));
                }
            }
        });

        // Uses the same app-then-browser flow as card 4, for the second Instagram label.
        card_item9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("http://instagram.com/_u/"+txt_insta_aziz.getText().toString().split("@")[1]);
                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                likeIng.setPackage("com.instagram.android");
                try {
                    startActivity(likeIng);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://instagram.com/"+txt_insta_aziz.getText().toString().split("@")[1])));
                }
            }
        });

        // Phone cards pass trimmed label text, so spaces at either end of the layout text are not
        // part of the number given to MainViewModel.PhoneCall along with the host activity.
        card_item1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainViewModel.PhoneCall(getActivity(),txtPhone_1_shirmardi.getText().toString().trim());
            }
        });
        card_item3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainViewModel.PhoneCall(getActivity(),txtPhone_2_shirmardi.getText().toString().trim());
            }
        });
        card_item5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainViewModel.PhoneCall(getActivity(),txtPhone_3_shirmardi.getText().toString().trim());

            }
        });
        card_item7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainViewModel.PhoneCall(getActivity(),txtPhone_4_shirmardi.getText().toString().trim());
            }
        });
        card_item8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainViewModel.PhoneCall(getActivity(),txt_phone_aziz.getText().toString().trim());
            }
        });

        // Email cards log an analytics event with an empty parameter array before passing the
        // untrimmed address to MainViewModel.SendEmail.
        card_item6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                App.getInstance().logEvent("SettingFragment lin_gmail",new String[][]{
                        {}
                });
                mainViewModel.SendEmail(getActivity(),txt_gmail_shirmardi.getText().toString());
            }
        });
        // Same logging and email flow as card 6, using the second address label.
        card_item10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                App.getInstance().logEvent("SettingFragment lin_gmail",new String[][]{
                        {}
                });
                mainViewModel.SendEmail(getActivity(),txt_gmail_aziz.getText().toString());
            }
        });
        // Builds a t.me link from the handle after '@', with the same split rule and the same need
        // for an '@' as the Instagram cards.
        card_item2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                App.getInstance().logEvent("SettingFragment lin_tlg",new String[][]{
                        {}
                });
                Intent telegram = new Intent(Intent.ACTION_VIEW);
                telegram.setData(Uri.parse("https://t.me/"+txt_tlg_shirmardi.getText().toString().split("@")[1]));
                // The package is set only when isAppAvailable reports Telegram as installed.
                // Otherwise the intent stays open, and the system picks any app that handles the
                // https link.
                if (MainViewModel.isAppAvailable(getActivity().getApplicationContext(),"org.telegram.messenger")) {
                    telegram.setPackage("org.telegram.messenger");
                }
                getActivity().startActivity(telegram);
            }
        });

        // For Persian ('fa'), the back arrow is pinned to the right edge with a right-pointing
        // icon to suit right-to-left reading. Every other language gets the left edge and the left
        // icon. The cast needs back_about's parent to be a RelativeLayout; other layout params
        // would make it throw ClassCastException.
        if (mainViewModel.GetLanguage_Slcted().equals("fa")){

            RelativeLayout.LayoutParams lin = (RelativeLayout.LayoutParams) back_about.getLayoutParams();
            lin.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // Setting the params again is what makes the changed alignment rule take effect in the
            // next layout pass.
            back_about.setLayoutParams(lin);
            back_about.setImageResource(R.drawable.ic_back_right);

            // The manufacturers heading goes through the Medium helper and every other label
            // through the Regular one. The non-Persian branch keeps the same split with the
            // Product helpers.
            mainViewModel.Iransans_Medium(getActivity(),txt_manufacturers);
            mainViewModel.Iransans_Regular(getActivity(),txt_persis);
            mainViewModel.Iransans_Regular(getActivity(),txt_dr_shirmardi);
            mainViewModel.Iransans_Regular(getActivity(),txt_gmail_aziz);
            mainViewModel.Iransans_Regular(getActivity(),txt_purchase_tlbar);
            mainViewModel.Iransans_Regular(getActivity(),txt_insta_aziz);
            mainViewModel.Iransans_Regular(getActivity(),txt_phone_aziz);
            mainViewModel.Iransans_Regular(getActivity(),txt_dr_azizpour);
            mainViewModel.Iransans_Regular(getActivity(),txtPhone_1_shirmardi);
            mainViewModel.Iransans_Regular(getActivity(),txtPhone_2_shirmardi);
            mainViewModel.Iransans_Regular(getActivity(),txtPhone_3_shirmardi);
            mainViewModel.Iransans_Regular(getActivity(),txtPhone_4_shirmardi);
            mainViewModel.Iransans_Regular(getActivity(),txt_gmail_shirmardi);
            mainViewModel.Iransans_Regular(getActivity(),txt_insta_shirmardi);
            mainViewModel.Iransans_Regular(getActivity(),txt_tlg_shirmardi);

        }else {

            RelativeLayout.LayoutParams lin = (RelativeLayout.LayoutParams) back_about.getLayoutParams();
            lin.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            // Same reapply step as the Persian branch, so the left-alignment rule is laid out.
            back_about.setLayoutParams(lin);
            back_about.setImageResource(R.drawable.ic_back_left);

            mainViewModel.Product_Regular(getActivity(),txt_gmail_shirmardi);
            mainViewModel.Product_Regular(getActivity(),txt_insta_shirmardi);
            mainViewModel.Product_Regular(getActivity(),txt_purchase_tlbar);
            mainViewModel.Product_Regular(getActivity(),txt_tlg_shirmardi);
            mainViewModel.Product_Regular(getActivity(),txtPhone_1_shirmardi);
            mainViewModel.Product_Regular(getActivity(),txtPhone_2_shirmardi);
            mainViewModel.Product_Regular(getActivity(),txtPhone_3_shirmardi);
            mainViewModel.Product_Regular(getActivity(),txtPhone_4_shirmardi);
            mainViewModel.Product_Regular(getActivity(),txt_persis);
            mainViewModel.Product_Regular(getActivity(),txt_dr_azizpour);
            mainViewModel.Product_Regular(getActivity(),txt_dr_shirmardi);
            mainViewModel.Product_Regular(getActivity(),txt_gmail_aziz);
            mainViewModel.Product_Regular(getActivity(),txt_phone_aziz);
            mainViewModel.Product_Regular(getActivity(),txt_insta_aziz);
            mainViewModel.Product_Medium(getActivity(),txt_manufacturers);

        }
        // Pops the top entry of the activity's back stack, returning to the screen that added this
        // one.
        back_about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });

        // ORs the underline bit into the current flags, so flags already set on the label stay
        // set.
        txt_persis.setPaintFlags(txt_persis.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txt_persis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a fixed web page through whichever app handles the https link.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://studio.example/"));
                startActivity(intent);
            }
        });

    }

    /**
     * This field is declared after the method that assigns it, which Java allows anywhere in the
     * class body.
     */
    ImageView back_about;

}
