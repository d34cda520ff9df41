package app.appcenter.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.sdk.apps.appcenter.R;
import app.sdk.apps.appcenter.ThemeColors;
import app.ui.binding.OtherAppsItemBinding;
import app.sdk.apps.appcenter.util.AppLauncher;
import app.base.fragment.BaseViewHolder;
import app.sdk.apps.base.fragment.utils.DrawableUtils;

import com.example.app.appcenter.model.SubCategory;

import f.c.a.b;

import java.util.ArrayList;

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
        fBinding.thumb.getLayoutParams().width = getItemSize();
        fBinding.thumb.getLayoutParams().height = getItemSize();
        fBinding.thumb.requestFocus();

        b.u(viewHolder.itemView)
                .t(subCategory.getIcon())
                .Y(R.drawable.thumb_small)
                .O0(0.15f)
                .F0(fBinding.thumb);

        fBinding.name.setText(subCategory.getName());
        fBinding.installsCount.setText(subCategory.getInstalledRange());
        // Float.parseFloat throws NumberFormatException if getStar() is not numeric, and
        // NullPointerException if it is null.
        var star = (float) (j.q.b.a((double) (Float.parseFloat(subCategory.getStar()) * 2) * 2) / 2.0);
        fBinding.ratingBar.setScore(star);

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
        fBinding.ratingBar.setOnClickListener(view -> {
            if ((SystemClock.elapsedRealtime() - lastClickTime) < clickIntervalMs) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();

            AppLauncher.launch(context, subCategory.getAppLink());
        });

        Number color = ThemeColors.getColor();
        if (color != null) {
            int colorValue = color.intValue();
            fBinding.appBackground.setColorFilter(colorValue, PorterDuff.Mode.SRC_IN);

            fBinding.adImage.setColorFilter(colorValue, PorterDuff.Mode.SRC_IN);

            // If the drawable is null, setBackground(null) clears the download count background.
            Drawable drawable = DrawableUtils.getDrawable(context, R.drawable.shape_category_selected);
            if (drawable != null) {
                // The theme color is read a second time, and tinting happens only if this read is
                // also non-null.
                Number color2 = ThemeColors.getColor();
                if (color2 != null) {
                    drawable = e.i.g.m.a.r(drawable);
                    e.i.g.m.a.n(drawable, color2.intValue());
                }
            }
            fBinding.downloadCount.setBackground(drawable);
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
