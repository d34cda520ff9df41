/*
 * Binds the error state view like the no-internet binding does. bind requires an image, a message
 * text and a retry text under a ConstraintLayout root. The binding keeps the root twice and also
 * keeps the retry text.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.utils.validation.ViewIds;

public final class WentWrongLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout layoutWentWrong;

  public final TextView tvWentWrongRetry;

  /**
   * layoutWentWrong receives the cast root, so it and rootView are the same view; only the retry
   * text is kept among the children.
   */
  public WentWrongLayoutBinding(ConstraintLayout rootView, AppCompatImageView wentWrongImage,
      ConstraintLayout layout, TextView wentWrongText, TextView retryText) {
    this.rootView = rootView;
    this.layoutWentWrong = layout;
    this.tvWentWrongRetry = retryText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static WentWrongLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.iv_went_wrong;
      // If the image under iv_went_wrong is missing, the break skips the cast and the remaining
      // lookups.
      AppCompatImageView ivWentWrong = ViewBindings.findChildViewById(rootView, id);
      if (ivWentWrong == null) {
        break missingId;
      }

      // The cast comes after the image lookup, so a root of the wrong type is found only once the
      // image exists.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = ViewIds.tv_went_wrong;
      TextView tvWentWrong = ViewBindings.findChildViewById(rootView, id);
      if (tvWentWrong == null) {
        break missingId;
      }

      id = ViewIds.tv_went_wrong_retry;
      TextView tvWentWrongRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvWentWrongRetry == null) {
        break missingId;
      }

      return new WentWrongLayoutBinding((ConstraintLayout) rootView, ivWentWrong, layout, tvWentWrong,
          tvWentWrongRetry);
    }
    // The message carries the resource name of whichever id was being searched when the break
    // happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
