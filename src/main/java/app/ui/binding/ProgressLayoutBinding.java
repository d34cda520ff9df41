/*
 * Wraps a progress view that is itself the whole included layout, so bind needs no id lookups and
 * both fields refer to the same ProgressBar.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

public final class ProgressLayoutBinding implements ViewBinding {
  public final ProgressBar rootView;

  public final ProgressBar layoutProgressbar;

  public ProgressLayoutBinding(ProgressBar rootView, ProgressBar progressBar) {
    this.rootView = rootView;
    this.layoutProgressbar = progressBar;
  }

  @Override
  public ProgressBar getRoot() {
    return rootView;
  }

  public static ProgressLayoutBinding bind(View rootView) {
    // A null root is rejected here, because no id lookup exists to report it; the message names
    // only the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class fails here with ClassCastException.
    ProgressBar progressBar = (ProgressBar) rootView;

    return new ProgressLayoutBinding((ProgressBar) rootView, progressBar);
  }
}
