/*
 * Shows slider pages as a flip around the horizontal axis: each page is shifted back by its scroll
 * offset, turned by an angle tied to that offset, and hidden once it is half a page or more from
 * the centre.
 */
package app.slider.transformer;

import android.view.View;

import com.example.app.appcenter.autoimageslider.SliderPager;

public class RotateXTransformer implements SliderPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        // The shift is position page widths in the other direction: position 0.5 on a 1080px page
        // gives -540px.
        float initialTranslate = position * -page.getWidth();
        page.setTranslationX(initialTranslate);


        page.setCameraDistance(1000000000);

        if (position < 0.5 && position > -0.5) {
            page.setVisibility(View.VISIBLE);
        } else {
            page.setVisibility(View.INVISIBLE);
        }


        if (position < -1f) {
            page.setAlpha(0f);
        } else if (position <= 0f) {
            page.setAlpha(1f);
            // The angle is 180 x (2 - |position|): -0.25 gives 315 degrees, and 0 gives 360, a
            // full turn that looks unrotated.
            page.setRotationX(180f * (1 - Math.abs(position) + 1));
        } else if (position <= 1f) {
            page.setAlpha(1f);
            page.setRotationX(-180f * (1 - Math.abs(position) + 1));
        } else {
            page.setAlpha(0f);
        }
    }
}
