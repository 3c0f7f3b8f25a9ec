/*
 * Adapts the address list for a RecyclerView, giving each saved address a row plus one trailing
 * row that opens the new-address screen. Bound rows get click handlers that either open
 * EditAddressActivity, with or without the address, or post a set-default or delete request
 * through HttpLoader. Each request kind has its own busy flag, which blocks a second request of
 * that kind until the callback clears it. On a 200 code the adapter asks the activity to reload,
 * and the new list comes back through setAddresses.
 */
package com.zenbelia.mall.feature.address;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.Address;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;
import com.zenbelia.mall.util.DialogUtils;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class AddressListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Serves as the Context for inflating and dialogs, starts the edit screen and triggers reloads
     * through onRefresh.
     */
    private AddressListActivity activity;
    /**
     * The adapter's own list: setAddresses replaces its contents, so later changes to the caller's
     * list do not reach the rows.
     */
    private ArrayList<Address> addresses = new ArrayList<>();
    /**
     * True from the moment a set-default request is posted until its success or error callback
     * runs; while it is true, further set-default taps are ignored.
     */
    private boolean isSettingDefault;
    private boolean isDeleting;

    public AddressListAdapter(AddressListActivity addressListActivity) {
        activity = addressListActivity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;
        // Type 0 is the trailing add row chosen by getItemViewType; every other type gets an
        // address row.
        if (viewType == 0) {
            // With a null parent, the layout attributes on the XML root that depend on a parent
            // are not applied.
            View view = View.inflate(activity, R.layout.item_add_address, null);
            holder = new AddHolder(view);
        } else {
            View view = View.inflate(activity, R.layout.item_address, null);
            holder = new ViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // Only address rows reach this branch, and they sit at positions below
            // addresses.size(), so the lookup stays in range.
            final Address address = addresses.get(position);
            viewHolder.mTvName.setText(address.getTrueName());
            viewHolder.mTvPhone.setText(address.getHandPhone());
            // The parts are joined with no separator, so the province, city and zone names run
            // straight into the detail text.
            viewHolder.mTvAddress.setText(address.getProvinceName() + address.getCityName() + address.getZoneName() + address.getDetailAddress());

            // Listeners are reassigned on every bind so a recycled row always acts on the address
            // it now shows, captured in the final local.
            viewHolder.mLlDefaultAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the current default does nothing; only a non-default address sends a
                    // request.
                    if (!address.getIsDefault()) {
                        SourceData sourceData = new SourceData("111",0,"222","111");
                        setDefaultAddress(address.getAddressId(), sourceData);
                    }
                }
            });

            // Both branches set the icon and the label, because a recycled row may still show the
            // other state.
            if (address.getIsDefault()) {
                viewHolder.mImgDefaultAddress.setBackgroundResource(R.drawable.activity_address_defult_true);
                viewHolder.mTvDefaultInfo.setText("默认地址");
            } else {
                viewHolder.mImgDefaultAddress.setBackgroundResource(R.drawable.activity_address_defult_false);
                viewHolder.mTvDefaultInfo.setText("设为默认");
            }

            viewHolder.mTvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtils.showConfirmDialog(activity, "系统提示", "确定要删除这个收货地址吗", "确定", "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The request starts only from the positive button; the negative
                            // listener does nothing and leaves the list unchanged.
                            SourceData sourceData = new SourceData("111", 0, "222", "222");
                            deleteAddress(address.getAddressId(), sourceData);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                }
            });

            viewHolder.mRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openEditAddress(address);
                }
            });
        } else if (holder instanceof AddHolder) {
            AddHolder viewHolder = (AddHolder) holder;
            viewHolder.tv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openAddAddress();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One more than the data, for the trailing add row. With 3 addresses there are 4 rows:
        // positions 0 to 2 show addresses and position 3 is the add row. With no addresses only
        // the add row shows.
        return addresses.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == addresses.size()) {
            return 0;
        } else {
            return 1;
        }
    }

    public void setAddresses(ArrayList<Address> addresses) {
        this.addresses.clear();
        this.addresses.addAll(addresses);
        // Redraws every row because the whole list has been replaced.
        notifyDataSetChanged();
    }

    /**
     * 打开新建地址页面：
     */
    private void openAddAddress() {
        // No address extra is sent, so EditAddressActivity sees a null address and opens in
        // new-address mode.
        Intent intent = new Intent(activity, EditAddressActivity.class);
        activity.startActivity(intent);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl)
        RelativeLayout mRl;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_phone)
        TextView mTvPhone;
        @BindView(R.id.tv_address)
        TextView mTvAddress;
        @BindView(R.id.img_detail)
        ImageView mImgDetail;
        @BindView(R.id.ll_default_address)
        LinearLayout mLlDefaultAddress;
        @BindView(R.id.img_default_address)
        ImageView mImgDefaultAddress;
        @BindView(R.id.tv_default_info)
        TextView mTvDefaultInfo;
        @BindView(R.id.tv_delete)
        TextView mTvDelete;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    class AddHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_add)
        TextView tv_add;

        AddHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 设置默认地址
     */
    public void setDefaultAddress(final int addressId, SourceData sourceData) {
        // Taps made while a request is pending return here without posting anything.
        if (isSettingDefault) {
            return;
        }

        JsonObject params = HttpLoader.getBaseHttpParams(sourceData);
        params.addProperty("addressId", addressId);
        isSettingDefault = true;
        HttpLoader.post("https://appserviceapi.mall.example/api/android/user/setDefaultAddress", params, true, new JsonCallback() {
            @Override
            public void onSuccess(Object o, Call call, Response response) {
                handleResponse((BaseResponse) o, call, response);
            }

            // Not an override: onSuccess casts the parsed object to BaseResponse and forwards it
            // here. The flag is cleared first, so a later tap works whatever the code. On 200 the
            // activity reloads the list, and any non-empty server message is toasted for success
            // and failure codes alike.
            public void handleResponse(BaseResponse<Object> response, Call call, Response response2) {

                isSettingDefault = false;
                if (response.code == 200) {
                    activity.onRefresh();
                }
                if (!TextUtils.isEmpty(response.msg)) {
                    ToastUtils.showShortToast(activity, response.msg);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Clearing the flag here as well keeps one failed request from blocking every
                // later attempt.
                isSettingDefault = false;
            }
        });
    }

    /**
     * 删除地址
     */
    public void deleteAddress(int addressId, SourceData sourceData) {
        // This flag is separate from isSettingDefault, so a delete can start while a set-default
        // request is still pending.
        if (isDeleting) {
            return;
        }
        JsonObject params = HttpLoader.getBaseHttpParams(sourceData);
        params.addProperty("addressId", addressId);
        isDeleting = true;
        HttpLoader.post("https://appserviceapi.mall.example/api/android/user/deleteAddress", params, true, new JsonCallback() {
            @Override
            public void onSuccess(Object o, Call call, Response response) {
                handleResponse((BaseResponse) o, call, response);
            }

            public void handleResponse(BaseResponse<Object> response, Call call, Response response2) {

                isDeleting = false;
                if (response.code == 200) {
                    // The row is not removed locally; it disappears only when the reload delivers
                    // a new list through setAddresses.
                    activity.onRefresh();
                }
                if (!TextUtils.isEmpty(response.msg)) {
                    ToastUtils.showShortToast(activity, response.msg);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                isDeleting = false;
            }
        });
    }

    /**
     * 打开编辑地址页面：
     */
    private void openEditAddress(Address address) {
        Intent intent = new Intent(activity, EditAddressActivity.class);
        // The key must match the one EditAddressActivity reads in onCreate to enter edit mode.
        intent.putExtra("EDITADDRESS_ADDRESS", address);
        activity.startActivity(intent);
    }

}
