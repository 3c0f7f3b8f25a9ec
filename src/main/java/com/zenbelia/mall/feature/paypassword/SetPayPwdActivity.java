/*
 * Collects a new pay password, optionally with the old one, and posts it together with the SMS
 * code from the previous step. onCreate reads the old-password flag and the code from the
 * launching Intent, and initViews shows or hides the old-password field from that flag. A save
 * click runs submitPayPassword, which checks the fields and then calls updatePayPwd. On a 200
 * reply the screen sets result 100 and closes, and SetPayPwdFirstStepActivity's onActivityResult
 * matches that result to close itself too.
 */
package com.zenbelia.mall.feature.paypassword;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.zenbelia.mall.R;
import com.zenbelia.mall.util.DoubleClickGuard;
import com.zenbelia.mall.util.SdCardUtil;
import com.zenbelia.mall.util.MD5Utils;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.base.BaseActivity;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;

import okhttp3.Call;
import okhttp3.Response;

public class SetPayPwdActivity extends BaseActivity {


    @BindView(R.id.et_original_pwd)
    EditText et_original_pwd;
    @BindView(R.id.et_new_pwd)
    EditText et_new_pwd;
    @BindView(R.id.et_new_pwd_again)
    EditText et_new_pwd_again;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.bt_back)
    Button mBtBack;//返回

    /**
     * 1 means the old password must be shown and entered; any other value, including the default 0
     * when the extra is absent, hides it.
     */
    private int needOldPwd;
    /**
     * SMS code already accepted in SetPayPwdFirstStepActivity, sent again as vcode in the update
     * request.
     */
    private String vcode;
    private int sourceType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_pay_pwd);
        super.onCreate(savedInstanceState);
        if(getIntent()!=null){
            sourceType = getIntent().getIntExtra("sourceType",1);
            needOldPwd = getIntent().getIntExtra("SET_PAY_PWD_IS_NEED_OLD_PWD",0);
            vcode = getIntent().getStringExtra("SET_PAY_PWD_VCODE");
        }
        initViews();
    }


    private void initViews() {
        mTvTitle.setText("支付密码");
        if(needOldPwd==1){
            et_original_pwd.setVisibility(View.VISIBLE);
        }else{
            et_original_pwd.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_save,R.id.bt_back})
    public void onClick(View view) {
        // A click that DoubleClickGuard flags as a fast repeat is dropped before the switch, so
        // one tap on save sends one request.
        if(DoubleClickGuard.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.bt_back:
                finish();
                break;
            case R.id.tv_save:
                submitPayPassword();
                break;
        }
    }

    private void submitPayPassword() {
        String pwd1 = et_original_pwd.getText().toString();
        // The old password is only required when needOldPwd is 1, because the field is hidden
        // otherwise.
        if (needOldPwd==1&&SdCardUtil.isEmpty(pwd1)) {
            ToastUtils.showShortToast(this, "请输入旧密码");
            return;
        }
        String pwd2 = et_new_pwd.getText().toString();
        if (SdCardUtil.isEmpty(pwd2)) {
            ToastUtils.showShortToast(this, "请输入新密码");
            return;
        }
        String pwd3 = et_new_pwd_again.getText().toString();
        // Only the confirmation field is cleared on a mismatch, so the user keeps the first entry
        // and retypes the second.
        if (!SdCardUtil.isEqual(pwd2, pwd3)) {
            ToastUtils.showShortToast(this, "两次输入的密码不一致，请重新输入");
            et_new_pwd_again.setText("");
            return;
        }
        // When the old password is required it is sent as the upper-cased MD5Utils.md5 digest;
        // otherwise oldPwd is an empty string. In both branches the new password goes as typed.
        if(needOldPwd==1){
            updatePayPwd(vcode,MD5Utils.md5(pwd1).toUpperCase(),pwd2,new SourceData("11", 2, "2", "1111"));
        }else{
            updatePayPwd(vcode,"",pwd2,new SourceData("11", 2, "2", "111"));
        }
    }

    public void updatePayPwd(String vcode, String oldPwd, String newPwd, SourceData sourceData){
        // Starts from the shared base parameters built from sourceData and adds the three fields
        // the update needs.
        JsonObject jsonObject = HttpLoader.getBaseHttpParams(sourceData);
        jsonObject.addProperty("vcode",vcode);
        jsonObject.addProperty("oldPwd",oldPwd);
        jsonObject.addProperty("pwd",newPwd);

        HttpLoader.post("https://appserviceapi.shop.example/api/android/user/UpdatePayPwdBySms", jsonObject, true,new JsonCallback() {
            @Override
            public void onSuccess(Object o, Call call, Response response) {
                // The raw callback object is cast to BaseResponse so its code and msg can be read.
                handleUpdateResult((BaseResponse) o,call,response);
            }

            public void handleUpdateResult(BaseResponse<Object> response,Call call, Response response1){
                // Any non-empty server message is shown whether or not the update succeeded.
                if(!TextUtils.isEmpty(response.msg))
                    ToastUtils.showShortToast(SetPayPwdActivity.this,response.msg);
                // Result code 100 is what the first step waits for in onActivityResult under
                // request code 100. Any other reply code leaves this screen open for another try.
                if(response.code==200){
                    Intent intent = new Intent(SetPayPwdActivity.this,SetPayPwdFirstStepActivity.class);
                    setResult(100,intent);
                    finish();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Keeps the base JsonCallback error handling and then adds a network-failure
                // toast.
                super.onError(call, response, e);
                ToastUtils.showShortToast(SetPayPwdActivity.this,"网络异常,请稍后重试");
            }
        });
    }

}
