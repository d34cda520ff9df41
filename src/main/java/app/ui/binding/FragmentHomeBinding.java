/*
 * Binds the home fragment layout. inflate creates the view tree, and bind finds the app list and
 * the slider card. The card is wrapped in its own HomeSliderBinding, so one object holds the
 * scrollable root and both parts.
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

public final class FragmentHomeBinding implements ViewBinding {
  public final NestedScrollView rootView;

  public final RecyclerView recyclerView;

  public final HomeSliderBinding sliderCard;

  public FragmentHomeBinding(NestedScrollView rootView, RecyclerView recyclerView,
      HomeSliderBinding sliderCard) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.sliderCard = sliderCard;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // There is only this three-argument inflate, so callers must pass a parent or null. Attaching
    // needs a non-null parent, because the root is added by hand.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentHomeBinding bind(View rootView) {
    int id;
    missingId: {
      // If the list is missing, the throw below names it and the slider card is never searched.
      id = ViewIds.home_rv_apps;
      RecyclerView homeRvApps = ViewBindings.findChildViewById(rootView, id);
      if (homeRvApps == null) {
        break missingId;
      }

      // The slider card is an included layout: this id finds its top view, and
      // HomeSliderBinding.bind then resolves its children and may throw for them.
      id = ViewIds.slider_card_view;
      View sliderCardView = ViewBindings.findChildViewById(rootView, id);
      if (sliderCardView == null) {
        break missingId;
      }
      HomeSliderBinding binding_sliderCardView = HomeSliderBinding.bind(sliderCardView);

      // The cast requires the root to be a NestedScrollView.
      return new FragmentHomeBinding((NestedScrollView) rootView, homeRvApps, binding_sliderCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
