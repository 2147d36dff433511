package in.glg.container.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for R.layout.toolbar, which FragmentWalletBinding includes. The layout is its root view
 * alone, so bind only checks and casts that view.
 */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ToolbarBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ToolbarBinding((TextView) rootView);
  }
}
