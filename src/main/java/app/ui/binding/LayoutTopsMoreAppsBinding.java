/*
 * Binds a panel that holds a more-apps list, its heading text, a no-package text and three
 * included state views: no internet, progress, and something went wrong. bind resolves every child
 * in a fixed order. It wraps each included view in its own binding and throws naming the first
 * missing id. The root is exposed twice, as rootView and layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.wifi.internet.network.finder.R;
import app.utils.validation.ViewIds;

public final class LayoutTopsMoreAppsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * This is the same object as rootView; bind passes the cast root for both.
   */
  public final ConstraintLayout layout;

  public final NoInternetLayoutBinding noInternetLayout;

  public final ProgressLayoutBinding progressLayout;

  public final RecyclerView moreAppsRecycler;

  public final TextView moreAppsText;

  public final TextView noPackageText;

  public final WentWrongLayoutBinding wentWrongLayout;

  /**
   * The parameter order puts the three state bindings before the list and texts, which is the
   * order bind passes them in.
   */
  public LayoutTopsMoreAppsBinding(ConstraintLayout rootView,
      ConstraintLayout layout, NoInternetLayoutBinding noInternetLayout,
      ProgressLayoutBinding progressLayout, WentWrongLayoutBinding wentWrongLayout,
      RecyclerView moreAppsRecycler, TextView moreAppsText,
      TextView noPackageText) {
    this.rootView = rootView;
    this.layout = layout;
    this.noInternetLayout = noInternetLayout;
    this.progressLayout = progressLayout;
    this.wentWrongLayout = wentWrongLayout;
    this.moreAppsRecycler = moreAppsRecycler;
    this.moreAppsText = moreAppsText;
    this.noPackageText = noPackageText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutTopsMoreAppsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when asked, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.layout_tops_more_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutTopsMoreAppsBinding bind(View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException rather than a missing-view error.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // The three state views come first; each bind call below can throw for a child missing
      // inside that included layout.
      id = ViewIds.layout_no_internet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      NoInternetLayoutBinding binding_layoutNoInternet = NoInternetLayoutBinding.bind(layoutNoInternet);

      id = ViewIds.layout_progress;
      View layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }
      ProgressLayoutBinding binding_layoutProgress = ProgressLayoutBinding.bind(layoutProgress);

      id = ViewIds.layout_went_wrong;
      View layoutWentWrong = ViewBindings.findChildViewById(rootView, id);
      if (layoutWentWrong == null) {
        break missingId;
      }
      WentWrongLayoutBinding binding_layoutWentWrong = WentWrongLayoutBinding.bind(layoutWentWrong);

      // The list and the two texts are checked only after all three included layouts have bound
      // without error.
      id = ViewIds.ma_rv_more_apps;
      RecyclerView maRvMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (maRvMoreApps == null) {
        break missingId;
      }

      id = ViewIds.tv_more_apps;
      TextView tvMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreApps == null) {
        break missingId;
      }

      id = ViewIds.tv_no_package;
      TextView tvNoPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPackage == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts give the same instance, so rootView and
      // layout are identical.
      return new LayoutTopsMoreAppsBinding((ConstraintLayout) rootView, layout, binding_layoutNoInternet,
          binding_layoutProgress, binding_layoutWentWrong, maRvMoreApps, tvMoreApps, tvNoPackage);
    }
    // The message uses the resource name of the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
