/*
 * Builds the HOME tab as a vertical list of horizontal rows. Each row is a RecyclerView made in
 * code with a horizontal LinearLayoutManager. On bind, a row gets a new SubCategoryAdapter over
 * that Home's apps at a 60sdp size. When any row stops scrolling, the one shared listener receives
 * the index of that row's first visible app. The row's own index is not passed with it.
 */
package app.appcenter.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.app.appcenter.model.Home;

import app.appcenter.R;

import java.util.List;

/**
 * The HOME tab's list: one row per home entry, each a sideways list of its apps. When a row comes
 * to rest, the listener gets the position of the first app it shows.
 */
public final class HomeSliderAdapter extends RecyclerView.Adapter<HomeSliderAdapter.RowHolder> {

    public interface OnPageSelectedListener {
        void onPageSelected(int position);
    }

    private final Activity activity;
    private final List<Home> homes;
    private final OnPageSelectedListener listener;

    public HomeSliderAdapter(Activity activity, List<Home> homes, OnPageSelectedListener listener) {
        this.activity = activity;
        this.homes = homes;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are plain RecyclerViews rather than inflated layouts, so width matches the parent
        // and height wraps the items.
        RecyclerView row = new RecyclerView(activity);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        row.setLayoutManager(layoutManager);
        row.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Only the idle state reports, so a fling gives one call after it stops. An empty
                // row reports RecyclerView.NO_POSITION (-1).
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    listener.onPageSelected(layoutManager.findFirstVisibleItemPosition());
                }
            }
        });
        return new RowHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        // Each bind creates a fresh adapter for that position's apps. It replaces whatever a
        // recycled row showed before.
        holder.row.setAdapter(new SubCategoryAdapter(activity, homes.get(position).getSubCategory(),
                activity.getResources().getDimensionPixelSize(R.dimen._60sdp)));
    }

    @Override
    public int getItemCount() {
        return homes.size();
    }

    static final class RowHolder extends RecyclerView.ViewHolder {
        final RecyclerView row;

        RowHolder(RecyclerView row) {
            super(row);
            this.row = row;
        }
    }
}
