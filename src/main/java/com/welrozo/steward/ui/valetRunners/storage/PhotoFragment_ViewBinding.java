/*
 * Connects PhotoFragment's fields to the views in its layout. Each view is looked up by id, cast
 * to the field's type and assigned. The back, take-picture and save/upload views get debouncing
 * click listeners that all call onViewClicked. unbind clears those fields and listeners, and the
 * first unbind is the only one allowed.
 */
package com.welrozo.steward.ui.valetRunners.storage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.steward.R;
import com.welrozo.steward.widget.MyLRecyclerView;
import com.welrozo.steward.widget.StateButton;

public class PhotoFragment_ViewBinding implements Unbinder {

  private PhotoFragment target;

  /**
   * These view references are kept only so unbind can detach their click listeners after the
   * fields are cleared.
   */
  private View backBtnView;
  private View takePictureBtnView;
  private View storgeGoBtnView;

    @UiThread
    public PhotoFragment_ViewBinding(final PhotoFragment target, View source) {
        this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout, using the description string to
    // name the field and method involved.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // The debouncing listener passes only one of several rapid clicks to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.take_picture_btn, "field 'takePictureBtn' and method 'onViewClicked'");
    target.takePictureBtn = Utils.castView(view, R.id.take_picture_btn, "field 'takePictureBtn'", StateButton.class);
    takePictureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.lrecyclerView = Utils.findRequiredViewAsType(source, R.id.lrecycler_view, "field 'lrecyclerView'", MyLRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.storge_go_btn, "field 'storgeGoBtn' and method 'onViewClicked'");
    target.storgeGoBtn = Utils.castView(view, R.id.storge_go_btn, "field 'storgeGoBtn'", Button.class);
    storgeGoBtnView = view;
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
        PhotoFragment target = this.target;
    // Because target is set to null on the first call, a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.title = null;
    target.takePictureBtn = null;
    target.titleLayout = null;
    target.lrecyclerView = null;
    target.storgeGoBtn = null;

    // The listeners capture the fragment, so detaching them drops the views' references to it.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    takePictureBtnView.setOnClickListener(null);
    takePictureBtnView = null;
    storgeGoBtnView.setOnClickListener(null);
    storgeGoBtnView = null;
  }
}
