package in.glg.tajrummy.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for R.layout.side_bar_rating_bar_view, which FragmentWalletBinding includes. The layout is its root view
 * alone, so bind only checks and casts that view.
 */
public final class SideBarRatingBarViewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private SideBarRatingBarViewBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static SideBarRatingBarViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new SideBarRatingBarViewBinding((ImageView) rootView);
  }
}
