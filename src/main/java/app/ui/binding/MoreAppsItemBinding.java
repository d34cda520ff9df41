/*
 * Binds one more-apps list item, a card holding a container, a square thumbnail and an app name.
 * inflate() builds the view from list_item_more_apps and hands it to bind(), which finds each
 * child by id in order and, if any is absent, throws with the name of the first missing id. The
 * container must exist but is not stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.app.appcenter.widgets.SquareImageView;

import com.free.wifi.internet.network.finder.R;
import app.utils.validation.ViewIds;

public final class MoreAppsItemBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final SquareImageView listAppsIvThumb;

  @NonNull
  public final TextView listAppsTvAppName;

  // The container is required by bind() but not kept.
  public MoreAppsItemBinding(@NonNull CardView root,
      @NonNull ConstraintLayout listAppsClContainer, @NonNull SquareImageView listAppsIvThumb,
      @NonNull TextView listAppsTvAppName) {
    this.root = root;
    this.listAppsIvThumb = listAppsIvThumb;
    this.listAppsTvAppName = listAppsTvAppName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static MoreAppsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params; the view is
    // added by hand below only when asked, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_more_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreAppsItemBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the lookup that failed, so the message after the block names that view
    // and skips the rest.
    missingId: {
      id = ViewIds.list_apps_cl_container;
      ConstraintLayout listAppsClContainer = ViewBindings.findChildViewById(rootView, id);
      if (listAppsClContainer == null) {
        break missingId;
      }

      id = ViewIds.list_apps_iv_thumb;
      SquareImageView listAppsIvThumb = ViewBindings.findChildViewById(rootView, id);
      if (listAppsIvThumb == null) {
        break missingId;
      }

      id = ViewIds.list_apps_tv_app_name;
      TextView listAppsTvAppName = ViewBindings.findChildViewById(rootView, id);
      if (listAppsTvAppName == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root of the wrong type throws
      // ClassCastException rather than the missing-view message.
      return new MoreAppsItemBinding((CardView) rootView, listAppsClContainer, listAppsIvThumb,
          listAppsTvAppName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
