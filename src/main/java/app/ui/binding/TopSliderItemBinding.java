/*
 * Binds a top-slider item whose layout root is itself the image, so no child lookup is needed.
 * inflate() builds list_item_top_slider and passes it to bind().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.free.wifi.internet.network.finder.R;

public final class TopSliderItemBinding implements ViewBinding {
  @NonNull
  public final ImageView root;

  @NonNull
  public final ImageView image;

  public TopSliderItemBinding(@NonNull ImageView root, @NonNull ImageView image) {
    this.root = root;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return root;
  }

  @NonNull
  public static TopSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_top_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopSliderItemBinding bind(@NonNull View rootView) {
    // A null root is rejected up front with a NullPointerException carrying the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // root and image refer to the same view; a root that is not an ImageView throws
    // ClassCastException.
    ImageView image = (ImageView) rootView;

    return new TopSliderItemBinding((ImageView) rootView, image);
  }
}
