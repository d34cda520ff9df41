/*
 * Holds the views of one row of the back-apps list: the image under list_apps_iv_ad, a
 * SquareImageView thumbnail and the app-name text, all under a ConstraintLayout root. inflate
 * creates the row and bind resolves the three children in order. bind throws a
 * NullPointerException naming the first child missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.app.appcenter.widgets.SquareImageView;

import com.free.wifi.internet.network.finder.R;
import app.utils.validation.ViewIds;

public final class ListItemBackAppsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView adIcon;

  public final TextView appName;

  public final SquareImageView thumbnail;

  /**
   * bind passes the same root as both rootView and layout.
   */
  public ListItemBackAppsBinding(ConstraintLayout rootView, ConstraintLayout layout, ImageView adIcon,
      SquareImageView thumbnail, TextView appName) {
    this.rootView = rootView;
    this.adIcon = adIcon;
    this.thumbnail = thumbnail;
    this.appName = appName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ListItemBackAppsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the row layout params from that parent
    // without adding it, which leaves attachment to the caller.
    View root = inflater.inflate(R.layout.list_item_back_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemBackAppsBinding bind(View rootView) {
    int id;
    missingId: {
      // The root is cast first, so a root of another type fails before any id lookup.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = ViewIds.list_apps_iv_ad;
      ImageView listAppsIvAd = ViewBindings.findChildViewById(rootView, id);
      if (listAppsIvAd == null) {
        break missingId;
      }

      id = ViewIds.list_apps_iv_thumb;
      // The lookup is typed as SquareImageView; if the view under this id has another class, the
      // generic assignment throws ClassCastException.
      SquareImageView listAppsIvThumb = ViewBindings.findChildViewById(rootView, id);
      if (listAppsIvThumb == null) {
        break missingId;
      }

      id = ViewIds.list_apps_tv_app_name;
      TextView listAppsTvAppName = ViewBindings.findChildViewById(rootView, id);
      if (listAppsTvAppName == null) {
        break missingId;
      }

      // layout is passed twice, once as the root and once as the layout argument.
      return new ListItemBackAppsBinding(layout, layout, listAppsIvAd, listAppsIvThumb,
          listAppsTvAppName);
    }
    // The resource name of the unresolved id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
