/*
 * Shrinks and fades pages as they move off centre, with floors that keep any page within one page
 * of the centre at no less than 65% size and 30% opacity.
 */
package app.slider.transformer;

import android.view.View;

import com.example.app.appcenter.autoimageslider.SliderPager;

public class ScaleFadeTransformer implements SliderPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        if (position < -1f) {
            page.setAlpha(0f);
        } else if (position <= 1f) {
            // 1 - |position| drives both: position 0.2 gives scale 0.8 and alpha 0.8, while 0.5
            // gives scale 0.65 from the floor but alpha 0.5.
            page.setScaleX(Math.max(0.65f, 1 - Math.abs(position)));
            page.setScaleY(Math.max(0.65f, 1 - Math.abs(position)));
            page.setAlpha(Math.max(0.3f, 1 - Math.abs(position)));
        } else {
            page.setAlpha(0f);
        }
    }
}
