package com.lantavel.voice.typing.keyboard.utlis;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import kotlin.jvm.functions.Function3;

public final class GdprScreenCallback implements ConsentForm.OnConsentFormDismissedListener {
   public final ConsentInformation consentInfo;
   public final Function3 formLauncher;

   public GdprScreenCallback(ConsentInformation consentInfo, Function3 formLauncher) {
      this.consentInfo = consentInfo;
      this.formLauncher = formLauncher;
   }

   @Override
   public void onConsentFormDismissed(FormError formError) {
      ConsentInformation info = this.consentInfo;
      Function3 launcher = this.formLauncher;
      // Forwards the dismissal along with the consent info and launcher captured at construction.
      // formError is null when the form closed without error.
      ExtenctionsKt$ShowGDPRScreen$1$1$1.onConsentFormDismissed(info, launcher, formError);
   }
}
