/*
 * Looks up the views of an add-clothing screen inside a given root view, writes eleven of them
 * into fields of the fragment, and routes clicks from thirty views into the fragment's single
 * onViewClicked method. The constructor does all lookups and listener wiring in one pass. unbind
 * reverses it: it clears the fragment's fields, detaches every listener and drops its own
 * references. The fragment's view fields are valid from construction until unbind, which may run
 * once.
 */
package com.welrozo.steward.ui.valetRunners.storage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.steward.R;

/**
 * Implements Butter Knife's Unbinder so the owner can keep the returned object and later release
 * every view and listener through it.
 */
public class AddClothingChildFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private AddClothingChildFragment target;

  /**
   * These are the views that received a click listener, kept only so unbind can detach the
   * listeners. add_btn and Button1 to Button27 are never stored on the fragment, so these fields
   * are the only references to them here.
   */
  private View seachImageView;
  private View addImageView;
  private View addBtnView;
  private View button1View;
  private View button2View;
  private View button3View;
  private View button4View;
  private View button5View;
  private View button6View;
  private View button7View;
  private View button8View;
  private View button9View;
  private View button10View;
  private View button11View;
  private View button12View;
  private View button13View;
  private View button14View;
  private View button15View;
  private View button16View;
  private View button17View;
  private View button18View;
  private View button19View;
  private View button20View;
  private View button21View;
  private View button22View;
  private View button23View;
  private View button24View;
  private View button25View;
  private View button26View;
  private View button27View;

  /**
   * Must run on the main thread, since it reads and changes views. Each lookup searches the
   * descendants of source by id, so the layout must already be inflated into source.
   */
  @UiThread
  public AddClothingChildFragment_ViewBinding(final AddClothingChildFragment target,
      View source) {
    this.target = target;

    // Reused for every view that gets a listener, so one found view can be cast into a fragment
    // field and also remembered below.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is not under source or the
    // view is not of the given class. The quoted field name goes into that message, so a layout
    // without one of these ids fails here rather than with a later NullPointerException.
    target.removeRecycler = Utils.findRequiredViewAsType(source, R.id.remove_recycler, "field 'removeRecycler'", RecyclerView.class);
    target.allRecycler = Utils.findRequiredViewAsType(source, R.id.all_recycler, "field 'allRecycler'", RecyclerView.class);
    target.seachRecycler = Utils.findRequiredViewAsType(source, R.id.seach_recycler, "field 'seachRecycler'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    target.seachLayout = Utils.findRequiredViewAsType(source, R.id.seach_layout, "field 'seachLayout'", FrameLayout.class);
    // A view that is both a field and a click target is found once as a plain View and then cast,
    // so the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.seach_image, "field 'seachImage' and method 'onViewClicked'");
    target.seachImage = Utils.castView(view, R.id.seach_image, "field 'seachImage'", ImageView.class);
    // Kept for unbind, separately from the cast field on the fragment, which the fragment itself
    // could reassign.
    seachImageView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still being handled, then re-enables itself by posting to the main thread. doClick passes on
    // the clicked view, so onViewClicked must branch on v.getId() to tell the thirty sources
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Containers and inputs like this one get no listener, so their contents and visibility are
    // driven entirely from the fragment.
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.add_layout, "field 'addLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_image, "field 'addImage' and method 'onViewClicked'");
    target.addImage = Utils.castView(view, R.id.add_image, "field 'addImage'", ImageView.class);
    addImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.keyboardLayout = Utils.findRequiredViewAsType(source, R.id.keyboard_layout, "field 'keyboardLayout'", LinearLayout.class);
    target.addEdit = Utils.findRequiredViewAsType(source, R.id.add_edit, "field 'addEdit'", EditText.class);
    target.seachEdit = Utils.findRequiredViewAsType(source, R.id.seach_edit, "field 'seachEdit'", EditText.class);
    // Only the listener is wanted here, so the view is found but neither cast nor stored on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.add_btn, "method 'onViewClicked'");
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Button1 through Button27 each follow this pattern. Adding a button needs the id in the
    // layout, a field and a block here, and a matching clear in unbind, or its listener outlives
    // unbind.
    view = Utils.findRequiredView(source, R.id.Button1, "method 'onViewClicked'");
    button1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button2, "method 'onViewClicked'");
    button2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button3, "method 'onViewClicked'");
    button3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button4, "method 'onViewClicked'");
    button4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button5, "method 'onViewClicked'");
    button5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button6, "method 'onViewClicked'");
    button6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button7, "method 'onViewClicked'");
    button7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button8, "method 'onViewClicked'");
    button8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button9, "method 'onViewClicked'");
    button9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button10, "method 'onViewClicked'");
    button10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button11, "method 'onViewClicked'");
    button11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button12, "method 'onViewClicked'");
    button12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button13, "method 'onViewClicked'");
    button13View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button14, "method 'onViewClicked'");
    button14View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button15, "method 'onViewClicked'");
    button15View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button16, "method 'onViewClicked'");
    button16View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button17, "method 'onViewClicked'");
    button17View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button18, "method 'onViewClicked'");
    button18View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button19, "method 'onViewClicked'");
    button19View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button20, "method 'onViewClicked'");
    button20View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button21, "method 'onViewClicked'");
    button21View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button22, "method 'onViewClicked'");
    button22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button23, "method 'onViewClicked'");
    button23View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button24, "method 'onViewClicked'");
    button24View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button25, "method 'onViewClicked'");
    button25View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Button26, "method 'onViewClicked'");
    button26View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last listener block. If any lookup above throws, no Unbinder is returned, and
    // listeners already attached stay on their views.
    view = Utils.findRequiredView(source, R.id.Button27, "method 'onViewClicked'");
    button27View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the binding's own reference can be cleared at once while the fragment's
    // fields are still reachable.
    AddClothingChildFragment target = this.target;
    // A second call finds target already null and throws, so the holder must call this only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same eleven fields the constructor filled, so the fragment no longer references
    // the view tree.
    target.removeRecycler = null;
    target.allRecycler = null;
    target.seachRecycler = null;
    target.noData = null;
    target.seachLayout = null;
    target.seachImage = null;
    target.addLayout = null;
    target.addImage = null;
    target.keyboardLayout = null;
    target.addEdit = null;
    target.seachEdit = null;

    // Removing the listener drops the listener object's reference to the fragment, so the view no
    // longer keeps it alive. The listener goes first, because the field is the only way left to
    // reach the view.
    seachImageView.setOnClickListener(null);
    seachImageView = null;
    addImageView.setOnClickListener(null);
    addImageView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;
    // Each view field is non-null here whenever the constructor completed, because every lookup
    // there is required.
    button1View.setOnClickListener(null);
    button1View = null;
    button2View.setOnClickListener(null);
    button2View = null;
    button3View.setOnClickListener(null);
    button3View = null;
    button4View.setOnClickListener(null);
    button4View = null;
    button5View.setOnClickListener(null);
    button5View = null;
    button6View.setOnClickListener(null);
    button6View = null;
    button7View.setOnClickListener(null);
    button7View = null;
    button8View.setOnClickListener(null);
    button8View = null;
    button9View.setOnClickListener(null);
    button9View = null;
    button10View.setOnClickListener(null);
    button10View = null;
    button11View.setOnClickListener(null);
    button11View = null;
    button12View.setOnClickListener(null);
    button12View = null;
    button13View.setOnClickListener(null);
    button13View = null;
    button14View.setOnClickListener(null);
    button14View = null;
    button15View.setOnClickListener(null);
    button15View = null;
    button16View.setOnClickListener(null);
    button16View = null;
    button17View.setOnClickListener(null);
    button17View = null;
    button18View.setOnClickListener(null);
    button18View = null;
    button19View.setOnClickListener(null);
    button19View = null;
    button20View.setOnClickListener(null);
    button20View = null;
    button21View.setOnClickListener(null);
    button21View = null;
    button22View.setOnClickListener(null);
    button22View = null;
    button23View.setOnClickListener(null);
    button23View = null;
    button24View.setOnClickListener(null);
    button24View = null;
    button25View.setOnClickListener(null);
    button25View = null;
    button26View.setOnClickListener(null);
    button26View = null;
    // This is the last of the thirty clears. Afterwards the binding holds no views and no
    // fragment.
    button27View.setOnClickListener(null);
    button27View = null;
  }
}
