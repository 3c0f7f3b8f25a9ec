/*
 * Runs the address edit screen: it posts new, changed or deleted consignee addresses for an
 * EditAddressActivity and drives a three-step province, city and district picker. Add, modify and
 * delete share one path: return at once if that action's in-flight flag is set, build a JSON body,
 * set the flag and post; the callback then clears the flag, toasts any server message and finishes
 * the activity on code 200. The picker runs as a chain of requests: loadAddress shows provinces,
 * picking one calls loadCities, picking a city calls loadDistricts, and picking a district hands
 * all six names and ids to the view.
 */
package com.zenbelia.mall.feature.address;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.zenbelia.mall.Zenbelia;
import com.zenbelia.mall.bean.Address;
import com.zenbelia.mall.bean.AddressId;
import com.zenbelia.mall.bean.Area;
import com.zenbelia.mall.bean.AreaList;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;
import com.zenbelia.mall.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Presenter for editing addresses: adds, modifies and deletes addresses and loads the area lists.
 */

public class AddressEditPresenterImpl implements EditAddressContract.Presenter {

    /**
     * One flag per write request. Each is set just before its post and cleared in both onError and
     * handleResponse, so a repeat call while the request is pending is dropped, and any finished
     * request, whatever its code, lets the action run again.
     */
    private boolean addInFlight;
    private boolean modifyInFlight;
    private boolean deleteInFlight;

    /**
     * Backing lists for the three picker dialogs. Each field is replaced by the list from the
     * latest reply, and the dialog listeners read the field when an item is tapped, so a position
     * is looked up in whatever list that level's last reply stored.
     */
    private List<Area> provinces;
    private List<Area> cities;
    private List<Area> districts;
    /**
     * Used only when a district is picked, to pass the full province, city and district choice
     * back to the screen.
     */
    private final EditAddressContract.View2 view;

    public AddressEditPresenterImpl(@NonNull EditAddressContract.View2 view) {
        this.provinces = new ArrayList<>();
        this.cities = new ArrayList<>();
        this.districts = new ArrayList<>();
        this.view = view;
    }

    @Override
    public void execute() {
    }

    /**
     * 添加地址
     *
     * @param context       上下文
     * @param fromWhere     从哪个界面跳过来的，如结算中心
     * @param source        跳过来的数据
     * @param consignee     收货人地址
     */
    @Override
    public void saveAddress(final EditAddressActivity context, final String fromWhere,
                            SourceData source, Address consignee) {
        // A second call while the add request is pending returns without posting or showing
        // anything.
        if (addInFlight) {
            return;
        }
        // Base parameters come from the source data; the address fields go in a nested "address"
        // object, not at the top level.
        JsonObject param = HttpLoader.getBaseHttpParams(source);
        JsonObject addressParam = new JsonObject();
        addressParam.addProperty("province", consignee.getProvince());
        addressParam.addProperty("city", consignee.getCity());
        addressParam.addProperty("zone", consignee.getZone());
        addressParam.addProperty("detailAddress", consignee.getDetailAddress());
        addressParam.addProperty("handPhone", consignee.getHandPhone());
        addressParam.addProperty("trueName", consignee.getTrueName());

        param.add("address", addressParam);

        // Set before the post, so the guard above covers the whole time the request is pending.
        addInFlight = true;
        HttpLoader.post("https://api.mall.example/api/android/user/AddAddress", param, true,
                new JsonCallback<BaseResponse<AddressId>>() {

                    @Override
                    public void onSuccess(BaseResponse<AddressId> response, Call call, Response rawResp) {
                        handleResponse(response, call, rawResp);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Clearing the flag here as well as in handleResponse allows a retry after
                        // a network failure; otherwise every later saveAddress call would return
                        // at the guard.
                        addInFlight = false;
                        ToastUtils.showShortToast(context, "网络异常,请稍后重试");
                    }

                    // 处理服务端返回结果
                    void handleResponse(BaseResponse<AddressId> response, Call call,
                                        Response rawResp) {
                        // Cleared before any branch, so a non-200 reply also re-enables adding.
                        addInFlight = false;
                        if (!TextUtils.isEmpty(response.msg)) {
                            ToastUtils.showShortToast(context, response.msg);
                        }
                        // A non-empty message is toasted whatever the code, but only 200 closes
                        // the screen. With a non-empty fromWhere the new id from the response is
                        // set as result code 200 under "addressId"; with an empty one the activity
                        // finishes with no result set here.
                        if (response.code == 200) {
                            if (!TextUtils.isEmpty(fromWhere)) {
                                Intent intent = new Intent(context, SettlementAddressListActivity.class);
                                intent.putExtra("addressId", response.data.getAddressId());
                                context.setResult(200, intent);
                            }
                            context.finish();
                        }
                    }
                });
    }

