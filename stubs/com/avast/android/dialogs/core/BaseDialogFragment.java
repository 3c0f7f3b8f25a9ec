/*
 * Stand-in for com.avast.android.dialogs.core.BaseDialogFragment (android-styled-dialogs 2.x, not
 * served by Maven): a support DialogFragment whose subclasses describe the dialog in build(Builder);
 * onCreateDialog makes a plain untitled Dialog showing the view the builder was given.
 */
package com.avast.android.dialogs.core;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

public abstract class BaseDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(build(new Builder(getActivity())).create());
        return dialog;
    }

    protected abstract Builder build(Builder initialBuilder);

    public static class Builder {

        private final Context mContext;
        private View mCustomView;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setView(View view) {
            mCustomView = view;
            return this;
        }

        public View create() {
            return mCustomView != null ? mCustomView : new FrameLayout(mContext);
        }
    }
}
