/*
 * Binds an EnterFactoryFragment's lrecyclerView to the R.id.lrecycler_view view when constructed,
 * and nulls that field again in unbind.
 */
package com.welrozo.steward.ui.logistics.EnterFactory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.steward.R;
import com.welrozo.steward.widget.MyLRecyclerView;

public class EnterFactoryFragment_ViewBinding implements Unbinder {
  private EnterFactoryFragment target;

  @UiThread
  public EnterFactoryFragment_ViewBinding(EnterFactoryFragment target, View source) {
    this.target = target;

    target.lrecyclerView = Utils.findRequiredViewAsType(source, R.id.lrecycler_view, "field 'lrecyclerView'", MyLRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterFactoryFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lrecyclerView = null;
  }
}
