/*
 * Links the more-apps screen layout to typed fields. inflate builds the view tree and passes it to
 * bind. bind looks up each required child by id and wraps the three included state layouts in
 * their own bindings. It then either returns a filled binding or throws, naming the first child it
 * could not find. getRoot returns the top of the tree, which bind requires to be a
 * ConstraintLayout.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import com.free.wifi.internet.network.finder.R;
import app.utils.validation.ViewIds;

public final class ActivityMoreAppsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppBarLayout appBarLayout;

  public final ImageView maIvBack;

  /**
   * Wraps the included no-internet view; that view's children are reached through this nested
   * binding, not directly.
   */
  public final NoInternetLayoutBinding layoutNoInternet;

  public final ProgressLayoutBinding layoutProgress;

  public final ImageView maIvShare;

  public final TabLayout maTabs;

  public final ViewPager viewPager;

  public final WentWrongLayoutBinding layoutWentWrong;

  public final TextView tvNoPackage;

  /**
   * When called from bind, every argument has already been found, so none of the stored fields is
   * null.
   */
  public ActivityMoreAppsBinding(ConstraintLayout rootView, NoInternetLayoutBinding noInternetLayout,
      ProgressLayoutBinding progressLayout, WentWrongLayoutBinding wentWrongLayout,
      AppBarLayout appBarLayout, ConstraintLayout headerLayout, ImageView backButton,
      ImageView shareButton, TabLayout tabLayout, TextView titleText, ViewPager viewPager,
      ConstraintLayout appsContainer, TextView noPackageText) {
    this.rootView = rootView;
    this.layoutNoInternet = noInternetLayout;
    this.layoutProgress = progressLayout;
    this.layoutWentWrong = wentWrongLayout;
    this.appBarLayout = appBarLayout;
    this.maIvBack = backButton;
    this.maIvShare = shareButton;
    this.maTabs = tabLayout;
    this.viewPager = viewPager;
    this.tvNoPackage = noPackageText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  public static ActivityMoreAppsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMoreAppsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the root is added by hand afterwards. parent must therefore
    // be non-null when attachToParent is true, or addView throws a NullPointerException. Passing
    // parent still lets the inflater build layout params that suit it.
    View root = inflater.inflate(R.layout.activity_more_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMoreAppsBinding bind(View rootView) {
    int id;
    // Each step stores its id in id before searching. Breaking out of this labelled block
    // therefore leaves id on the first missing view in this order, and the code after the block
    // reports it. Later views are not searched.
    missingId: {
      id = ViewIds.layout_no_internet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // The nested bind runs its own lookups and can throw its own missing-view error for children
      // of the included layout.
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

      id = ViewIds.ma_abl_header;
      // findChildViewById is generic, so if the view under this id has another class, the
      // assignment throws ClassCastException.
      AppBarLayout maAblHeader = ViewBindings.findChildViewById(rootView, id);
      if (maAblHeader == null) {
        break missingId;
      }

      id = ViewIds.ma_cl_header;
      ConstraintLayout maClHeader = ViewBindings.findChildViewById(rootView, id);
      if (maClHeader == null) {
        break missingId;
      }

      id = ViewIds.ma_iv_back;
      ImageView maIvBack = ViewBindings.findChildViewById(rootView, id);
      if (maIvBack == null) {
        break missingId;
      }

      id = ViewIds.ma_iv_share;
      ImageView maIvShare = ViewBindings.findChildViewById(rootView, id);
      if (maIvShare == null) {
        break missingId;
      }

      id = ViewIds.ma_tabs;
      TabLayout maTabs = ViewBindings.findChildViewById(rootView, id);
      if (maTabs == null) {
        break missingId;
      }

      id = ViewIds.ma_tv_title;
      TextView maTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (maTvTitle == null) {
        break missingId;
      }

      id = ViewIds.ma_viewpager;
      ViewPager maViewpager = ViewBindings.findChildViewById(rootView, id);
      if (maViewpager == null) {
        break missingId;
      }

      id = ViewIds.main_apps_container;
      ConstraintLayout mainAppsContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainAppsContainer == null) {
        break missingId;
      }

      id = ViewIds.tv_no_package;
      TextView tvNoPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPackage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ActivityMoreAppsBinding((ConstraintLayout) rootView, binding_layoutNoInternet,
          binding_layoutProgress, binding_layoutWentWrong, maAblHeader, maClHeader, maIvBack, maIvShare,
          maTabs, maTvTitle, maViewpager, mainAppsContainer, tvNoPackage);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; it
    // throws Resources.NotFoundException if the id is not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
