/*
 * Login screen offering account-and-password login and WeChat login. Both are handed to a
 * presenter that reports back through onLoginSuccess. Password login trims both fields, rejects
 * empty ones, and sends the password as an upper-cased MD5 hash. WeChat login first checks that
 * the client app is installed, then passes LoginManager's result to the presenter. On success the
 * session goes into the Zenbelia statics and preferences, and the screen either just finishes,
 * when a "LOGIN_FROM" extra was given, or opens the home screen.
 */
package com.zenbelia.mall.feature.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.SPUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenbelia.mall.R;
import com.zenbelia.mall.Zenbelia;
import com.zenbelia.mall.util.DoubleClickGuard;
import com.zenbelia.mall.util.MD5Utils;
import com.zenbelia.mall.bean.LoginData;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.base.BaseActivity;
import com.zenbelia.mall.core.thirdparty.LoginManager;
import com.zenbelia.mall.core.thirdparty.login.LoginCallback;
import com.zenbelia.mall.core.thirdparty.login.LoginResult;
import com.zenbelia.mall.feature.HomeActivity;
import com.zenbelia.mall.feature.loginpwd.LoginPwdVertityActivity;

public class LoginActivity extends BaseActivity implements LoginContract.Callback {

    /**
     * Created in the constructor, so it already exists before onCreate and before any click.
     */
    private LoginContract.Presenter presenter;

    @BindView(R.id.img_login_top)
    ImageView mImgLoginTop;
    @BindView(R.id.et_login_name)
    EditText mEtLoginName;
    @BindView(R.id.et_login_password)
    EditText mEtLoginPassword;
    @BindView(R.id.tv_login_find_password)
    TextView mTvLoginFindPassword;
    @BindView(R.id.bt_login)
    Button mBtLogin;
    @BindView(R.id.ll_wx_login)
    LinearLayout mLlWxLogin;

    private LoginCallback wxLoginCallback;
    private SPUtils spUtils;
    /**
     * Set from the "LOGIN_FROM" extra. A non-null value makes a successful login finish this
     * screen instead of opening home, and it is cleared when used.
     */
    public String from;
    /* 控制密码隐藏显示 */
    private boolean passwordVisible = false;
    /* 显示/隐藏密码切换按钮 */
    @BindView(R.id.tv_hide_show_pwd)
    TextView tv_hide_show_pwd;
    /**
     * Replaced in onCreate by the intent's "sourceData" extra, even when that extra is missing and
     * yields null. Password login passes the field as it stands.
     */
    public SourceData sourceData = new SourceData();

