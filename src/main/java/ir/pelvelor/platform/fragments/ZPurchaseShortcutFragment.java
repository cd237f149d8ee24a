/*
 * Shows the purchase screen for one item loaded from the local database and for the whole app, and
 * runs the payment flow for either choice. onViewCreated loads the item by the id passed to
 * newInstance, lays out the screen for Persian or other languages, and wires the two buy buttons.
 * Each button checks the stored phone number; checkPurchased then asks the server whether that sku
 * is already bought. A "Purchased" reply unlocks content through showPaidContent; any other reply
 * starts a ZarinPal payment request in getGateInfo, which saves the pending order to the "prefs"
 * preferences before opening the gateway. A receiver registered in onAttach listens for "Send_api"
 * broadcasts, reports the purchase token to the server and updates the database flags from the
 * reply.
 */
package ir.pelvelor.platform.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
 * Implements MyOnClickListener so it can be handed to list adapters; of the listener callbacks,
 * only Pain_Normal does anything.
 */
public class ZPurchaseShortcutFragment extends Fragment implements MyOnClickListener {

    String SKU_Buy = "buy_test";
    static final String TAG = "ZPurchaseDiver";
    static final int RC_REQUEST = 10001;
    static final int TANK_MAX = 4;
    /**
     * Static, so one value is shared by every instance of this fragment; the broadcast receiver
     * reads it to choose which buy button to restyle when a purchase is not completed.
     */
    static String state_sku = "";
    RelativeLayout rel_purchase_all, rel_purchase;
    ImageView img_bk_home;
    ImageView back_purchase;
    ImageView premium_img_item;
    TextView txt_all, txt_chest, des_txt, txt_contact, txt_state_purchase;
    TextView txt_purchase_tlbar, txt_price_app, txt_purchase, txt_bk_home;
    TextView premium_title_item, txt_price_part;
    RelativeLayout rel_purchase_all1;
    LinearLayout lin_gmail;
    ProgressBar progressBar_purchase, progressBar_purchase_all;
    /**
     * Set to true only inside the server callback in checkPurchased, once the server reports the
     * sku as purchased.
     */
    boolean purchaseResult = false;
    DBHelper dbHelper;
    IInAppBillingService mService;
    /**
     * pref and editor are assigned only in the buy button handlers and are used later by
     * getGateInfo and showPaidContent, so those methods must run after a click.
     */
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Button btn_purchase_price, btn_purchase_price_all;
    private MainViewModel mainViewModel;
    private APIInterface_Server apiService;
    /**
     * Item loaded from DBHelper in onViewCreated by mParam1; the price text, buy handlers, payment
     * request, paid-content update and receiver all read it.
     */
    private Method shortcut_obj;
    private TextView p_view;
    FrameLayout linear_back_home;
    private static final String PAYMENT_STATUS = "paymentStatus";
    private static final String REF_ID = "refId";
    /**
     * Bundle keys shared by newInstance and onCreate; both must use the same keys or the values
     * read back are null.
     */
    private static final String ARG_PARAM1 = "param1";

    private String mParam1;
    private String paymentStatus;
    private String refId;

    public ZPurchaseShortcutFragment() {
        // Required empty public constructor
    }

