/*
 * Wraps the native_banner_small_compose_admob layout, whose root is a NativeAdView, in an object
 * with one typed field per required child. Callers either inflate the layout through inflate or
 * pass an already inflated root to bind. bind searches the root for each id in turn and stops at
 * the first absent one, turning it into a NullPointerException with the resource name. The root is
 * exposed twice, as getRoot() and as nativeAdview.
 */
package dev.garroren.florisboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;

import dev.garroren.florisboard.R;

public final class NativeBannerSmallComposeAdmobBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final MaterialButton btnAdCallToAction;

  /**
   * Same object as rootView; bind takes it from the root cast rather than from a findChildViewById
   * lookup.
   */
  @NonNull
  public final NativeAdView nativeAdview;

  @NonNull
  public final TextView tvAdBody;

  @NonNull
  public final TextView tvAdTitle;

  private NativeBannerSmallComposeAdmobBinding(@NonNull NativeAdView rootView,
      @NonNull TextView adAdvertiser, @NonNull ImageView adAppIcon,
      @NonNull MaterialButton btnAdCallToAction, @NonNull NativeAdView nativeAdview,
      @NonNull TextView tvAdBody, @NonNull TextView tvAdTitle) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAppIcon = adAppIcon;
    this.btnAdCallToAction = btnAdCallToAction;
    this.nativeAdview = nativeAdview;
    this.tvAdBody = tvAdBody;
    this.tvAdTitle = tvAdTitle;
  }

  /**
   * Returns the root typed as NativeAdView, so callers can use its ad-specific methods without a
   * cast.
   */
  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBannerSmallComposeAdmobBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBannerSmallComposeAdmobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the view is added to it afterwards by addView
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.native_banner_small_compose_admob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBannerSmallComposeAdmobBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order starting with ad_advertiser. If that view is absent, id stays
    // R.id.ad_advertiser and nothing after it is searched.
    missingId: {
      id = R.id.ad_advertiser;
      TextView adAdvertiser = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.adAppIcon;
      ImageView adAppIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.btnAdCallToAction;
      MaterialButton btnAdCallToAction = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAdCallToAction == null) {
        break missingId;
      }

      // No lookup is needed because the root is this view. A non-NativeAdView root throws
      // ClassCastException rather than reaching the error path below.
      NativeAdView nativeAdview = (NativeAdView) rootView;

      id = R.id.tvAdBody;
      TextView tvAdBody = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdBody == null) {
        break missingId;
      }

      id = R.id.tvAdTitle;
      TextView tvAdTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as the public nativeAdview
      // field.
      return new NativeBannerSmallComposeAdmobBinding((NativeAdView) rootView, adAdvertiser,
          adAppIcon, btnAdCallToAction, nativeAdview, tvAdBody, tvAdTitle);
    }
    // Reached only through a break, with id naming the first child that findChildViewById could
    // not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
