/*
 * Shows a linked third-party account's avatar and nickname and lets the user unbind it after a
 * confirmation dialog. onCreate reads the union id, head picture and nickname from intent extras,
 * and initViews displays them. A tap on the unbind text opens the dialog, and confirming posts an
 * unbind request. The screen closes itself only when the server replies with code 200.
 */
package com.zenbelia.mall.feature.login;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.LoginData;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.base.BaseActivity;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;
import com.zenbelia.mall.core.image.ImageLoader;
import com.zenbelia.mall.util.DialogUtils;
import com.zenbelia.mall.util.DoubleClickGuard;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 文 件 名: UnBindWxActivity
 */
public class UnBindWxActivity extends BaseActivity {
    @BindView(R.id.bt_back)
    Button mBtBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.img_wx)
    ImageView img_wx;
    @BindView(R.id.tv_wx_name)
    TextView tv_wx_name;
    @BindView(R.id.tv_unbind)
    TextView tv_unbind;

    /**
     * Filled from intent extras in onCreate; any may be null when an extra is absent, and unionId
     * alone decides whether unbinding is offered.
     */
    private String unionId, headPic, nickName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and initViews runs last because it uses the
        // bound views such as mTvTitle.
        setContentView(R.layout.activity_unbind_wx);
        super.onCreate(savedInstanceState);
        if(getIntent() != null){
            unionId = getIntent().getStringExtra("UNBIND_UNIONID");
            headPic = getIntent().getStringExtra("UNBIND_HEAD_PIC");
            nickName = getIntent().getStringExtra("UNBIND_NICKNAME");
        }
        initViews();
    }

    @OnClick({R.id.bt_back, R.id.tv_unbind})
    public void onClick(View view) {
        // Clicks that DoubleClickGuard reports as too fast are ignored before any dispatch.
        if(DoubleClickGuard.isFastDoubleClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.bt_back:
                //返回
                finish();
                break;
            case R.id.tv_unbind:
                // Without a unionId the tap does nothing: no dialog and no message.
                if(!TextUtils.isEmpty(unionId)){
                    confirmUnbind();
                }
                break;
        }
    }

    private void initViews() {
        mTvTitle.setText("解绑商城账号");
        // Each of the picture and the name is shown only when its extra was present, so a missing
        // one leaves that view as the layout defines it.
        if(headPic != null){
            ImageLoader.loadImage(this,headPic, img_wx);
        }
        if(nickName != null){
            tv_wx_name.setText(String.valueOf(nickName));
        }
    }

    private void confirmUnbind() {
        // Only the positive button sends the request. The negative listener is empty, so
        // cancelling does nothing beyond what the dialog itself does. Confirming sends empty
        // authUserId and registrationId, authType 2, isBind 0 and a fixed SourceData for this
        // screen.
        DialogUtils.showConfirmDialog(this, "",
                "您确定要解除绑定?", "解除绑定", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        unbindWx("", nickName, 2, headPic, unionId, "",0, new SourceData("sheZhi",1,"sheZhi_WeiXinJieBang","sheZhi"));
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
    }
    private void unbindWx(String authUserId, String nickName, int authType, String headPic, String unionId,
                         String registrationId, int isBind, SourceData sourceData) {
        // Starts from HttpLoader's base parameters built from sourceData, then adds the account
        // keys on top.
        final JsonObject httpParams = HttpLoader.getBaseHttpParams(sourceData);
        httpParams.addProperty("authUserId", authUserId);
        httpParams.addProperty("nickName", nickName);
        httpParams.addProperty("authType", authType);
        httpParams.addProperty("headPic", headPic);
        httpParams.addProperty("unionId", unionId);
        httpParams.addProperty("registrationId", registrationId);
        httpParams.addProperty("isBind", isBind);
        HttpLoader.post("https://appserviceapi.mall.example/api/android/user/ThirdUserBind", httpParams, true, new JsonCallback<BaseResponse<LoginData>>() {
            @Override
            public void onSuccess(BaseResponse<LoginData> o, Call call, Response response) {
                handleResponse(o, call, response);
            }

            // The server message is toasted for any code when non-empty, but the screen closes
            // only on code 200; on other codes the user stays and can retry.
            public void handleResponse(BaseResponse<LoginData> data, Call call, Response response) {
                if (!TextUtils.isEmpty(data.msg)) {
                    ToastUtils.showShortToast(UnBindWxActivity.this, data.msg);
                }
                if (data.code == 200) {
                    finish();
                }
            }
            @Override
            public void onError(Call call, Response response, Exception e) {
                // Only the base error handling runs here, with no toast of its own.
                super.onError(call, response, e);
            }
        });
    }

}
