// Stand-in for com.baoyz.actionsheet.ActionSheet (only what this app uses): a DialogFragment listing the other
// buttons plus a cancel button; the listener hears the chosen index and the dismissal.
package com.baoyz.actionsheet;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

public class ActionSheet extends DialogFragment {

    public interface ActionSheetListener {
        void onDismiss(ActionSheet actionSheet, boolean isCancel);

        void onOtherButtonClick(ActionSheet actionSheet, int index);
    }

    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        // The context goes unused in this stub; the library builds its views with it.
        return new Builder(fragmentManager);
    }

    private String mCancelTitle;
    private String[] mOtherTitles = new String[0];
    private ActionSheetListener mListener;
    private boolean mCancel = true;
    private boolean mCancelableOnTouchOutside;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // This stub shows the buttons as a plain AlertDialog list with a negative button, unlike
        // the library, which slides its own button panel up from the bottom of the screen.
        return new AlertDialog.Builder(getActivity())
                .setItems(mOtherTitles, (d, which) -> {
                    mCancel = false;
                    if (mListener != null) {
                        mListener.onOtherButtonClick(this, which);
                    }
                })
                .setNegativeButton(mCancelTitle, null)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mListener != null) {
            mListener.onDismiss(this, mCancel);
        }
    }

    public static class Builder {
        private final FragmentManager mFragmentManager;
        private String mCancelTitle = "取消";
        private String[] mOtherTitles = new String[0];
        private boolean mCancelableOnTouchOutside;
        private ActionSheetListener mListener;

        Builder(FragmentManager fragmentManager) {
            mFragmentManager = fragmentManager;
        }

        public Builder setCancelButtonTitle(String title) {
            mCancelTitle = title;
            return this;
        }

        public Builder setOtherButtonTitles(String... titles) {
            mOtherTitles = titles;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            mCancelableOnTouchOutside = cancelable;
            return this;
        }

        public Builder setListener(ActionSheetListener listener) {
            mListener = listener;
            return this;
        }

        public ActionSheet show() {
            ActionSheet sheet = new ActionSheet();
            sheet.mCancelTitle = mCancelTitle;
            sheet.mOtherTitles = mOtherTitles;
            sheet.mListener = mListener;
            sheet.mCancelableOnTouchOutside = mCancelableOnTouchOutside;
            sheet.show(mFragmentManager, "actionSheet");
            return sheet;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().setCanceledOnTouchOutside(mCancelableOnTouchOutside);
    }
}
