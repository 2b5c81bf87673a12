/*
 * Provides typed access to the native_medium_compose_media_admob layout, whose root is a
 * NativeAdView and whose children include a MediaView, an advertiser label, an icon, a button and
 * two text views. Callers inflate the layout, optionally adding it to a parent, or pass an
 * existing root straight to bind. bind finds each required child in a set sequence and casts it.
 * The first missing id ends the search with a NullPointerException naming it. The root is
 * available both from getRoot and as nativeAdview.
 */
package dev.garroren.florisboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import dev.garroren.florisboard.R;

public final class NativeMediumComposeMediaAdmobBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final MaterialTextView adAdvertiser;

  @NonNull
  public final ShapeableImageView adAppIcon;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final MaterialButton btnAdCallToAction;

  /**
   * The same NativeAdView as rootView, taken from a root cast rather than from a child lookup.
   */
  @NonNull
  public final NativeAdView nativeAdview;

  @NonNull
  public final MaterialTextView tvAdBody;

  @NonNull
  public final MaterialTextView tvAdTitle;

  private NativeMediumComposeMediaAdmobBinding(@NonNull NativeAdView rootView,
      @NonNull MaterialTextView adAdvertiser, @NonNull ShapeableImageView adAppIcon,
      @NonNull MediaView adMedia, @NonNull MaterialButton btnAdCallToAction,
      @NonNull NativeAdView nativeAdview, @NonNull MaterialTextView tvAdBody,
      @NonNull MaterialTextView tvAdTitle) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAppIcon = adAppIcon;
    this.adMedia = adMedia;
    this.btnAdCallToAction = btnAdCallToAction;
    this.nativeAdview = nativeAdview;
    this.tvAdBody = tvAdBody;
    this.tvAdTitle = tvAdTitle;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeMediumComposeMediaAdmobBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: null parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeMediumComposeMediaAdmobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation; attaching happens afterwards through
    // addView when attachToParent is true.
    View root = inflater.inflate(R.layout.native_medium_compose_media_admob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeMediumComposeMediaAdmobBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Search order begins with ad_advertiser and ends with tvAdTitle. If ad_media is missing, id
    // holds R.id.ad_media and the lookups for the button and both text views are skipped.
    missingId: {
      id = R.id.ad_advertiser;
      MaterialTextView adAdvertiser = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.adAppIcon;
      ShapeableImageView adAppIcon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_media;
      // The media child must be a MediaView; another view class under ad_media throws
      // ClassCastException instead of the missing-view error.
      MediaView adMedia = (MediaView) ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.btnAdCallToAction;
      MaterialButton btnAdCallToAction = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAdCallToAction == null) {
        break missingId;
      }

      // The root is cast without any id check, so id is still R.id.btnAdCallToAction at this
      // point; a non-NativeAdView root throws ClassCastException.
      NativeAdView nativeAdview = (NativeAdView) rootView;

      id = R.id.tvAdBody;
      MaterialTextView tvAdBody = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdBody == null) {
        break missingId;
      }

      id = R.id.tvAdTitle;
      MaterialTextView tvAdTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as nativeAdview, so both fields hold one object.
      return new NativeMediumComposeMediaAdmobBinding((NativeAdView) rootView, adAdvertiser,
          adAppIcon, adMedia, btnAdCallToAction, nativeAdview, tvAdBody, tvAdTitle);
    }
    // Turns the id left by the break into its package:type/entry resource name so the message
    // pinpoints the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
