/*
 * Binds one other-apps list item: a frame holding an ad image, background, thumbnail, rating bar
 * and text views for name, installs and download. inflate() builds list_item_other_apps and passes
 * it to bind(), which looks up eight ids in a fixed order inside a labeled block, keeps seven of
 * them as fields and throws with the resource name of the first id not found. The root must be a
 * FrameLayout, and that cast happens only once every child is found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.app.appcenter.widgets.RatingBar;

import com.free.wifi.internet.network.finder.R;
import app.utils.validation.ViewIds;

public final class OtherAppsItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final ImageView listAppsIvAppBg;

  @NonNull
  public final ImageView listAppsIvThumb;

  @NonNull
  public final TextView listAppsTvAppDownload;

  @NonNull
  public final TextView listAppsTvAppInstalls;

  @NonNull
  public final TextView listAppsTvAppName;

  @NonNull
  public final RatingBar listAppsMrAppRatings;

  // The container is required by bind() but not kept.
  public OtherAppsItemBinding(@NonNull FrameLayout root,
      @NonNull ConstraintLayout listAppsClContainer, @NonNull ImageView adImage,
      @NonNull ImageView listAppsIvAppBg, @NonNull ImageView listAppsIvThumb,
      @NonNull RatingBar listAppsMrAppRatings, @NonNull TextView listAppsTvAppDownload,
      @NonNull TextView listAppsTvAppInstalls, @NonNull TextView listAppsTvAppName) {
    this.root = root;
    this.adImage = adImage;
    this.listAppsIvAppBg = listAppsIvAppBg;
    this.listAppsIvThumb = listAppsIvThumb;
    this.listAppsTvAppDownload = listAppsTvAppDownload;
    this.listAppsTvAppInstalls = listAppsTvAppInstalls;
    this.listAppsTvAppName = listAppsTvAppName;
    this.listAppsMrAppRatings = listAppsMrAppRatings;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static OtherAppsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params even when not attaching; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_other_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherAppsItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the lookup that failed, so the message below names that view;
    // lookups after it are skipped.
    missingId: {
      id = ViewIds.list_apps_cl_container;
      ConstraintLayout listAppsClContainer = ViewBindings.findChildViewById(rootView, id);
      if (listAppsClContainer == null) {
        break missingId;
      }

      // The field name adImage differs from its id, list_apps_iv_ad.
      id = ViewIds.list_apps_iv_ad;
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = ViewIds.list_apps_iv_app_bg;
      ImageView listAppsIvAppBg = ViewBindings.findChildViewById(rootView, id);
      if (listAppsIvAppBg == null) {
        break missingId;
      }

      id = ViewIds.list_apps_iv_thumb;
      ImageView listAppsIvThumb = ViewBindings.findChildViewById(rootView, id);
      if (listAppsIvThumb == null) {
        break missingId;
      }

      id = ViewIds.list_apps_mr_app_ratings;
      // RatingBar here is the app-center widget imported above, not android.widget.RatingBar, so
      // the view under this id must be of that type or the assignment throws ClassCastException.
      RatingBar listAppsMrAppRatings = ViewBindings.findChildViewById(rootView, id);
      if (listAppsMrAppRatings == null) {
        break missingId;
      }

      id = ViewIds.list_apps_tv_app_download;
      TextView listAppsTvAppDownload = ViewBindings.findChildViewById(rootView, id);
      if (listAppsTvAppDownload == null) {
        break missingId;
      }

      id = ViewIds.list_apps_tv_app_installs;
      TextView listAppsTvAppInstalls = ViewBindings.findChildViewById(rootView, id);
      if (listAppsTvAppInstalls == null) {
        break missingId;
      }

      id = ViewIds.list_apps_tv_app_name;
      TextView listAppsTvAppName = ViewBindings.findChildViewById(rootView, id);
      if (listAppsTvAppName == null) {
        break missingId;
      }

      // Arguments are positional and the constructor takes the rating bar before the three text
      // views; swapping two TextView arguments would still compile but put the wrong views in the
      // fields.
      return new OtherAppsItemBinding((FrameLayout) rootView, listAppsClContainer, adImage,
          listAppsIvAppBg, listAppsIvThumb, listAppsMrAppRatings, listAppsTvAppDownload,
          listAppsTvAppInstalls, listAppsTvAppName);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
