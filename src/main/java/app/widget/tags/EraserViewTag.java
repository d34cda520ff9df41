/*
 * Holds the simple class name of EraserView for use as a log tag.
 */
package app.widget.tags;

import com.example.jdrodi.widgets.EraserView;

public final class EraserViewTag {
    public static final String TAG = EraserView.class.getSimpleName();

    public static final String getTAG() {
        return TAG;
    }
}
