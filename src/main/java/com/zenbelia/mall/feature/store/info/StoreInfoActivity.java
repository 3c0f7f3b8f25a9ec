/*
 * Shows a shop's name, background image and logo, lets the user change each of them, and saves all
 * three to the server. The data arrives as a UserInfo parcel. The name is edited in
 * EditStoreNameActivity under request 100. Each image goes through a permission check, a camera
 * (20) or gallery (21) intent, a crop (22) and an immediate upload. imageTarget records which
 * image the current pick is for and stays in force through cropImage and the crop result. Each
 * upload first empties the matching URL field and refills it only on a 200 response, and
 * validateAndSave refuses to save while the name or either URL is empty.
 */
package com.zenbelia.mall.feature.store.info;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zenbelia.mall.R;
import com.zenbelia.mall.Zenbelia;
import com.zenbelia.mall.bean.ImgUrl;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.bean.UserInfo;
import com.zenbelia.mall.core.base.BaseActivity;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;
import com.zenbelia.mall.core.image.ImageLoader;
import com.zenbelia.mall.util.PhotoDialog;
import com.zenbelia.mall.util.SdCardUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class StoreInfoActivity extends BaseActivity {

    @BindView(R.id.bt_back)
    Button btBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.tv_store_info_name)
    TextView tvStoreInfoName;
    @BindView(R.id.rl_store_info_name)
    RelativeLayout rlStoreInfoName;
    @BindView(R.id.iv_store_info_bg)
    ImageView ivStoreInfoBg;
    @BindView(R.id.rl_store_ingo_bg)
    RelativeLayout rlStoreIngoBg;
    @BindView(R.id.iv_store_info_logo)
    ImageView ivStoreInfoLogo;
    @BindView(R.id.rl_store_info_logo)
    RelativeLayout rlStoreInfoLogo;

    /**
     * The camera writes the full photo here, and it must still be set when request 20 returns,
     * because it becomes the crop source.
     */
    private File captureFile;
    private File photoDir;
    /**
     * This is the crop destination; when request 22 returns, it is shown and uploaded only if this
     * file exists.
     */
    private File cropOutputFile;

    /*
     * 1:背景图片
     * 2:店铺logo
     */
    private int imageTarget = 1;
    private String shopName;
    private UserInfo userInfo;
    /**
     * Both flags are refreshed on every checkPermissionsAndPick call and only steer which request
     * that call sends.
     */
    private boolean storagePermissionGranted;
    private boolean cameraPermissionGranted;
    private String shopBackgroundUrl; //店铺背景图片url
    private String shopHeadPicUrl;//店铺头像url


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_store_info);
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        tvTitle.setText(R.string.store_info_title);
        if (getIntent() != null) {
            userInfo = getIntent().getParcelableExtra("STORE_USERINFO");
            if (userInfo != null) {
                shopName = userInfo.getShopName();
                // These URLs start as the shop's current images, so saving without picking new
                // images sends them back unchanged.
                shopBackgroundUrl = userInfo.getShopBackgroundImage();
                shopHeadPicUrl = userInfo.getShopHeadPic();
                tvStoreInfoName.setText(shopName);
                ImageLoader.loadImage(this, userInfo.getShopBackgroundImage(), ivStoreInfoBg);
                ImageLoader.loadImage(this, userInfo.getShopHeadPic(), ivStoreInfoLogo);
            }

        }
    }

    @OnClick({R.id.rl_store_ingo_bg, R.id.rl_store_info_name, R.id.rl_store_info_logo, R.id.bt_back, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                validateAndSave();
                break;
            case R.id.rl_store_info_name:
                Intent intent = new Intent(this, EditStoreNameActivity.class);
                // The name is sent only when known, and request code 100 pairs with the resultCode
                // 100 check in onActivityResult.
                if (shopName != null)
                    intent.putExtra("EDIT_STORE_NAME", shopName);
                startActivityForResult(intent, 100);

                break;
            case R.id.rl_store_ingo_bg:
                // imageTarget is set before the permission flow because the chooser, crop and
                // upload results all arrive later and read it.
                imageTarget = 1;
                checkPermissionsAndPick();
                break;

            case R.id.rl_store_info_logo:
                imageTarget = 2;
                checkPermissionsAndPick();
                break;

            case R.id.bt_back:
                finish();
                break;
            default:
                break;
        }
    }

    // Requests storage and camera permissions as needed, then opens the image chooser
    private void checkPermissionsAndPick() {
        if (AndPermission.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            storagePermissionGranted = true;
        } else {
            storagePermissionGranted = false;
        }

        if (AndPermission.hasPermission(this, Manifest.permission.CAMERA)) {
            cameraPermissionGranted = true;
        } else {
            cameraPermissionGranted = false;
        }

        // Example: storage granted but camera not gives request 102 for CAMERA alone; the chooser
        // opens directly only when both permissions are already held.
        if (!storagePermissionGranted && !cameraPermissionGranted) {
            AndPermission.with(this).requestCode(100).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).send();
        } else if (!storagePermissionGranted && cameraPermissionGranted) {
            AndPermission.with(this).requestCode(101).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).send();
        } else if (storagePermissionGranted && !cameraPermissionGranted) {
            AndPermission.with(this).requestCode(102).permission(Manifest.permission.CAMERA).send();
        } else {
            openImageChooser();
        }
    }

    /**
     * Request codes 100, 101 and 102 record which permissions were asked for; any success opens
     * the chooser, and a failure shows a toast naming the permissions to set by hand.
     */
    private PermissionListener permissionCallback = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            if (requestCode == 100) {
                openImageChooser();
            } else if (requestCode == 101) {
                openImageChooser();
            } else if (requestCode == 102) {
                openImageChooser();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (requestCode == 100) {
                ToastUtils.showShortToast(StoreInfoActivity.this, "请手动设置sd权限和照相机权限");
            } else if (requestCode == 101) {
                ToastUtils.showShortToast(StoreInfoActivity.this, "请手动设置sd权限");
            } else if (requestCode == 102) {
                ToastUtils.showShortToast(StoreInfoActivity.this, "请手动设置照相机权限");
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // AndPermission needs the system result forwarded here so it can call permissionCallback
        // with the matching request code.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionCallback);
    }

    private void openImageChooser() {
        // Both the photo and the crop output are written to external storage, so the chooser is
        // not offered without an SD card.
        if (!SdCardUtil.isSdCardAvailable()) {
            ToastUtils.showShortToast(this, "请安装sd卡");
            return;
        }
        PhotoDialog.showPhotoDialog(StoreInfoActivity.this, new PhotoDialog.PhotoDialogListener() {
            @Override
            public void onCameraClick() {
                // The folder is built once and reused; mkdir creates only the last level under the
                // external storage root.
                if (photoDir == null) {
                    String path = Environment.getExternalStorageDirectory().getPath() + "/shopapp";
                    photoDir = new File(path);
                }
                if (!photoDir.exists()) {
                    photoDir.mkdir();
                }
                captureFile = new File(photoDir, createImageFileName());
                Intent capIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // With EXTRA_OUTPUT the camera writes into captureFile, so the result intent may
                // carry no data.
                capIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(captureFile));
                startActivityForResult(capIntent, 20);
            }

            @Override
            public void onPhotoClick() {
                // The gallery returns the chosen image's Uri in the result intent, and request 21
                // passes it on as the crop source.
                Intent picIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                picIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(picIntent, 21);
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Both codes must be 100, which EditStoreNameActivity sets only after a successful save;
        // going back without saving changes nothing here.
        if (requestCode == 100 && resultCode == 100 && data != null) {
            shopName = data.getStringExtra("shopNmae");
            tvStoreInfoName.setText(shopName);

        }
        // The capture branch checks captureFile instead of data because the photo is already in
        // the file.
        if (requestCode == 20 && resultCode == RESULT_OK && captureFile != null) {
            String name = createImageFileName();
            // Each crop gets a fresh timestamped file at the external storage root, which becomes
            // the upload source.
            cropOutputFile = new File(Environment.getExternalStorageDirectory(), name);
            Uri source = Uri.fromFile(captureFile);
            Uri dest = Uri.fromFile(cropOutputFile);
            cropImage(this, source, dest, 600, 600, 22);
        }
        // Requests 21 and 22 are handled only when an intent came back.
        if (data != null) {
            if (requestCode == 21) {
                String name = createImageFileName();
                cropOutputFile = new File(Environment.getExternalStorageDirectory(), name);
                Uri dest = Uri.fromFile(cropOutputFile);
                cropImage(this, data.getData(), dest, 600, 600, 22);
            }
            if (requestCode == 22) {

                // The crop is sent with return-data false, so success is judged by the output file
                // existing, not by a bitmap in the intent.
                if (cropOutputFile != null && cropOutputFile.exists()) {
                    // Example: with imageTarget 2, the logo view shows the crop and it uploads
                    // under key shopHeadPicFile with type 2.
                    if (imageTarget == 1) {
                        ImageLoader.loadUriImage(this, Uri.fromFile(cropOutputFile), ivStoreInfoBg);
                        uploadImage(this, "shopBackgroundImageFile", cropOutputFile, 1);
                    }
                    if (imageTarget == 2) {
                        ImageLoader.loadUriImage(this, Uri.fromFile(cropOutputFile), ivStoreInfoLogo);
                        uploadImage(this, "shopHeadPicFile", cropOutputFile, 2);
                    }
                }

            }
        }
    }

    private String createImageFileName() {
        Date date = new Date(System.currentTimeMillis());
        // The name has one-second resolution, IMG_ plus an eight-digit date, an underscore, six
        // time digits and .jpg, so two calls within the same second give the same name.
        return new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss").format(date) + ".jpg";
    }

    //裁剪
    public void cropImage(Activity activity, Uri source, Uri dest, int outWidth, int outHeight, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        // The background is cropped at 18:5 and the logo at 1:1, so imageTarget must be set before
        // this runs.
        if (imageTarget == 1) {
            intent.putExtra("aspectX", 18);
            intent.putExtra("aspectY", 5);
        } else {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, dest);
        // With return-data false the cropper writes into dest instead of returning image data, and
        // the result comes back under requestCode.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        activity.startActivityForResult(intent, requestCode);
    }

    public void uploadImage(final Context context, String paramKey, File paramValue, final int type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", Zenbelia.userId);
        params.put("auth", Zenbelia.auth);
        params.put("userType", String.valueOf(Zenbelia.userType));
        //type：上传的是背景图为1，上传头像logo为2
        params.put("type", String.valueOf(type));
        // Emptying the URL first makes validateAndSave show its upload-in-progress toast until a
        // success stores the new URL; after a failed upload it stays empty, so a new image must be
        // picked.
        if (type == 1) {
            shopBackgroundUrl = "";
        } else if (type == 2) {
            shopHeadPicUrl = "";
        }
        HttpLoader.postFile("https://api.shop.example/api/android/user/UploadImage", params, true, paramKey, paramValue, new JsonCallback<BaseResponse<ImgUrl>>() {

            @Override
            public void onSuccess(BaseResponse<ImgUrl> object, Call call, Response response) {
                handleUploadResult(object, call, response);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }

            private void handleUploadResult(BaseResponse<ImgUrl> result, Call call, Response response) {
                // Only code 200 stores the returned URL for the matching type; any other code just
                // shows the server message.
                if (result.code == 200) {
                    if (type == 1) {
                        shopBackgroundUrl = result.data.getImgUrl();
                    } else if (type == 2) {
                        shopHeadPicUrl = result.data.getImgUrl();
                    }

                } else {
                    if (!TextUtils.isEmpty(result.msg)) {
                        ToastUtils.showShortToast(context, result.msg);
                    }
                }
            }
        });

    }

    private void validateAndSave() {
        // Checks run in order (name, background, logo), and the first empty value shows its toast
        // and stops the save.
        if (TextUtils.isEmpty(shopName)) {
            ToastUtils.showShortToast(this, "店铺名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(shopBackgroundUrl)) {
            ToastUtils.showShortToast(this, "店铺背景图正在上传，请稍后重试");
            return;
        }
        if (TextUtils.isEmpty(shopHeadPicUrl)) {
            ToastUtils.showShortToast(this, "店铺logo正在上传，请稍后重试");
            return;
        }
        SourceData data = new SourceData("11", 0, "22", "33");
        saveShopInfo(shopName, shopBackgroundUrl, shopHeadPicUrl, data);
    }

    //修改店铺资料
    private void saveShopInfo(final String shopNmae, final String shopBackgroundUrl, final String shopHeadPicUrl, SourceData data) {
        JsonObject jsonObject = HttpLoader.getBaseHttpParams(data);
        jsonObject.addProperty("type", 0); //type，修改基本资料为0，修改店铺名称为1
        jsonObject.addProperty("shopName", shopNmae);
        jsonObject.addProperty("shopBackgroundImageUrl", shopBackgroundUrl);
        jsonObject.addProperty("shopHeadPicUrl", shopHeadPicUrl);
        // Unlike the name-only save, this request sends the name and both image URLs together with
        // type 0.
        HttpLoader.post("https://api.shop.example/api/android/user/SaveShopBasicInfo", jsonObject, true, new JsonCallback() {
            @Override
            public void onSuccess(Object object, Call call, Response response) {
                handleSaveResult((BaseResponse) object, call, response);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }

            public void handleSaveResult(BaseResponse<Object> result, Call call, Response response) {
                // The server message is shown for any code, so failures are reported too.
                if (!TextUtils.isEmpty(result.msg)) {
                    ToastUtils.showShortToast(StoreInfoActivity.this, result.msg);
                }
                if (result.code == 200) {
                    // A successful save simply closes the screen and sets no result for the
                    // caller.
                    finish();
                }
            }
        });
    }


}
