/*
 * Binds the home slider card: bind() takes an already inflated card view, finds its required
 * children by id and returns them as typed fields so callers skip repeated lookups. Ids are
 * checked in a fixed order, and the first one not found ends the search with a
 * NullPointerException naming that id. Only three children are kept as fields next to the root;
 * the download image and text view are only checked for presence.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.app.appcenter.autoimageslider.SliderView;

import app.utils.validation.ViewIds;

public final class HomeSliderBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final ConstraintLayout homeDownload;

  @NonNull
  public final SliderView homeImgSlider;

  @NonNull
  public final ImageView homeIvAd;

  // The card, download image and text views are required by bind() but not kept.
  public HomeSliderBinding(@NonNull CardView root, @NonNull CardView cardView,
      @NonNull ConstraintLayout homeDownload, @NonNull SliderView homeImgSlider,
      @NonNull ImageView homeIvAd, @NonNull ImageView imagedownload,
      @NonNull TextView tvAutoImageSlider) {
    this.root = root;
    this.homeDownload = homeDownload;
    this.homeImgSlider = homeImgSlider;
    this.homeIvAd = homeIvAd;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static HomeSliderBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a CardView throws ClassCastException
    // instead of the missing-view message.
    CardView cardView = (CardView) rootView;

    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed; if
    // home_img_slider is absent, id equals ViewIds.home_img_slider at the break and the later ids
    // are never tried.
    missingId: {
      id = ViewIds.home_download;
      ConstraintLayout homeDownload = ViewBindings.findChildViewById(rootView, id);
      if (homeDownload == null) {
        break missingId;
      }

      id = ViewIds.home_img_slider;
      SliderView homeImgSlider = ViewBindings.findChildViewById(rootView, id);
      if (homeImgSlider == null) {
        break missingId;
      }

      id = ViewIds.home_iv_ad;
      ImageView homeIvAd = ViewBindings.findChildViewById(rootView, id);
      if (homeIvAd == null) {
        break missingId;
      }

      id = ViewIds.imagedownload;
      ImageView imagedownload = ViewBindings.findChildViewById(rootView, id);
      if (imagedownload == null) {
        break missingId;
      }

      id = ViewIds.tv_auto_image_slider;
      TextView tvAutoImageSlider = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoImageSlider == null) {
        break missingId;
      }

      // The same card is passed as both root and card, since the root view is the card itself.
      return new HomeSliderBinding(cardView, cardView, homeDownload, homeImgSlider,
          homeIvAd, imagedownload, tvAutoImageSlider);
    }
    // Reached only through a break; getResourceName turns the failed numeric id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
