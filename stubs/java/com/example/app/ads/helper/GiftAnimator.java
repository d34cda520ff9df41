// Stand-in for the ads helper library's gift-ad animation (not served): plays the two Lottie
// views it is given, with no ad behind them. Callers run it only while AdGate allows ads.
package com.example.app.ads.helper;

import android.app.Activity;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

public class GiftAnimator {
    public static void showGiftAnimation(Activity activity, LottieAnimationView gift, LottieAnimationView blast) {
        gift.setVisibility(View.VISIBLE);
        blast.setVisibility(View.VISIBLE);
        gift.playAnimation();
        blast.playAnimation();
    }
}
