package app.base.fragment.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Resource look-ups by id, for callers that hold only a Context.
 */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    public static String getString(Context context, int id) {
        return context.getString(id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
