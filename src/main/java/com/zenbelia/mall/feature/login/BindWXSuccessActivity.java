/*
 * Confirmation screen shown after a successful bind. On creation it sets the title, starts a
 * two-second countdown, and requests the shop owner's info to fill in the avatar and name. Tapping
 * back, the top image or the avatar, pressing the back key, or the countdown ending all lead to
 * goBack. goBack cancels the timer, opens the home screen when a "from" extra arrived, and
 * finishes.
 */
package com.zenbelia.mall.feature.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.bean.UserInfo;
import com.zenbelia.mall.bean.UserInfoData;
import com.zenbelia.mall.core.base.BaseActivity;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;
import com.zenbelia.mall.core.image.ImageLoader;
import com.zenbelia.mall.feature.HomeActivity;
import com.zenbelia.mall.util.DoubleClickGuard;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 绑定微信成功
 */
public class BindWXSuccessActivity extends BaseActivity {


    @BindView(R.id.bt_back)
    Button mBtBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.img_wx)
    ImageView img_wx;
    @BindView(R.id.img_top)
    ImageView img_top;
    @BindView(R.id.tv_wx_name)
    TextView tv_wx_name;

    /**
     * Only its presence matters: any non-null value makes goBack open the home screen.
     */
    private String from;
    /**
     * Shared by initViews, goBack and onDestroy, so every exit path can stop the countdown before
     * it fires.
     */
    private AutoJumpTimer timer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_bind_wx_success);
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            from = getIntent().getStringExtra("from");
        }
        initViews();
        // Fixed tracking values for the info request, passed through unchanged.
        SourceData sourceData = new SourceData("111", 2, "33", "344");

        loadUserInfo(sourceData);
    }

    @OnClick({R.id.img_top, R.id.img_wx, R.id.bt_back})
    public void onClick(View view) {
        if(DoubleClickGuard.isFastDoubleClick()){
            // 过滤快速点击
            return;
        }
        switch (view.getId()) {
            case R.id.bt_back:// 返回
                goBack();
                break;
            case R.id.img_top:// 顶部图片
                goBack();
                break;

            case R.id.img_wx:// 微信头像
                goBack();
                break;

        }
    }

    /**
     * 设置标题并启动自动返回倒计时
     */
    private void initViews() {
        mTvTitle.setText("绑定优品账号");
        // 启动2秒自动回退
        if(timer!=null){
            timer.cancel();
        }
        // The countdown runs 2000 ms with 1000 ms ticks. onTick is empty, so only onFinish
        // matters: it calls goBack about two seconds after creation unless another exit happened
        // first.
        timer = new AutoJumpTimer(2000,1000);
        timer.start();

    }
    private class AutoJumpTimer extends CountDownTimer{

        public AutoJumpTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // 倒计时结束后返回
            goBack();
        }
    }

    /**
     * 加载店主信息
     *
     * @param sourceData 埋点数据
     */
    private void loadUserInfo(final SourceData sourceData) {

        HttpLoader.post("https://appserviceapi.mall.example/api/android/user/GetShopUserInfo", HttpLoader.getBaseHttpParams(sourceData),true, new JsonCallback<BaseResponse<UserInfoData>>() {
            public void handleResponse(BaseResponse<UserInfoData> response, Call call, Response response2) {
                // A 200 reply with no user info changes nothing, and the image and name keep their
                // layout defaults.
                if (response.code == 200) {
                    UserInfo userInfo = response.data.getUserInfo();
                    if(userInfo!=null){
                        ImageLoader.loadImage(BindWXSuccessActivity.this, userInfo.getShopHeadPic(), img_wx);
                        tv_wx_name.setText(userInfo.getTrueName());
                    }
                } else {
                    if(!TextUtils.isEmpty(response.msg)) {
                        ToastUtils.showShortToast(BindWXSuccessActivity.this,response.msg);
                    }
                }

            }

            @Override
            public void onSuccess(BaseResponse<UserInfoData> response, Call call, Response response2) {
                handleResponse(response, call, response2);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Errors get only the base callback's handling. The screen still returns on its
                // own when the timer ends.
                super.onError(call, response, e);
            }
        });
    }

    /**
     * 返回：有来源页时先进入首页，再关闭当前页
     */
    private void goBack() {
        // Cancelling here keeps onFinish from calling goBack again after a manual exit.
        if (timer != null) {
            timer.cancel();
        }
        if (from != null) {
            Intent intent = new Intent(BindWXSuccessActivity.this, HomeActivity.class);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        goBack();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown when the activity is torn down, so onFinish cannot run against a
        // destroyed activity.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
