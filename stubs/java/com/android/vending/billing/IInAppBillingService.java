// Stand-in for the in-app billing AIDL interface (Cafe Bazaar / Play IInAppBillingService): the
// type only, since the app declares a field of it and calls nothing on it.
package com.android.vending.billing;

import android.os.IInterface;

public interface IInAppBillingService extends IInterface {
}
