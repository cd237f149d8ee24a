// Stand-in for the ZarinPal payment SDK (com.zarinpal.ewallets.purchase.ZarinPal), a billing
// service. There is no gateway: startPayment answers status 100 with an ACTION_VIEW intent to the
// request's callback URL carrying Authority and Status=OK, as the gateway does when the user comes
// back. verificationPayment answers UNPAID (false, no refID) unless a test called
// setPaysForTests(true).
package com.zarinpal.ewallets.purchase;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public class ZarinPal {
    private static final Map<String, PaymentRequest> requests = new ConcurrentHashMap<>();
    private static final Random random = new Random();
    private static volatile boolean paysForTests;

    public static ZarinPal getPurchase(Context context) {
        return new ZarinPal();
    }

    public static PaymentRequest getPaymentRequest() {
        return new PaymentRequest();
    }

    /** For tests only: true makes verificationPayment report the payment as made. */
    public static void setPaysForTests(boolean pays) {
        paysForTests = pays;
    }

    public void startPayment(PaymentRequest request, OnCallbackRequestPaymentListener listener) {
        String authority = String.format("%036d", random.nextInt(Integer.MAX_VALUE));
        requests.put(authority, request);
        Uri back = Uri.parse(request.callbackURL).buildUpon()
                .appendQueryParameter("Authority", authority)
                .appendQueryParameter("Status", "OK").build();
        listener.onCallbackResultPaymentRequest(100, authority, back, new Intent(Intent.ACTION_VIEW, back));
    }

    public void verificationPayment(Uri uri, OnCallbackVerificationPaymentListener listener) {
        String authority = uri.getQueryParameter("Authority");
        PaymentRequest request = authority == null ? null : requests.get(authority);
        if (request == null) request = new PaymentRequest();
        boolean paid = paysForTests && authority != null && "OK".equals(uri.getQueryParameter("Status"));
        listener.onCallbackResultVerificationPayment(paid, paid ? String.valueOf(100000 + random.nextInt(900000)) : null, request);
    }
}
