/*
 * Combines the flip transformers' shift-and-hide steps with shrinking, a fast spin around the
 * horizontal axis and an upward slide, each scaled by the page's distance from the centre.
 */
package app.slider.transformer;

import android.view.View;

import com.example.app.appcenter.autoimageslider.SliderPager;

public class ZoomRotateTransformer implements SliderPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        float initialTranslate = position * -page.getWidth();
        page.setTranslationX(initialTranslate);


        page.setCameraDistance(20000);

        if (position < 0.5 && position > -0.5) {
            page.setVisibility(View.VISIBLE);
        } else {
            page.setVisibility(View.INVISIBLE);
        }


        if (position < -1f) {
            page.setAlpha(0f);
        } else if (position <= 0f) {
            page.setAlpha(1f);
            // Scale falls with distance down to a 0.4 floor: position -0.5 gives 0.5, and -0.7
            // gives 0.4.
            page.setScaleX(Math.max(0.4f, 1 - Math.abs(position)));
            page.setScaleY(Math.max(0.4f, 1 - Math.abs(position)));
            // Rotation is 1080 x (2 - |position|), so at -0.5 the page sits at 1620 degrees and
            // reaches 2160, six full turns, at the centre.
            page.setRotationX(1080f * (1 - Math.abs(position) + 1));
            // The page rises by 1000px per page of offset, for example -500px at position -0.5.
            page.setTranslationY(-1000f * Math.abs(position));
        } else if (position <= 1f) {
            page.setAlpha(1f);
            page.setScaleX(Math.max(0.4f, 1 - Math.abs(position)));
            page.setScaleY(Math.max(0.4f, 1 - Math.abs(position)));
            page.setRotationX(-1080f * (1 - Math.abs(position) + 1));
            page.setTranslationY(-1000f * Math.abs(position));
        } else {
            page.setAlpha(0f);
        }
    }
}
