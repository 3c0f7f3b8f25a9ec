/*
 * Lets the user edit a name, an ID card number and front and back ID card photos, then save them
 * through IdentityPresenter. On creation the presenter loads the current record and calls back
 * showIdentity. Tapping a photo records the side in photoSide, checks storage and camera
 * permissions, then opens a camera-or-gallery dialog. The camera (request 20) or gallery (request
 * 21) result is sent to a crop activity (request 22), whose output is shown and uploaded, and
 * onImageUploaded stores the returned URL as that side's path. Saving requires both paths, so a
 * photo still uploading or whose upload failed blocks the save.
 */
package com.zenbelia.mall.feature.identityfo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.Identity;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.base.BaseActivity;
import com.zenbelia.mall.core.image.ImageLoader;
import com.zenbelia.mall.util.DoubleClickGuard;
import com.zenbelia.mall.util.PhotoDialog;
import com.zenbelia.mall.util.SdCardUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 编辑身份信息页
 *
 */
public class EditIdentityActivity extends BaseActivity implements IdentityContract.View2 {

    /**
     * Created with this activity as its view, so load, upload and save results come back through
     * showIdentity and onImageUploaded.
     */
    private IdentityContract.Presenter presenter = new IdentityPresenter(this);
    /**
     * Taken from the intent extra, 0 when absent; sent when loading and, if positive, when saving.
     */
    private int addressId;
    /**
     * Holds the server URL of the front photo, either from the loaded record or from a finished
     * upload; null means none yet, which makes submitIdentity refuse to save.
     */
    private String idCardFrontPath;
    private String idCardBackPath;
    /**
     * 0 for front, 1 for back; set when a photo is tapped and read only when the crop result
     * arrives, so it decides which image view and path the new photo goes to.
     */
    private int photoSide = 0;
    private File saveDir;//存放照片的文件夹
    /**
     * Set just before the camera starts; a null value at result time makes the camera branch
     * return early.
     */
    private File cameraFile;//相机拍的原照片
    private File cropFile;//裁剪过的照片
    private boolean hasStoragePermission;
    private boolean hasCameraPermission;
    private SourceData sourceData;
    @BindView(R.id.bt_back) Button mBtBack;
    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.tv_right_text) TextView tv_right_text;
    @BindView(R.id.et_name) EditText et_name;
    @BindView(R.id.et_idcard) EditText et_idcard;
    @BindView(R.id.img_front) ImageView img_front;
    @BindView(R.id.img_front_btn) ImageView img_front_btn;
    @BindView(R.id.img_back) ImageView img_back;
    @BindView(R.id.img_back_btn) ImageView img_back_btn;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_identity_edit);
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            sourceData = getIntent().getParcelableExtra("sourceData");
            // The SourceData from the intent is marked with this page before it is used for the
            // load request.
            sourceData.setCurrentPage("shenFenXinxi");
            addressId = getIntent().getIntExtra("IDENTITY_ADDRESSID", 0);
        }
        initViews();
        presenter.loadIdentity(this, addressId, sourceData);//显示原有身份证信息
    }

    private void initViews() {
        mTvTitle.setText("我的身份信息");
        tv_right_text.setText("保存");
        tv_right_text.setVisibility(View.VISIBLE);
        // When the number contains '*', one delete key wipes the whole field instead of a single
        // character; returning false still lets the EditText handle the key itself.
        et_idcard.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && et_idcard.getText().toString().contains("*")) {
                    et_idcard.getText().clear();
                }
                return false;
            }
        });
    }

    @OnClick({R.id.img_front, R.id.img_front_btn, R.id.img_back, R.id.img_back_btn, R.id.bt_back, R.id.tv_right_text})
    public void onClick(View v) {
        // Taps that DoubleClickGuard reports as too quick are dropped before the switch, on top of
        // the debouncing in the view binding.
        if (DoubleClickGuard.isFastDoubleClick()) return;
        switch (v.getId()) {
            case R.id.img_front://点击正面照
                photoSide = 0;
                checkPermissionsAndPick();
                break;
            case R.id.img_front_btn://删除正面照
                // Clearing the path, not just the image, makes submitIdentity refuse until a new
                // front photo is uploaded.
                idCardFrontPath = null;
                Glide.with(this).load(R.drawable.identity_big_front).into(img_front);
                break;
            case R.id.img_back://点击反面照
                photoSide = 1;
                checkPermissionsAndPick();
                break;
            case R.id.img_back_btn://删除反面照
                idCardBackPath = null;
                Glide.with(this).load(R.drawable.identity_big_back).into(img_back);
                break;
            case R.id.bt_back://返回
                finish();
                break;
            case R.id.tv_right_text://保存
                submitIdentity();
                break;
            default:
                break;
        }
    }

    /**
     * Only non-empty values overwrite the form, and a null identity changes nothing; loaded photo
     * URLs become the paths, so an unchanged record can be saved again without re-uploading.
     */
    @Override public void showIdentity(Identity ide) {
        if (ide != null) {
            if (!TextUtils.isEmpty(ide.getTrueName())) et_name.setText(ide.getTrueName().trim());
            if (!TextUtils.isEmpty(ide.getIdCard())) et_idcard.setText(ide.getIdCard().trim());
            if (!TextUtils.isEmpty(ide.getIdCardPhotoA())) {
                idCardFrontPath = ide.getIdCardPhotoA();
                Glide.with(this).load(ide.getIdCardPhotoA()).into(img_front);
            }
            if (!TextUtils.isEmpty(ide.getIdCardPhotoB())) {
                idCardBackPath = ide.getIdCardPhotoB();
                Glide.with(this).load(ide.getIdCardPhotoB()).into(img_back);
            }
        }
    }

    /**
     * Checks name, number, front path and back path in that order and stops at the first empty one
     * with a toast; only when all four are present is a request sent, and the presenter closes
     * this screen on success.
     */
    private void submitIdentity() {
        String name = et_name.getText().toString().trim();
        String idcard = et_idcard.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShortToast(this, "姓名不能为空");
        } else if (TextUtils.isEmpty(idcard)) {
            ToastUtils.showShortToast(this, "身份证号不能为空");
        } else if (TextUtils.isEmpty(idCardFrontPath)) {
            ToastUtils.showShortToast(this, "身份证正面照片上传未完成,请稍后重试");
        } else if (TextUtils.isEmpty(idCardBackPath)) {
            ToastUtils.showShortToast(this, "身份证背面照片上传未完成,请稍后重试");
        } else {
            Identity ide = new Identity();
            // A zero or negative id, such as -1, is sent as 0; a positive one, such as 5, goes
            // through unchanged.
            if (addressId <= 0) {
                ide.setAddressId(0);
            } else {
                ide.setAddressId(addressId);
            }
            ide.setTrueName(name);
            ide.setIdCard(idcard);
            ide.setIdCardPhotoA(idCardFrontPath);
            ide.setIdCardPhotoB(idCardBackPath);
            // Saving uses a freshly built SourceData rather than the one from the intent.
            SourceData saveSourceData = new SourceData("shenFenXinxi", 1, "shenFenXinxi_BaoCun", "shenFenXinxi");
            presenter.saveIdentity(this, ide, saveSourceData);
        }
    }

    /**
     * 选择身份证照片方式
     */
    private void checkPermissionsAndPick() {
        // 申请权限
        if (AndPermission.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            hasStoragePermission = true;
        } else {
            hasStoragePermission = false;
        }
        if (AndPermission.hasPermission(this, Manifest.permission.CAMERA)) {
            hasCameraPermission = true;
        } else {
            hasCameraPermission = false;
        }

        // Each permission combination takes its own path: both missing asks for both with code
        // 100, only storage missing uses 101, only camera missing uses 102, and with both granted
        // the picker opens at once.
        if (!hasStoragePermission && !hasCameraPermission) {
            AndPermission.with(this).requestCode(100).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).send();
        } else if (!hasStoragePermission && hasCameraPermission) {
            AndPermission.with(this).requestCode(101).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).send();
        } else if (hasStoragePermission && !hasCameraPermission) {
            AndPermission.with(this).requestCode(102).permission(Manifest.permission.CAMERA).send();
        } else {
            showPhotoPicker();
        }
    }

    /**
     * Hands the result to AndPermission, which calls permissionListener with the original request
     * code, so after a request the picker opens from onSucceed rather than from
     * checkPermissionsAndPick.
     */
    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionListener);
    }

    /**
     * Any of the three codes reaching onSucceed opens the picker. Reaching onFailed shows a toast naming what to
     * enable by hand.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override public void onSucceed(int requestCode, List<String> grantPermissions) {
            if (requestCode == 100) {
                showPhotoPicker();
            } else if (requestCode == 101) {
                showPhotoPicker();
            } else if (requestCode == 102) {
                showPhotoPicker();
            }
        }

        @Override public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (requestCode == 100) {
                ToastUtils.showShortToast(EditIdentityActivity.this, "请手动设置sd权限和照相机权限");
            } else if (requestCode == 101) {
                ToastUtils.showShortToast(EditIdentityActivity.this, "请手动设置sd权限");
            } else if (requestCode == 102) {
                ToastUtils.showShortToast(EditIdentityActivity.this, "请手动设置照相机权限");
            }
        }
    };

    /**
     * 弹出选择方式
     */
    private void showPhotoPicker() {
        // Without an SD card only a toast is shown and no dialog opens.
        if (!SdCardUtil.isSdCardAvailable()) {
            ToastUtils.showShortToast(this, "请安装sd卡");
        } else {
            PhotoDialog.showPhotoDialog(this, new PhotoDialog.PhotoDialogListener() {
                @Override public void onCameraClick() {
                    //判断是否有目录没有就新建
                    if (saveDir == null) {
                        // The folder path is built once and cached in saveDir for later camera
                        // photos.
                        String s = Environment.getExternalStorageDirectory().getPath() + "/shopapp";
                        // 先定义一个新的文件
                        saveDir = new File(s);
                    }
                    // mkdir creates only this last folder level under the external storage root;
                    // the camera then writes its full image to the timestamp-named cameraFile
                    // through EXTRA_OUTPUT.
                    if (!saveDir.exists()) {
                        saveDir.mkdir();
                    }
                    //指定原图像保存路径
                    cameraFile = new File(saveDir, createImageFileName());
                    //生成调用照相机拍照的Intent
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    //指定原图像保存路径
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
                    //打开相机
                    startActivityForResult(intent, 20);
                }

                @Override public void onPhotoClick() {
                    // 打开相册
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    // 指定选择类型
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    // The picked image's URI comes back in the result intent under request 21.
                    startActivityForResult(intent, 21);
                }

                // Cancelling leaves every field and path as it was.
                @Override public void onCancelClick() {
                }
            });
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The camera writes to cameraFile rather than into the result intent, so this branch does
        // not read data and sits outside the data check below.
        if (requestCode == 20) {//相机
            // A cancelled camera or a missing cameraFile ends here without cropping.
            if (cameraFile == null || resultCode != RESULT_OK) return;
            //裁剪过后的path
            cropFile = new File(Environment.getExternalStorageDirectory(), createImageFileName());
            // The crop output goes to the storage root, not saveDir, and both camera and gallery
            // crops return under request 22, so they share one handling branch.
            cropImage(this, Uri.fromFile(cameraFile), Uri.fromFile(cropFile), 600, 600, 22);
        }

        // The gallery and crop branches run only when the result carries an intent.
        if (data != null) {//相册
            if (requestCode == 21) {
                cropFile = new File(Environment.getExternalStorageDirectory(), createImageFileName());
                cropImage(this, data.getData(), Uri.fromFile(cropFile), 600, 600, 22);
            }

            //裁剪成功
            if (requestCode == 22) {
                // A crop that produced no file stops here, leaving the previous image and path
                // untouched.
                if (cropFile == null || !cropFile.exists()) return;
                //加载到控件上
                if (photoSide == 0) {
                    // The side's path is cleared before the upload starts, so saving is blocked
                    // until onImageUploaded stores the new URL; if the upload fails it stays
                    // empty.
                    idCardFrontPath = null;
                    ImageLoader.loadUriImage(this, Uri.fromFile(cropFile), img_front);
                    //上传文件
                    presenter.uploadImage(this, "idCardPhotosFile", cropFile, 0);
                }
                if (photoSide == 1) {
                    idCardBackPath = null;
                    ImageLoader.loadUriImage(this, Uri.fromFile(cropFile), img_back);
                    //上传文件
                    presenter.uploadImage(this, "idCardPhotosFile", cropFile, 1);
                }
            }
        }
    }

    /**
     * Asks the system crop activity for a 342:213 box, scaled, written as JPEG to outUri instead
     * of being returned inside the result intent.
     */
    public static void cropImage(Activity activity, Uri inUri, Uri outUri, int height, int width, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(inUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 342);
        intent.putExtra("aspectY", 213);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 根据时间生成照片文件名称
     */
    private String createImageFileName() {
        // The quoted IMG is literal, so names read IMG_ followed by eight date digits, an
        // underscore, six time digits and .jpg.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    /**
     * Only a non-empty URL is stored, so a blank server reply leaves the path null and saving
     * blocked; sides other than 0 and 1 are ignored.
     */
    @Override public void onImageUploaded(int side, String url) {
        if (side == 0 && !TextUtils.isEmpty(url)) idCardFrontPath = url;
        if (side == 1 && !TextUtils.isEmpty(url)) idCardBackPath = url;
    }
}
