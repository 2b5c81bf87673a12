package com.lantavel.voice.typing.keyboard.utlis;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import o6.e_2;

public final class GdprScreenCallback implements ConsentForm.OnConsentFormDismissedListener {
   public final ConsentInformation consentInfo;
   public final e_2 formLauncher;

   public GdprScreenCallback(ConsentInformation consentInfo, e_2 formLauncher) {
      this.consentInfo = consentInfo;
      this.formLauncher = formLauncher;
   }

   @Override
   public void onConsentFormDismissed(FormError formError) {
      ConsentInformation info = this.consentInfo;
      e_2 launcher = this.formLauncher;
      // Forwards the dismissal along with the consent info and launcher captured at construction.
      // formError is null when the form closed without error.
      ExtenctionsKt$ShowGDPRScreen$1$1$1.onConsentFormDismissed(info, launcher, formError);
   }
}