    /**
     * 编辑已有地址
     */
    @Override
    public void updateAddress(final EditAddressActivity context, final String fromSource,
                              SourceData sourceData,
                              final Address address) {
        // Same flow as saveAddress but with its own flag, so an add and an edit can be pending
        // together; the nested object also carries the existing addressId.
        if (modifyInFlight) {
            return;
        }
        JsonObject param = HttpLoader.getBaseHttpParams(sourceData);
        JsonObject addressParam = new JsonObject();
        addressParam.addProperty("addressId", address.getAddressId());
        addressParam.addProperty("province", address.getProvince());
        addressParam.addProperty("city", address.getCity());
        addressParam.addProperty("zone", address.getZone());
        addressParam.addProperty("detailAddress", address.getDetailAddress());
        addressParam.addProperty("handPhone", address.getHandPhone());
        addressParam.addProperty("trueName", address.getTrueName());

        param.add("address", addressParam);

        modifyInFlight = true;
        HttpLoader.post("https://api.mall.example/api/android/user/ModifyAddress", param, true,
                new JsonCallback<BaseResponse<AddressId>>() {

                    @Override
                    public void onSuccess(BaseResponse<AddressId> response, Call call, Response rawResp) {
                        handleResponse(response, call, rawResp);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        modifyInFlight = false;
                        ToastUtils.showShortToast(context, "网络异常,请稍后重试");
                    }

                    // 处理服务端返回结果
                    void handleResponse(BaseResponse<AddressId> response, Call call,
                                        Response rawResp) {
                        modifyInFlight = false;
                        if (!TextUtils.isEmpty(response.msg)) {
                            ToastUtils.showShortToast(context, response.msg);
                        }
                        if (response.code == 200) {
                            // fromSource plays the part of fromWhere: when non-empty, the address
                            // id from the response is returned to the caller before finishing.
                            if (!TextUtils.isEmpty(fromSource)) {
                                Intent intent = new Intent(context, SettlementAddressListActivity.class);
                                intent.putExtra("addressId", response.data.getAddressId());
                                context.setResult(200, intent);
                            }
                            context.finish();
                        }
                    }
                });
    }

    /**
     * Posts addressId to the delete-address endpoint, guarded by deleteInFlight in the same way as
     * add and modify; a 200 reply finishes the screen.
     */
    @Override
    public void loadAddressFromSource(final EditAddressActivity context, SourceData sourceData,
                                      int addressId) {
        if (deleteInFlight) {
            return;
        }
        JsonObject param = HttpLoader.getBaseHttpParams(sourceData);
        // Unlike add and modify, the id sits at the top level of the body, not inside a nested
        // address object.
        param.addProperty("addressId", addressId);

        deleteInFlight = true;
        HttpLoader.post("https://api.mall.example/api/android/user/deleteAddress", param, true,
                new JsonCallback<BaseResponse<String>>() {

                    @Override
                    public void onSuccess(BaseResponse<String> response, Call call, Response rawResp) {
                        handleResponse(response, call, rawResp);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        deleteInFlight = false;
                        ToastUtils.showShortToast(context, "网络异常,请稍后重试");
                    }

                    // 处理服务端返回结果
                    void handleResponse(BaseResponse<String> response, Call call,
                                        Response rawResp) {
                        deleteInFlight = false;
                        if (!TextUtils.isEmpty(response.msg)) {
                            ToastUtils.showShortToast(context, response.msg);
                        }
                        // No result Intent is set on success, so the caller sees only the activity
                        // finish.
                        if (response.code == 200) {
                            context.finish();
                        }
                    }
                });
    }

