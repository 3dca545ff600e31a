/*
 * Binds BatchDialogFragment's four annotated fields to views in its layout; none of them gets a
 * click listener. unbind nulls those fields and is single-use: clearing target on the first call
 * makes a repeat call throw IllegalStateException.
 */
package com.welrozo.steward.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.steward.R;

public class BatchDialogFragment_ViewBinding implements Unbinder {
  private BatchDialogFragment target;

  @UiThread
  public BatchDialogFragment_ViewBinding(BatchDialogFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class, so a
    // layout mismatch fails at bind time rather than at first use.
    target.succeedImage = Utils.findRequiredViewAsType(source, R.id.succeed_image, "field 'succeedImage'", ImageView.class);
    target.errorMsg = Utils.findRequiredViewAsType(source, R.id.error_msg, "field 'errorMsg'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.batchWarningImage = Utils.findRequiredViewAsType(source, R.id.batch_warning_image, "field 'batchWarningImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BatchDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields marks this binder as spent.
    this.target = null;

    target.succeedImage = null;
    target.errorMsg = null;
    target.layout = null;
    target.batchWarningImage = null;
  }
}
