/*
 * Shows the user's addresses followed by one extra add-address row, for picking a delivery address
 * during settlement. getItemCount and getItemViewType together reserve the last position for the
 * add row, and onCreateViewHolder and onBindViewHolder choose the holder and binding from that
 * type. Row taps call back into the owning activity to return the chosen id or open the editor.
 * The add row starts EditAddressActivity through the activity with request code 100, so the
 * activity's onActivityResult receives the outcome.
 */
package com.zenbelia.mall.feature.address;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.Address;

import java.util.ArrayList;

/**
 * Settlement 地址 adapter
 */

public class SettlementAddressListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Compared with each address id to pick the checked or unchecked image; it is fixed for the
     * adapter's lifetime.
     */
    private int selectedAddressId;

    /**
     * The concrete activity type is needed because rows call its returnSelectedAddress and
     * openEditAddress and read its fromPage.
     */
    private SettlementAddressListActivity activity;

    private ArrayList<Address> addresses = new ArrayList<>();

    public SettlementAddressListAdapter(SettlementAddressListActivity activity, int selectedAddressId) {
        this.activity = activity;
        this.selectedAddressId = selectedAddressId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView;
        RecyclerView.ViewHolder holder;
        if (viewType == 0) {
            // Inflated without a parent, so the inflater does not apply layout params from the
            // row's root element.
            itemView = View.inflate(activity, R.layout.item_add_address, null);
            holder = new AddHolder(itemView);

        } else {
            itemView = View.inflate(activity, R.layout.item_settlement_address, null);
            holder = new ViewHolder(itemView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder vh = (ViewHolder) holder;

            // Type 1 positions are always below addresses.size(), so this index is in range.
            final Address address = addresses.get(position);

            vh.mTvName.setText(address.getTrueName());
            vh.mTvPhone.setText(address.getHandPhone());
            // The four parts are joined with no separator; a null part would appear as the text
            // "null".
            vh.mTvAddress.setText("" + address.getProvinceName() + address.getCityName() + address.getZoneName() + address.getDetailAddress() + "");

            // Listeners are set again on every bind, so a recycled holder always refers to the
            // address now at its position.
            vh.mRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    /** 选中了地址 */
                    activity.returnSelectedAddress(address.getAddressId());

                }
            });

            vh.mTvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.openEditAddress(address);
                }
            });

            // Exactly the row whose id equals the id passed in from the settlement screen gets the
            // checked image; all others get the unchecked one.
            if (address.getAddressId()==selectedAddressId) {
                vh.mImgAddressCheck.setBackgroundResource(R.drawable.activity_address_defult_true);
            } else {
                vh.mImgAddressCheck.setBackgroundResource(R.drawable.activity_address_defult_false);
            }

            if (address.getIsDefault()) {
                vh.mImgAddressDefault.setVisibility(View.VISIBLE);
            } else {
                vh.mImgAddressDefault.setVisibility(View.GONE);
            }

        } else if (holder instanceof AddHolder) {
            AddHolder ah = (AddHolder) holder;
            ah.tv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openAddAddress();
                }
            });
        }
    }


    @Override
    public int getItemCount() {

        // One more than the list size for the trailing add row; an empty list still gives a count
        // of 1.
        return addresses.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 addresses, positions 0 to 2 are type 1 address rows and position 3 is
        // type 0, the add row.
        if (addresses.size() == position) {
            return 0;
        }
        return 1;
    }

    /**
     * Copies into the adapter's own list and redraws every row; passing null throws from addAll.
     */
    public void setAddresses(ArrayList<Address> addresses) {

        this.addresses.clear();
        this.addresses.addAll(addresses);

        notifyDataSetChanged();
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
        @BindView(R.id.img_address_default)
        ImageView mImgAddressDefault;
        @BindView(R.id.img_address_check)
        ImageView mImgAddressCheck;
        @BindView(R.id.tv_edit )
        TextView mTvEdit;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class AddHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_add)
        TextView tv_add;

        AddHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



    /**
     * Starts the editor with only the from marker and no address extra, using the activity as
     * caller so its onActivityResult handles request code 100.
     */
    private void openAddAddress() {
        Intent intent = new Intent(activity,EditAddressActivity.class);

        intent.putExtra("EDITADDRESS_FROM", activity.fromPage);

        activity.startActivityForResult(intent, 100);
    }

}
