/*
 * Binds the more-apps fragment layout: two RecyclerViews and an included slider card under a
 * NestedScrollView root. inflate creates the tree and defers to bind. bind resolves the views in a
 * fixed order and throws a NullPointerException naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.wifi.internet.network.finder.R;
import app.utils.validation.ViewIds;

public final class FragmentMoreAppBinding implements ViewBinding {
  public final NestedScrollView rootView;

  /**
   * Filled from more_rv_apps, while topAppsRecycler comes from more_rv_top_apps, so field names
   * and ids do not match word for word.
   */
  public final RecyclerView moreAppsRecycler;

  public final RecyclerView topAppsRecycler;

  public final HomeSliderBinding sliderCard;

  public FragmentMoreAppBinding(NestedScrollView rootView,
      RecyclerView moreAppsRecycler, RecyclerView topAppsRecycler,
      HomeSliderBinding sliderCard) {
    this.rootView = rootView;
    this.moreAppsRecycler = moreAppsRecycler;
    this.topAppsRecycler = topAppsRecycler;
    this.sliderCard = sliderCard;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static FragmentMoreAppBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only on request, so a null parent is
    // allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_more_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMoreAppBinding bind(View rootView) {
    int id;
    // Each lookup writes id first, so a break here leaves the missing view's id for the message
    // below.
    missingId: {
      id = ViewIds.more_rv_apps;
      RecyclerView moreRvApps = ViewBindings.findChildViewById(rootView, id);
      if (moreRvApps == null) {
        break missingId;
      }

      id = ViewIds.more_rv_top_apps;
      RecyclerView moreRvTopApps = ViewBindings.findChildViewById(rootView, id);
      if (moreRvTopApps == null) {
        break missingId;
      }

      // The slider card id is the same one the home fragment binding uses, and it is wrapped in
      // the same HomeSliderBinding.
      id = ViewIds.slider_card_view;
      View sliderCardView = ViewBindings.findChildViewById(rootView, id);
      if (sliderCardView == null) {
        break missingId;
      }
      HomeSliderBinding binding_sliderCardView = HomeSliderBinding.bind(sliderCardView);

      // The cast throws ClassCastException unless the root is a NestedScrollView.
      return new FragmentMoreAppBinding((NestedScrollView) rootView, moreRvApps, moreRvTopApps,
          binding_sliderCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
