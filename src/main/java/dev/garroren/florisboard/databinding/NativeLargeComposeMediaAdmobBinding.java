/*
 * Connects the native_large_compose_media_admob layout to a binding object whose root is a
 * NativeAdView and whose children include a MediaView, an icon, text views and a call-to-action
 * button. Either inflate overload produces the view tree and then defers to bind. bind locates
 * every required child by id in a set sequence and casts it to its declared class. The first
 * missing id ends the search with a NullPointerException naming that resource. The finished object
 * only holds final references to the found views.
 */
package dev.garroren.florisboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import dev.garroren.florisboard.R;

public final class NativeLargeComposeMediaAdmobBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final ShapeableImageView adAppIcon;

  @NonNull
  public final MaterialTextView adAttribution;

  /**
   * Typed as MediaView, so bind casts the ad_media... lookup result and fails with
   * ClassCastException if the view at adMedia is another class.
   */
  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final ConstraintLayout adbtnConstain;

  @NonNull
  public final MaterialButton btnAdCallToAction;

  /**
   * Refers to the root NativeAdView itself, identical to what getRoot returns.
   */
  @NonNull
  public final NativeAdView nativeAdview;

  @NonNull
  public final MaterialTextView tvAdBody;

  @NonNull
  public final MaterialTextView tvAdTitle;

  private NativeLargeComposeMediaAdmobBinding(@NonNull NativeAdView rootView,
      @NonNull ShapeableImageView adAppIcon, @NonNull MaterialTextView adAttribution,
      @NonNull MediaView adMedia, @NonNull ConstraintLayout adbtnConstain,
      @NonNull MaterialButton btnAdCallToAction, @NonNull NativeAdView nativeAdview,
      @NonNull MaterialTextView tvAdBody, @NonNull MaterialTextView tvAdTitle) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adAttribution = adAttribution;
    this.adMedia = adMedia;
    this.adbtnConstain = adbtnConstain;
    this.btnAdCallToAction = btnAdCallToAction;
    this.nativeAdview = nativeAdview;
    this.tvAdBody = tvAdBody;
    this.tvAdTitle = tvAdTitle;
  }

  /**
   * Returns the root as NativeAdView, letting callers reach its ad-specific API without casting.
   */
  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeLargeComposeMediaAdmobBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeLargeComposeMediaAdmobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build fitting layout params while false keeps the view
    // unattached; addView attaches it afterwards if requested.
    View root = inflater.inflate(R.layout.native_large_compose_media_admob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeLargeComposeMediaAdmobBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The eight fields are filled in order, adAppIcon first. If adMedia is the first absent view,
    // id holds R.id.adMedia and the three later lookups never run.
    missingId: {
      id = R.id.adAppIcon;
      ShapeableImageView adAppIcon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_attribution;
      // Each cast assumes the layout declares the exact Material class; a plain TextView with this
      // id would throw ClassCastException here.
      MaterialTextView adAttribution = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (adAttribution == null) {
        break missingId;
      }

      id = R.id.adMedia;
      MediaView adMedia = (MediaView) ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.adbtn_constain;
      ConstraintLayout adbtnConstain = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (adbtnConstain == null) {
        break missingId;
      }

      id = R.id.btnAdCallToAction;
      MaterialButton btnAdCallToAction = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAdCallToAction == null) {
        break missingId;
      }

      // Cast of the root itself; no id is checked, and id still holds R.id.btnAdCallToAction at
      // this point.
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

      // rootView fills both the private root and the public nativeAdview, so the two fields always
      // refer to one object.
      return new NativeLargeComposeMediaAdmobBinding((NativeAdView) rootView, adAppIcon,
          adAttribution, adMedia, adbtnConstain, btnAdCallToAction, nativeAdview, tvAdBody,
          tvAdTitle);
    }
    // Reached only by a break; id is the first required child not found under rootView, turned
    // into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
