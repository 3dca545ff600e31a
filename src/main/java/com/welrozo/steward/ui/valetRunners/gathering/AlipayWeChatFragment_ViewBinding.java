/*
 * Binds AlipayWeChatFragment to its inflated layout; ButterKnife.bind in the fragment returns this
 * object as its Unbinder. The constructor looks up each bound view by id, stores it in the
 * fragment's field, and routes clicks on switch_tv and sweep_btn to onViewClicked. unbind, called
 * from onDestroyView, reverses all of this exactly once.
 */
package com.welrozo.steward.ui.valetRunners.gathering;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.steward.R;
import com.welrozo.steward.widget.StateImageView;

public class AlipayWeChatFragment_ViewBinding implements Unbinder {
  private AlipayWeChatFragment target;

  private View switchTvView;
  private View sweepBtnView;

  @UiThread
  public AlipayWeChatFragment_ViewBinding(final AlipayWeChatFragment target, View source) {
    this.target = target;

    // Each required lookup throws at bind time if its id is absent from the layout, naming the
    // field in the message, so a missing view fails here rather than later as a null field.
    target.codeImage = Utils.findRequiredViewAsType(source, R.id.code, "field 'codeImage'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.switch_tv, "field 'switchTv' and method 'onViewClicked'");
    target.switchTv = Utils.castView(view, R.id.switch_tv, "field 'switchTv'", TextView.class);
    switchTvView = view;
    // The debouncing listener ignores repeated clicks until the previous one has been handled, so
    // one quick double tap cannot run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sweep_btn, "field 'sweepBtn' and method 'onViewClicked'");
    target.sweepBtn = Utils.castView(view, R.id.sweep_btn, "field 'sweepBtn'", StateImageView.class);
    sweepBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlipayWeChatFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeImage = null;
    target.switchTv = null;
    target.remark = null;
    target.sweepBtn = null;
    target.mainLayout = null;

    // The clickable views are kept in fields so their listeners, which hold the fragment, can be
    // detached here.
    switchTvView.setOnClickListener(null);
    switchTvView = null;
    sweepBtnView.setOnClickListener(null);
    sweepBtnView = null;
  }
}
