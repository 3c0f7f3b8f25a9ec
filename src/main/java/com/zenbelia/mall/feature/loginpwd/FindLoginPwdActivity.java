/*
 * Final step of resetting a login password by SMS: the mobile number and verification code come
 * from intent extras, and the user types the new password twice. Each edit of the first field
 * updates a length-based strength indicator, and an eye button switches that field between masked
 * and visible. Save checks that the password is non-empty and that both entries match, then posts
 * it with the mobile and code. On code 200 the screen sets result 100 and finishes so the calling
 * screen can react.
 */
package com.zenbelia.mall.feature.loginpwd;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.zenbelia.mall.util.DoubleClickGuard;
import com.zenbelia.mall.util.SdCardUtil;
import com.zenbelia.mall.widget.PasswordStrength;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 文 件 名: FindLoginPwdActivity
 */
public class FindLoginPwdActivity extends BaseActivity {

    @BindView(R.id.bt_back)
    Button mBtBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.et_new_pwd)
    EditText et_new_pwd;
    @BindView(R.id.tv_hide_show_pwd)
    TextView tv_hide_show_pwd;
    @BindView(R.id.pwd_strength)
    PasswordStrength pwd_strength;
    @BindView(R.id.et_new_pwd_again)
    EditText et_new_pwd_again;
    @BindView(R.id.tv_save)
    TextView tv_save;

    /**
     * Read once from the intent and passed unchanged to updatePassword; either may be null if the
     * extra is missing.
     */
    private String mobile,vcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout comes before super.onCreate, and initViews runs after the extras are read
        // because it uses the bound views.
        setContentView(R.layout.activity_login_pwd_find);
        super.onCreate(savedInstanceState);
        if(getIntent() != null){
            mobile = getIntent().getStringExtra("FIND_LOGIN_PWD_MOBILE");
            vcode = getIntent().getStringExtra("FIND_LOGIN_PWD_VCODE");
        }
        initViews();
    }

    private void initViews() {
        mTvTitle.setText("登录密码");
        et_new_pwd.addTextChangedListener(new TextWatcher()  {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Strength depends only on length: 0 resets, 1–6 is weak, 7–10 is medium, 11 or
                // more is safe. For example "abc12345" (8 chars) shows medium, and "abc12345678"
                // (11 chars) shows safe.
                String pwd = s.toString();
                if (pwd.length() == 0) {
                    pwd_strength.reset();
                } else if (pwd.length() > 0 && pwd.length() <= 6) {
                    pwd_strength.showWeakStrength();
                } else if (pwd.length() > 6 && pwd.length() < 11) {
                    pwd_strength.showMediumStrength();
                } else {
                    pwd_strength.showSafeStrength();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Tracks whether et_new_pwd currently shows plain text; it starts false, so the first tap
     * makes the password visible.
     */
    private boolean pwdVisible = false;
    @OnClick({R.id.bt_back, R.id.tv_hide_show_pwd, R.id.tv_save})
    public void onClick(View view) {
        if(DoubleClickGuard.isFastDoubleClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.bt_back:
                //返回
                finish();
                break;
            case R.id.tv_hide_show_pwd:
                // setInputType replaces the whole type, so TYPE_CLASS_TEXT must be combined with
                // the variation each time. Only et_new_pwd is toggled; the confirmation field
                // keeps its own type.
                if(pwdVisible){
                    pwdVisible = false;
                    et_new_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    tv_hide_show_pwd.setBackgroundResource(R.drawable.login_hide_pwd_icon);
                }else {
                    pwdVisible = true;
                    et_new_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    tv_hide_show_pwd.setBackgroundResource(R.drawable.login_show_pwd_icon);
                }
                break;
            case R.id.tv_save:
                //保存
                submitNewPassword();
                break;
        }
    }

    private void submitNewPassword() {
        String newPwd = et_new_pwd.getText().toString();
        // The empty check comes before the match check. On a mismatch only the confirmation field
        // is cleared, so the user retypes just that. For example "abc123" against "abc124" shows
        // the mismatch toast, empties the second field and sends nothing.
        if(SdCardUtil.isEmpty(newPwd)){
            ToastUtils.showShortToast(this, "请输入新密码");
            return;
        }else if(!SdCardUtil.isEqual(newPwd, et_new_pwd_again.getText().toString())){
            ToastUtils.showShortToast(this, "两次输入的密码不一致，请重新输入");
            et_new_pwd_again.setText("");
            return;
        }
        // Fixed source tag for this screen's save action.
        SourceData sourceData = new SourceData("zhaoHuiMiMaBaoCun",1,"zhaoHuiMiMaBaoCun_BaoCun","zhaoHuiMiMaBaoCun");
        updatePassword(mobile, vcode, newPwd, sourceData);
    }
    /**
     * sourceData must be non-null here, because its getters are called without a check, unlike the
     * login presenter.
     */
    public void updatePassword(String mobile, String vcode, String pwd, SourceData sourceData) {
        final JsonObject httpParams = new JsonObject();
        httpParams.addProperty("mobile", mobile);
        httpParams.addProperty("vcode", vcode);
        httpParams.addProperty("pwd", pwd);
        JsonObject paramData = new JsonObject();
        paramData.addProperty("sourcePage", sourceData.getSourcePage());
        paramData.addProperty("sourceType", sourceData.getSourceType());
        paramData.addProperty("sourceEventCode", sourceData.getSourceEventCode());
        paramData.addProperty("currentPage", sourceData.getCurrentPage());
        httpParams.add("sourceData", paramData);
        HttpLoader.post("https://appserviceapi.mall.example/api/android/user/updateFindPwdBySms", httpParams, true, new JsonCallback<BaseResponse<LoginData>>() {
            @Override
            public void onSuccess(BaseResponse<LoginData> o, Call call, Response response) {
                handleResponse(o, call, response);
            }

            // The server message is toasted for any code when non-empty; only code 200 sets the
            // result and closes the screen.
            public void handleResponse(BaseResponse<LoginData> data, Call call, Response response) {
                if (!TextUtils.isEmpty(data.msg)) {
                    ToastUtils.showShortToast(FindLoginPwdActivity.this, data.msg);
                }
                if (data.code == 200) {
                    Intent intent = new Intent(FindLoginPwdActivity.this, LoginPwdVertityActivity.class);
                    // The result is set before finish so it is delivered to the activity that
                    // started this one.
                    FindLoginPwdActivity.this.setResult(100, intent);
                    finish();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // On a network failure the screen stays open with both fields intact, so the user
                // can save again.
                ToastUtils.showShortToast(FindLoginPwdActivity.this, "网络异常,请稍后重试");
            }
        });
    }
}
