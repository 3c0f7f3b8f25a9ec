/*
 * Builds and shows alert dialogs: a two-button confirm, a fixed tip, a single-button dialog with a
 * default title, a list picker and an image-and-message dialog with two custom buttons. Each
 * method wraps the context in a Holo light dialog theme on API 11 and later and shows the dialog
 * at once. The list and image variants first show an empty dialog built from the builder, then
 * replace its window content with an inflated layout, and send clicks to the caller's listener
 * interfaces.
 */
package com.zenbelia.mall.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbelia.mall.R;
import com.zenbelia.mall.core.image.ImageLoader;

public class DialogUtils {

    /**
     * Set to true by showTipDialog after a tip is shown; no method here sets it back to false.
     */
    private static boolean alertShowing = false;

    /**
     * The left button is the positive button and the right button is the negative one.
     */
    public static void showConfirmDialog(Context context, String title, String msg, String leftButtonTitle, String rightButtonTitle,
                                         DialogInterface.OnClickListener leftListener,
                                         DialogInterface.OnClickListener rightListener) {
        AlertDialog.Builder builder;
        // Older devices keep the context's own theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            builder = new AlertDialog.Builder(new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog));
        } else {
            builder = new AlertDialog.Builder(context);
        }
        builder.setTitle(title);
        builder.setMessage(msg);
        if (leftButtonTitle == null) {
            leftButtonTitle = "确定";
        }
        // A null title only gets default text, but a button is added only when its listener is
        // non-null. With both listeners null the dialog has no buttons, and because outside
        // touches do not cancel it, only the back key closes it.
        if (leftListener != null) {
            builder.setPositiveButton(leftButtonTitle, leftListener);
        }
        if (rightButtonTitle == null) {
            rightButtonTitle = "取消";
        }
        if (rightListener != null) {
            builder.setNegativeButton(rightButtonTitle, rightListener);
        }
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    public static void showTipDialog(Context context, String msg) {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            builder = new AlertDialog.Builder(new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog));
        } else {
            builder = new AlertDialog.Builder(context);
        }
        builder.setTitle("提示");
        builder.setMessage(msg);
        // A null listener still lets the button close the dialog, since AlertDialog buttons
        // dismiss on click.
        builder.setPositiveButton("确定", null);
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();

        alertShowing = true;
    }

    /**
     * Unlike showConfirmDialog, a null button title here is not replaced with default text.
     */
    public static void showSingleButtonDialog(Context context, String title, String msg, String leftButtonTitle, DialogInterface.OnClickListener leftListener) {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            builder = new AlertDialog.Builder(new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog));
        } else {
            builder = new AlertDialog.Builder(context);
        }
        // A null or empty title falls back to the fixed default title.
        if (TextUtils.isEmpty(title)) {
            builder.setTitle("提示");
        } else {
            builder.setTitle(title);
        }
        builder.setMessage(msg);
        builder.setPositiveButton(leftButtonTitle, leftListener);
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Receives the dialog so the caller can dismiss it; selecting an item does not dismiss it.
     */
    public interface DialogItemListener {
         void onItemSelected(AlertDialog dialog, int position);
    }

    public static void showListDialog(Context context, String title, BaseAdapter adapter,
                                      final DialogItemListener listener) {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            builder = new AlertDialog.Builder(new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog));
        } else {
            builder = new AlertDialog.Builder(context);
        }
        // show() creates the dialog's window; setContentView below then replaces the builder's
        // layout with the inflated view.
        final AlertDialog dialog = builder.show();
        Window window = dialog.getWindow();
        View view;
        // The layout must provide tv_title, tv_close and listview, because each is used without a
        // null check.
        view = View.inflate(context, R.layout.address_city_title, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_close = (TextView) view.findViewById(R.id.tv_close);
        ListView lv = (ListView) view.findViewById(R.id.listview);
        // String.valueOf turns a null title into the text "null".
        tv_title.setText(String.valueOf(title));
        // A null adapter leaves the list empty, but clicks are still wired.
        if (adapter != null) {
            lv.setAdapter(adapter);
        }
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onItemSelected(dialog, position);
                }
            }
        });
        window.setContentView(view);
        // The close text is the only control inside the dialog that dismisses it.
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Positive maps to the left text and negative to the right. Neither dismisses the dialog by
     * itself; the callback gets the dialog to do that.
     */
    public static interface DialogButtonListener {
        void onPositiveClick(AlertDialog dialog);
        void onNegativeClick(AlertDialog dialog);
    }

    /**
     * Returns the dialog that is already showing, so the caller can dismiss it later.
     */
    public static AlertDialog showImageMessageDialog(Context context, String title, String imgUrl,
                                                     String content, String left, String right,
                                                     final DialogButtonListener listener) {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            builder = new AlertDialog.Builder(new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog));
        } else {
            builder = new AlertDialog.Builder(context);
        }
        // Same show-then-replace order as showListDialog, with outside touches disabled.
        final AlertDialog dialog = builder.show();
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        View view;
        // message_dialog must contain every id looked up below.
        view = View.inflate(context, R.layout.message_dialog, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        ImageView img = (ImageView) view.findViewById(R.id.img);
        TextView context1 = (TextView) view.findViewById(R.id.tv_context);
        TextView tv_left = (TextView) view.findViewById(R.id.tv_left);
        TextView tv_right = (TextView) view.findViewById(R.id.tv_right);
        // Null title, content or button texts are shown as "null".
        tv_title.setText(String.valueOf(title));
        context1.setText(String.valueOf(content));
        if (!TextUtils.isEmpty(imgUrl)) {
            img.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(context, imgUrl, img);
        } else {
            // INVISIBLE hides the image but keeps its space in the layout, unlike GONE.
            img.setVisibility(View.INVISIBLE);
        }
        tv_left.setText(String.valueOf(left));
        tv_right.setText(String.valueOf(right));

        // Without a listener both texts do nothing on click, so only the back key closes this
        // dialog.
        if (listener != null) {
            tv_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPositiveClick(dialog);
                }
            });
            tv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onNegativeClick(dialog);
                }
            });
        }
        window.setContentView(view);
        return dialog;
    }
}
