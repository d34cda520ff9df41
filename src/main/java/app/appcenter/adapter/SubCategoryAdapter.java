/*
 * Shows a list of sub-category apps in a RecyclerView, each row holding a square icon loaded by
 * Glide, a name, an install range, a half-step rating and an optional theme tint.
 * onCreateViewHolder inflates the row binding, and onBindViewHolder fills it from the entry at the
 * same position. It also wires the row and its rating bar to open the entry's app link through
 * AppLauncher. Every row shares one click timestamp, so taps are throttled across the whole list
 * rather than per row.
 */
package app.appcenter.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.sdk.apps.appcenter.R;
import app.appcenter.ThemeColors;
import app.ui.binding.OtherAppsItemBinding;
import lib.moreapps.core.appcenter.utils.AppLauncher;
import app.base.fragment.BaseViewHolder;
import app.base.fragment.utils.DrawableUtils;

import com.example.app.appcenter.model.SubCategory;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import kotlin.math.MathKt;

public class SubCategoryAdapter extends RecyclerView.Adapter<BaseViewHolder<?>> {

    /**
     * Stored as passed in and read directly by getItemCount and onBindViewHolder, so after the
     * list changes the adapter must be notified before the rows show it.
     */
    public final ArrayList<SubCategory> subCategories;
    /**
     * Applied as both width and height of every row's icon, so the icon is always square.
     */
    public final int itemSize;
    public final Context context;
    public final int clickIntervalMs;
    /**
     * Starts at 0, so the first tap is accepted once elapsedRealtime is past the interval.
     */
    public long lastClickTime;

    public SubCategoryAdapter(Context context, @NonNull ArrayList<SubCategory> apps, int itemSize) {
        this.context = context;
        subCategories = apps;
        this.itemSize = itemSize;
        // 1500 ms between accepted clicks. A single lastClickTime covers every row, so
        // a tap on any item blocks the others for this window.
        clickIntervalMs = 1500;
    }

    public final int getItemSize() {
        return itemSize;
    }

    @NonNull
    @Override
    public BaseViewHolder<?> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        var layoutInflater = LayoutInflater.from(parent.getContext());
        OtherAppsItemBinding binding = OtherAppsItemBinding.inflate(layoutInflater, parent, false);
        return new SubCategoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<?> holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates SubCategoryViewHolder.
        SubCategoryViewHolder viewHolder = (SubCategoryViewHolder) holder;

        OtherAppsItemBinding binding = viewHolder.getBinding();
        var subCategory = subCategories.get(position);

        // The icon is set to an itemSize square before the image load below targets it.
        binding.listAppsIvThumb.getLayoutParams().width = getItemSize();
        binding.listAppsIvThumb.getLayoutParams().height = getItemSize();
        binding.listAppsIvThumb.requestFocus();

        // Shows the placeholder until the image arrives, and first shows a copy at 15% of the full
        // size.
        Glide.with(viewHolder.itemView)
                .load(subCategory.getIcon())
                .placeholder(R.drawable.thumb_small)
                .thumbnail(0.15f)
                .into(binding.listAppsIvThumb);

        binding.listAppsTvAppName.setText(subCategory.getName());
        binding.listAppsTvAppInstalls.setText(subCategory.getInstalledRange());
        // Float.parseFloat throws if the star text is not a number. The value is doubled twice,
        // rounded, then halved, which gives twice the rating on half steps: "3.3" becomes 6.6,
        // then 13.2, then 13, then 6.5.
        var star = (float) (MathKt.roundToInt((double) (Float.parseFloat(subCategory.getStar()) * 2) * 2) / 2.0);
        binding.listAppsMrAppRatings.setScore(star);

        // Clicks arriving within clickIntervalMs of the previous one are ignored
        viewHolder.itemView.setOnClickListener(view -> {
            if ((SystemClock.elapsedRealtime() - lastClickTime) < clickIntervalMs) {
                return;
            }
            // The timestamp is stored before the launch, so the window starts even if the launch
            // throws.
            lastClickTime = SystemClock.elapsedRealtime();

            AppLauncher.launch(context, subCategory.getAppLink());
        });

        // Tapping the rating bar does the same as tapping the row and uses the same timestamp.
        binding.listAppsMrAppRatings.setOnClickListener(view -> {
            if ((SystemClock.elapsedRealtime() - lastClickTime) < clickIntervalMs) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();

            AppLauncher.launch(context, subCategory.getAppLink());
        });

        // With no theme color, nothing in this block runs, so these views keep the tint and
        // background they already had.
        Integer color = ThemeColors.getColor();
        if (color != null) {
            int colorValue = color.intValue();
            binding.listAppsIvAppBg.setColorFilter(colorValue, PorterDuff.Mode.SRC_IN);

            binding.adImage.setColorFilter(colorValue, PorterDuff.Mode.SRC_IN);

            // If no drawable comes back, setBackground below receives null and clears the
            // background. The tint is applied only if the second color read is also non-null.
            Drawable drawable = DrawableUtils.getDrawable(context, R.drawable.shape_category_selected);
            if (drawable != null) {
                Integer tintColor = ThemeColors.getColor();
                if (tintColor != null) {
                    drawable = DrawableCompat.wrap(drawable);
                    DrawableCompat.setTint(drawable, tintColor.intValue());
                }
            }
            binding.listAppsTvAppDownload.setBackground(drawable);
        }
    }

    @Override
    public int getItemCount() {
        return subCategories.size();
    }

    /**
     * As an inner class, each holder keeps a reference to its adapter. It only passes the row
     * binding on to BaseViewHolder.
     */
    public final class SubCategoryViewHolder extends BaseViewHolder<OtherAppsItemBinding> {

        public SubCategoryViewHolder(@NonNull OtherAppsItemBinding binding) {
            super(binding);
        }
    }
}
