/*
 * Shows a modal three-option dialog built from the item_photo_dialog layout and reports which
 * option was tapped through PhotoDialogListener. showPhotoDialog inflates the view, creates and
 * shows the dialog, then wires each text view to dismiss it and call its listener method. No state
 * is kept between calls; every call builds a new dialog.
 */
package com.zenbelia.mall.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zenbelia.mall.R;

public class PhotoDialog {

    public interface PhotoDialogListener {
        void onCameraClick();

        void onPhotoClick();

        void onCancelClick();
    }

    public static void showPhotoDialog(Context mContext, PhotoDialogListener listener) {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout
                .item_photo_dialog, null);
        TextView tvCamera = dialogView.findViewById(R.id.tv_camera);
        TextView tvPhoto = dialogView.findViewById(R.id.tv_photo);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancle);


        // The window content is set only after show, because AlertDialog installs its own layout
        // when it is first shown and would replace a view set earlier.
        final Dialog dialog = new AlertDialog.Builder(mContext).create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        // With both cancel flags off, neither back presses nor outside taps close the dialog, so
        // in this code only the three text views dismiss it.
        dialog.setCancelable(false);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setContentView(dialogView);

        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so the callback always sees it
                // closed. A null listener just closes the dialog.
                if (dialog.isShowing()){
                    dialog.dismiss();
                }
                if (listener != null) {
                    listener.onCameraClick();
                }
            }
        });

        tvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()){
                    dialog.dismiss();
                }
                if (listener != null) {
                    listener.onPhotoClick();
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()){
                    dialog.dismiss();
                }
                if (listener != null) {
                    listener.onCancelClick();
                }
            }
        });
    }

}
