/*
 * Turns the native_large_compose_media_shimer layout into a binding with a ConstraintLayout root
 * and typed references to its eight required children. inflate creates the hierarchy from the
 * layout resource and passes it to bind, which can also be called directly on an existing root.
 * bind resolves each id in sequence and returns only once all views are found. The first gap ends
 * the search with a NullPointerException carrying the missing resource name. The media slot is
 * held as a plain View, so it may be any view class.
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

public final class NativeLargeComposeMediaShimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adAttribution;

  /**
   * Declared as plain View because bind stores the adMedia lookup without a cast, so the layout
   * may use any view class there.
   */
  @NonNull
  public final View adMedia;

  @NonNull
  public final ConstraintLayout adbtnConstain;

  @NonNull
  public final MaterialButton btnAdCallToAction;

  /**
   * Identical to rootView; bind obtains it by casting the root, not through findChildViewById.
   */
  @NonNull
  public final ConstraintLayout shimmerViewContainer;

  @NonNull
  public final TextView tvAdBody;

  @NonNull
  public final TextView tvAdTitle;

  private NativeLargeComposeMediaShimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adAppIcon, @NonNull TextView adAttribution, @NonNull View adMedia,
      @NonNull ConstraintLayout adbtnConstain, @NonNull MaterialButton btnAdCallToAction,
      @NonNull ConstraintLayout shimmerViewContainer, @NonNull TextView tvAdBody,
      @NonNull TextView tvAdTitle) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adAttribution = adAttribution;
    this.adMedia = adMedia;
    this.adbtnConstain = adbtnConstain;
    this.btnAdCallToAction = btnAdCallToAction;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tvAdBody = tvAdBody;
    this.tvAdTitle = tvAdTitle;
  }

  /**
   * Covariant override that exposes the root as ConstraintLayout instead of View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeLargeComposeMediaShimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is returned detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeLargeComposeMediaShimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root; the separate addView call attaches
    // it when attachToParent is true.
    View root = inflater.inflate(R.layout.native_large_compose_media_shimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeLargeComposeMediaShimerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups follow field order from adAppIcon to tvAdTitle. For example, if tvAdBody is the
    // first missing view, id holds R.id.tvAdBody and tvAdTitle is not searched.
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

      id = R.id.adMedia;
      // No cast is needed because the field is View, so only the presence of this id is enforced.
      View adMedia = ViewBindings.findChildViewById(rootView, id);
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

      // A root that is not a ConstraintLayout throws ClassCastException here, before tvAdBody and
      // tvAdTitle are looked up.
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

      return new NativeLargeComposeMediaShimerBinding((ConstraintLayout) rootView, adAppIcon,
          adAttribution, adMedia, adbtnConstain, btnAdCallToAction, shimmerViewContainer, tvAdBody,
          tvAdTitle);
    }
    // Builds the exception text from the full package:type/entry name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
