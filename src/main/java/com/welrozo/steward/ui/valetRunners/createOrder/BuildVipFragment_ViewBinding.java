/*
 * Connects BuildVipFragment's fields to views found under the given root view. Six of those views
 * — back, card level, birthday, district, save and location image — are routed to the fragment's
 * onViewClicked. The constructor fills 19 fields of the fragment. unbind reverses that: it nulls
 * every field, detaches each click listener, drops its own references and refuses a second call.
 * The six View fields kept here exist so unbind can detach those listeners.
 */
package com.welrozo.steward.ui.valetRunners.createOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.steward.R;

/**
 * Implements Unbinder, so the fragment can release its views through one unbind call when its view
 * is destroyed.
 */
public class BuildVipFragment_ViewBinding implements Unbinder {
    /**
     * Nulled in unbind; a null value marks the binding as already released.
     */
    private BuildVipFragment target;

    /**
     * Clickable views kept for unbind; the other bound views have no listener to remove.
     */
    private View backBtnView;
    private View saveBtnView;
    private View birthdayView;
    private View cardLevelView;
    private View locationImageView;
    private View districtView;

    @UiThread
    public BuildVipFragment_ViewBinding(final BuildVipFragment target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found untyped first, then cast, so the same
        // instance can both get a listener and be stored.
        View view;
        // The description string is reported in the error if the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
        // castView checks the view against ImageView and fails, naming the field, if the type
        // differs.
        target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
        backBtnView = view;
        // DebouncingOnClickListener drops clicks arriving right after an accepted one, so a quick
        // double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and type-checked in a single call.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
        target.leftPhone = Utils.findRequiredViewAsType(source, R.id.left_phone, "field 'leftPhone'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.leftName = Utils.findRequiredViewAsType(source, R.id.left_name, "field 'leftName'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
        target.boy = Utils.findRequiredViewAsType(source, R.id.boy, "field 'boy'", RadioButton.class);
        target.gail = Utils.findRequiredViewAsType(source, R.id.gail, "field 'gail'", RadioButton.class);
        // Card level, birthday, district, save and location image follow the back button's
        // pattern; all share one handler, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.card_level, "field 'cardLevel' and method 'onViewClicked'");
        target.cardLevel = Utils.castView(view, R.id.card_level, "field 'cardLevel'", TextView.class);
        cardLevelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.birthday, "field 'birthday' and method 'onViewClicked'");
        target.birthday = Utils.castView(view, R.id.birthday, "field 'birthday'", TextView.class);
        birthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.leftCardNumber = Utils.findRequiredViewAsType(source, R.id.left_cardNumber, "field 'leftCardNumber'", TextView.class);
        target.leftDistrict = Utils.findRequiredViewAsType(source, R.id.left_district, "field 'leftDistrict'", TextView.class);
        target.detailDistrictLeft = Utils.findRequiredViewAsType(source, R.id.detail_district_left, "field 'detailDistrictLeft'", TextView.class);
        view = Utils.findRequiredView(source, R.id.district, "field 'district' and method 'onViewClicked'");
        target.district = Utils.castView(view, R.id.district, "field 'district'", TextView.class);
        districtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.detailDistrict = Utils.findRequiredViewAsType(source, R.id.detail_district, "field 'detailDistrict'", EditText.class);
        view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'");
        target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
        saveBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.location_image, "field 'locationImage' and method 'onViewClicked'");
        target.locationImage = Utils.castView(view, R.id.location_image, "field 'locationImage'", ImageView.class);
        locationImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound last as an EditText; once the constructor returns, all 19 fields are non-null.
        target.cardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'cardNumber'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local first lets the field be nulled before the fragment's views are
        // cleared.
        BuildVipFragment target = this.target;
        // A second unbind fails here instead of calling methods on view references already nulled.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references keeps the fragment from holding the destroyed view hierarchy.
        target.backBtn = null;
        target.title = null;
        target.titleLayout = null;
        target.leftPhone = null;
        target.phone = null;
        target.leftName = null;
        target.name = null;
        target.boy = null;
        target.gail = null;
        target.cardLevel = null;
        target.birthday = null;
        target.leftCardNumber = null;
        target.leftDistrict = null;
        target.detailDistrictLeft = null;
        target.district = null;
        target.detailDistrict = null;
        target.saveBtn = null;
        target.locationImage = null;
        target.cardNumber = null;

        // Listeners are removed because each one holds the fragment through target; each stored
        // view is then nulled.
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        saveBtnView.setOnClickListener(null);
        saveBtnView = null;
        birthdayView.setOnClickListener(null);
        birthdayView = null;
        cardLevelView.setOnClickListener(null);
        cardLevelView = null;
        locationImageView.setOnClickListener(null);
        locationImageView = null;
        districtView.setOnClickListener(null);
        districtView = null;
    }
}
