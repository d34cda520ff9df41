/*
 * Wraps the no-internet state view that the more-apps screen and panel bindings include. bind
 * requires an image and two texts under the root. The binding exposes the root and the retry text
 * as fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.utils.validation.ViewIds;

/**
 * Binding for the no-internet view; the root must be a ConstraintLayout, and layoutClNoInternet is
 * that same root.
 */
public final class NoInternetLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout layoutClNoInternet;

  public final TextView tvNoInternetRetry;

  /**
   * Only rootView, layout and retryText are stored; the image and the message text must exist for
   * bind to succeed but are not exposed.
   */
  public NoInternetLayoutBinding(ConstraintLayout rootView, AppCompatImageView noInternetImage,
      ConstraintLayout layout, TextView noInternetText, TextView retryText) {
    this.rootView = rootView;
    this.layoutClNoInternet = layout;
    this.tvNoInternetRetry = retryText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no inflate, so the view must come from a parent layout whose binding passes in the
   * included view it found.
   */
  public static NoInternetLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.iv_no_internet;
      AppCompatImageView ivNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (ivNoInternet == null) {
        break missingId;
      }

      // The cast comes after the image lookup, so a missing image is reported before a wrong root
      // type would be.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = ViewIds.tv_no_internet;
      TextView tvNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInternet == null) {
        break missingId;
      }

      id = ViewIds.tv_no_internet_retry;
      TextView tvNoInternetRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInternetRetry == null) {
        break missingId;
      }

      return new NoInternetLayoutBinding((ConstraintLayout) rootView, ivNoInternet, layout, tvNoInternet,
          tvNoInternetRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException like the other bindings, so a parent binding's caller sees
    // one kind of failure for a missing nested child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
