/*
 * Page-selection listener that ignores every event.
 */
package app.home.slider;

import app.appcenter.adapter.HomeSliderAdapter;

public final class NoOpPageListener implements HomeSliderAdapter.OnPageSelectedListener {
    @Override
    public void onPageSelected(int position) {
    }
}
