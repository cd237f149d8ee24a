// Stand-in for the ZarinPal payment SDK's verification callback (com.zarinpal.ewallets.purchase).
package com.zarinpal.ewallets.purchase;

public interface OnCallbackVerificationPaymentListener {
    void onCallbackResultVerificationPayment(boolean isPaymentSuccess, String refID, PaymentRequest paymentRequest);
}
