/*
 * Binds TakeLetterFragment's recycler view from the given root and clears it in unbind. A second
 * call to unbind throws.
 */
package com.welrozo.steward.ui.valetRunners.takeLetter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.steward.R;
import com.welrozo.steward.widget.MyLRecyclerView;

public class TakeLetterFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private TakeLetterFragment target;

  @UiThread
  public TakeLetterFragment_ViewBinding(TakeLetterFragment target, View source) {
    this.target = target;

    target.lrecyclerView = Utils.findRequiredViewAsType(source, R.id.lrecycler_view, "field 'lrecyclerView'", MyLRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeLetterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lrecyclerView = null;
  }
}
