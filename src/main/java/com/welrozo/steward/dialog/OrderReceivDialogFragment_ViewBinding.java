/*
 * Connects OrderReceivDialogFragment's bound fields and its click handler to the inflated layout;
 * it is the Unbinder returned by ButterKnife.bind in onCreateView. The constructor looks up each
 * required view, casts it to the field's type, and routes clicks on the close and look buttons to
 * onViewClicked. unbind() reverses all of this and may run only once.
 */
package com.welrozo.steward.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.steward.R;
import com.welrozo.steward.widget.StateButton;

public class OrderReceivDialogFragment_ViewBinding implements Unbinder {
  private OrderReceivDialogFragment target;

  /**
   * Close button view, kept so unbind can detach its listener.
   */
  private View view2131755542;

  /**
   * Look button view, kept for the same reason.
   */
  private View view2131755481;

  @UiThread
  public OrderReceivDialogFragment_ViewBinding(final OrderReceivDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, the lookup throws with this description, so a layout
    // change fails at bind time and not at first use.
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onViewClicked'");
    target.closeBtn = Utils.castView(view, R.id.close_btn, "field 'closeBtn'", ImageView.class);
    view2131755542 = view;
    // The debouncing listener filters rapid repeated clicks before they reach onViewClicked, so a
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imageState = Utils.findRequiredViewAsType(source, R.id.image_state, "field 'imageState'", ImageView.class);
    target.textState = Utils.findRequiredViewAsType(source, R.id.text_state, "field 'textState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.look_btn, "field 'lookBtn' and method 'onViewClicked'");
    target.lookBtn = Utils.castView(view, R.id.look_btn, "field 'lookBtn'", StateButton.class);
    view2131755481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.transNoLayout = Utils.findRequiredViewAsType(source, R.id.trans_no_layout, "field 'transNoLayout'", RelativeLayout.class);
    // lookLine is a plain View, so it is assigned without a cast.
    target.lookLine = Utils.findRequiredView(source, R.id.look_line, "field 'lookLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderReceivDialogFragment target = this.target;
    // Clearing target first makes a second call throw instead of running again on nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeBtn = null;
    target.title = null;
    target.imageState = null;
    target.textState = null;
    target.lookBtn = null;
    target.transNoLayout = null;
    target.lookLine = null;

    // Removing the listeners stops later clicks from reaching a fragment whose view fields are now
    // null.
    view2131755542.setOnClickListener(null);
    view2131755542 = null;
    view2131755481.setOnClickListener(null);
    view2131755481 = null;
  }
}
