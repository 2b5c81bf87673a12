/*
 * Binds the translator layout to typed fields: an EditText child and the ConstraintLayout root.
 * inflate always inflates without attaching, adds the root to the parent only when asked, and then
 * calls bind. bind fails with a message naming the missing view if the EditText is absent.
 */
package dev.garroren.florisboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import dev.garroren.florisboard.R;

public final class TranslatorBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText translatorEdit;

  /**
   * This is the root object itself, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout translatorEditParent;

  private TranslatorBinding(@NonNull ConstraintLayout rootView, @NonNull EditText translatorEdit,
      @NonNull ConstraintLayout translatorEditParent) {
    this.rootView = rootView;
    this.translatorEdit = translatorEdit;
    this.translatorEditParent = translatorEditParent;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the call return the layout root rather than the parent. Attaching
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.translator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslatorBinding bind(@NonNull View rootView) {
    // The id is stored first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.translatorEdit;
      // Throws ClassCastException if the view with this id is not an EditText.
      EditText translatorEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (translatorEdit == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast fails.
      ConstraintLayout translatorEditParent = (ConstraintLayout) rootView;

      return new TranslatorBinding((ConstraintLayout) rootView, translatorEdit, translatorEditParent
         );
    }
    // Reached only through the break, so id names the lookup that returned null, in
    // "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
