/*
 * Connects the annotated fields of ServeCarDialogFragment to views in its inflated layout, and
 * routes clicks on the close, subtract, add and commit views to its onViewClicked. The constructor
 * looks up each view by id, checks its type, and keeps the four clickable views in fields so that
 * unbind can detach their listeners later. unbind clears the fragment's view fields and those
 * listeners, and a second call on the same binding throws IllegalStateException.
 */
package com.welrozo.steward.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.steward.R;
import com.welrozo.steward.widget.TagFlowLayout;

public class ServeCarDialogFragment_ViewBinding implements Unbinder {
  private ServeCarDialogFragment target;

  /**
   * Clickable views are held here only so that unbind can remove the listeners set on them.
   */
  private View view2131755542;

  private View view2131755259;

  private View view2131755260;

  private View view2131755399;

  @UiThread
  public ServeCarDialogFragment_ViewBinding(final ServeCarDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.imgPath = Utils.findRequiredViewAsType(source, R.id.imgPath, "field 'imgPath'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    // Clickable views are first found untyped, so one reference can be cast into the field and
    // also receive the listener. DebouncingOnClickListener drops a click that follows another too
    // closely, so a quick double tap does not run onViewClicked twice.
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onViewClicked'");
    target.closeBtn = Utils.castView(view, R.id.close_btn, "field 'closeBtn'", ImageView.class);
    view2131755542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idTagflowlayout = Utils.findRequiredViewAsType(source, R.id.id_tagflowlayout, "field 'idTagflowlayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.subtract_btn, "field 'subtractBtn' and method 'onViewClicked'");
    target.subtractBtn = Utils.castView(view, R.id.subtract_btn, "field 'subtractBtn'", Button.class);
    view2131755259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
    target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", Button.class);
    view2131755260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", Button.class);
    view2131755399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServeCarDialogFragment target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of working on views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPath = null;
    target.name = null;
    target.price = null;
    target.closeBtn = null;
    target.idTagflowlayout = null;
    target.subtractBtn = null;
    target.count = null;
    target.addBtn = null;
    target.commitBtn = null;

    // Detaching the listeners drops their hold on the fragment, which each anonymous listener
    // keeps through the captured target.
    view2131755542.setOnClickListener(null);
    view2131755542 = null;
    view2131755259.setOnClickListener(null);
    view2131755259 = null;
    view2131755260.setOnClickListener(null);
    view2131755260 = null;
    view2131755399.setOnClickListener(null);
    view2131755399 = null;
  }
}
