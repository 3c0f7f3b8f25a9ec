/*
 * Shows a goods item's promotional materials in a list and acts on the three per-row buttons: save
 * downloads the row's images to external storage after checking the write permission, copy puts
 * the text on the clipboard, and share fetches a QR-code image from the server and opens
 * ShareActivity with the row's share info. initData must run before bindData, which supplies the
 * goods id, materials and shelf status. The URLs chosen for saving wait in downloadUrls across the
 * asynchronous permission prompt, which request code 100 ties back to saveImages.
 */
package com.zenbelia.mall.feature.goodsdetail;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.JsonObject;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.GoodsShareQRCode;
import com.zenbelia.mall.bean.PromotionalMaterial;
import com.zenbelia.mall.bean.ShareParams;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.base.BaseFragment;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;
import com.zenbelia.mall.feature.share.ShareActivity;
import com.zenbelia.mall.util.SdCardUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MaterialsFragment extends BaseFragment {

  @BindView(R.id.rv_goods_details_materials)
  RecyclerView rvMaterials;

  /**
   * Fragment-owned copy of the bound materials, indexed by click position to find the tapped row;
   * bindData replaces its contents.
   */
  private List<PromotionalMaterial> materials = new ArrayList<>();
  private int goodsId;
  private MaterialsAdapter adapter;
  private GoodsDetailActivity activity;

  private File saveDir;
  /**
   * Set on each save tap and read by saveImages, possibly later after a permission prompt; a newer
   * tap overwrites it.
   */
  private List<String> downloadUrls;
  private int onShelfStatus;

  public MaterialsFragment() {

  }

  public static MaterialsFragment newInstance() {
    return new MaterialsFragment();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_goods_details_materials;
  }

  @Override
  protected void initData() {
    // Assumes the host is a GoodsDetailActivity; it is used for toasts, the clipboard, broadcasts
    // and starting activities.
    activity = (GoodsDetailActivity) getActivity();

    adapter = new MaterialsAdapter();
    adapter.openLoadAnimation(3);

    rvMaterials.setLayoutManager(new LinearLayoutManager(getActivity()));
    rvMaterials.setAdapter(adapter);
    rvMaterials.addOnItemTouchListener(new OnItemChildClickListener() {
      @Override
      public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position is taken as valid for materials, which holds the same items in the same order
        // the adapter shows after bindData.
        PromotionalMaterial promotionalMaterial = materials.get(position);
        switch (view.getId()) {
          case R.id.tv_goods_details_material_save:
            downloadUrls = promotionalMaterial.getDownLoadImgUrlArray();
            checkPermissionAndSave();
            break;
          case R.id.tv_goods_details_material_copy:
            ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("simple text", promotionalMaterial.getPromotionalMaterialContent());
            cmb.setPrimaryClip(clip);

            Toast.makeText(activity, "已复制到粘贴板", Toast.LENGTH_SHORT).show();
            break;
          case R.id.tv_item_goods_details_share:
            shareMaterial(promotionalMaterial);
            break;
        }
      }
    });

  }

  /**
   * Requires initData to have created the adapter; called earlier, setNewData throws
   * NullPointerException. The adapter gets the caller's list while clicks read the internal copy.
   */
  public void bindData(int goodsId, List<PromotionalMaterial> materials, int onShelfStatus) {
    this.goodsId = goodsId;
    this.onShelfStatus = onShelfStatus;
    this.materials.clear();
    this.materials.addAll(materials);

    adapter.setNewData(materials);
  }

  private void shareMaterial(PromotionalMaterial promotionalMaterial) {
    // Only the value 2 blocks sharing; every other status goes on to the server request.
    if (onShelfStatus == 2) {//下架状态不可分享
      ToastUtils.showShortToast(activity, "请先上架才能分享");
    } else {
      requestShare(promotionalMaterial);
    }
  }

  /**
   * 保存图片到系统相册
   */
  public void saveImages() {
    // A null or empty list does nothing, with no message.
    if (downloadUrls != null && downloadUrls.size() > 0) {
      if (!SdCardUtil.isSdCardMounted()) {// sdcard没有挂载，不保存
        ToastUtils.showShortToast(activity, "请安装sd卡");
        return;
      }
      if (saveDir == null) {// 设置默认的保存路径
        String sdPath = Environment.getExternalStorageDirectory().getPath();
        // Images go to a folder under the external storage root, created on first use; mkdir
        // creates only this last level.
        saveDir = new File(sdPath + "/shopapp");
      }
      if (!saveDir.exists()) { // 创建保存的目录
        saveDir.mkdir();
      }

      // 循环下载图片
      for (int i = 0; i < downloadUrls.size(); i++) {
        // 加上序号，避免同一毫秒内的文件名重复
        final String fileName = System.currentTimeMillis() + "_" + i + ".jpg";
        // Each URL starts its own asynchronous download, so completions may arrive in any order
        // and each shows its own toast.
        HttpLoader.getFile(downloadUrls.get(i), new com.lzy.okgo.callback.FileCallback(saveDir.getPath(), fileName) {
          @Override
          public void onSuccess(Object response, Call call, Response response1) {
            onDownloadComplete((File) response, call, response1);
          }

          //下载成功, 保存图片并刷新系统相册
          public void onDownloadComplete(File file, Call call, Response response) {
            ToastUtils.showShortToast(activity, "下载完成");
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            // fileName is the per-iteration value captured by this callback, so the scan targets
            // exactly the file this request wrote, for example a name ending in _2.jpg for the
            // third URL.
            Uri uri = Uri.fromFile(new File(saveDir, fileName));
            intent.setData(uri);
            activity.sendBroadcast(intent);// 更新相册
          }
        });
      }
    }
  }

  /**
   * 请求分享
   */
  public void requestShare(final PromotionalMaterial promotionalMaterial) {
    SourceData data = new SourceData("11", 0, "22", "33");
    JsonObject params = HttpLoader.getBaseHttpParams(data);
    params.addProperty("goodsId", this.goodsId);
    params.addProperty("skuId", 0);

    HttpLoader.post("https://appservice.example/api/android/goods/GetGoodsQRCodeImg", params, true, new JsonCallback<BaseResponse<GoodsShareQRCode>>() {
      @Override
      public void onSuccess(BaseResponse<GoodsShareQRCode> response, Call call, Response response2) {
        // Any other code is dropped silently; only failures reported through onError show the
        // failure toast.
        if (response.code == 200) {
          String url = response.data.getShareGoodsQRCodeUrl();

          PromotionalMaterial.ShareInfo shareInfo = promotionalMaterial.getShareInfo();

          Intent intent = new Intent(activity, ShareActivity.class);

          ShareParams shareParams = new ShareParams();
          shareParams.setShareType(0);
          shareParams.setPrice(shareInfo.getShareMakeProfit());
          shareParams.setPriceContent(shareInfo.getShareMoneyDesc());
          shareParams.setQrCodeUrl(response.data.getShareGoodsQRCodeUrl());
          shareParams.setShareTitle(shareInfo.getShareTitle());
          shareParams.setShareContent(shareInfo.getShareDescription());
          shareParams.setShareImgUrl(shareInfo.getShareGoodsImgUrl());
          shareParams.setShareLink(shareInfo.getShareGoodsUrl());
          intent.putExtra("share_info", shareParams);
          activity.startActivity(intent);
        }
      }

      @Override
      public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        ToastUtils.showShortToast(activity, "分享失败");
      }
    });

  }

  /**
   * Receives the outcome of the storage request started in checkPermissionAndSave; both branches
   * act only for request code 100, so results for other codes are ignored.
   */
  private PermissionListener permissionCallback = new PermissionListener() {
    @Override
    public void onSucceed(int requestCode, List<String> grantPermissions) {
      if (requestCode == 100) {
        saveImages();
      }
    }

    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
      if (requestCode == 100) {
        ToastUtils.showShortToast(activity, "请手动打开sd卡权限，否则无法保存图片");
      }
    }
  };

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // Forwards the system result to AndPermission, which calls permissionCallback; without this
    // override the save after a granted prompt would never run.
    AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionCallback);
  }

  public void checkPermissionAndSave() {
    // With the permission already held the save runs at once; otherwise it runs later from
    // permissionCallback, using whatever downloadUrls holds then.
    if (AndPermission.hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
      saveImages();
    } else {
      AndPermission
        .with(this)
        .requestCode(100)
        .permission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
        .send();
    }
  }

}
