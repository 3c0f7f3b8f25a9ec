/*
 * Lets a logged-in user change the login password by entering the old password, a new one and a
 * confirmation. A TextWatcher on the new-password field grades its length on the PasswordStrength
 * bar, and the eye button toggles whether that field shows plain text. Saving validates the three
 * fields, hashes the old password with MD5 in upper case and posts it with the new one. The
 * submitting flag keeps a second request from starting until a reply or error arrives. On success
 * the returned user id, auth and user type replace the stored login data, and the screen finishes
 * with result 200.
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

import com.blankj.utilcode.utils.SPUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.zenbelia.mall.R;
import com.zenbelia.mall.Zenbelia;
import com.zenbelia.mall.util.DoubleClickGuard;
import com.zenbelia.mall.util.SdCardUtil;
import com.zenbelia.mall.util.MD5Utils;
import com.zenbelia.mall.bean.LoginData;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.base.BaseActivity;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;
import com.zenbelia.mall.feature.setting.SettingActivity;
import com.zenbelia.mall.widget.PasswordStrength;

import okhttp3.Call;
import okhttp3.Response;

/**
 * des:修改登录密码
 */

public class ReSetLoginPwdActivity extends BaseActivity {

    @BindView(R.id.bt_back)
    Button mBtBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.et_orinal_pwd)
    EditText et_orinal_pwd;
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
     * True from just before the post until the reply or error handler runs; while it is true,
     * requestChangePwd returns at once.
     */
    private boolean submitting = false;
    /**
     * Tracks the eye toggle. It starts false, so the first tap switches to visible text.
     */
    private boolean passwordVisible = false;

    private SourceData sourceData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login_pwd_reset);
        super.onCreate(savedInstanceState);

        if(getIntent()!=null){
            // sourceData comes from the caller under the key sourceData. Its current page is
            // overwritten for this screen before any request uses it.
            sourceData = getIntent().getParcelableExtra("sourceData");
            sourceData.setCurrentPage("xiuGaiDengLuMiMa");
        }
        initViews();
    }
    private void initViews(){
        mTvTitle.setText("修改登录密码");

        et_new_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String pwd = s.toString();
                // Length bands: 0 resets the bar, 1 to 6 is weak, 7 to 10 is medium, and 11 or
                // more is safe. For example, an 8-character password shows medium.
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
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.bt_back,R.id.tv_hide_show_pwd,R.id.tv_save})
    public void onClick(View v){
        if(!DoubleClickGuard.isFastDoubleClick()){
            switch (v.getId()){
                case R.id.bt_back:
                    finish();
                    break;
                case R.id.tv_hide_show_pwd:
                    // Switches between the password and visible-password input types. Only
                    // et_new_pwd changes; the confirmation field is untouched.
                    if (passwordVisible) {
                        passwordVisible = false;
                        et_new_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        tv_hide_show_pwd.setBackgroundResource(R.drawable.login_hide_pwd_icon);
                    } else {
                        passwordVisible = true;
                        et_new_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        tv_hide_show_pwd.setBackgroundResource(R.drawable.login_show_pwd_icon);
                    }
                    break;
                case R.id.tv_save:
                    submitPasswordChange();
                    break;
            }
        }
    }

    /**
     * 提交修改密码的数据
     */
    private void submitPasswordChange(){
        // Checks run in order and stop at the first failure, each with its own toast.
        String pwdOriginal = et_orinal_pwd.getText().toString();
        if(SdCardUtil.isEmpty(pwdOriginal)){
            ToastUtils.showShortToast(this,"请输入原密码");
            return;
        }

        String pwdNew = et_new_pwd.getText().toString();
        if(SdCardUtil.isEmpty(pwdNew)){
            ToastUtils.showShortToast(this,"请输入新密码");
            return;
        }

        String pwdNewAgain = et_new_pwd_again.getText().toString();
        // A mismatch clears only the confirmation field, so the user retypes just that.
        if(!SdCardUtil.isEqual(pwdNew,pwdNewAgain)){
            ToastUtils.showShortToast(this,"两次输入的密码不一致，请重新输入");
            et_new_pwd_again.setText("");
            return;
        }
        // Only the old password is hashed (MD5, then upper-cased); the new password goes as typed.
        requestChangePwd(MD5Utils.md5(pwdOriginal).toUpperCase(),pwdNew,sourceData);

    }

    public void requestChangePwd(String oldPwd, String pwd, SourceData sourceData){
        if(submitting){
            return;
        }
        // Starts from the shared base params built from sourceData, then adds the two password
        // fields.
        JsonObject params = HttpLoader.getBaseHttpParams(sourceData);
        params.addProperty("oldPwd",oldPwd);
        params.addProperty("pwd",pwd);
        submitting = true;
        HttpLoader.post("https://api.shop.example/api/android/user/UpdatePwd",params,true, new JsonCallback<BaseResponse<LoginData>>() {
            @Override
            public void onSuccess(BaseResponse<LoginData> obj, Call call, Response response) {
                handleUpdateResult(obj,call,response);
            }

            public void handleUpdateResult(BaseResponse<LoginData> baseResponse, Call call, Response response){
                // Cleared first so any reply, success or not, allows another try.
                submitting = false;
                // The message toast comes before the code check, so it appears for both success
                // and failure.
                if(!TextUtils.isEmpty(baseResponse.msg)){
                    ToastUtils.showShortToast(ReSetLoginPwdActivity.this,baseResponse.msg);
                }
                if(baseResponse.code == 200){
                    // The reply carries fresh login data. It overwrites the in-memory session
                    // fields and the USERID, AUTH and USERTYPE entries in SP_XML_NAME.
                    LoginData loginData = baseResponse.data;
                    Zenbelia.userId = String.valueOf(loginData.getUserId());
                    Zenbelia.auth = loginData.getAuth();
                    Zenbelia.userType = loginData.getUserType();

                    SPUtils spUtils = new SPUtils(ReSetLoginPwdActivity.this, "SP_XML_NAME");
                    spUtils.putString("USERID",String.valueOf(loginData.getUserId()));
                    spUtils.putString("AUTH",loginData.getAuth());
                    spUtils.putInt("USERTYPE",loginData.getUserType());
                    Intent intent = new Intent(ReSetLoginPwdActivity.this,SettingActivity.class);
                    // Result code 200 tells the caller the change succeeded; the intent carries no
                    // extras.
                    setResult(200,intent);
                    ReSetLoginPwdActivity.this.finish();
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // The error path also clears the flag; otherwise every later save would return
                // early.
                submitting = false;
                ToastUtils.showShortToast(ReSetLoginPwdActivity.this,"网络异常,请稍后重试");
            }
        });
    }
}
