/*
 * Binds the top-three-apps row, which shows three app cards under one shared title. inflate()
 * builds list_itme_top_three_apps and passes it to bind(), which looks up twenty child ids in a
 * fixed order inside a labeled block and returns a binding only if every one is present. On the
 * first missing id it stops and throws a NullPointerException naming it, so later ids are never
 * checked. The root must be a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.app.appcenter.widgets.SquareImageView;

import com.free.wifi.internet.network.finder.R;
import app.utils.validation.ViewIds;

/**
 * Holds the three-card top-apps row. Fields numbered 1 to 3 come from ids with the same number.
 * The title background and title exist once for the whole row.
 */
public final class TopThreeAppsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout card1;

  @NonNull
  public final FrameLayout card2;

  @NonNull
  public final FrameLayout card3;

  @NonNull
  public final ImageView adImage1;

  @NonNull
  public final ImageView adImage2;

  @NonNull
  public final ImageView adImage3;

  @NonNull
  public final ImageView appBackground1;

  @NonNull
  public final ImageView appBackground2;

  @NonNull
  public final ImageView appBackground3;

  @NonNull
  public final SquareImageView thumb1;

  @NonNull
  public final SquareImageView thumb2;

  @NonNull
  public final SquareImageView thumb3;

  @NonNull
  public final ImageView titleBackground;

  @NonNull
  public final TextView download1;

  @NonNull
  public final TextView download2;

  @NonNull
  public final TextView download3;

  @NonNull
  public final TextView name1;

  @NonNull
  public final TextView name2;

  @NonNull
  public final TextView name3;

  @NonNull
  public final TextView title;

  /**
   * Takes twenty-one views positionally, many of the same type; bind() passes them in exactly this
   * order, so reordering parameters without updating that call would silently mix up fields such
   * as name1 and name2.
   */
  public TopThreeAppsItemBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout card1,
      @NonNull FrameLayout card2, @NonNull FrameLayout card3, @NonNull ImageView adImage1,
      @NonNull ImageView adImage2, @NonNull ImageView adImage3, @NonNull ImageView appBackground1,
      @NonNull ImageView appBackground2, @NonNull ImageView appBackground3,
      @NonNull SquareImageView thumb1, @NonNull SquareImageView thumb2,
      @NonNull SquareImageView thumb3, @NonNull ImageView titleBackground,
      @NonNull TextView download1, @NonNull TextView download2, @NonNull TextView download3,
      @NonNull TextView name1, @NonNull TextView name2, @NonNull TextView name3,
      @NonNull TextView title) {
    // @NonNull is an annotation only; the constructor stores each reference without checking it.
    this.root = root;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.adImage1 = adImage1;
    this.adImage2 = adImage2;
    this.adImage3 = adImage3;
    this.appBackground1 = appBackground1;
    this.appBackground2 = appBackground2;
    this.appBackground3 = appBackground3;
    this.thumb1 = thumb1;
    this.thumb2 = thumb2;
    this.thumb3 = thumb3;
    this.titleBackground = titleBackground;
    this.download1 = download1;
    this.download2 = download2;
    this.download3 = download3;
    this.name1 = name1;
    this.name2 = name2;
    this.name3 = name3;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TopThreeAppsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params even when not attaching; attaching by hand below requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_itme_top_three_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopThreeAppsItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is cards, ad images, backgrounds, thumbnails, title background, download texts,
    // names, then title. If both card_app2 and iv_ad_1 are absent, id is ViewIds.card_app2 at the
    // break and only that name is reported.
    missingId: {
      id = ViewIds.card_app1;
      FrameLayout card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = ViewIds.card_app2;
      FrameLayout card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = ViewIds.card_app3;
      FrameLayout card3 = ViewBindings.findChildViewById(rootView, id);
      if (card3 == null) {
        break missingId;
      }

      // adImageN fields come from iv_ad_N ids, with an underscore before the number.
      id = ViewIds.iv_ad_1;
      ImageView adImage1 = ViewBindings.findChildViewById(rootView, id);
      if (adImage1 == null) {
        break missingId;
      }

      id = ViewIds.iv_ad_2;
      ImageView adImage2 = ViewBindings.findChildViewById(rootView, id);
      if (adImage2 == null) {
        break missingId;
      }

      id = ViewIds.iv_ad_3;
      ImageView adImage3 = ViewBindings.findChildViewById(rootView, id);
      if (adImage3 == null) {
        break missingId;
      }

      // appBackgroundN fields come from iv_app_bg_N ids.
      id = ViewIds.iv_app_bg_1;
      ImageView appBackground1 = ViewBindings.findChildViewById(rootView, id);
      if (appBackground1 == null) {
        break missingId;
      }

      id = ViewIds.iv_app_bg_2;
      ImageView appBackground2 = ViewBindings.findChildViewById(rootView, id);
      if (appBackground2 == null) {
        break missingId;
      }

      id = ViewIds.iv_app_bg_3;
      ImageView appBackground3 = ViewBindings.findChildViewById(rootView, id);
      if (appBackground3 == null) {
        break missingId;
      }

      // Thumbnails are SquareImageView and their ids have no underscore before the number:
      // iv_app_thumb1 to iv_app_thumb3.
      id = ViewIds.iv_app_thumb1;
      SquareImageView thumb1 = ViewBindings.findChildViewById(rootView, id);
      if (thumb1 == null) {
        break missingId;
      }

      id = ViewIds.iv_app_thumb2;
      SquareImageView thumb2 = ViewBindings.findChildViewById(rootView, id);
      if (thumb2 == null) {
        break missingId;
      }

      id = ViewIds.iv_app_thumb3;
      SquareImageView thumb3 = ViewBindings.findChildViewById(rootView, id);
      if (thumb3 == null) {
        break missingId;
      }

      // The id carries no number. There is a single title background for the row, stored as
      // titleBackground.
      id = ViewIds.iv_title_bg;
      ImageView titleBackground = ViewBindings.findChildViewById(rootView, id);
      if (titleBackground == null) {
        break missingId;
      }

      // downloadN fields come from tv_app_downloadN ids.
      id = ViewIds.tv_app_download1;
      TextView download1 = ViewBindings.findChildViewById(rootView, id);
      if (download1 == null) {
        break missingId;
      }

      id = ViewIds.tv_app_download2;
      TextView download2 = ViewBindings.findChildViewById(rootView, id);
      if (download2 == null) {
        break missingId;
      }

      id = ViewIds.tv_app_download3;
      TextView download3 = ViewBindings.findChildViewById(rootView, id);
      if (download3 == null) {
        break missingId;
      }

      // nameN fields come from tv_app_nameN ids.
      id = ViewIds.tv_app_name1;
      TextView name1 = ViewBindings.findChildViewById(rootView, id);
      if (name1 == null) {
        break missingId;
      }

      id = ViewIds.tv_app_name2;
      TextView name2 = ViewBindings.findChildViewById(rootView, id);
      if (name2 == null) {
        break missingId;
      }

      id = ViewIds.tv_app_name3;
      TextView name3 = ViewBindings.findChildViewById(rootView, id);
      if (name3 == null) {
        break missingId;
      }

      // Like the title background, tv_title exists once for the row.
      id = ViewIds.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast runs only after all twenty lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view message.
      return new TopThreeAppsItemBinding((ConstraintLayout) rootView, card1, card2, card3,
          adImage1, adImage2, adImage3, appBackground1, appBackground2, appBackground3, thumb1,
          thumb2, thumb3, titleBackground, download1, download2, download3, name1, name2, name3,
          title);
    }
    // Reached only through a break; getResourceName turns the failed numeric id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