    public LoginActivity() {
        presenter = new LoginPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            from = getIntent().getStringExtra("LOGIN_FROM");
            sourceData = (SourceData) getIntent().getParcelableExtra("sourceData");
            if(sourceData!=null){
                // Only currentPage is changed; the other tracking values come from the launching
                // screen.
                sourceData.setCurrentPage("dengLu");
            }
        }
    }

    @OnClick({R.id.tv_login_find_password, R.id.bt_login,R.id.tv_hide_show_pwd, R.id.ll_wx_login})
    public void onClick(View view) {
        if (DoubleClickGuard.isFastDoubleClick()) {
            // 过滤快速点击
            return;
        }
        switch (view.getId()) {
            case R.id.tv_hide_show_pwd:
                // The flag and the input type flip together, and the icon is switched to match the
                // new state.
                if (passwordVisible) {
                    passwordVisible = false;
                    mEtLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    tv_hide_show_pwd.setBackgroundResource(R.drawable.login_hide_pwd_icon);
                } else {
                    passwordVisible = true;
                    mEtLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    tv_hide_show_pwd.setBackgroundResource(R.drawable.login_show_pwd_icon);
                }
                break;
            case R.id.tv_login_find_password:
                goToFindPwd();
                break;
            case R.id.ll_wx_login:// 微信登录
                wxLogin();
                break;

            case R.id.bt_login:// 登录
                performLogin();
                break;

        }
    }

    /**
     * 跳转到找回密码页面
     */
    private void goToFindPwd() {
        Intent intent = new Intent(LoginActivity.this, LoginPwdVertityActivity.class);

        // 构造埋点使用source 数据
        SourceData sourceData = new SourceData("dengLu", 1, "dengLu_ZhaoHuiMiMa");
        intent.putExtra("sourceData", sourceData);
        startActivity(intent);
    }


    /**
     * 账号密码登录
     * 校验输入后提交登录
     */
    private void performLogin() {
        // 保存参数,调用登录仓库接口
        String phone = mEtLoginName.getText().toString().trim();
        // Both values are trimmed, so leading or trailing spaces in the password are not part of
        // what gets hashed.
        String pwd = mEtLoginPassword.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast(this, "请输入用户名");
            return;
        }

        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showShortToast(this, "请输入密码");
            return;
        }
        // The preferences helper is created on demand and shared with the WeChat callback.
        if (spUtils == null) {
            spUtils = new SPUtils(this, "SP_XML_NAME");
        }
        /* 将密码加密后提交 */
        presenter.loginByPassword(this, phone, MD5Utils.md5(pwd).toUpperCase(), spUtils.getString("REGISTRATION_ID"), sourceData);
    }

    /**
     * 微信登录
     * 监听登录结果
     */
    private void wxLogin() {
        // 判断是否有微信
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, null);
        // The API object is created only for this install check, with a null app id.
        boolean wxInstalled = iwxapi.isWXAppInstalled();

        if (wxInstalled) {
            // Kept in a field, so the callback stays referenced by this activity while the
            // external login runs.
            wxLoginCallback = new LoginWxCallback();
            LoginManager.startLogin(this, 1, wxLoginCallback, true);
        } else {
            ToastUtils.showShortToast(this, "对不起，请您先安装微信");
        }
    }

    /**
     * 第三方登录回调类
     */
    private class LoginWxCallback extends LoginCallback {

        @Override
        public void onSuccess(final LoginResult result) {
            // The helper may not exist yet if the user never tried password login, so it is
            // created here too.
            if (spUtils == null) {
                spUtils = new SPUtils(LoginActivity.this, "SP_XML_NAME");
            }
            /* 微信登录数据埋点 */
            SourceData sourceData = new SourceData("dengLu", 1, "dengLu_WeiXin", "dengLu");
            presenter.loginByThirdParty(LoginActivity.this, result,
                    spUtils.getString("REGISTRATION_ID"), sourceData);
        }

        @Override
        public void onFailure(Exception e) {
            ToastUtils.showShortToast(LoginActivity.this, "登录失败");
        }

        @Override
        public void onCancel() {
            ToastUtils.showShortToast(LoginActivity.this, "取消登录");
        }
    }

    @Override
    public void onLoginSuccess(LoginData result) {
        // A null result is ignored: no message is shown and the screen stays open.
        if (result != null) {
            Zenbelia.userId = String.valueOf(result.getUserId());
            Zenbelia.auth = result.getAuth();
            Zenbelia.interfaceToken = result.getInterfacetoken();
            Zenbelia.userType = result.getUserType();
            SPUtils spUtils = new SPUtils(LoginActivity.this, "SP_XML_NAME");
            spUtils.putString("USERID", String.valueOf(result.getUserId()));
            spUtils.putString("AUTH", result.getAuth());
            spUtils.putString("interfaceToken", result.getInterfacetoken());
            spUtils.putInt("USERTYPE", result.getUserType());
            // Zenbelia.flag is also set to false in onPause and onDestroy.
            Zenbelia.flag = false;
            if(from!=null){
                // Cleared before finishing, so the value is used only once.
                from = null;
                finish();
            }else{
                Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                startActivity(intent);
                finish();
            }

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true without calling super for the back key, so the back key never closes this
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onPause() {
        Zenbelia.flag = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        Zenbelia.flag = false;
        super.onDestroy();
    }
}
