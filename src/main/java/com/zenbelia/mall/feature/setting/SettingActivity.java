/*
 * Settings screen that shows the user's WeChat binding, pay-password state, cache size and
 * notification state, and sends each row tap to another screen or action. onCreate reads the
 * tracking SourceData from the intent and asks for storage permission; request code 100 or 101
 * then decides whether the cache size is shown or the cache is cleared. onResume reloads user info
 * from the server into the shared userInfo field, which the WeChat and pay-password rows need
 * before they act. Logout runs from its confirm dialog or when the login-password screen returns
 * 200, clearing cart data, session globals and stored preferences before opening the login screen.
 */
package com.zenbelia.mall.feature.setting;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.SPUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zenbelia.mall.R;
import com.zenbelia.mall.Zenbelia;
import com.zenbelia.mall.util.CacheUtils;
import com.zenbelia.mall.util.DialogUtils;
import com.zenbelia.mall.util.DoubleClickGuard;
import com.zenbelia.mall.util.SdCardUtil;
import com.zenbelia.mall.bean.LoginData;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.bean.UserInfo;
import com.zenbelia.mall.bean.UserInfoData;
import com.zenbelia.mall.core.base.BaseActivity;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;
import com.zenbelia.mall.core.thirdparty.LoginManager;
import com.zenbelia.mall.core.thirdparty.login.LoginResult;
import com.zenbelia.mall.db.ShoppingCartDao;
import com.zenbelia.mall.feature.address.AddressListActivity;
import com.zenbelia.mall.feature.login.BindWXSuccessActivity;
import com.zenbelia.mall.feature.login.LoginActivity;
import com.zenbelia.mall.feature.login.UnBindWxActivity;
import com.zenbelia.mall.feature.loginpwd.ReSetLoginPwdActivity;
import com.zenbelia.mall.feature.paypassword.FindPayPwdFirstStepActivity;
import com.zenbelia.mall.feature.paypassword.SetPayPwdFirstStepActivity;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 设置Activity
 *
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.bt_back)
    Button mBtBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_wx)
    RelativeLayout rl_wx;
    @BindView(R.id.rl_address)
    RelativeLayout rl_address;
    @BindView(R.id.rl_login_pwd)
    RelativeLayout rl_login_pwd;
    @BindView(R.id.rl_pay_pwd)
    RelativeLayout rl_pay_pwd;
    @BindView(R.id.rl_find_pwd_pwd)
    RelativeLayout rl_find_pwd_pwd;
    @BindView(R.id.rl_msg_notice)
    RelativeLayout rl_msg_notice;
    @BindView(R.id.rl_cookie)
    RelativeLayout rl_cookie;
    @BindView(R.id.rl_about)
    RelativeLayout rl_about;
    @BindView(R.id.tv_wx_bind_status)
    TextView tv_wx_bind_status;
    @BindView(R.id.tv_pay_pwd_status)
    TextView tv_pay_pwd_status;
    @BindView(R.id.tv_msg_notice)
    TextView tv_msg_notice;
    @BindView(R.id.tv_msg_desc)
    TextView tv_msg_desc;
    @BindView(R.id.tv_cookie)
    TextView tv_cookie;
    @BindView(R.id.tv_exit)
    TextView tv_exit;
    /**
     * 用户信息
     */
    private UserInfo userInfo;
    /**
     * 是否正在进行绑定操作
     */
    private boolean isBindingWx;
    /**
     * sp工具类
     */
    private SPUtils spUtils;
    /**
     * 埋点
     */
    private SourceData sourceData;
    /**
     * 权限监听
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // Code 100 comes from setupPage and shows the cache size, and 101 comes from the
            // clear-cache dialog and clears it, so a grant resumes whichever action asked for it.
            if (requestCode == 100) {
                loadCacheSize();
            } else if (requestCode == 101) {
                clearCache();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // A denial for either code only shows this toast, so neither the size nor the clear
            // runs.
            ToastUtils.showShortToast(SettingActivity.this, "请手动开启sd权限");
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        setContentView(R.layout.activity_setting);
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            // The extra is read and then tagged with this page's name, and the same object is
            // passed to loadUserInfo on every onResume.
            sourceData = getIntent().getParcelableExtra("sourceData");
            sourceData.setCurrentPage("sheZhi");
        }
        setupPage();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the WeChat and pay-password labels after the bind,
        // unbind or pay-password screens return here.
        loadUserInfo(sourceData);
        // Re-read on each resume, so a change the user made in system settings while this screen
        // was hidden shows on return.
        refreshMsgNoticeStatus();
    }

    @OnClick({R.id.rl_wx, R.id.rl_address, R.id.rl_login_pwd, R.id.rl_pay_pwd, R.id.rl_find_pwd_pwd, R.id.rl_msg_notice
            , R.id.rl_cookie, R.id.rl_about, R.id.tv_exit, R.id.bt_back})
    public void onClick(View view) {
        // Taps that DoubleClickGuard reports as a fast double click are dropped before any branch
        // runs, on top of the debouncing in the binding class.
        if (DoubleClickGuard.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            //点击绑定微信
            case R.id.rl_wx:
                // Ignored until loadUserInfo has filled userInfo, because onWxBindClick reads its
                // bind state and third-party profile.
                if (userInfo != null) {
                    onWxBindClick();
                }
                break;
            //点击收货地址管理
            case R.id.rl_address:
                Intent addressIntent = new Intent(this, AddressListActivity.class);
                // Each target page gets a new SourceData naming this page and the tapped item for
                // tracking.
                addressIntent.putExtra("sourceData", new SourceData("sheZhi", 1, "sheZhi_ShouHuoDiZhi"));
                startActivity(addressIntent);
                break;
            //点击登录密码
            case R.id.rl_login_pwd:
                Intent loginIntent = new Intent(this, ReSetLoginPwdActivity.class);
                loginIntent.putExtra("sourceData", new SourceData("sheZhi", 1, "sheZhi_XiuGaiDengLuMiMa"));
                // Request code 200 pairs with onActivityResult, which logs out only when this
                // screen also returns result code 200.
                startActivityForResult(loginIntent, 200);
                break;
            case R.id.rl_pay_pwd:
                //设置支付密码
                if (userInfo != null) {
                    Intent setPwdIntent = new Intent(this, SetPayPwdFirstStepActivity.class);
                    // Both pay-password flows take the mobile number from userInfo, so neither
                    // starts before user info has loaded.
                    setPwdIntent.putExtra("SET_PAY_PWD_MOBILE", userInfo.getMobile());
                    startActivity(setPwdIntent);
                }
                break;
            //找回支付密码
            case R.id.rl_find_pwd_pwd:
                if (userInfo != null) {
                    Intent findIntent = new Intent(this, FindPayPwdFirstStepActivity.class);
                    findIntent.putExtra("FIND_PAY_PWD_MOBILE", userInfo.getMobile());
                    startActivity(findIntent);
                }
                break;
            case R.id.rl_cookie:
                confirmClearCache();
                break;
            case R.id.rl_about:
                Intent aboutIntent = new Intent(this, AboutActivity.class);
                startActivity(aboutIntent);
                break;
            case R.id.tv_exit:
                confirmLogout();
                break;
            case R.id.bt_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Clearing needs storage permission, so the confirm button goes through
     * requestStoragePermission with code 101 instead of clearing directly; the cancel listener
     * does nothing.
     */
    private void confirmClearCache() {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestStoragePermission(101);
            }
        };
        DialogInterface.OnClickListener listener1 = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        };
        DialogUtils.showConfirmDialog(this, "", "是否清除缓存?", "清除", "取消", listener, listener1);
    }

    private void clearCache() {
        CacheUtils.clearCache(SettingActivity.this);
        // The label is set to 0M straight away instead of measuring the cache again after the
        // clear.
        tv_cookie.setText("0M");
        ToastUtils.showShortToast(SettingActivity.this, "清除成功");
    }

    private void setupPage() {
        mTvTitle.setText("设置");
        // Code 100 means the cache size is loaded as soon as permission is held or granted.
        requestStoragePermission(100);

    }

    /**
     * If WRITE_EXTERNAL_STORAGE is already held, the action for the code runs at once; otherwise
     * AndPermission asks the system with that code, and the answer returns through
     * onRequestPermissionsResult to permissionListener, which branches on the same codes. A code
     * other than 100 or 101 runs no action either way.
     */
    private void requestStoragePermission(int code) {

        if (AndPermission.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (code == 100) {
                loadCacheSize();
            } else if (code == 101) {
                clearCache();
            }
        } else {
            AndPermission.with(this)
                    .requestCode(code)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .send();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 200; any other outcome from the login-password screen leaves the
        // session as it is.
        if (requestCode == 200 && resultCode == 200) {
            logout();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the system result to AndPermission, which calls permissionListener with the
        // original request code.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionListener);
    }

    private void loadCacheSize() {
        // If reading the size throws, the exception is dropped and the label keeps its layout
        // text.
        try {
            String size = CacheUtils.getCacheSize(this);
            tv_cookie.setText(size);
        } catch (Exception e) {

        }
    }

    private void refreshMsgNoticeStatus() {
        // Checked only on API 19 and above; on older versions the label keeps its layout text.
        if (Build.VERSION.SDK_INT >= 19) {
            // 4.4
            if (!SdCardUtil.isNotificationEnabled(this)) {
                // 未开启通知权限
                tv_msg_notice.setText("已关闭");
            } else {
                // 已开启通知权限
                tv_msg_notice.setText("已开启");
            }
        }
    }


    /**
     * 加载个人基本信息
     */
    private void loadUserInfo(SourceData sourceData) {

        // Posts the base params built from sourceData. On code 200 it stores userInfo and sets
        // both status labels, and the find-pay-password row is visible only when a pay password is
        // set. Any other code shows the server message when there is one and leaves the old
        // userInfo in place.
        HttpLoader.post("https://appservice.example/api/android/user/GetShopUserInfo", HttpLoader.getBaseHttpParams(sourceData), true, new JsonCallback<BaseResponse<UserInfoData>>() {
            @Override
            public void onSuccess(BaseResponse<UserInfoData> result, Call call, okhttp3.Response response2) {
                if (result.code == 200) {
                    userInfo = result.data.getUserInfo();

                    if (userInfo != null) {
                        //绑定状态
                        if (userInfo.isBindWeChatLogin()) {
                            tv_wx_bind_status.setText("已绑定");
                        } else {
                            tv_wx_bind_status.setText("未绑定");
                        }
                        //支付密码设置
                        if (userInfo.isIsSetPayPassword()) {
                            tv_pay_pwd_status.setText("已设置");
                            rl_find_pwd_pwd.setVisibility(View.VISIBLE);
                        } else {
                            tv_pay_pwd_status.setText("未设置");
                            rl_find_pwd_pwd.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(result.msg)) {
                        ToastUtils.showShortToast(SettingActivity.this, result.msg);
                    }
                }
            }

            @Override
            public void onError(Call call, okhttp3.Response response, Exception e) {
                super.onError(call, response, e);
                // A network failure leaves userInfo and the labels as they were and only shows
                // this toast.
                ToastUtils.showShortToast(SettingActivity.this, "网络异常,请稍后重试");
            }
        });
    }

    /**
     * 确认退出登录
     */
    private void confirmLogout() {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                logout();
            }
        };

        DialogInterface.OnClickListener listener1 = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        };

        DialogUtils.showConfirmDialog(this, "", "您确定要退出登录", "退出登录", "取消", listener, listener1);
    }


    /**
     * 退出登录 埋点
     */
    private void reportLogout(SourceData sourceData) {

        // Tracking report of the logout; both callbacks ignore the outcome, so logout carries on
        // whatever the server answers.
        HttpLoader.post("https://appservice.example/api/android/user/UserLayout", HttpLoader.getBaseHttpParams(sourceData), true, new JsonCallback() {
            @Override
            public void onSuccess(Object response, Call call, okhttp3.Response response2) {
            }

            @Override
            public void onError(Call call, okhttp3.Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    /**
     * 执行退出 重置数据
     */
    private void logout() {
        //埋点退出
        reportLogout(new SourceData("sheZhi", 1, "sheZhi_TuiChuDengLu", "sheZhi"));
        //清除购物车数据
        try {
            // Wrapped so a database error is printed and logout still goes on to reset the session
            // and leave.
            ShoppingCartDao.clearCart(this);
            ShoppingCartDao.clearInvalidGoods(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //置空数据
        Zenbelia.userId = "";
        // The in-memory session values are reset, then the same keys in preferences, so neither
        // this process nor a later launch keeps the old user; -1 is the reset user type in both
        // places.
        Zenbelia.auth = "";
        Zenbelia.userType = -1;

        // Created on first use and shared with WxBindLoginCallback, which creates it the same way
        // if logout never ran.
        if (spUtils == null) {
            spUtils = new SPUtils(this, "SP_XML_NAME");
        }
        spUtils.putString("USERID", "");
        spUtils.putString("AUTH", "");
        spUtils.putInt("USERTYPE", -1);

        //退出至登录页
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so back from the
        // login screen cannot return to logged-in pages.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * 处理微信绑定点击事件
     */
    private void onWxBindClick() {
        // A bound account opens the unbind screen with its stored union id, avatar and nickname;
        // an unbound one first needs the WeChat app installed, then starts a WeChat login whose
        // result arrives in WxBindLoginCallback.
        if (userInfo != null) {
            if (userInfo.isBindWeChatLogin()) {
                //启动解绑页面
                Intent intent = new Intent(this, UnBindWxActivity.class);
                intent.putExtra("UNBIND_UNIONID", userInfo.getThirdUnionId());
                intent.putExtra("UNBIND_HEAD_PIC", userInfo.getThirdHeadPic());
                intent.putExtra("UNBIND_NICKNAME", userInfo.getThirdNickName());
                startActivity(intent);
            } else {
                //验证是否安装微信
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, null);
                boolean installed = iwxapi.isWXAppInstalled();
                if (!installed) {
                    ToastUtils.showShortToast(this, "对不起，请您先安装微信");
                    return;
                }
                //执行微信绑定操作
                LoginManager.startLogin(this, 1, new WxBindLoginCallback(), true);
            }
        }
    }


    /**
     * 绑定第三方用户（微信登录）
     */
    private void bindThirdPartyUser(String openId, String nickName, int type, String avatarUrl, String unionId,
                                    String jPushId, int isBind, SourceData sourceData) {
        // isBindingWx is set just before the post and cleared in both callbacks, so a second bind
        // attempt while one is in flight returns without sending.
        if (isBindingWx) {
            return;
        }
        JsonObject paramsObject = HttpLoader.getBaseHttpParams(sourceData);
        paramsObject.addProperty("authUserId", openId);
        paramsObject.addProperty("nickName", nickName);
        paramsObject.addProperty("authType", type);
        paramsObject.addProperty("headPic", avatarUrl);
        paramsObject.addProperty("unionId", unionId);
        paramsObject.addProperty("registrationId", jPushId);
        paramsObject.addProperty("isBind", isBind);

        isBindingWx = true;
        HttpLoader.post("https://appservice.example/api/android/user/ThirdUserBind", paramsObject, true, new JsonCallback<BaseResponse<LoginData>>() {
            @Override
            public void onSuccess(BaseResponse<LoginData> result, Call call, okhttp3.Response response2) {
                isBindingWx = false;
                // The server message is shown whatever the code; only 200 opens the success
                // screen, and the bind label updates on the next onResume.
                if (!TextUtils.isEmpty(result.msg)) {
                    ToastUtils.showShortToast(SettingActivity.this, result.msg);
                }
                if (result.code == 200) {
                    //绑定成功跳转页面
                    Intent i = new Intent(SettingActivity.this, BindWXSuccessActivity.class);
                    startActivity(i);
                }
            }

            @Override
            public void onError(Call call, okhttp3.Response response, Exception e) {
                super.onError(call, response, e);
                isBindingWx = false;
                ToastUtils.showShortToast(SettingActivity.this, "网络异常,请稍后重试");
            }
        });
    }

    /**
     * 微信登录结果回调
     */
    private class WxBindLoginCallback extends com.zenbelia.mall.core.thirdparty.login.LoginCallback {

        @Override
        public void onSuccess(LoginResult result) {
            // A null result is ignored; otherwise the WeChat profile is sent with the push
            // registration id from preferences and isBind set to 1.
            if (result != null) {
                if (spUtils == null) {
                    spUtils = new SPUtils(SettingActivity.this, "SP_XML_NAME");
                }
                //绑定第三方用户
                bindThirdPartyUser(result.openId, result.nickName, result.type, result.avatarUrl,
                        result.unionId, spUtils.getString("REGISTRATION_ID"),
                        1, new SourceData("sheZhi", 1, "sheZhi_WeiXinBangDing", "sheZhi"));
            }
        }

        @Override
        public void onFailure(Exception e) {
            ToastUtils.showShortToast(SettingActivity.this, "绑定失败");
        }

        @Override
        public void onCancel() {
            ToastUtils.showShortToast(SettingActivity.this, "取消绑定");
        }
    }
}
