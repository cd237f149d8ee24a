/*
 * Shows a purchase screen for one method record, looked up by the id passed as the first argument,
 * and offers either that single item or the whole app. Prices come from the record and the view
 * model, are formatted with grouping separators and labelled in Persian or English, and the layout
 * is mirrored for Persian. A buy click checks the stored phone number, then checkPurchased asks
 * the server whether the SKU is already bought. It either unlocks content locally through
 * showPaidContent or starts a ZarinPal payment in getGateInfo, which saves the pending purchase to
 * shared preferences first. A broadcast receiver, registered from attach to detach, handles a
 * separate purchase result carrying a product id and token, and updates the status text and
 * database flags.
 */
package ir.pelvelor.platform.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.android.vending.billing.IInAppBillingService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zarinpal.ewallets.purchase.OnCallbackRequestPaymentListener;
import com.zarinpal.ewallets.purchase.PaymentRequest;
import com.zarinpal.ewallets.purchase.ZarinPal;

import ir.pelvelor.platform.Activity.UserLogin.SignUp_Activity;
import ir.pelvelor.platform.App;
import ir.pelvelor.platform.Interface.APIInterface_Server;
import ir.pelvelor.platform.Listener.MyOnClickListener;
import ir.pelvelor.platform.MainActivity;
import ir.pelvelor.platform.Model.BuyModel;
import ir.pelvelor.platform.Model.Category;
import ir.pelvelor.platform.Model.DataModel.Diverjent.DiverjentPain;
import ir.pelvelor.platform.Model.DataModel.Method;
import ir.pelvelor.platform.Model.DataModel.PsychoPain;
import ir.pelvelor.platform.Model.DataModel.PsychotypeCat;
import ir.pelvelor.platform.Model.DataModel.Shoutcut_Disharmoni.DisharmonyPain;
import ir.pelvelor.platform.Model.DataModel.Shoutcut_Disharmoni.ShortcutExtraPain;
import ir.pelvelor.platform.Model.DataModel.TangPain;
import ir.pelvelor.platform.R;
import ir.pelvelor.platform.ViewModel.MainViewModel;
import ir.pelvelor.platform.database.DBHelper;
import ir.pelvelor.platform.service.APIClient_Server;
import ir.pelvelor.platform.util.Netconnection;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ZPurchaseDisharmonyFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ZPurchaseDisharmonyFragment extends Fragment implements MyOnClickListener {


    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle keys for the payment status and reference id; newInstance writes them and onCreate
     * reads them back into the fields of the same names.
     */
    private static final String PAYMENT_STATUS = "paymentStatus";
    private static final String REF_ID = "refId";

    private MainViewModel mainViewModel;
    // Debug tag, for logging
    static final String TAG = "ZPurchaseDisharmony";
    DBHelper dbHelper;
    /**
     * The record being sold, loaded in onViewCreated from mParam1; the price, SKU, names, id and
     * icon used by the screen and by both payment flows all come from it.
     */
    private Method disharmony_obj;
    ImageView premium_img_item,back_purchase,img_bk_home;
    TextView premium_title_item, txt_price_app, txt_price_part, txt_state_purchase,txt_all,txt_chest,txt_contact,des_txt,txt_purchase_tlbar,txt_purchase,txt_bk_home;
    Button btn_purchase_price,btn_purchase_price_all;
    /**
     * pref and editor are assigned only inside the buy click handlers; getGateInfo and
     * showPaidContent write through editor, so they rely on a click having run first.
     */
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    FrameLayout linear_back_home;
    ProgressBar progressBar_purchase,progressBar_purchase_all;
    LinearLayout lin_gmail;
    RelativeLayout rel_purchase,rel_purchase_all,rel_purchase_all1;
    IInAppBillingService mService;
    static final int RC_REQUEST = 10001;
    String SKU_Buy = "buy_test";
    static final int TANK_MAX = 4;
    /**
     * Set to true only inside the asynchronous server callback in checkPurchased, so the value
     * checkPurchased returns reflects an earlier call, if any.
     */
    boolean purchaseResult = false;
    /**
     * Static, so it is shared by every instance of this fragment; the broadcast receiver compares
     * it with "one" to pick which button background to reset.
     */
    static String state_sku="";



    /**
     * Holds the method id passed to newInstance; onViewCreated uses it to look up disharmony_obj.
     */
    private String mParam1;
    private String paymentStatus;
    private String refId;
    private TextView p_view;
    private APIInterface_Server apiService ;

    public ZPurchaseDisharmonyFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param paymentStatus Payment status.
     * @param refId Reference id.
     * @return A new instance of fragment ZPurchaseDisharmonyFragment.
     */
    public static ZPurchaseDisharmonyFragment newInstance(String param1, String paymentStatus, String refId) {
        // Values go into the arguments bundle rather than straight into fields so they survive the
        // system recreating the fragment.
        ZPurchaseDisharmonyFragment fragment = new ZPurchaseDisharmonyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(PAYMENT_STATUS, paymentStatus);
        args.putString(REF_ID, refId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, for example when the empty constructor is used directly, all three
        // fields stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            paymentStatus = getArguments().getString(PAYMENT_STATUS);
            refId = getArguments().getString(REF_ID);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_purchase_zarinpal, container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to this fragment, so each instance gets its own rather than
        // sharing one with the activity.
        mainViewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        dbHelper=new DBHelper(getActivity());
        App.getInstance().logEvent("PurchaseZarinpalFragment onViewCreated",new String[][]{{}});


        // Every later step reads disharmony_obj, so this lookup must succeed before the price text
        // and listeners are set up.
        disharmony_obj = dbHelper.getMethodInfo_Id(mParam1);

        apiService = APIClient_Server.getAPIService();
        txt_chest=view.findViewById(R.id.txt_chest);
        txt_all=view.findViewById(R.id.txt_all);
        rel_purchase_all=view.findViewById(R.id.rel_purchase_all);
        rel_purchase=view.findViewById(R.id.rel_purchase);
        txt_contact=view.findViewById(R.id.txt_contact);
        des_txt=view.findViewById(R.id.des_txt);
        txt_purchase_tlbar=view.findViewById(R.id.txt_purchase_tlbar);
        txt_purchase=view.findViewById(R.id.txt_purchase);
        back_purchase=view.findViewById(R.id.back_purchase);
        img_bk_home=view.findViewById(R.id.img_bk_home);

        txt_bk_home=view.findViewById(R.id.txt_bk_home);
        premium_img_item = view.findViewById(R.id.premium_img_item);
        premium_title_item = view.findViewById(R.id.premium_title_item);
        btn_purchase_price_all = view.findViewById(R.id.btn_purchase_price_all);
        txt_state_purchase = view.findViewById(R.id.txt_state_purchase);
        btn_purchase_price = view.findViewById(R.id.btn_purchase_price);

       lin_gmail=view.findViewById(R.id.lin_gmail);

        linear_back_home=view.findViewById(R.id.linear_back_home);

btn_purchase_price_all.setVisibility(View.GONE);
btn_purchase_price.setVisibility(View.GONE);

btn_purchase_price_all.setVisibility(View.VISIBLE);
btn_purchase_price.setVisibility(View.VISIBLE);

        rel_purchase_all1 = view.findViewById(R.id.rel_purchase_all1);
        txt_price_app = view.findViewById(R.id.txt_price_app);
        txt_price_part = view.findViewById(R.id.txt_price_part);
        // Parses the stored price to an int, widens it to long and formats it with grouping
        // separators, so "150000" becomes "150,000" in a locale that groups with commas; a
        // non-numeric or out-of-int-range price throws NumberFormatException here.
        String getPartPriceValue = String.format("%,d",Long.parseLong(String.valueOf((Integer.parseInt(disharmony_obj.getPrice().toString())))));
        // Same formatting for the whole-app price taken from the view model.
        String getPriceAppValue = String.format("%,d",Long.parseLong(String.valueOf((Integer.parseInt(mainViewModel.Get_Price_App().toString())))));
        // Persian ("fa") gets Persian currency labels and a right-to-left arrangement; any other
        // language code gets the English label and the mirrored arrangement.
        if(mainViewModel.GetLanguage_Slcted().equals("fa")) {
            if (getPriceAppValue.equals("")) {
                txt_price_app.setText("- - \n تومان");
            } else {
                txt_price_app.setText(getPriceAppValue + " \n تومان");
            }
            txt_price_part.setText(getPartPriceValue + " تومان");

            img_bk_home.setImageDrawable(getActivity().getResources().getDrawable( R.drawable.ic_circle_back_fa));



            // Each block takes the view's current RelativeLayout params, adds an alignment rule
            // and sets them back so the view is laid out again with the new rule.
            RelativeLayout.LayoutParams lp_image_fragment_rel = (RelativeLayout.LayoutParams) rel_purchase_all.getLayoutParams();
            lp_image_fragment_rel.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            rel_purchase_all.setLayoutParams(lp_image_fragment_rel);
            RelativeLayout.LayoutParams lp_rel_purchase_all1 = (RelativeLayout.LayoutParams) rel_purchase_all1.getLayoutParams();
            lp_rel_purchase_all1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            rel_purchase_all1.setLayoutParams(lp_rel_purchase_all1);
            RelativeLayout.LayoutParams lp_image_all_fragment_rel = (RelativeLayout.LayoutParams) rel_purchase.getLayoutParams();
            lp_image_all_fragment_rel.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            rel_purchase.setLayoutParams(lp_image_all_fragment_rel);
            RelativeLayout.LayoutParams lp_back_purchase = (RelativeLayout.LayoutParams) back_purchase.getLayoutParams();
            // The back arrow moves to the right edge and uses the right-pointing icon, matching
            // Persian reading direction.
            lp_back_purchase.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            back_purchase.setLayoutParams(lp_back_purchase);
            back_purchase.setImageResource(R.drawable.ic_back_right);
            txt_purchase_tlbar.setGravity(Gravity.START);
            txt_chest.setGravity(Gravity.START);
            des_txt.setGravity(Gravity.START);
            txt_all.setGravity(Gravity.START);
            txt_price_app.setGravity(Gravity.CENTER);

            RelativeLayout.LayoutParams lp_txt_price_part = (RelativeLayout.LayoutParams) txt_price_part.getLayoutParams();

            // The single-item price sits to the right of the purchase block here and to its left
            // in the English branch.
            lp_txt_price_part.addRule(RelativeLayout.RIGHT_OF,R.id.rel_purchase );
            txt_price_part.setLayoutParams(lp_txt_price_part);
        }
        else{
            if (getPriceAppValue.equals("")) {
                txt_price_app.setText("- - \n TOMAN");
            } else {
                txt_price_app.setText(getPriceAppValue + " \n TOMAN");
            }
            txt_price_part.setText(getPartPriceValue + " TOMAN");

            // The English branch mirrors the Persian one: back arrow on the left, purchase blocks
            // on the right.
            RelativeLayout.LayoutParams lp_back_purchase = (RelativeLayout.LayoutParams) back_purchase.getLayoutParams();
            lp_back_purchase.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            back_purchase.setLayoutParams(lp_back_purchase);
            img_bk_home.setImageDrawable(getActivity().getResources().getDrawable( R.drawable.ic_circle_back_en));


            RelativeLayout.LayoutParams lp_image_fragment_rel = (RelativeLayout.LayoutParams) rel_purchase.getLayoutParams();
            lp_image_fragment_rel.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rel_purchase.setLayoutParams(lp_image_fragment_rel);


            RelativeLayout.LayoutParams lp_txt_price_part = (RelativeLayout.LayoutParams) txt_price_part.getLayoutParams();
            lp_txt_price_part.addRule(RelativeLayout.LEFT_OF,R.id.rel_purchase );
            txt_price_part.setLayoutParams(lp_txt_price_part);
            RelativeLayout.LayoutParams lp_image_all_fragment_rel = (RelativeLayout.LayoutParams) rel_purchase_all.getLayoutParams();
            lp_image_all_fragment_rel.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rel_purchase_all.setLayoutParams(lp_image_all_fragment_rel);
            RelativeLayout.LayoutParams lp_rel_purchase_all1 = (RelativeLayout.LayoutParams) rel_purchase_all1.getLayoutParams();
            lp_rel_purchase_all1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rel_purchase_all1.setLayoutParams(lp_rel_purchase_all1);
        }





        // Both the home image and the back arrow pop the activity's back stack, returning to
        // whatever screen opened this fragment.
        img_bk_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        back_purchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        // Runs after the layout direction is set; it fills the icon, typefaces and title for the
        // chosen language.
        setData_Item(disharmony_obj);


        btn_purchase_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pref and editor are prepared here because both outcomes of checkPurchased,
                // unlocking and opening the gateway, write through editor.
                pref = getContext().getSharedPreferences("prefs", 0);
                editor = pref.edit();
                // Both checks test for an empty number; when it is empty the user is sent to
                // sign-up instead of buying.
                if (!(mainViewModel.Get_Phone_Number().isEmpty()) && !(mainViewModel.Get_Phone_Number().equals(""))) {

                    // checkMobile must pass before any server call; otherwise only a toast is
                    // shown and nothing is sent.
                    if(checkMobile()){
                        checkPurchased(disharmony_obj.getSku(), "item");
                    }else{
                        Toast.makeText(getActivity(), getResources().getString(R.string.mobile_incorrect), Toast.LENGTH_SHORT).show();
                    }



                } else {
                    startActivity(new Intent(getActivity(), SignUp_Activity.class));
                }
            }
        });
        btn_purchase_price_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pref = getContext().getSharedPreferences("prefs", 0);
                editor = pref.edit();
                // Unlike the single-item button, the whole-app purchase first requires a network
                // connection and does nothing when offline.
                if (Netconnection.isOnline(getActivity())) {

                    if (!(mainViewModel.Get_Phone_Number().isEmpty()) && !(mainViewModel.Get_Phone_Number().equals(""))) {

                        if(checkMobile()){
                            // The "all" tag makes checkPurchased, getGateInfo and showPaidContent
                            // use the app SKU and app price instead of the item's.
                            checkPurchased(mainViewModel.Get_Sku_App(), "all");
                        }else{
                            Toast.makeText(getActivity(), getResources().getString(R.string.mobile_incorrect), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        startActivity(new Intent(getActivity(), SignUp_Activity.class));
                    }
                }


            }
        });


        lin_gmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainViewModel.SendEmail(getActivity(),"support@mail.example");

            }
        });
        // Styles the price labels: the number and the following space in bold, the currency word
        // smaller and gray.
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);

        SpannableStringBuilder appPriceText = new SpannableStringBuilder(txt_price_app.getText().toString());
        // The bold span runs from 0 to the number length plus one; for "150,000 \n تومان" that is
        // 0 to 8, covering "150,000" and the space, and the gray 0.7-size spans cover the rest to
        // the end of the text.
        appPriceText.setSpan(boldSpan, 0, getPriceAppValue.length()+1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        appPriceText.setSpan(new ForegroundColorSpan(Color.parseColor("#484848")), getPriceAppValue.length()+1, txt_price_app.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        appPriceText.setSpan(new RelativeSizeSpan(0.7f), getPriceAppValue.length()+1, txt_price_app.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        txt_price_app.setText(appPriceText);

        SpannableStringBuilder partPriceText = new SpannableStringBuilder(txt_price_part.getText().toString());
        // The same split for the single-item text, for example "150,000 تومان": characters 0 to 8
        // bold, the currency word after them smaller and gray. The one boldSpan object is attached
        // to both builders.
        partPriceText.setSpan(boldSpan, 0, getPartPriceValue.length()+1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        partPriceText.setSpan(new RelativeSizeSpan(0.7f), getPartPriceValue.length()+1, txt_price_part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        partPriceText.setSpan(new ForegroundColorSpan(Color.parseColor("#484848")), getPartPriceValue.length()+1, txt_price_part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        txt_price_part.setText(partPriceText);

    }

    private void openPaymentGate() {
        Toast.makeText(getActivity(), "pay to get item", Toast.LENGTH_SHORT).show();
    }


    /**
     * Asks the server whether the SKU is bought for the mobile number with its leading zero:
     * "Purchased" unlocks it here, any other answer opens the gateway. Callers in this class
     * ignore the returned flag.
     */
    private boolean checkPurchased(String s,String which) {

        JSONObject params = new JSONObject();
        try {
            params.put("sku",s);
            // The stored phone number is kept without its leading zero, so "0" is prepended here
            // and everywhere else it is sent or checked.
            params.put("mobile","0"+mainViewModel.Get_Phone_Number());
            // The encoded payload is not used any further
            Base64.encodeToString(params.toString().getBytes("UTF-8"), Base64.DEFAULT);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The check runs asynchronously; its callback, not this method, decides between unlocking
        // and paying.
        apiService.checkZarinpalPay(s, "0" + mainViewModel.Get_Phone_Number()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A null body or a failed request leaves the screen unchanged, so the user can tap
                // again.
                if (response.body() != null) {
                    // Only the word "Purchased", ignoring case, counts as bought; any other text
                    // leads to the payment gateway.
                    if (response.body().equalsIgnoreCase("Purchased")) {
                        purchaseResult = true;
                        showPaidContent(which);
                    } else getGateInfo(which);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });

        return purchaseResult;
    }

    /**
     * Builds a payment request for the chosen scope and hands it to the ZarinPal library, which
     * reports back through the listener whether the gateway accepted it.
     */
    private void getGateInfo(String which) {
        ZarinPal purchase = ZarinPal.getPurchase(getContext());
        PaymentRequest paymentRequest = ZarinPal.getPaymentRequest();
        paymentRequest.setMerchantID("YOUR_MERCHANT_ID");
        if (which.equalsIgnoreCase("all")) {
            // Long.valueOf parses the price string; the "all" scope charges the app price,
            // anything else charges the single item's price.
            paymentRequest.setAmount(Long.valueOf(mainViewModel.Get_Price_App()));
        }else{
            paymentRequest.setAmount(Long.valueOf(disharmony_obj.getPrice()));
        }


        // The description language follows the "lang" preference, defaulting to "en-US", not the
        // view model language used for the labels.
        if (pref.getString("lang","en-US").equalsIgnoreCase("en-US")){
            paymentRequest.setDescription("Buy item : "+disharmony_obj.getNameEn());
        }else{
            paymentRequest.setDescription("خرید آیتم "+disharmony_obj.getNameFa());


        }
        // The gateway returns to the app through this URI once payment ends.
        paymentRequest.setCallbackURL("return://acupuncture");

        purchase.startPayment(paymentRequest, new OnCallbackRequestPaymentListener() {
            @Override
            public void onCallbackResultPaymentRequest(int status, String authority, Uri paymentGatewayUri, Intent intent) {
                // Only status 100 saves the pending purchase and opens the gateway with the intent
                // the library supplies; any other status shows an error toast.
                if (status == 100) {
                    // The item id and mobile number are stored even for the "all" scope, while
                    // method and sku depend on the scope: "all" with the app SKU, or "disharmony"
                    // with the item SKU.
                    editor.putString("category_object",disharmony_obj.getId());

                    editor.putString("mobile_number","0"+mainViewModel.Get_Phone_Number());

                    if (which.equalsIgnoreCase("all")){
                        editor.putString("method","all");
                    }else{
                        editor.putString("method","disharmony");
                    }
                    if (which.equalsIgnoreCase("all")) {
                        editor.putString("sku",mainViewModel.Get_Sku_App());
                    }else{
                        editor.putString("sku",disharmony_obj.getSku());
                    }
                    // apply updates the in-memory preferences at once, so the pending purchase is
                    // readable before the app leaves for the gateway.
                    editor.apply();
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.error_gateway_request), Toast.LENGTH_SHORT).show();

                }
            }
        });
    }

    /**
     * Records a purchase the server has confirmed: a "<sku>_paid" flag in preferences plus
     * database flags set to "0", the same value the single-item branch gives the record's premium
     * flag.
     */
    private void showPaidContent(String which) {
        if (which.equalsIgnoreCase("all")){
            editor.putBoolean(mainViewModel.Get_Sku_App()+"_paid",true);
            try {
                // For the whole app, each of five content setters gets id "-1" and value "0"; an
                // exception from these calls is only printed, so the preference flag is still
                // saved below.
                dbHelper.setMethodFree("-1", "0");
                dbHelper.setShortcutPainfree("-1", "0");
                dbHelper.setDiverPainfree("-1", "0");
                dbHelper.setDishramonyPainfree("-1", "0");
                dbHelper.setTungCatfree("-1", "0");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            // For one item only its method row is changed, and the in-memory record is updated
            // too, so this screen reflects it without reloading.
            dbHelper.setMethodFree(disharmony_obj.getId(), "0");
            disharmony_obj.setIsPremium("0");
            editor.putBoolean(disharmony_obj.getSku()+"_paid",true);
        }
        // A single apply commits whichever "_paid" flag was put above.
        editor.apply();
        Toast.makeText(getActivity(), getResources().getString(R.string.purchased), Toast.LENGTH_SHORT).show();

    }

    /**
     * After a "0" is prepended, the number is accepted only if it starts with "09" and has at
     * least 11 characters: "9121234567" gives "09121234567" and passes, "912123" gives 7
     * characters and fails, and "8121234567" fails on the prefix. Longer numbers are not rejected.
     */
    private boolean checkMobile(){
        String mobileNumber = "0"+mainViewModel.Get_Phone_Number();
        Boolean flag = false;

        if(mobileNumber.startsWith("09")){
            flag = true ;
        }
        if(mobileNumber.length() < 11){
            flag = false;
        }

        return flag ;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The receiver is registered on the activity as not exported, so only broadcasts from this
        // app with action "Send_api" reach it.
        ContextCompat.registerReceiver(getActivity(), _onProfileUpdate, new IntentFilter("Send_api"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregistering throws if the receiver is not registered; that exception is caught and
        // only printed.
        try {
            getActivity().unregisterReceiver(_onProfileUpdate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a purchase result broadcast that carries "productId" and "purchaseToken" extras.
     */
    private BroadcastReceiver _onProfileUpdate = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String product = intent.getExtras().getString("productId");
            String purchaseToken = intent.getExtras().getString("purchaseToken");


            txt_state_purchase.setText("Please wait…");
            // A null product or "-11" means no purchase: the status shows the unpurchased text and
            // one buy button's background is reset; otherwise the token is sent through the view
            // model.
            if (product != null && !product.equals("-11")) {
                // The result is observed with the activity as lifecycle owner, so the observer
                // lives as long as the activity, not this fragment.
                mainViewModel.Send_Buy_Api(getActivity(), product, purchaseToken).observe(getActivity(), new Observer<BuyModel>() {
                    @Override
                    public void onChanged(BuyModel view_model_data) {
                        // On "Error" the item is saved with flag "0", the contact row is shown and
                        // the database flags are set to "1"; any other status saves "1", shows the
                        // back-home row and sets the flags to "0".
                        if (view_model_data.getStatus().equals("Error")) {
                            mainViewModel.Save_Buyed_item_Sku(getActivity(), disharmony_obj.getId(),"0");

                            lin_gmail.setVisibility(View.VISIBLE);
                            txt_state_purchase.setText("Failed to parse purchase data.");
                            linear_back_home.setVisibility(View.GONE);
                            dbHelper.setTungCatfree(disharmony_obj.getId(),"1");
                            dbHelper.setMethodFree(disharmony_obj.getId(),"1");
                        } else {
                            mainViewModel.Save_Buyed_item_Sku(getActivity(), disharmony_obj.getId(),"1");

                            txt_state_purchase.setText("Purchased, thanks.");
                            lin_gmail.setVisibility(View.GONE);

                            linear_back_home.setVisibility(View.VISIBLE);
                            dbHelper.setTungCatfree(disharmony_obj.getId(),"0");
                            dbHelper.setMethodFree(disharmony_obj.getId(),"0");

                        }
                    }
                });

            } else {
                txt_state_purchase.setText(getActivity().getResources().getString(R.string.un_purchase));
                if (state_sku.equals("one")) {
                    btn_purchase_price.setBackground(getActivity().getResources().getDrawable(R.drawable.slctor_buy));
                } else {
                    btn_purchase_price_all.setBackground(getActivity().getResources().getDrawable(R.drawable.slctor_buy_all_app));
                }
            }
        }
    };


    /**
     * Loads the icon with a 56 by 56 override only when a non-empty icon URL exists; otherwise the
     * image view keeps its layout drawable.
     */
    private void setData_Item(Method premium_cats) {

        if (premium_cats.getIcon() != null && !premium_cats.getIcon().isEmpty()) {
            Glide.with(getActivity()).load(premium_cats.getIcon()).placeholder(R.drawable.ic_skeleton)
                    .apply(new RequestOptions().override(56, 56))
                    .into(premium_img_item);
        }


        // Only "en-US" selects the English typefaces and title; every other code, not only "fa",
        // gets the Persian ones.
        if (mainViewModel.GetLanguage_Slcted().equals("en-US")) {
            mainViewModel.Product_Regular(getActivity(), des_txt);

            mainViewModel.Product_Regular(getActivity(), txt_state_purchase);
            mainViewModel.Product_Regular(getActivity(), premium_title_item);
            mainViewModel.Product_Regular(getActivity(), txt_chest);
            mainViewModel.Product_Regular(getActivity(), txt_contact);
            mainViewModel.Product_Regular(getActivity(), btn_purchase_price_all);
            mainViewModel.Product_Regular(getActivity(), btn_purchase_price);
            mainViewModel.Product_Regular(getActivity(), txt_bk_home);
            mainViewModel.Product_Regular(getActivity(), txt_purchase_tlbar);
            mainViewModel.Product_Regular(getActivity(), txt_purchase);

            mainViewModel.Product_Bold(getActivity(), txt_all);
            premium_title_item.setText(premium_cats.getNameEn());
        } else {

            mainViewModel.Iransans_Regular(getActivity(), premium_title_item);
            mainViewModel.Iransans_Regular(getActivity(), btn_purchase_price_all);
            mainViewModel.Iransans_Regular(getActivity(), btn_purchase_price);
            mainViewModel.Iransans_Regular(getActivity(), txt_state_purchase);
            mainViewModel.Iransans_Regular(getActivity(), txt_chest);
            mainViewModel.Iransans_Regular(getActivity(), txt_contact);
            mainViewModel.Iransans_Regular(getActivity(), txt_bk_home);
            mainViewModel.Iransans_Regular(getActivity(), txt_purchase_tlbar);
            mainViewModel.Iransans_Regular(getActivity(), txt_purchase);
            mainViewModel.Iransans_Regular(getActivity(), des_txt);
            mainViewModel.Iransans_Bold(getActivity(), txt_all);


            premium_title_item.setText(premium_cats.getNameFa());
        }


    }

    @Override
    public void Pain_Normal(Activity activity, int position, TangPain responseData) {
        // Opens the detail screen for the tapped pain, passing its category id, id and both
        // titles.
        openFragment(DetailFragment.newInstance(responseData.getCatId(),responseData.getId(),responseData.getTitleEn(),responseData.getTitleFa()));

    }

    /**
     * Hides the activity's navigation and frame views, replaces the container and adds the
     * transaction to the back stack under the fragment's string form, so back returns here.
     */
    public void openFragment(Fragment fragment) {
        ((MainActivity) getActivity()).getNav().setVisibility(View.GONE);
        ((MainActivity) getActivity()).get_Fram().setVisibility(View.GONE);

        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment);
        fragmentTransaction.addToBackStack(fragment + "");
        fragmentTransaction.commit();
    }


    /**
     * The remaining listener callbacks are required by MyOnClickListener and do nothing on this
     * screen.
     */
    @Override
    public void Category_Normal(Activity activity, int position, Category responseData) {

    }

    @Override
    public void Category_Premium(Activity activity, int position, Category responseData) {

    }

    @Override
    public void Method_Normal(Activity activity, int position, Method responseData) {

    }

    @Override
    public void Method_Premium(Activity activity, int position, Method responseData) {

    }

    @Override
    public void PsyChoType_Normal(Activity activity, int position, PsychotypeCat responseData, String category_title) {

    }

    @Override
    public void PsyChoType_Premium(Activity activity, int position, PsychotypeCat responseData, String category_title) {

    }

    @Override
    public void Image_click(Context activity, int position, ArrayList<String> responseData, String img_path) {

    }

    @Override
    public void Image_click_item(Context activity, int position, String responseData) {

    }

    @Override
    public void Disharmony_Normal(Activity activity, int position, DisharmonyPain responseData) {

    }

    @Override
    public void Disharmony_Premium(Activity activity, int position, DisharmonyPain responseData) {

    }

    @Override
    public void PsyChoTypePain_Normal(Activity activity, int position, PsychoPain responseData) {

    }

    @Override
    public void PsyChoTypePain_Premium(Activity activity, int position, PsychoPain responseData) {

    }

    @Override
    public void ShortcutPain_Normal(Activity activity, int position, ShortcutExtraPain responseData) {

    }

    @Override
    public void ShortcutPain_Premium(Activity activity, int position, ShortcutExtraPain responseData) {

    }

    @Override
    public void DiverlentPains_Normal(Activity activity, int position, DiverjentPain responseData) {

    }

    @Override
    public void DiverlentPains_Premium(Activity activity, int position, DiverjentPain responseData) {

    }

    @Override
    public void Pain_Bkmark(Activity activity) {

    }
}
