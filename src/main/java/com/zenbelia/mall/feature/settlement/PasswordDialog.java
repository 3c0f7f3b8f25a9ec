/*
 * Builds and shows a one-off settlement dialog and routes its three clickable controls to a
 * listener. The title, message, two password fields, confirm button and bottom prompt are each
 * shown or hidden by the arguments. show inflates the layout, sets each view's visibility, creates
 * and shows a Dialog, and only then attaches click handlers that capture the dialog and both
 * password fields. Close and the bottom prompt dismiss the dialog before calling the listener.
 * Confirm leaves it open and passes the dialog to the listener, which decides when to dismiss it.
 */
package com.zenbelia.mall.feature.settlement;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbelia.mall.R;

public class PasswordDialog {

    /**
     * 输入密码对话框
     */
    public static void show(final Context context, String title, String content,
                            boolean showPwd, boolean showPwdAgain, String confirmBtnText, String bottomPromt,
                            final PasswordDialogListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_settlement_dialog,
                null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        final EditText et_pwd = (EditText) view.findViewById(R.id.et_pwd);
        final EditText et_pwd_again = (EditText) view.findViewById(R.id.et_pwd_again);
        TextView bt_opertion = (TextView) view.findViewById(R.id.bt_opertion);
        TextView tv_find_pwd = (TextView) view.findViewById(R.id.tv_find_pwd);
        ImageView img_close = (ImageView) view.findViewById(R.id.img_close);
        // A null or empty title hides the view instead of showing a blank line; the message,
        // button text and bottom prompt below follow the same rule.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(String.valueOf(title));
        }
        else {
            tv_title.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(content)) {
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(String.valueOf(content));
        }
        else {
            tv_content.setVisibility(View.GONE);
        }
        // Hiding a password field does not stop onConfirm from reading it, so a hidden field still
        // passes its text, which is empty unless something filled it.
        if (showPwd) {
            et_pwd.setVisibility(View.VISIBLE);
        }
        else {
            et_pwd.setVisibility(View.GONE);
        }
        if (showPwdAgain) {
            et_pwd_again.setVisibility(View.VISIBLE);
        }
        else {
            et_pwd_again.setVisibility(View.GONE);
        }
        // With empty confirmBtnText the confirm button is gone, leaving the close icon and bottom
        // prompt as the only exits.
        if (!TextUtils.isEmpty(confirmBtnText)) {
            bt_opertion.setVisibility(View.VISIBLE);
            bt_opertion.setText(String.valueOf(confirmBtnText));
        }
        else {
            bt_opertion.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bottomPromt)) {
            tv_find_pwd.setVisibility(View.VISIBLE);
            tv_find_pwd.setText(String.valueOf(bottomPromt));
        }
        else {
            tv_find_pwd.setVisibility(View.GONE);
        }
        final Dialog dialog = new Dialog(context);
        // With both cancel flags off, the back key and outside taps do nothing, so the dialog ends
        // only through the close icon, the bottom prompt or the listener's dismiss in onConfirm.
        dialog.setCancelable(false);
        // Android requires window features to be requested before setContentView adds content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.show();
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard skips dismiss when the dialog is already gone.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (listener != null) {
                    listener.onClose();
                }
            }
        });
        // Confirm never dismisses; the listener gets the dialog so it can keep it open, for
        // example after a wrong password.
        bt_opertion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Arguments go in field order: the first field's text, then the second's.
                    listener.onConfirm(dialog, et_pwd.getText().toString(), et_pwd_again.getText().toString());
                }
            }
        });
        tv_find_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (listener != null) {
                    listener.onForgotPassword();
                }
            }
        });
    }

    /**
     * A null listener is allowed; each handler checks for it, and close and forgot-password still
     * dismiss the dialog.
     */
    public interface PasswordDialogListener {

        /**
         * 点击关闭按钮
         */
        void onClose();

        /**
         * 点击确认按钮
         */
        void onConfirm(Dialog dialog, String confirmPassword, String verifiedPassword);

        /**
         * 点击忘记密码
         */
        void onForgotPassword();
    }
}