    @Override
    public void loadAddress(final Context context, final int parentId) {
        provinces.clear();
        // Area requests take the login fields straight from Zenbelia rather than from
        // getBaseHttpParams, and have no in-flight guard, so each repeated call posts and can open
        // its own dialog.
        JsonObject obj = new JsonObject();
        obj.addProperty("userId", Zenbelia.userId);
        obj.addProperty("auth", Zenbelia.auth);
        obj.addProperty("userType", Zenbelia.userType);
        // All three levels use the same endpoint and differ only in parentId: the caller's value
        // here, a province id in loadCities and a city id in loadDistricts.
        obj.addProperty("parentId", parentId);
        HttpLoader.post("https://api.mall.example/api/android/system/GetAddressAreaInfo", obj, true,
                new JsonCallback<BaseResponse<AreaList>>() {

                    @Override
                    public void onSuccess(BaseResponse<AreaList> resp, Call call, Response rawResp) {
                        handleResponse(resp, call, rawResp);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showShortToast(context, "网络异常,请稍后重试");
                    }

                    // 加载数据
                    void handleResponse(BaseResponse<AreaList> resp, Call call, Response rawResp) {
                        if (resp.code == 200) {
                            provinces = resp.data.getAreaList();
                            final AreaAdapter adapter = new AreaAdapter(context);
                            adapter.setAreas(provinces);
                            DialogUtils.showListDialog(context, "选择省份", adapter,
                                    new DialogUtils.DialogItemListener() {
                                        @Override
                                        public void onItemSelected(AlertDialog dialog, int position) {
                                            // The dialog is closed before the next level is
                                            // requested. Picking position 2, for example, posts a
                                            // city request whose parentId is provinces.get(2)'s
                                            // area id and carries that province's name forward.
                                            dialog.dismiss();
                                            loadCities(context, provinces.get(position).getAreaId(),
                                                    provinces.get(position).getAreaName());
                                        }
                                    });
                        } else {
                            // A non-200 reply with no message shows nothing, and the picker chain
                            // stops here.
                            if (!TextUtils.isEmpty(resp.msg)) {
                                ToastUtils.showShortToast(context, resp.msg);
                            }
                        }
                    }
                });
    }

    /**
     * Second picker step: parentId is the chosen province's id; it is sent as the request's
     * parentId and also passed on unchanged as provinceId to loadDistricts, together with
     * provinceName.
     */
    public void loadCities(final Context context, final int parentId, final String provinceName) {
        cities.clear();
        JsonObject obj = new JsonObject();
        obj.addProperty("userId", Zenbelia.userId);
        obj.addProperty("auth", Zenbelia.auth);
        obj.addProperty("userType", Zenbelia.userType);
        obj.addProperty("parentId", parentId);
        HttpLoader.post("https://api.mall.example/api/android/system/GetAddressAreaInfo", obj, true,
                new JsonCallback<BaseResponse<AreaList>>() {

                    @Override
                    public void onSuccess(BaseResponse<AreaList> resp, Call call, Response rawResp) {
                        handleResponse(resp, call, rawResp);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showShortToast(context, "网络异常,请稍后重试");
                    }

                    // 加载数据
                    void handleResponse(BaseResponse<AreaList> resp, Call call, Response rawResp) {
                        if (resp.code == 200) {
                            cities = resp.data.getAreaList();
                            final AreaAdapter adapter = new AreaAdapter(context);
                            adapter.setAreas(cities);

                            DialogUtils.showListDialog(context, "选择城市", adapter,
                                    new DialogUtils.DialogItemListener() {
                                        @Override
                                        public void onItemSelected(AlertDialog dialog, int position) {
                                            dialog.dismiss();
                                            // Forwards the province id and name plus the tapped
                                            // city's id and name, so the last step holds all four.
                                            loadDistricts(context, parentId, provinceName,
                                                    cities.get(position).getAreaId(), cities.get(position).getAreaName());
                                        }
                                    });
                        } else {
                            if (!TextUtils.isEmpty(resp.msg)) {
                                ToastUtils.showShortToast(context, resp.msg);
                            }
                        }
                    }
                });
    }

