/*
 * Binds the native_banner_small_compose_shimer layout, whose root is a ConstraintLayout, to one
 * field per required child view. inflate builds the view hierarchy and hands it to bind, while
 * bind alone serves callers that already hold the inflated root. bind checks each id in a fixed
 * order and returns a binding only when all are present. Otherwise it throws a
 * NullPointerException whose message carries the missing id's resource name. Most children are
 * kept as plain View, so their concrete class is not checked.
 */
package dev.garroren.florisboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dev.garroren.florisboard.R;

public final class NativeBannerSmallComposeShimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View because bind assigns this lookup without a cast, so any view class carrying
   * this id is accepted.
   */
  @NonNull
  public final View shimmerAdAppIcon;

  @NonNull
  public final TextView shimmerAdAttribute;

  @NonNull
  public final View shimmerAdBody;

  @NonNull
  public final View shimmerAdCallToAction;

  @NonNull
  public final View shimmerAdHeadline;

  /**
   * Same object as rootView, obtained by casting the root after every child lookup has succeeded.
   */
  @NonNull
  public final ConstraintLayout shimmerViewContainer;

  private NativeBannerSmallComposeShimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View shimmerAdAppIcon, @NonNull TextView shimmerAdAttribute,
      @NonNull View shimmerAdBody, @NonNull View shimmerAdCallToAction,
      @NonNull View shimmerAdHeadline, @NonNull ConstraintLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.shimmerAdAppIcon = shimmerAdAppIcon;
    this.shimmerAdAttribute = shimmerAdAttribute;
    this.shimmerAdBody = shimmerAdBody;
    this.shimmerAdCallToAction = shimmerAdCallToAction;
    this.shimmerAdHeadline = shimmerAdHeadline;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBannerSmallComposeShimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBannerSmallComposeShimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself; addView then attaches it
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.native_banner_small_compose_shimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBannerSmallComposeShimerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Search order runs from shimmer_ad_app_icon to shimmer_ad_headline. If, say, shimmer_ad_body
    // is the first absent view, id holds R.id.shimmer_ad_body when the block is left.
    missingId: {
      id = R.id.shimmer_ad_app_icon;
      View shimmerAdAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAdAppIcon == null) {
        break missingId;
      }

      id = R.id.shimmer_ad_attribute;
      // shimmer_ad_attribute is the only child here cast to a concrete class, so a view of another
      // type with this id throws ClassCastException.
      TextView shimmerAdAttribute = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shimmerAdAttribute == null) {
        break missingId;
      }

      id = R.id.shimmer_ad_body;
      View shimmerAdBody = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAdBody == null) {
        break missingId;
      }

      id = R.id.shimmer_ad_call_to_action;
      View shimmerAdCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAdCallToAction == null) {
        break missingId;
      }

      id = R.id.shimmer_ad_headline;
      View shimmerAdHeadline = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAdHeadline == null) {
        break missingId;
      }

      // Because this cast follows all lookups, a wrong root type only shows up as a
      // ClassCastException after every child was found.
      ConstraintLayout shimmerViewContainer = (ConstraintLayout) rootView;

      return new NativeBannerSmallComposeShimerBinding((ConstraintLayout) rootView,
          shimmerAdAppIcon, shimmerAdAttribute, shimmerAdBody, shimmerAdCallToAction,
          shimmerAdHeadline, shimmerViewContainer);
    }
    // Resolves the id that caused the break into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
