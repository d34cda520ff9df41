/*
 * Shows a banner slider and a list built from the Home entries passed in through the fragment
 * arguments. The Factory stores the list under argKey, and initView reads it back into homes.
 * initView also tints the slider controls with the theme colour when one is set, keeps only the
 * subcategories that have a banner image, and hands both lists to their adapters. Tapping the
 * download button launches the app link of the banner page shown at that moment. homes and
 * subCategories are shared between initView and onClick, so initView must run before a tap can
 * launch anything.
 */
package app.home.slider;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.app.appcenter.model.Home;
import com.example.app.appcenter.model.SubCategory;

import app.appcenter.ThemeColors;
import app.appcenter.adapter.BannerAdapter;
import app.appcenter.adapter.HomeSliderAdapter;
import lib.moreapps.core.appcenter.utils.AppLauncher;
import app.base.fragment.BaseFragment;
import app.ui.binding.FragmentHomeBinding;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class AppSliderFragment extends BaseFragment<FragmentHomeBinding> {
    /**
     * Factory reads this key from the instance it creates, so the key it writes always matches the
     * one initView reads.
     */
    public final String argKey = "arg_home_apps";
    /**
     * HomeSliderAdapter gets this same list object, not a copy.
     */
    public ArrayList<Home> homes = new ArrayList<>();
    /**
     * Holds only subcategories with a banner image, in slider page order, because onClick indexes
     * it by the current page position.
     */
    public ArrayList<SubCategory> subCategories = new ArrayList<>();
    public static final Factory FACTORY = new Factory();

    public static final class Factory {
        public Factory() {
        }

        /**
         * Rejects a null list; the list is stored as a parcelable array list, so its entries must
         * be parcelable.
         */
        public final AppSliderFragment newInstance(ArrayList<Home> home) {
            Intrinsics.checkNotNullParameter(home, "home");
            AppSliderFragment fragment = new AppSliderFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList(AppSliderFragment.getArgKey(fragment), home);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public FragmentHomeBinding createBinding(LayoutInflater layoutInflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        FragmentHomeBinding binding = FragmentHomeBinding.inflate(layoutInflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, container, false)");
        return binding;
    }

    @Override
    public void initView() {
        super.initView();
        Bundle arguments = getArguments();
        if (arguments != null) {
            ArrayList<Home> argHomes = arguments.getParcelableArrayList(this.argKey);
            if (argHomes != null) {
                // Clears the list before refilling so a second initView does not duplicate
                // entries; when the arguments hold no list, the earlier content stays.
                this.homes.removeAll(this.homes);
                this.homes.addAll(argHomes);
            }
        }
        // With no theme colour, the icon and button keep their layout styling.
        Integer color = ThemeColors.getThemeColor();
        if (color != null) {
            int colorValue = color.intValue();
            // SRC_IN keeps the icon's own shape and alpha but fills it entirely with the theme
            // colour.
            getMBinding().sliderCard.homeIvAd.setColorFilter(colorValue, PorterDuff.Mode.SRC_IN);
            getMBinding().sliderCard.homeDownload.setBackgroundColor(colorValue);
        }
        // Rebuilt on each initView; for example, two homes whose subcategories have 1 and 2
        // non-empty banner images give 3 slider pages.
        this.subCategories.removeAll(this.subCategories);
        this.subCategories.addAll(collectSubCategories());
        getMBinding().sliderCard.homeImgSlider.setSliderAdapter(new BannerAdapter(getMActivity(), this.subCategories));
        // Page selection in the list is ignored.
        getMBinding().recyclerView.setAdapter(new HomeSliderAdapter(getMActivity(), this.homes, new NoOpPageListener()));
    }

    @Override
    public void initViewListener() {
        super.initViewListener();
        ConstraintLayout homeDownload = getMBinding().sliderCard.homeDownload;
        Intrinsics.checkNotNullExpressionValue(homeDownload, "mBinding.sliderCardView.homeDownload");
        // The download button is the only view registered here; onClick checks the tapped view
        // against it.
        setClickListener(homeDownload);
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        super.onClick(view);
        if (Intrinsics.areEqual(view, getMBinding().sliderCard.homeDownload) && !this.subCategories.isEmpty()) {
            // The current page position must be a valid index into subCategories. With no banner
            // pages, the tap does nothing.
            AppLauncher.launch(getMActivity(), this.subCategories.get(getMBinding().sliderCard.homeImgSlider.getCurrentPagePosition()).getAppLink());
        }
    }

    /**
     * Static accessor Factory uses to read the key from a fresh fragment.
     */
    public static final String getArgKey(AppSliderFragment appSliderFragment) {
        return appSliderFragment.argKey;
    }

    /**
     * Walks homes in order and returns a new list of every subcategory whose banner image string
     * is non-empty, keeping their original order.
     */
    public final ArrayList<SubCategory> collectSubCategories() {
        ArrayList<SubCategory> bannered = new ArrayList<>();
        for (Home home : this.homes) {
            for (SubCategory subCategory : home.getSubCategory()) {
                if (subCategory.getBannerImage().length() > 0) {
                    bannered.add(subCategory);
                }
            }
        }
        return bannered;
    }
}
