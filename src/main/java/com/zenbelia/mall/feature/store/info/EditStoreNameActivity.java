/*
 * Lets the user edit the shop name, saves it to the server, and hands it back to the calling
 * screen. The caller passes the current name as the EDIT_STORE_NAME extra, and initViews copies it
 * into the text field. The delete icon clears the field, and the back button leaves without a
 * result. Tapping the right-hand title text trims the input, rejects an empty value and posts the
 * name with type 1. Only a response code of 200 finishes the screen, with result code 100 and the
 * name in the shopNmae extra that StoreInfoActivity reads in onActivityResult.
 */
package com.zenbelia.mall.feature.store.info;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.base.BaseActivity;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;

import okhttp3.Call;
import okhttp3.Response;

public class EditStoreNameActivity extends BaseActivity {

    @BindView(R.id.bt_back)
    Button btBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.et_store_name)
    EditText et_store_name;
    @BindView(R.id.img_delete)
    ImageView img_delete;

    /**
     * Holds the name received from the intent; it is read only in initViews to prefill the field.
     */
    private String storeName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and initViews then reads the
        // @BindView fields, so they must already be populated when it runs.
        setContentView(R.layout.activity_edit_store_name);
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        tvTitle.setText("店铺名称");
        // The right-hand title text acts as the save button on this screen, so it is made visible
        // here and routed to submitStoreName through onClick.
        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("保存");

        if (getIntent() != null) {
            storeName = getIntent().getStringExtra("EDIT_STORE_NAME");
            // A null or empty extra leaves the field untouched, so the user starts from a blank
            // name.
            if (!TextUtils.isEmpty(storeName)) {
                et_store_name.setText("" + storeName);
            }
        }

    }

    @OnClick({R.id.img_delete, R.id.bt_back, R.id.tv_right_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_delete:
                et_store_name.setText("");
                break;
            case R.id.bt_back:
                finish();
                break;
            case R.id.tv_right_text:
                submitStoreName();
                break;
            default:
                break;
        }
    }

    //保存，回到店铺信息
    private void submitStoreName() {
        // Trimming means input made only of spaces counts as empty and is rejected with a toast,
        // with no request sent.
        final String mName = et_store_name.getText().toString().trim();
        if (TextUtils.isEmpty(mName)) {
            ToastUtils.showShortToast(this, "店铺名称不能为空");
            return;
        } else {
            SourceData data = new SourceData("11", 0, "22", "33");
            saveStoreName(mName, data);
        }

    }

    //修改店铺名称
    public void saveStoreName(final String shopName, SourceData data) {
        // getBaseHttpParams builds the common request object from the SourceData, and the
        // properties below are added onto it.
        JsonObject jsonObject = HttpLoader.getBaseHttpParams(data);
        jsonObject.addProperty("type", 1); //type，修改基本资料为0，修改店铺名称为1
        jsonObject.addProperty("shopName", shopName);
        // Both image fields are sent empty because a type 1 request changes only the name.
        jsonObject.addProperty("shopBackgroundImageUrl", "");
        jsonObject.addProperty("shopHeadPicUrl", "");
        HttpLoader.post("https://api.shop.example/api/android/user/SaveShopBasicInfo", jsonObject, true, new JsonCallback() {
            @Override
            public void onSuccess(Object object, Call call, Response response) {
                handleSaveResult((BaseResponse) object, call, response);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }

            public void handleSaveResult(BaseResponse<Object> result, Call call, Response response) {
                // The server message is shown whatever the code, so failure text also reaches the
                // user.
                if (!TextUtils.isEmpty(result.msg)) {
                    ToastUtils.showShortToast(EditStoreNameActivity.this, result.msg);
                }
                // Any code other than 200 keeps the screen open, so the user can correct the name
                // and save again.
                if (result.code == 200) {
                    Intent intent = new Intent(EditStoreNameActivity.this, StoreInfoActivity.class);
                    // The key and the result code 100 must match exactly what StoreInfoActivity
                    // checks for request 100, or the new name is ignored there.
                    intent.putExtra("shopNmae", shopName);
                    setResult(100, intent);
                    finish();
                }
            }
        });
    }
}
