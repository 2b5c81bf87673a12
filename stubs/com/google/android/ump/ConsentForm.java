// Stand-in for the User Messaging Platform consent SDK (com.google.android.ump:user-messaging-platform),
// which the registry does not serve: no consent form is required here, so ads can be requested.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener listener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
