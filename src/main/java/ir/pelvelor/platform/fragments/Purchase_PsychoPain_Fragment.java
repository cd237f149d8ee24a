/*
 * Shows the price of the Psychotype method and of the whole app, and sells either one through the
 * ZarinPal gateway. onViewCreated loads the method row from DBHelper, formats both prices for the
 * chosen language and wires the two buy buttons. Each button checks the stored phone number, then
 * checkPurchased asks the server whether that sku was already paid. A "Purchased" answer goes to
 * showPaidContent, which unlocks rows locally and sets a "_paid" flag; any other answer goes to
 * getGateInfo, which saves the pending order to preferences and opens the gateway. The value
 * "item" or "all" is carried through these steps to pick the sku, the price and what to unlock.
 */
package ir.pelvelor.platform.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zarinpal.ewallets.purchase.OnCallbackRequestPaymentListener;
import com.zarinpal.ewallets.purchase.PaymentRequest;
import com.zarinpal.ewallets.purchase.ZarinPal;

import ir.pelvelor.platform.Activity.UserLogin.SignUp_Activity;
import ir.pelvelor.platform.App;
import ir.pelvelor.platform.Interface.APIInterface_Server;
import ir.pelvelor.platform.Model.DataModel.Method;
import ir.pelvelor.platform.R;
import ir.pelvelor.platform.ViewModel.MainViewModel;
import ir.pelvelor.platform.database.DBHelper;
import ir.pelvelor.platform.service.APIClient_Server;
import ir.pelvelor.platform.util.Netconnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * ZarinPal purchase screen for a premium psychotype, on the pattern of ZPurchaseDiverPainFragment.
 * Psychotypes are sold through their method (nameFa contains "سایکوتایپ"): a psychotype reads as
 * free once "<method sku>_paid" or "<sku_app>_paid" is set (DBHelper.getAllPsychoType).
 */
public class Purchase_PsychoPain_Fragment extends Fragment {

    /**
     * Key under which newInstance stores the chosen psychotype id in the arguments Bundle.
     */
    private static final String ARG_PARAM1 = "param1";

    TextView txt_chest, txt_all, des_txt, txt_contact, txt_state_purchase, txt_purchase_tlbar, txt_purchase;
    TextView txt_bk_home, premium_title_item, txt_price_app, txt_price_part;
    ImageView back_purchase, img_bk_home, premium_img_item;
    RelativeLayout rel_purchase_all, rel_purchase, rel_purchase_all1;
    Button btn_purchase_price, btn_purchase_price_all;
    LinearLayout lin_gmail;
    DBHelper dbHelper;
    SharedPreferences pref;
    /**
     * One editor is shared by getGateInfo and showPaidContent; nothing they put is written until
     * apply() is called.
     */
    SharedPreferences.Editor editor;
    private MainViewModel mainViewModel;
    private APIInterface_Server apiService;
    /**
     * Set in onViewCreated before any listener exists, then read by every later step for its sku,
     * price, id and names. If getMethodInfo gave null, the price formatting in onViewCreated would
     * throw before the screen is wired.
     */
    private Method psycho_obj;

