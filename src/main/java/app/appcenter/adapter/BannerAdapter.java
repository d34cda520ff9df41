/*
 * Supplies a ViewPager with one page for each SubCategory. Each page inflates the slider item
 * layout into the pager, loads that app's banner image with Glide and returns the root view as the
 * page key. destroyItem removes that view later, and isViewFromObject matches pages to views by
 * identity.
 */
package app.appcenter.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.example.app.appcenter.model.SubCategory;

import app.ui.binding.TopSliderItemBinding;

import java.util.List;

/**
 * The slider's pages: one banner image per app, in list order.
 */
public final class BannerAdapter extends PagerAdapter {
    private final Activity activity;
    private final List<SubCategory> apps;

    public BannerAdapter(Activity activity, List<SubCategory> apps) {
        this.activity = activity;
        this.apps = apps;
    }

    @Override
    public int getCount() {
        // Counts every app in the held list, including apps with an empty bannerImage. The list is
        // the caller's own, so changes made outside need notifyDataSetChanged.
        return apps.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // With attachToParent true, the page is added to the container here, so destroyItem has to
        // remove exactly this root view.
        TopSliderItemBinding binding = TopSliderItemBinding.inflate(LayoutInflater.from(container.getContext()), container, true);
        Glide.with(activity).load(apps.get(position).getBannerImage()).into(binding.image);
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
