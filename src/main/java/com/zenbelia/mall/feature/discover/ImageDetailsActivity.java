/*
 * Shows a swipeable full-screen pager of photos whose URLs and starting index come from the
 * launching intent, and lets the user save the photo currently on screen to external storage. Page
 * changes keep currentPosition and the "n/total" counter in step, and the save button reads
 * currentPosition to choose which URL to download. Saving first checks the write-storage
 * permission; if it is missing, a request with code 100 is sent, and the system's answer flows
 * through onRequestPermissionsResult into permissionCallback, which retries the save. After a
 * download, a media-scanner broadcast lets gallery apps see the new file.
 */
package com.zenbelia.mall.feature.discover;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.utils.ToastUtils;
import com.lzy.okgo.callback.FileCallback;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zenbelia.mall.R;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.image.ImageLoader;
import com.zenbelia.mall.util.DoubleClickGuard;
import com.zenbelia.mall.util.SdCardUtil;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ImageDetailsActivity extends Activity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * Largest available photo array of urls.
     */
    private List<String> photoUrls;

    /**
     * initial position of the view pager
     */
    private int initialPosition;

    /**
     * current display photo position.
     */
    private int currentPosition;

    ViewPager viewPager;
    TextView pageNumberView;
    TextView saveView;
    ImagePagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_details);
        photoUrls = getIntent().getStringArrayListExtra("LARGE_PHOTO_URLS");
        initialPosition = getIntent().getIntExtra("LARGE_PHOTO_URLS_POSITION", 0);
        // currentPosition starts at the intent's index, so a save before any swipe picks the photo
        // first shown.
        currentPosition = initialPosition;
        initViews();
        setupViewPager();
    }

    private void initViews() {
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        pageNumberView = (TextView) findViewById(R.id.tv_img_number);
        saveView = (TextView) findViewById(R.id.tv_save);
    }

    private void setupViewPager() {
        pagerAdapter = new ImagePagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        // The item is selected before the listener is attached, so onPageSelected does not fire
        // for it and the counter is set by hand below; with initialPosition 2 and five URLs it
        // reads "3/5".
        viewPager.setCurrentItem(initialPosition);
        viewPager.setOnPageChangeListener(this);
        viewPager.setEnabled(false);
        pageNumberView.setText((initialPosition + 1) + "/" + photoUrls.size());
        saveView.setOnClickListener(this);
    }

    class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return photoUrls.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the inflated page view itself as the key, so an identity
            // comparison pairs each key with its page.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added to the container.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            String url = photoUrls.get(position);
            View imageLayout = LayoutInflater.from(getApplicationContext()).inflate(R.layout.zoom_image_layout, null);
            ImageView imageView = (ImageView) imageLayout.findViewById(R.id.zoom_image_view);
            ImageLoader.loadImage(ImageDetailsActivity.this, url, imageView);
            // Tapping a photo closes the viewer.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(imageLayout);
            return imageLayout;
        }
    }


    @Override
    public void onClick(View v) {
        // A rapid repeat tap is dropped, so one press cannot start two downloads.
        if (DoubleClickGuard.isFastDoubleClick()){
            return;
        }
        switch (v.getId()){
            case R.id.tv_save:
                checkPermissionAndSave();
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        pageNumberView.setText((position + 1) + "/" + photoUrls.size());
        // This index is what savePhoto uses to pick the URL.
        this.currentPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void checkPermissionAndSave(){
        if (AndPermission.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            savePhoto();
        }else{
            // This code must match the checks in permissionCallback; with any other value, both
            // callbacks would ignore the result.
            int requestCode = 100;
            AndPermission.with(this).requestCode(requestCode)
                    .permission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                    .send();
        }
    }

    /**
     * Reached only through onRequestPermissionsResult: a grant retries the save, and a denial
     * shows a toast asking the user to enable the SD-card permission manually.
     */
    private PermissionListener permissionCallback = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            // 权限申请成功回调。
            if (requestCode == 100) {
                savePhoto();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 权限申请失败回调。
            if (requestCode == 100) {
                ToastUtils.showShortToast(ImageDetailsActivity.this,"请手动打开sd卡权限，否则无法保存图片");
            }
        }
    };

    /**
     * Hands the system's result to AndPermission, which dispatches it to permissionCallback;
     * without this call, granting the permission would never trigger the save.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        /**
         * 不要忘记这句代码
         */
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionCallback);
    }

    public void savePhoto() {
        // An empty or absent list leaves nothing to save.
        if (photoUrls == null || photoUrls.size() <= 0) {
            return;
        }
        if (!SdCardUtil.isSdCardAvailable()){
            ToastUtils.showShortToast(this,"请安装sd卡");
            return;
        }
        // Photos go into a "zenbelia" folder directly under external storage.
        String dataDir = Environment.getExternalStorageDirectory().getPath() + "/zenbelia";
        final File dir = new File(dataDir);
        // mkdir creates only this last folder level, whose parent is the external storage root.
        if (!dir.exists()){
            dir.mkdir();
        }
        // A millisecond timestamp gives each save its own name, so earlier saves are not
        // overwritten.
        final String imageName = System.currentTimeMillis() + ".jpg";
        String url = photoUrls.get(currentPosition);
        // The callback writes the download into dir under imageName, and onSuccess rebuilds that
        // same path from dir and imageName.
        HttpLoader.getFile(url, new FileCallback(dir.getPath(), imageName) {
            @Override
            public void onSuccess(File file, Call call, Response response) {
                ToastUtils.showShortToast(ImageDetailsActivity.this,"下载完成");
                // Asking the media scanner to index the file makes it appear in gallery apps.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                File file1 = new File (dir, imageName);
                Uri uri = Uri.fromFile(file1);
                intent.setData(uri);
                sendBroadcast(intent);
            }
        });
    }
}