    /**
     * Final picker step: parentId is the chosen city id and is the only value sent to the server;
     * provinceId, provinceName and cityName are just carried through to the view.
     */
    public void loadDistricts(final Context context, final int provinceId, final String provinceName,
                              final int parentId, final String cityName) {
        districts.clear();
        JsonObject obj = new JsonObject();
        obj.addProperty("userId", Zenbelia.userId);
        obj.addProperty("auth", Zenbelia.auth);
        obj.addProperty("userType", Zenbelia.userType);
        obj.addProperty("parentId", parentId);
        HttpLoader.post("https://api.mall.example/api/android/system/GetAddressAreaInfo", obj, true,
                new JsonCallback<BaseResponse<AreaList>>() {

                    @Override
                    public void onSuccess(BaseResponse<AreaList> resp, Call call, Response rawResp) {
                        handleResponse(resp, call, rawResp);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showShortToast(context, "网络异常,请稍后重试");
                    }

                    // 加载数据
                    void handleResponse(BaseResponse<AreaList> resp, Call call, Response rawResp) {
                        if (resp.code == 200) {
                            districts = resp.data.getAreaList();
                            final AreaAdapter adapter = new AreaAdapter(context);
                            adapter.setAreas(districts);

                            DialogUtils.showListDialog(context, "选择市区", adapter,
                                    new DialogUtils.DialogItemListener() {
                                        @Override
                                        public void onItemSelected(AlertDialog dialog, int position) {
                                            dialog.dismiss();
                                            // Arguments go name then id for province, city and
                                            // district; parentId here is the city id.
                                            view.showAddressDetails(provinceName, provinceId,
                                                    cityName, parentId, districts.get(position).getAreaName(),
                                                    districts.get(position).getAreaId());
                                        }
                                    });
                        } else {
                            if (!TextUtils.isEmpty(resp.msg)) {
                                ToastUtils.showShortToast(context, resp.msg);
                            }
                        }
                    }
                });
    }
    /**
     * 验证收货人地址
     *
     * @param consigneeName     收货人名称
     * @param consigneePhone    收货人手机号
     * @param detailedAddress   收获人所在的详细地址
     * @param region            收货人所在的区域
     * @return                  true：表示收货人所有信息都合法；false：表示收货人信息不合法。
     */
    @Override
    public boolean validateAddressInput(Context context, String consigneeName,
                                        String consigneePhone, String detailedAddress, String region) {
        // Fields are checked in a fixed order (name, phone, region, then street detail), and only
        // the first failure is toasted. With both name and phone empty, for example, only the name
        // prompt appears and false is returned. The phone is checked only for being empty, not for
        // its format.
        boolean ok = false;
        if (TextUtils.isEmpty(consigneeName)) {
            ToastUtils.showShortToast(context, "请输入收货人姓名!");
        } else if (TextUtils.isEmpty(consigneePhone)) {
            ToastUtils.showShortToast(context, "手机号码不能为空！");
        } else if (TextUtils.isEmpty(region)) {
            ToastUtils.showShortToast(context, "请选择省市区!");
        } else if (TextUtils.isEmpty(detailedAddress)) {
            ToastUtils.showShortToast(context, "请输入街道地址!");
        } else {
            ok = true;
        }
        return ok;
    }
}
