/*
 * Dialog showing the shop's service manager: a head picture, a name, a WeChat number with a copy
 * button, and a WeChat QR code that can be saved to external storage. onCreate reads userInfo from
 * the "STORE_USERINFO" argument before build fills the custom layout, so the caller must set
 * arguments before showing the dialog. Saving follows the same route as StoreIndexActivity:
 * permission check, request code 100, permissionCallback, then saveQRCode. Here it downloads
 * getShopServiceWeChatUrl and doesn't close the dialog afterwards.
 */
package com.zenbelia.mall.feature.store.index;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.avast.android.dialogs.core.BaseDialogFragment;
import com.avast.android.dialogs.fragment.SimpleDialogFragment;
import com.lzy.okgo.callback.FileCallback;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zenbelia.mall.R;
import com.zenbelia.mall.util.SdCardUtil;
import com.zenbelia.mall.bean.UserInfo;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.image.ImageLoader;
import com.zenbelia.mall.core.log.Logger;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class StoreVIPDialogFragment extends SimpleDialogFragment {

    /**
     * Set lazily to <external storage>/shopapp/QRCodeImg on the first save.
     */
    private File qrCodeDir;
    private UserInfo userInfo;
    /**
     * Copied from userInfo only when save is tapped, not when the dialog is built.
     */
    private String qrCodeUrl;

    /**
     * Sets no arguments, so callers attach the Bundle themselves, as StoreIndexActivity does.
     */
    public static StoreVIPDialogFragment newInstance() {
        Logger.logInfo("StoreVIPDialogFragment   create");
        return new StoreVIPDialogFragment();
    }

    @Override
    public BaseDialogFragment.Builder build(BaseDialogFragment.Builder builder) {
        // Inflated without a parent because the builder hosts the view through setView.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_store_vip, null);
        ImageView headPicView = (ImageView) view.findViewById(R.id.iv_dialog_store_vip_headpic);
        TextView mgrNameView = (TextView) view.findViewById(R.id.tv_dialog_store_vip_mgr_name);
        TextView wechatNoView = (TextView) view.findViewById(R.id.tv_dialog_store_vip_wechat_no);
        TextView copyView = (TextView) view.findViewById(R.id.tv_dialog_store_vip_copy);
        ImageView qrCodeView = (ImageView) view.findViewById(R.id.iv_dialog_store_vip_qrcode);
        TextView saveView = (TextView) view.findViewById(R.id.tv_dialog_store_vip_save);
        // Without userInfo, the views keep their layout content and the copy button gets no
        // listener.
        if (userInfo != null) {
            ImageLoader.loadImage(getActivity(), userInfo.getServiceWeChatHeadPic(), headPicView);
            mgrNameView.setText(userInfo.getServiceMgrName());
            wechatNoView.setText(userInfo.getServiceWeChatNo());
            ImageLoader.loadImage(getActivity(), userInfo.getShopServiceWeChatUrl(), qrCodeView);
            copyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    // The clip has an empty label and holds only the WeChat number as plain text.
                    ClipData cp = ClipData.newPlainText("", userInfo.getServiceWeChatNo());
                    cm.setPrimaryClip(cp);
                    Toast.makeText(getActivity(), R.string.dialog_store_vip_copy_tip, Toast.LENGTH_SHORT).show();
                }
            });
        }
        // The save listener is always attached but acts only when userInfo is present, and it
        // takes the URL at tap time.
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userInfo != null) {
                    qrCodeUrl = userInfo.getShopServiceWeChatUrl();
                    checkStoragePermission();
                }
            }
        });
        builder.setView(view);
        return builder;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read on each onCreate, before build runs, so userInfo is ready when the
        // views are filled.
        Bundle bundle = getArguments();
        if (bundle != null) {
            userInfo = bundle.getParcelable("STORE_USERINFO");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Tapping outside the dialog now dismisses it. getDialog already returns the dialog here
        // because it is created before onCreateView.
        getDialog().setCanceledOnTouchOutside(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Passing this fragment to AndPermission sends the permission result to this fragment's
     * onRequestPermissionsResult rather than to the activity's.
     */
    public void checkStoragePermission() {
        if (AndPermission.hasPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE))
        { saveQRCode(); } else
        {
            AndPermission.with(this)
                    .requestCode(100)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .send();
        }
    }

    public void saveQRCode() {
        if (!TextUtils.isEmpty(qrCodeUrl)) {
            if (!SdCardUtil.isSdCardMounted()) {
                Toast.makeText(getActivity(), "请安装sd卡", Toast.LENGTH_SHORT).show();
                return;
            }
            if (qrCodeDir == null) {
                String qrCodeDirPath = Environment.getExternalStorageDirectory().getPath() + "/shopapp/QRCodeImg";
                qrCodeDir = new File(qrCodeDirPath);
            }
            if (!qrCodeDir.exists()) {
                qrCodeDir.mkdir();
            }
            // A millisecond reading of 1234 gives 1234vipWechatQRCode.jpg, so saves made in
            // different milliseconds don't collide.
            final String fileName =  System.currentTimeMillis() + "vipWechatQRCode.jpg";
            // The application context is captured before the download starts. The toast and
            // broadcast then don't go through getActivity, which returns null once the fragment is
            // detached.
            final Context appContext = getActivity().getApplicationContext();
            HttpLoader.getFile(qrCodeUrl, new FileCallback(qrCodeDir.getPath(), fileName) {
                @Override
                public void onSuccess(File s, Call call, Response response) {
                    handleFileSuccess(s, call, response);
                }

                public void handleFileSuccess(File file, Call call, Response response) {
                    Toast.makeText(appContext, "图片已保存至/shopapp/QRCodeImg文件夹", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    // The scan targets the same directory and name the download was written to.
                    intent.setData(Uri.fromFile(new File(qrCodeDir, fileName)));
                    appContext.sendBroadcast(intent);
                }
            });
        }
    }

    private PermissionListener permissionCallback = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // A grant resumes the save that checkStoragePermission could not start.
            if (requestCode == 100) {
                saveQRCode();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // A denial shows a toast, and no download happens.
            if (requestCode == 100) {
                Toast.makeText(getActivity(), "请手动打开sd卡权限，否则无法保存图片", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // AndPermission matches the result to permissionCallback, which is the only route from the
        // request back to saveQRCode.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionCallback);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
