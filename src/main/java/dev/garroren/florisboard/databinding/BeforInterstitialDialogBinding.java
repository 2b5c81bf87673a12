/*
 * Binds the befor_interstitial_dialog layout. inflate creates the view tree and hands it to bind,
 * which looks up the card, text and progress bar children by id and wraps them with the
 * ConstraintLayout root. Instances come only from bind, so every field is non-null once an object
 * exists. A missing child stops construction with an exception instead of producing a binding.
 */
package dev.garroren.florisboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import dev.garroren.florisboard.R;

public final class BeforInterstitialDialogBinding {
    public final MaterialCardView loadingCardView;
    public final TextView loadingText;
    public final ProgressBar progress;
    private final ConstraintLayout rootView;

    public static BeforInterstitialDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, so the parent only supplies layout params, then adds the
     * view itself when asked. With attachToParent true, parent must be non-null or addView fails.
     */
    public static BeforInterstitialDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View inflate = inflater.inflate(R.layout.befor_interstitial_dialog, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private BeforInterstitialDialogBinding(ConstraintLayout rootView, MaterialCardView loadingCardView, TextView loadingText, ProgressBar progress) {
        this.rootView = rootView;
        this.loadingCardView = loadingCardView;
        this.loadingText = loadingText;
        this.progress = progress;
    }

    public static BeforInterstitialDialogBinding bind(View view) {
        // i always holds the id of the lookup in progress, so the exception below names the first
        // child that was absent.
        int i = R.id.loading_card_view;
        MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, i);
        if (materialCardView != null) {
            i = R.id.loading_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.progress;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
                if (progressBar != null) {
                    return new BeforInterstitialDialogBinding((ConstraintLayout) view, materialCardView, textView, progressBar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