    /**
     * Packs the item id and the two payment values into the arguments Bundle, so they survive
     * fragment re-creation and are read back in onCreate.
     */
    public static ZPurchaseShortcutFragment newInstance(String shortcutId, String paymentStatus, String refId) {
        ZPurchaseShortcutFragment fragment = new ZPurchaseShortcutFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, shortcutId);
        args.putString(PAYMENT_STATUS, paymentStatus);
        args.putString(REF_ID, refId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the three fields stay null, and the null mParam1 is then passed to
        // getMethodInfo_Id in onViewCreated.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            paymentStatus = getArguments().getString(PAYMENT_STATUS);
            refId = getArguments().getString(REF_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout only; every view lookup and listener setup happens in onViewCreated.
        return inflater.inflate(R.layout.fragment_purchase_zarinpal, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to this fragment, not to the host activity.
        mainViewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        dbHelper = new DBHelper(getActivity());
        App.getInstance().logEvent("PurchaseZarinpalFragment onViewCreated", new String[][]{
                {}});
        // Must run before the price formatting and setData_Item below, which both read
        // shortcut_obj.
        shortcut_obj = dbHelper.getMethodInfo_Id((mParam1));
        apiService = APIClient_Server.getAPIService();

        txt_chest = view.findViewById(R.id.txt_chest);
        txt_all = view.findViewById(R.id.txt_all);
        rel_purchase_all = view.findViewById(R.id.rel_purchase_all);
        rel_purchase = view.findViewById(R.id.rel_purchase);
        txt_contact = view.findViewById(R.id.txt_contact);
        des_txt = view.findViewById(R.id.des_txt);
        txt_purchase_tlbar = view.findViewById(R.id.txt_purchase_tlbar);
        txt_purchase = view.findViewById(R.id.txt_purchase);
        back_purchase = view.findViewById(R.id.back_purchase);
        img_bk_home = view.findViewById(R.id.img_bk_home);
        txt_bk_home = view.findViewById(R.id.txt_bk_home);
        premium_img_item = view.findViewById(R.id.premium_img_item);
        premium_title_item = view.findViewById(R.id.premium_title_item);

        btn_purchase_price_all = view.findViewById(R.id.btn_purchase_price_all);
        txt_state_purchase = view.findViewById(R.id.txt_state_purchase);
        btn_purchase_price = view.findViewById(R.id.btn_purchase_price);
        lin_gmail = view.findViewById(R.id.lin_gmail);
        linear_back_home = view.findViewById(R.id.linear_back_home);
        rel_purchase_all1 = view.findViewById(R.id.rel_purchase_all1);

        txt_price_app = view.findViewById(R.id.txt_price_app);
        txt_price_part = view.findViewById(R.id.txt_price_part);

        btn_purchase_price.setVisibility(View.GONE);
        btn_purchase_price_all.setVisibility(View.GONE);

        btn_purchase_price.setVisibility(View.VISIBLE);
        btn_purchase_price_all.setVisibility(View.VISIBLE);

        // Each price string is parsed to an int and formatted with grouping separators; for
        // example "150000" becomes "150,000" under a comma-grouping locale. A price that is not a
        // plain integer makes parseInt throw NumberFormatException here.
        String item_price = String.format("%,d", Long.parseLong(String.valueOf
                (Integer.parseInt(shortcut_obj.getPrice().toString()))));
        String app_price = String.format("%,d", Long.parseLong(String.valueOf
                (Integer.parseInt(mainViewModel.Get_Price_App().toString()))));
        // This layout branch tests for "fa", while setData_Item tests for "en-US", so any other
        // language value gets the else layout here and the Iransans fonts there.
        if (mainViewModel.GetLanguage_Slcted().equals("fa")) {
            if (app_price.equals("")) {
                txt_price_app.setText("- - \n" + " " + "تومان");
            } else
                txt_price_app.setText(app_price + " " + "\n" + " " + "تومان");
            txt_price_part.setText(item_price + " " + "تومان");
            img_bk_home.setImageDrawable(this.getActivity().getResources().getDrawable(R.drawable.ic_circle_back_fa));
            // For Persian the three purchase boxes align to the parent's left and the back arrow
            // to its right, mirroring the else branch.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rel_purchase_all.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            rel_purchase_all.setLayoutParams(params);
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) rel_purchase_all1.getLayoutParams();
            params1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            rel_purchase_all1.setLayoutParams(params1);
            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) rel_purchase.getLayoutParams();
            params2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            rel_purchase.setLayoutParams(params2);

            RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) back_purchase.getLayoutParams();
            params3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            back_purchase.setLayoutParams(params3);
            back_purchase.setImageResource(R.drawable.ic_back_right);
            txt_purchase_tlbar.setGravity(Gravity.START);
            txt_chest.setGravity(Gravity.START);
            des_txt.setGravity(Gravity.START);
            txt_all.setGravity(Gravity.START);
            txt_price_app.setGravity(Gravity.CENTER);

            // The item price sits to the right of rel_purchase here and to its left in the else
            // branch, following the mirrored purchase box.
            RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) txt_price_part.getLayoutParams();
            params5.addRule(RelativeLayout.RIGHT_OF, R.id.rel_purchase);
            txt_price_part.setLayoutParams(params5);

        } else {
            // The non-Persian branch uses the unit TOMAN and the opposite alignments to the
            // Persian branch.
            if (app_price.equals("")) {
                txt_price_app.setText("- - " + "\n" + " " + "TOMAN");
            } else
                txt_price_app.setText(app_price + " " + "\n" + " " + "TOMAN");
            txt_price_part.setText(item_price + " " + "TOMAN");

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) back_purchase.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            back_purchase.setLayoutParams(params);

            img_bk_home.setImageDrawable(this.getActivity().getResources().getDrawable(R.drawable.ic_circle_back_en));
            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) rel_purchase.getLayoutParams();
            params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rel_purchase.setLayoutParams(params2);

            RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) txt_price_part.getLayoutParams();
            params5.addRule(RelativeLayout.LEFT_OF, R.id.rel_purchase);
            txt_price_part.setLayoutParams(params5);

            RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) rel_purchase_all.getLayoutParams();
            params4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rel_purchase_all.setLayoutParams(params4);
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) rel_purchase_all1.getLayoutParams();
            params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rel_purchase_all1.setLayoutParams(params1);
        }
        // Both back controls pop the fragment back stack, returning to the previous back stack
        // entry.
        img_bk_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        back_purchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        setData_Item(shortcut_obj);

        // The single-item button requires a non-empty phone number that passes checkMobile before
        // checking purchase state; with no number it opens sign-up. Unlike the whole-app button,
        // it does not test connectivity first.
        btn_purchase_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pref and editor are reassigned on every click, so the callbacks that follow find
                // them set.
                pref = getContext().getSharedPreferences("prefs", Context.MODE_PRIVATE);
                editor = pref.edit();
                if (!mainViewModel.Get_Phone_Number().isEmpty() &&
                        !mainViewModel.Get_Phone_Number().equals("")) {
                    if (checkMobile() == false) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.mobile_incorrect), Toast.LENGTH_SHORT).show();
                    } else {
                        checkPurchased(shortcut_obj.getSku(), "item");
                    }
                } else
                    startActivity(new Intent(getActivity(), SignUp_Activity.class));
            }
        });
        btn_purchase_price_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pref = getContext().getSharedPreferences("prefs", Context.MODE_PRIVATE);
                editor = pref.edit();
                // When offline the click does nothing and no message is shown.
                if (Netconnection.isOnline(getActivity())) {
                    if (!mainViewModel.Get_Phone_Number().isEmpty() &&
                            !mainViewModel.Get_Phone_Number().equals("")) {
                        if (checkMobile() == false) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.mobile_incorrect), Toast.LENGTH_SHORT).show();
                        } else {
                            checkPurchased(mainViewModel.Get_Sku_App(), "all");
                        }
                    } else
                        startActivity(new Intent(getActivity(), SignUp_Activity.class));
                }
            }
        });
        lin_gmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainViewModel.SendEmail(getActivity(), "support@mail.example");
            }
        });
        // The same StyleSpan instance is set on both builders below.
        StyleSpan boldStyle = new StyleSpan(android.graphics.Typeface.BOLD);
        SpannableStringBuilder builder = new SpannableStringBuilder(txt_price_app.getText().toString());
        // Bold covers the formatted number plus the next character; the rest is shrunk to 70% and
        // recolored. For "150,000" (7 chars) the text is "150,000 \n تومان", so bold spans indices
        // 0 to 8 through the space and the line break and unit from index 8 onward are shrunk.
        builder.setSpan(boldStyle, 0, app_price.length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#484848")), app_price.length() + 1, txt_price_app.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new RelativeSizeSpan(0.7f), app_price.length() + 1, txt_price_app.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt_price_app.setText(builder);

        // Same split for the item price: in "150,000 تومان" bold ends at index 8, and the unit
        // after it is shrunk and recolored.
        SpannableStringBuilder builder1 = new SpannableStringBuilder(txt_price_part.getText().toString());
        builder1.setSpan(boldStyle, 0, item_price.length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        builder1.setSpan(new RelativeSizeSpan(0.7f), item_price.length() + 1, txt_price_part.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder1.setSpan(new ForegroundColorSpan(Color.parseColor("#484848")), item_price.length() + 1, txt_price_part.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt_price_part.setText(builder1);
    }

    /**
     * Only shows a short toast; it starts no payment.
     */
    private void openPaymentGate() {
        Toast.makeText(getActivity(), "pay to get item", Toast.LENGTH_SHORT).show();
    }

    /**
     * Asks the server through checkZarinpalPay whether sku is already bought for the phone number
     * prefixed with "0". The callback compares the body case-insensitively with "Purchased": a
     * match unlocks content via showPaidContent, and any other body starts a new payment through
     * getGateInfo. The value of which, "item" or "all", is passed unchanged to both.
     */
    private boolean checkPurchased(String sku, final String which) {
        JSONObject result = new JSONObject();
        try {
            result.put("sku", sku);
            result.put("mobile", "0" + mainViewModel.Get_Phone_Number());
            byte[] data = result.toString().getBytes("UTF-8");
            Base64.encodeToString(data, Base64.DEFAULT);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Call<String> getSubCats = apiService.checkZarinpalPay(sku, "0" + mainViewModel.Get_Phone_Number());
        getSubCats.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.body().equalsIgnoreCase("Purchased")) {
                    purchaseResult = true;
                    showPaidContent(which);
                } else {
                    getGateInfo(which);
                }
            }

            // On a network failure nothing happens and no message is shown.
            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });

        return purchaseResult;
    }

    /**
     * Builds a ZarinPal payment request. The amount is the app price for "all" and the item price
     * otherwise, parsed with Long.valueOf, which throws NumberFormatException on non-numeric text.
     * The description uses the item's English name when the "lang" preference is "en-US" or
     * missing, and its Persian name otherwise.
     */
    private void getGateInfo(final String which) {
        final ZarinPal purchase = ZarinPal.getPurchase(getContext());
        PaymentRequest payment = ZarinPal.getPaymentRequest();
        payment.setMerchantID("YOUR_MERCHANT_ID");
        if (which.equalsIgnoreCase("all"))
            payment.setAmount(Long.valueOf(mainViewModel.Get_Price_App()));
        else
            payment.setAmount(Long.valueOf(shortcut_obj.getPrice()));
        if (pref.getString("lang", "en-US").equalsIgnoreCase("en-US"))
            payment.setDescription("Buy item : " + shortcut_obj.getNameEn());
        else
            payment.setDescription("خرید آیتم " + shortcut_obj.getNameFa());

        payment.setCallbackURL("return://acupuncture");
        purchase.startPayment(payment, new OnCallbackRequestPaymentListener() {
            @Override
            public void onCallbackResultPaymentRequest(int status, String authority, Uri paymentGatewayUri, Intent intent) {
                // Only status 100 proceeds. The pending order (item id, phone with "0" prefix,
                // method "all" or "shortcutExtra", and the matching sku) is stored in preferences
                // before the gateway intent starts; any other status shows the gateway error
                // toast.
                if (status == 100) {
                    editor.putString("category_object", shortcut_obj.getId());
                    editor.putString("mobile_number", "0" + mainViewModel.Get_Phone_Number());
                    if (which.equalsIgnoreCase("all"))
                        editor.putString("method", "all");
                    else
                        editor.putString("method", "shortcutExtra");
                    if (which.equalsIgnoreCase("all"))
                        editor.putString("sku", mainViewModel.Get_Sku_App());
                    else
                        editor.putString("sku", shortcut_obj.getSku());
                    editor.apply();
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.error_gateway_request), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Marks content as paid in preferences under the sku plus "_paid" and in the database. For
     * "all" the app sku is flagged, and five DBHelper setters each receive id "-1" and "0" inside
     * a try that only logs failures. For a single item, only setMethodFree gets the item's own id,
     * and the in-memory item is also set to non-premium.
     */
    private void showPaidContent(String which) {
        if (which.equalsIgnoreCase("all")) {
            editor.putBoolean(mainViewModel.Get_Sku_App() + "_paid", true);
            try {
                dbHelper.setMethodFree("-1",
                        "0");
                dbHelper.setShortcutPainfree("-1",
                        "0");
                dbHelper.setDiverPainfree("-1",
                        "0");
                dbHelper.setDishramonyPainfree("-1",
                        "0");
                dbHelper.setTungCatfree("-1",
                        "0");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            dbHelper.setMethodFree(shortcut_obj.getId(),
                    "0");
            shortcut_obj.setIsPremium("0");
            editor.putBoolean(shortcut_obj.getSku() + "_paid", true);
        }
        // One apply commits whichever branch's boolean was put.
        editor.apply();
        Toast.makeText(getActivity(), getResources().getString(R.string.purchased), Toast.LENGTH_SHORT).show();
    }

    /**
     * Prefixes "0" to the stored number and accepts it only when the result has at least 11
     * characters and starts with "09". Example: "9123456789" becomes "09123456789", length 11,
     * accepted; "812345678" becomes "0812345678", rejected both for length 10 and for starting
     * with "08".
     */
    private boolean checkMobile() {
        String meli_code = "0" + mainViewModel.Get_Phone_Number();
        boolean mobileStartNum = meli_code.startsWith("09");
        if (meli_code.length() < 11)
            return false;
        else if (!mobileStartNum)
            return false;
        else
            return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registers the receiver on the host activity as not exported, so broadcasts from other
        // apps do not reach it; onDetach unregisters it.
        ContextCompat.registerReceiver(getActivity(), _onProfileUpdate, new IntentFilter("Send_api"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Any exception from unregistering is logged and ignored, so detaching continues.
        try {
            getActivity().unregisterReceiver(_onProfileUpdate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the icon with Glide only when the icon string is non-empty, resized to 56 by 56 with a
     * skeleton placeholder. It then applies fonts and the title: "en-US" gets the Product fonts
     * and the English name, and any other language gets the Iransans fonts and the Persian name.
     * In both cases txt_all is the only view given a bold face.
     */
    private void setData_Item(Method method) {
        if (method.getIcon() != null && !method.getIcon().isEmpty())

            Glide.with(getActivity())
                    .load(method.getIcon())
                    .placeholder(R.drawable.ic_skeleton)
                    .apply(new RequestOptions().override(56, 56))
                    .into(premium_img_item);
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
            premium_title_item.setText(method.getNameEn());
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
            premium_title_item.setText(method.getNameFa());
        }
    }

    @Override
    public void Pain_Bkmark(Activity activity) {
    }

    @Override
    public void Pain_Normal(Activity activity, int position, TangPain pain) {
        // Opens the detail screen for the tapped pain, passing its category id, id and both
        // titles.
        openFragment(DetailFragment.newInstance(pain.getCatId(), pain.getId(), pain.getTitleEn(), pain.getTitleFa()));
    }

    @Override
    public void Category_Normal(Activity activity, int position, Category category) {

    }

    @Override
    public void Method_Normal(Activity activity, int position, Method method) {

    }

    @Override
    public void PsyChoTypePain_Normal(Activity activity, int position, PsychoPain psychoPain) {

    }

    @Override
    public void ShortcutPain_Normal(Activity activity, int position, ShortcutExtraPain shortcutExtraPain) {

    }

    @Override
    public void Disharmony_Normal(Activity activity, int position, DisharmonyPain disharmonyPain) {

    }

    @Override
    public void DiverlentPains_Normal(Activity activity, int position, DiverjentPain diverjentPain) {

    }

    @Override
    public void Category_Premium(Activity activity, int position, Category category) {

    }

    @Override
    public void Method_Premium(Activity activity, int position, Method method) {

    }

    @Override
    public void PsyChoTypePain_Premium(Activity activity, int position, PsychoPain psychoPain) {

    }

    @Override
    public void ShortcutPain_Premium(Activity activity, int position, ShortcutExtraPain shortcutExtraPain) {

    }

    @Override
    public void Disharmony_Premium(Activity activity, int position, DisharmonyPain disharmonyPain) {

    }

    @Override
    public void DiverlentPains_Premium(Activity activity, int position, DiverjentPain diverjentPain) {

    }

    @Override
    public void PsyChoType_Normal(Activity activity, int position, PsychotypeCat psychotypeCat, String cat_type) {

    }

    @Override
    public void PsyChoType_Premium(Activity activity, int position, PsychotypeCat psychotypeCat, String cat_type) {

    }

    @Override
    public void Image_click_item(Context context, int position, String image) {

    }

    /**
     * Hides MainActivity's navigation and frame views, then replaces the container with fragment
     * and adds it to the back stack under its toString name, so Back returns here. The casts
     * require the host activity to be MainActivity.
     */
    public void openFragment(final Fragment fragment) {
        ((MainActivity) getActivity()).getNav().setVisibility(View.GONE);

        ((MainActivity) getActivity()).get_Fram().setVisibility(View.GONE);

        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.addToBackStack("" + fragment);
        transaction.commit();
    }

    @Override
    public void Image_click(Context context, int position, ArrayList<String> images, String section) {

    }

    /**
     * Handles "Send_api" broadcasts that carry productId and purchaseToken. For any sku other than
     * null or "-11", it sends both to the server through Send_Buy_Api and observes the result with
     * the activity as lifecycle owner. Otherwise it shows the not-purchased message and restores a
     * buy button's background.
     */
    private BroadcastReceiver _onProfileUpdate = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // getExtras returns null for an intent with no extras, so the broadcast must carry a
            // Bundle.
            String sku = intent.getExtras().getString("productId");
            String purchaseToken = intent.getExtras().getString("purchaseToken");
            txt_state_purchase.setText("Please wait…");
            if (sku != null && !sku.equals("-11")) {
                mainViewModel.Send_Buy_Api(getActivity(), sku, purchaseToken).
                        observe(getActivity(), new Observer<BuyModel>() {
                            @Override
                            public void onChanged(BuyModel buyModel) {
                                // An "Error" status saves "0" for the item, sets its two database
                                // flags to "1" and shows the contact row. Any other status does
                                // the reverse: it saves "1", sets the flags to "0" and shows the
                                // back-home row. Both branches key everything on shortcut_obj's
                                // id.
                                if (buyModel.getStatus().equals("Error")) {
                                    mainViewModel.Save_Buyed_item_Sku(getActivity(), shortcut_obj.getId(), "0");
                                    lin_gmail.setVisibility(View.VISIBLE);
                                    txt_state_purchase.setText("Failed to parse purchase data.");
                                    linear_back_home.setVisibility(View.GONE);
                                    dbHelper.setTungCatfree(shortcut_obj.getId(),
                                            "1");
                                    dbHelper.setMethodFree(shortcut_obj.getId(),
                                            "1");
                                } else {
                                    mainViewModel.Save_Buyed_item_Sku(getActivity(), shortcut_obj.getId(), "1");
                                    txt_state_purchase.setText("Purchased, thanks.");
                                    lin_gmail.setVisibility(View.GONE);
                                    linear_back_home.setVisibility(View.VISIBLE);
                                    dbHelper.setTungCatfree(shortcut_obj.getId(),
                                            "0");
                                    dbHelper.setMethodFree(shortcut_obj.getId(),
                                            "0");
                                }
                            }
                        });
            } else {
                txt_state_purchase.setText(getActivity().getResources().getString(R.string.un_purchase));
                // A state_sku of "one" restyles the single-item button; any other value restyles
                // the whole-app button.
                if (state_sku.equals("one"))
                    btn_purchase_price.setBackground(getActivity().getResources().getDrawable(R.drawable.slctor_buy));
                else
                    btn_purchase_price_all.setBackground(getActivity().getResources().getDrawable(R.drawable.slctor_buy_all_app));

            }
        }
    };

}
