/*
 * Binds the views of the native_medium_compose_media_shimer layout to typed fields so callers need
 * no findViewById calls. inflate builds the view tree, attaches it to a parent only on request,
 * and passes the inflated root to bind. bind looks up each required child by id and wraps the root
 * twice, as rootView and as shimmerViewContainer. If any child is absent, bind throws instead of
 * returning a partly filled binding.
 */
package dev.garroren.florisboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import dev.garroren.florisboard.R;

public final class NativeMediumComposeMediaShimerBinding {
  /**
   * Kept private and exposed only through getRoot, so callers cannot swap the root after binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View shimmerAdAdAppIcon;

  @NonNull
  public final MaterialTextView shimmerAdAdvertiser;

  @NonNull
  public final View shimmerAdBody;

  @NonNull
  public final View shimmerAdCallToAction;

  @NonNull
  public final View shimmerAdHeadline;

  @NonNull
  public final View shimmerAdMedia;

  /**
   * Holds the same object as rootView, because bind casts the root itself rather than looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout shimmerViewContainer;

  private NativeMediumComposeMediaShimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View shimmerAdAdAppIcon, @NonNull MaterialTextView shimmerAdAdvertiser,
      @NonNull View shimmerAdBody, @NonNull View shimmerAdCallToAction,
      @NonNull View shimmerAdHeadline, @NonNull View shimmerAdMedia,
      @NonNull ConstraintLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.shimmerAdAdAppIcon = shimmerAdAdAppIcon;
    this.shimmerAdAdvertiser = shimmerAdAdvertiser;
    this.shimmerAdBody = shimmerAdBody;
    this.shimmerAdCallToAction = shimmerAdCallToAction;
    this.shimmerAdHeadline = shimmerAdHeadline;
    this.shimmerAdMedia = shimmerAdMedia;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeMediumComposeMediaShimerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_* attributes get no parent to resolve against, and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeMediumComposeMediaShimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false, so the call returns the layout's root rather than
    // the parent; the root is then added by hand. A true attachToParent with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.native_medium_compose_media_shimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeMediumComposeMediaShimerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // On a failed lookup, control breaks out of this labelled block to the error path, and id
    // still holds the id that failed; success returns from inside the block.
    missingId: {
      id = R.id.shimmer_ad_adAppIcon;
      View shimmerAdAdAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAdAdAppIcon == null) {
        break missingId;
      }

      id = R.id.shimmer_ad_advertiser;
      // The cast throws ClassCastException if the view with this id is not a MaterialTextView.
      MaterialTextView shimmerAdAdvertiser = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (shimmerAdAdvertiser == null) {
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

      id = R.id.shimmer_ad_media;
      View shimmerAdMedia = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAdMedia == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      ConstraintLayout shimmerViewContainer = (ConstraintLayout) rootView;

      return new NativeMediumComposeMediaShimerBinding((ConstraintLayout) rootView,
          shimmerAdAdAppIcon, shimmerAdAdvertiser, shimmerAdBody, shimmerAdCallToAction,
          shimmerAdHeadline, shimmerAdMedia, shimmerViewContainer);
    }
    // getResourceName turns the numeric id into a "package:id/name" string. For example, if only
    // the headline is missing, id holds R.id.shimmer_ad_headline and the message ends with
    // id/shimmer_ad_headline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
