/*
 * Accepts a Context and creates an inner Holder with it, keeping no reference.
 */
package app.ui.helpers;

import android.content.Context;

public final class ContextBinder {
    public ContextBinder(Context mContext) {
        new Holder(mContext);
    }

    public final class Holder {
        public Holder(Context mContext) {
        }
    }
}
