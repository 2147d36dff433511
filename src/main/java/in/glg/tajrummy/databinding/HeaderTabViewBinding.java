package in.glg.tajrummy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for R.layout.header_tab_view, which FragmentWalletBinding includes. The layout is its root view
 * alone, so bind only checks and casts that view.
 */
public final class HeaderTabViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private HeaderTabViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTabViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new HeaderTabViewBinding((TextView) rootView);
  }
}
