package com.lantavel.voice.typing.keyboard.utlis;

import kotlinx.coroutines.CoroutineScope;

import android.app.Activity;

import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.jvm.functions.Function3;

/**
 * One object serves two callbacks. A form load shows the form, and an info update runs the request
 * step again with the same activity, launcher and scope.
 */
public final class ConsentFormHandler implements UserMessagingPlatform.OnConsentFormLoadSuccessListener, ConsentInformation.OnConsentInfoUpdateSuccessListener {
   public final Activity activity;
   public final ConsentInformation consentInfo;
   public final Function3 formLauncher;
   public final CoroutineScope scope;

   /**
    * Use this constructor when the handler acts as the info update listener, because that callback
    * casts consentInfo to zzj.
    */
   public ConsentFormHandler(zzj consentInfo, Activity activity, Function3 formLauncher, CoroutineScope scope) {
      this.consentInfo = consentInfo;
      this.activity = activity;
      this.formLauncher = formLauncher;
      this.scope = scope;
   }

   public ConsentFormHandler(ConsentInformation consentInfo, Activity activity, Function3 formLauncher, CoroutineScope scope) {
      this.consentInfo = consentInfo;
      this.activity = activity;
      this.formLauncher = formLauncher;
      this.scope = scope;
   }

   @Override
   public void onConsentFormLoadSuccess(ConsentForm form) {
      ConsentInformation info = this.consentInfo;
      Function3 launcher = this.formLauncher;
      ExtenctionsKt.showConsentForm(this.scope, this.activity, info, launcher, form);
   }

   @Override
   public void onConsentInfoUpdateSuccess() {
      Activity currentActivity = this.activity;
      // Throws ClassCastException if consentInfo was built through the ConsentInformation
      // constructor and is not a zzj.
      ExtenctionsKt.requestConsentInfo((zzj) this.consentInfo, currentActivity, this.formLauncher, this.scope);
   }
}
