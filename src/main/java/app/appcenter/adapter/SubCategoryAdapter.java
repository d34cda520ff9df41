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

    public final ArrayList<SubCategory> subCategories;
    public final int itemSize;
    public final Context context;
    public final int clickIntervalMs;
    public long lastClickTime;

    public SubCategoryAdapter(Context mContext, @NonNull ArrayList<SubCategory> mApps, int itemSize) {
        context = mContext;
        subCategories = mApps;
        this.itemSize = itemSize;
        // 150 * 10 = 1500 ms between accepted clicks. A single lastClickTime covers every row, so
        // a tap on any item blocks the others for this window.
        clickIntervalMs = 150 * 10;
    }

    public final int getItemSize() {
        return itemSize;
    }

    @NonNull
    @Override
    public BaseViewHolder<?> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        var layoutInflater = LayoutInflater.from(parent.getContext());
        OtherAppsItemBinding fBinding = OtherAppsItemBinding.inflate(layoutInflater, parent, false);
        return new SubCategoryViewHolder(fBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<?> holder, int position) {
        // The cast succeeds because onCreateViewHolder only ever creates SubCategoryViewHolder.
        SubCategoryViewHolder viewHolder = (SubCategoryViewHolder) holder;

        OtherAppsItemBinding fBinding = viewHolder.getBinding();
        var subCategory = subCategories.get(position);

        // The thumbnail is forced square, itemSize by itemSize.
        fBinding.listAppsIvThumb.getLayoutParams().width = getItemSize();
        fBinding.listAppsIvThumb.getLayoutParams().height = getItemSize();
        fBinding.listAppsIvThumb.requestFocus();

        Glide.with(viewHolder.itemView)
                .load(subCategory.getIcon())
                .placeholder(R.drawable.thumb_small)
                .thumbnail(0.15f)
                .into(fBinding.listAppsIvThumb);

        fBinding.listAppsTvAppName.setText(subCategory.getName());
        fBinding.listAppsTvAppInstalls.setText(subCategory.getInstalledRange());
        // Float.parseFloat throws NumberFormatException if getStar() is not numeric, and
        // NullPointerException if it is null.
        var star = (float) (MathKt.roundToInt((double) (Float.parseFloat(subCategory.getStar()) * 2) * 2) / 2.0);
        fBinding.listAppsMrAppRatings.setScore(star);

        // Clicks arriving within clickIntervalMs of the previous one are ignored
        viewHolder.itemView.setOnClickListener(view -> {
            // elapsedRealtime is monotonic, so wall-clock changes can't unblock or stall clicks.
            // The first tap passes because lastClickTime starts at 0.
            if ((SystemClock.elapsedRealtime() - lastClickTime) < clickIntervalMs) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();

            AppLauncher.launch(context, subCategory.getAppLink());
        });

        // The rating bar shares the item's timer, so a tap on either one blocks both.
        fBinding.listAppsMrAppRatings.setOnClickListener(view -> {
            if ((SystemClock.elapsedRealtime() - lastClickTime) < clickIntervalMs) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();

            AppLauncher.launch(context, subCategory.getAppLink());
        });

        Number color = ThemeColors.getColor();
        if (color != null) {
            int colorValue = color.intValue();
            fBinding.listAppsIvAppBg.setColorFilter(colorValue, PorterDuff.Mode.SRC_IN);

            fBinding.adImage.setColorFilter(colorValue, PorterDuff.Mode.SRC_IN);

            // If the drawable is null, setBackground(null) clears the download count background.
            Drawable drawable = DrawableUtils.getDrawable(context, R.drawable.shape_category_selected);
            if (drawable != null) {
                // The theme color is read a second time, and tinting happens only if this read is
                // also non-null.
                Number color2 = ThemeColors.getColor();
                if (color2 != null) {
                    drawable = DrawableCompat.wrap(drawable);
                    DrawableCompat.setTint(drawable, color2.intValue());
                }
            }
            fBinding.listAppsTvAppDownload.setBackground(drawable);
        }
    }

    @Override
    public int getItemCount() {
        return subCategories.size();
    }

    public final class SubCategoryViewHolder extends BaseViewHolder<OtherAppsItemBinding> {

        public SubCategoryViewHolder(@NonNull OtherAppsItemBinding fBinding) {
            super(fBinding);
        }
    }
}
