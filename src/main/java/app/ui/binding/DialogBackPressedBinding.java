/*
 * Gives typed access to the back-press dialog's views. inflate builds the layout and calls bind.
 * bind finds the list, the share image, the title area and two texts by id and returns them in a
 * binding whose root is a CardView. If any view is missing, bind throws and names the first one it
 * could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.free.wifi.internet.network.finder.R;
import app.utils.validation.ViewIds;

public final class DialogBackPressedBinding implements ViewBinding {
  public final CardView rootView;

  public final TextView cancelText;

  public final TextView exitText;

  public final ConstraintLayout recTitleLayout;

  public final RecyclerView recyclerView;

  public final ImageView shareButton;

  /**
   * The parameter order differs from the field order; bind passes the list first and the two texts
   * last, matching this signature.
   */
  public DialogBackPressedBinding(CardView rootView, RecyclerView recyclerView,
      ImageView shareButton, ConstraintLayout recTitleLayout,
      TextView cancelText, TextView exitText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.shareButton = shareButton;
    this.recTitleLayout = recTitleLayout;
    this.cancelText = cancelText;
    this.exitText = exitText;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static DialogBackPressedBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so attaching is impossible and the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  public static DialogBackPressedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; the root is added to parent afterwards only when attachToParent is
    // true, so parent may be null only when it is false.
    View root = inflater.inflate(R.layout.dialog_layout_backpressed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogBackPressedBinding bind(View rootView) {
    int id;
    // id is set before each search, so the throw below names exactly the view whose lookup
    // returned null.
    missingId: {
      id = ViewIds.back_rv_more_apps;
      RecyclerView backRvMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (backRvMoreApps == null) {
        break missingId;
      }

      id = ViewIds.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = ViewIds.rec_title;
      ConstraintLayout recTitle = ViewBindings.findChildViewById(rootView, id);
      if (recTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a CardView.
      return new DialogBackPressedBinding((CardView) rootView, backRvMoreApps, ivShare, recTitle, tvCancel,
          tvExit);
    }
    // The id becomes a readable resource name for the message; an id that is not a resource makes
    // this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
