/*
 * Binds the fragment's list view and later releases it: the constructor looks up lrecycler_view
 * under the given root and casts it into target.lrecyclerView, and unbind clears that reference.
 */
package com.welrozo.steward.ui.logistics.LeverFactory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.steward.R;
import com.welrozo.steward.widget.MyLRecyclerView;

public class LeverFactoryFragment_ViewBinding implements Unbinder {
  private LeverFactoryFragment target;

  @UiThread
  public LeverFactoryFragment_ViewBinding(LeverFactoryFragment target, View source) {
    this.target = target;

    target.lrecyclerView = Utils.findRequiredViewAsType(source, R.id.lrecycler_view, "field 'lrecyclerView'", MyLRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeverFactoryFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lrecyclerView = null;
  }
}