    /**
     * SearchFragment passes the psychotype id first and PsychoType_Fragment second, with "" for the
     * other one; the non-empty one is kept as the psychotype id.
     */
    public static Purchase_PsychoPain_Fragment newInstance(String param1, String param2) {
        Purchase_PsychoPain_Fragment fragment = new Purchase_PsychoPain_Fragment();
        Bundle args = new Bundle();
        // Example: ("", "12") and (null, "12") both store "12", and ("7", "") stores "7". When
        // both are empty, the second one, "", is stored.
        args.putString(ARG_PARAM1, param1 == null || param1.isEmpty() ? param2 : param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_purchase_zarinpal, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the ViewModel lives and dies with this screen.
        mainViewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        dbHelper = new DBHelper(getActivity());
        App.getInstance().logEvent("PurchaseZarinpalFragment onViewCreated", new String[][]{{}});
        // Every psychotype belongs to the Psychotype method, which is what is bought.
        psycho_obj = dbHelper.getMethodInfo("سایکوتایپ");
        apiService = APIClient_Server.getAPIService();
        pref = getContext().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        editor = pref.edit();

        txt_chest = view.findViewById(R.id.txt_chest);
        txt_all = view.findViewById(R.id.txt_all);
        rel_purchase_all = view.findViewById(R.id.rel_purchase_all);
        rel_purchase = view.findViewById(R.id.rel_purchase);
        rel_purchase_all1 = view.findViewById(R.id.rel_purchase_all1);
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
        btn_purchase_price = view.findViewById(R.id.btn_purchase_price);
        txt_state_purchase = view.findViewById(R.id.txt_state_purchase);
        lin_gmail = view.findViewById(R.id.lin_gmail);
        txt_price_app = view.findViewById(R.id.txt_price_app);
        txt_price_part = view.findViewById(R.id.txt_price_part);

        // "%,d" groups thousands using the default locale, so "150000" becomes "150,000". Both
        // prices must be numeric strings; a null or non-numeric price throws here, before any
        // listener is set.
        String formattedPartPrice = String.format("%,d", Long.parseLong(psycho_obj.getPrice()));
        String formattedAppPrice = String.format("%,d", Long.parseLong(mainViewModel.Get_Price_App()));

        // Only the exact value "fa" takes the right-to-left layout; any other language value falls
        // to the else branch.
        if (mainViewModel.GetLanguage_Slcted().equals("fa")) {
            txt_price_app.setText(formattedAppPrice + " \n" + " تومان");
            txt_price_part.setText(formattedPartPrice + " تومان");
            img_bk_home.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_circle_back_fa));
            // In Persian the purchase boxes go to the left edge and the back arrow goes to the
            // right, mirroring the rules in the else branch.
            addRule(rel_purchase_all, RelativeLayout.ALIGN_PARENT_LEFT);
            addRule(rel_purchase_all1, RelativeLayout.ALIGN_PARENT_LEFT);
            addRule(rel_purchase, RelativeLayout.ALIGN_PARENT_LEFT);
            addRule(back_purchase, RelativeLayout.ALIGN_PARENT_RIGHT);
            back_purchase.setImageResource(R.drawable.ic_back_right);
            txt_purchase_tlbar.setGravity(Gravity.START);
            txt_chest.setGravity(Gravity.START);
            des_txt.setGravity(Gravity.START);
            txt_all.setGravity(Gravity.START);
            txt_price_app.setGravity(Gravity.CENTER);
            RelativeLayout.LayoutParams price_parl = (RelativeLayout.LayoutParams) txt_price_part.getLayoutParams();
            // The part price sits to the right of the buy box here and to its left in the else
            // branch.
            price_parl.addRule(RelativeLayout.RIGHT_OF, R.id.rel_purchase);
            txt_price_part.setLayoutParams(price_parl);
        } else {
            txt_price_app.setText(formattedAppPrice + " \n" + " TOMAN");
            txt_price_part.setText(formattedPartPrice + " TOMAN");
            addRule(back_purchase, RelativeLayout.ALIGN_PARENT_LEFT);
            img_bk_home.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_circle_back_en));
            addRule(rel_purchase, RelativeLayout.ALIGN_PARENT_RIGHT);
            RelativeLayout.LayoutParams price_parl = (RelativeLayout.LayoutParams) txt_price_part.getLayoutParams();
            price_parl.addRule(RelativeLayout.LEFT_OF, R.id.rel_purchase);
            txt_price_part.setLayoutParams(price_parl);
            addRule(rel_purchase_all, RelativeLayout.ALIGN_PARENT_RIGHT);
            addRule(rel_purchase_all1, RelativeLayout.ALIGN_PARENT_RIGHT);
        }

        // A single listener serves both back controls; popping the back stack returns to the
        // screen that opened this one.
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        };
        img_bk_home.setOnClickListener(back);
        back_purchase.setOnClickListener(back);
        // setData_Item needs both psycho_obj and the bound views, so it runs only after both are
        // set.
        setData_Item();

        btn_purchase_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There are three outcomes: with no stored phone the user is sent to sign up, a
                // malformed number shows a toast, and otherwise the server is asked about the
                // method's sku.
                if (mainViewModel.Get_Phone_Number().isEmpty()) {
                    startActivity(new Intent(getActivity(), SignUp_Activity.class));
                } else if (!checkMobile()) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.mobile_incorrect), Toast.LENGTH_SHORT).show();
                } else {
                    checkPurchased(psycho_obj.getSku(), "item");
                }
            }
        });

        btn_purchase_price_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole-app button returns silently when offline, before any phone check.
                if (!Netconnection.isOnline(getActivity())) return;
                if (mainViewModel.Get_Phone_Number().isEmpty()) {
                    startActivity(new Intent(getActivity(), SignUp_Activity.class));
                } else if (!checkMobile()) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.mobile_incorrect), Toast.LENGTH_SHORT).show();
                } else {
                    checkPurchased(mainViewModel.Get_Sku_App(), "all");
                }
            }
        });

        lin_gmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainViewModel.SendEmail(getActivity(), "support@mail.example");
            }
        });

        StyleSpan boldSpan = new StyleSpan(android.graphics.Typeface.BOLD);
        // The spans are laid over the text set in the language branch. Example: a price of 150000
        // gives "150,000 \n تومان"; the bold span covers indexes 0–8 ("150,000 " with its space),
        // and from index 8 to the end the newline and currency word are drawn grey at 0.7 size.
        SpannableStringBuilder appPriceText = new SpannableStringBuilder(txt_price_app.getText().toString());
        appPriceText.setSpan(boldSpan, 0, formattedAppPrice.length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        appPriceText.setSpan(new ForegroundColorSpan(Color.parseColor("#484848")), formattedAppPrice.length() + 1, txt_price_app.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        appPriceText.setSpan(new RelativeSizeSpan(0.7f), formattedAppPrice.length() + 1, txt_price_app.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt_price_app.setText(appPriceText);

        // The same split applies to the single-line part price: "150,000 تومان" is bold through
        // the space after the number, and the currency word is shrunk and greyed.
        SpannableStringBuilder partPriceText = new SpannableStringBuilder(txt_price_part.getText().toString());
        partPriceText.setSpan(boldSpan, 0, formattedPartPrice.length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        partPriceText.setSpan(new RelativeSizeSpan(0.7f), formattedPartPrice.length() + 1, txt_price_part.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        partPriceText.setSpan(new ForegroundColorSpan(Color.parseColor("#484848")), formattedPartPrice.length() + 1, txt_price_part.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt_price_part.setText(partPriceText);
    }

    /**
     * The view's layout params must be RelativeLayout.LayoutParams (its parent is a
     * RelativeLayout), or the cast throws. The rule is added on top of the existing ones, and
     * setLayoutParams triggers a new layout pass.
     */
    private void addRule(View v, int rule) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v.getLayoutParams();
        params.addRule(rule);
        v.setLayoutParams(params);
    }

    private void setData_Item() {
        // The icon is loaded only when the URL is non-empty; otherwise the view keeps the image
        // from its layout. The override setting decodes the image at 56×56.
        if (psycho_obj.getIcon() != null && !psycho_obj.getIcon().isEmpty()) {
            Glide.with(getActivity()).load(psycho_obj.getIcon()).placeholder(R.drawable.ic_skeleton).apply(new RequestOptions().override(56, 56)).into(premium_img_item);
        }
        // Only the exact value "en-US" picks the Product fonts and the English name; any other
        // value gets the Iransans fonts and the Persian name.
        boolean en = mainViewModel.GetLanguage_Slcted().equals("en-US");
        for (View v : new View[]{des_txt, txt_state_purchase, premium_title_item, txt_chest, txt_contact, btn_purchase_price_all,
                btn_purchase_price, txt_bk_home, txt_purchase_tlbar, txt_purchase}) {
            if (en) mainViewModel.Product_Regular(getActivity(), v);
            else mainViewModel.Iransans_Regular(getActivity(), v);
        }
        if (en) {
            mainViewModel.Product_Bold(getActivity(), txt_all);
            premium_title_item.setText(psycho_obj.getNameEn());
        } else {
            mainViewModel.Iransans_Bold(getActivity(), txt_all);
            premium_title_item.setText(psycho_obj.getNameFa());
        }
    }

    // The server answers "Purchased" only for a (sku, mobile) pair it recorded after a verified payment.
    private void checkPurchased(String sku, String which) {
        // The phone is sent with a leading "0", the same form checkMobile tests: a stored
        // "9121234567" is sent as "09121234567". A null body or a failed call leaves the screen
        // unchanged.
        apiService.checkZarinpalPay(sku, "0" + mainViewModel.Get_Phone_Number()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.body() != null) {
                    // The comparison ignores case, so "purchased" also counts. Any other text
                    // starts a new payment.
                    if (response.body().equalsIgnoreCase("Purchased")) showPaidContent(which);
                    else getGateInfo(which);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    private void getGateInfo(String which) {
        // The amount comes from the same price strings that onViewCreated formatted; Long.valueOf
        // throws if one is not numeric.
        PaymentRequest payment = ZarinPal.getPaymentRequest();
        payment.setMerchantID("YOUR_MERCHANT_ID");
        if (which.equalsIgnoreCase("all")) {
            payment.setAmount(Long.valueOf(mainViewModel.Get_Price_App()));
        } else {
            payment.setAmount(Long.valueOf(psycho_obj.getPrice()));
        }
        // The description's language is read from the "lang" preference, which defaults to "en-US"
        // when the key is missing.
        if (pref.getString("lang", "en-US").equalsIgnoreCase("en-US")) {
            payment.setDescription("Buy item : " + psycho_obj.getNameEn());
        } else {
            payment.setDescription("خرید آیتم " + psycho_obj.getNameFa());
        }
        // This is the URL the gateway sends the user back to after payment.
        payment.setCallbackURL("return://acupuncture");
        ZarinPal.getPurchase(getContext()).startPayment(payment, new OnCallbackRequestPaymentListener() {
            @Override
            public void onCallbackResultPaymentRequest(int status, String authority, Uri paymentGatewayUri, Intent intent) {
                // Only status 100 saves the pending order and opens the gateway; every other
                // status shows the gateway-error toast and saves nothing.
                if (status == 100) {
                    // Read back by MainActivity.onResume once the gateway returns.
                    editor.putString("category_object", psycho_obj.getId());
                    editor.putString("mobile_number", "0" + mainViewModel.Get_Phone_Number());
                    // "all" is stored as "all" and anything else as "psychotype", and the sku is
                    // chosen to match, so the saved method and sku always agree.
                    editor.putString("method", which.equalsIgnoreCase("all") ? "all" : "psychotype");
                    editor.putString("sku", which.equalsIgnoreCase("all") ? mainViewModel.Get_Sku_App() : psycho_obj.getSku());
                    editor.apply();
                    // The intent supplied by the callback opens the payment page.
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.error_gateway_request), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void showPaidContent(String which) {
        if (which.equalsIgnoreCase("all")) {
            // If any of these DBHelper calls throws, the calls after it are skipped, but the
            // app-wide "_paid" flag below is still written.
            try {
                dbHelper.setMethodFree("-1", "0");
                dbHelper.setShortcutPainfree("-1", "0");
                dbHelper.setDiverPainfree("-1", "0");
                dbHelper.setDishramonyPainfree("-1", "0");
                dbHelper.setTungCatfree("-1", "0");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The app-wide flag key is the app sku plus "_paid"; for example, sku "abc" gives
            // "abc_paid".
            editor.putBoolean(mainViewModel.Get_Sku_App() + "_paid", true);
        } else {
            // Both the in-memory method and its database row (found by id) are marked as not
            // premium, so this screen and later reads agree.
            psycho_obj.setIsPremium("0");
            dbHelper.setMethodFree(psycho_obj.getId(), "0");
            editor.putBoolean(psycho_obj.getSku() + "_paid", true);
        }
        // A single apply() saves the flag for whichever branch ran.
        editor.apply();
        Toast.makeText(getActivity(), getResources().getString(R.string.purchased), Toast.LENGTH_SHORT).show();
    }

    private boolean checkMobile() {
        // Example: a stored "9121234567" becomes "09121234567", which is 11 characters and starts
        // with "09", so it passes; a stored "0912…" becomes "00912…" and fails.
        String phone_number = "0" + mainViewModel.Get_Phone_Number();
        return phone_number.length() >= 11 && phone_number.startsWith("09");
    }
}
