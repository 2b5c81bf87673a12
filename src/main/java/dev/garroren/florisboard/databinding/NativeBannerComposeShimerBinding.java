/*
 * Binds the views of the native_banner_compose_shimer layout to typed, non-null fields, either by
 * inflating that layout or by wrapping a view that already holds it. Both inflate overloads end in
 * bind. bind looks up each required child id in a fixed order and casts it, and it builds the
 * binding only when every lookup succeeds. A missing child raises a NullPointerException naming
 * that id's resource. A child of an unexpected type raises ClassCastException from its cast
 * instead. The fields are final and are set once in the private constructor.
 */
package dev.garroren.florisboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import dev.garroren.florisboard.R;

public final class NativeBannerComposeShimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adAttribution;

  @NonNull
  public final ConstraintLayout adbtnConstain;

  @NonNull
  public final MaterialButton btnAdCallToAction;

  /**
   * Holds the same object as rootView, exposed under its layout id; bind fills it by casting the
   * root, not by a child lookup.
   */
  @NonNull
  public final ConstraintLayout shimmerViewContainer;

  @NonNull
  public final TextView tvAdBody;

  @NonNull
  public final TextView tvAdTitle;

  private NativeBannerComposeShimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adAppIcon, @NonNull TextView adAttribution,
      @NonNull ConstraintLayout adbtnConstain, @NonNull MaterialButton btnAdCallToAction,
      @NonNull ConstraintLayout shimmerViewContainer, @NonNull TextView tvAdBody,
      @NonNull TextView tvAdTitle) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adAttribution = adAttribution;
    this.adbtnConstain = adbtnConstain;
    this.btnAdCallToAction = btnAdCallToAction;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tvAdBody = tvAdBody;
    this.tvAdTitle = tvAdTitle;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the layout root
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBannerComposeShimerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is left unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBannerComposeShimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent. The parent
    // still supplies layout params, and attaching happens afterwards through addView only when
    // requested.
    View root = inflater.inflate(R.layout.native_banner_compose_shimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBannerComposeShimerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Only a complete set of views reaches the return inside the block. For example, if adAppIcon
    // is found but ad_attribution is not, id keeps R.id.ad_attribution and the remaining lookups
    // are skipped.
    missingId: {
      id = R.id.adAppIcon;
      ImageView adAppIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_attribution;
      TextView adAttribution = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adAttribution == null) {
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

      // The root itself fills this field, so no id is checked and id still holds
      // R.id.btnAdCallToAction. A root that is not a ConstraintLayout fails here with
      // ClassCastException, not the missing-view error.
      ConstraintLayout shimmerViewContainer = (ConstraintLayout) rootView;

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

      return new NativeBannerComposeShimerBinding((ConstraintLayout) rootView, adAppIcon,
          adAttribution, adbtnConstain, btnAdCallToAction, shimmerViewContainer, tvAdBody,
          tvAdTitle);
    }
    // getResourceName yields the full package:type/entry name, so the message identifies exactly
    // which id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
