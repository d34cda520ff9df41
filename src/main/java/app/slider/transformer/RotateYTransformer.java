/*
 * Shows slider pages as a flip around the vertical axis, built like the horizontal flip: shift
 * back by the offset, rotate by an angle tied to the offset, and show only pages near the centre.
 */
package app.slider.transformer;

import android.view.View;

import com.example.app.appcenter.autoimageslider.SliderPager;

public class RotateYTransformer implements SliderPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        float initialTranslate = position * -page.getWidth();
        page.setTranslationX(initialTranslate);


        page.setCameraDistance(12000);

        // The bounds are strict, so at the exact middle of a swipe, position ±0.5, both pages are
        // hidden.
        if (position < 0.5 && position > -0.5) {
            page.setVisibility(View.VISIBLE);
        } else {
            page.setVisibility(View.INVISIBLE);
        }


        if (position < -1f) {
            page.setAlpha(0f);
        } else if (position <= 0f) {
            page.setAlpha(1f);
            page.setRotationY(180f * (1 - Math.abs(position) + 1));
        } else if (position <= 1f) {
            page.setAlpha(1f);
            // Pages on the right turn the opposite way: position 0.5 gives -270 degrees, mirroring
            // 270 for -0.5.
            page.setRotationY(-180f * (1 - Math.abs(position) + 1));
        } else {
            page.setAlpha(0f);
        }
    }
}
