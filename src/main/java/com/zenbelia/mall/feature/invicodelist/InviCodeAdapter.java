/*
 * Shows invitation codes in a RecyclerView, with one row layout for all rows of a given adapter.
 * The list only grows, through addCodes, which appends and refreshes everything. The fixed
 * viewType picks the layout in getItemViewType, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder fills it: usable rows get share and copy actions, and the other kind gets an
 * optional mobile string and a state label.
 */
package com.zenbelia.mall.feature.invicodelist;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.InvitationCodeList;
import com.zenbelia.mall.bean.ShareParams;
import com.zenbelia.mall.feature.share.ShareActivity;

import java.util.ArrayList;

public class InviCodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<InvitationCodeList.InvitationCode> items = new ArrayList<>();
    /**
     * Inflates the second row layout, starts the share screen and reaches the clipboard; the
     * fragment passes its hosting activity here.
     */
    private Context context;
    /**
     * Query type handed in by the fragment, fixed for the adapter's lifetime.
     */
    private int viewType;

    public InviCodeAdapter(Context context, int viewType) {
        this.context = context;
        this.viewType = viewType;
    }

    /**
     * Appends rather than replaces, so passing the same list twice shows each code twice.
     */
    public void addCodes(ArrayList<InvitationCodeList.InvitationCode> codes) {
        items.addAll(codes);
        notifyDataSetChanged();
    }

    private enum ViewType {
        ITEM_TYPE_NORMAL,
        ITEM_TYPE_INVALID
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Example: queryType 1 gives ordinal 0 for every position, so this branch inflates the
        // usable layout; queryType 2 gives 1 and takes the else branch.
        if (viewType == ViewType.ITEM_TYPE_NORMAL.ordinal()) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_invitation_code_normal, parent, false);
            viewHolder = new NormalCodeAdapterHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_invitation_code_invalid, parent, false);
            viewHolder = new InvalidCodeAdapterHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Final so the listeners below capture this position's code; rebinding a recycled holder
        // replaces all three listeners.
        final InvitationCodeList.InvitationCode invitationCode = items.get(position);
        if (holder instanceof NormalCodeAdapterHolder) {
            ((NormalCodeAdapterHolder) holder).inviCode.setText(invitationCode.getInviteCode());
            ((NormalCodeAdapterHolder) holder).tv_code_effectiveTime.setText(
                    invitationCode.getExpireTimeStr());
            ((NormalCodeAdapterHolder) holder).shareCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ShareActivity.class);
                    // Share type 1 with an empty price and QR code URL; the title, text, image and
                    // link come from the code.
                    ShareParams params = new ShareParams();
                    params.setShareType(1);
                    params.setPrice("");
                    params.setQrCodeUrl("");
                    params.setShareTitle(invitationCode.getShareTitle());
                    params.setShareContent(invitationCode.getShareDesc());
                    params.setShareImgUrl(invitationCode.getShareImg());
                    params.setShareLink(invitationCode.getInvitLink());
                    // Passed as the share_info extra, so ShareParams must be Serializable or
                    // Parcelable for this putExtra overload to apply.
                    intent.putExtra("share_info", params);
                    context.startActivity(intent);
                }
            });
            ((NormalCodeAdapterHolder) holder).copyShareLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the invite link as plain text; the clip label only describes the
                    // clip, and a short toast confirms the copy.
                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData label = ClipData.newPlainText("simple text", invitationCode.getInvitLink());
                    cmb.setPrimaryClip(label);
                    Toast.makeText(context, "已复制到粘贴板", Toast.LENGTH_SHORT).show();
                }
            });
            ((NormalCodeAdapterHolder) holder).copyCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData label = ClipData.newPlainText("code text", invitationCode.getInviteCode());
                    cmb.setPrimaryClip(label);
                    Toast.makeText(context, "已复制到粘贴板", Toast.LENGTH_SHORT).show();
                }
            });

        } else if (holder instanceof InvalidCodeAdapterHolder) {
            ((InvalidCodeAdapterHolder) holder).inviCode.setText(invitationCode.getInviteCode());
            // TextUtils.isEmpty is true for both null and empty, which hides the view; both
            // branches set visibility because a recycled holder keeps the previous row's state.
            if (TextUtils.isEmpty(invitationCode.getUserMobileStr())) {
                ((InvalidCodeAdapterHolder) holder).userMobileStr.setVisibility(View.GONE);
            } else {
                ((InvalidCodeAdapterHolder) holder).userMobileStr.setVisibility(View.VISIBLE);
                ((InvalidCodeAdapterHolder) holder).userMobileStr.setText(invitationCode.getUserMobileStr());
            }

            // The stop flag wins over state, so a stopped code with state 10 still gets the
            // disabled label; a code matching none of the three cases leaves the label unchanged.
            if (invitationCode.isStopFlag()) {
                ((InvalidCodeAdapterHolder) holder).mCodeState.setText("已禁用");
            } else if (invitationCode.getState() == 10) {
                ((InvalidCodeAdapterHolder) holder).mCodeState.setText("已使用");
            } else if (invitationCode.getState() == -10) {
                ((InvalidCodeAdapterHolder) holder).mCodeState.setText("已失效");
            }
        }
    }

    // query type 1 lists usable codes; any other type lists used or invalid ones
    @Override
    public int getItemViewType(int position) {
        // Position is ignored, so all rows in one adapter share a type.
        return viewType == 1 ? ViewType.ITEM_TYPE_NORMAL.ordinal() : ViewType.ITEM_TYPE_INVALID.ordinal();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class InvalidCodeAdapterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_invi_code)
        TextView inviCode;
        @BindView(R.id.userMobileStr)
        TextView userMobileStr;
        @BindView(R.id.tv_code_state)
        TextView mCodeState;

        public InvalidCodeAdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        @Override
        public String toString() {
            return super.toString();
        }
    }

    /**
     * Holder for usable codes; its fields are filled by the generated ViewBinding that
     * ButterKnife.bind looks up.
     */
    public class NormalCodeAdapterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_invi_code)
        TextView inviCode;
        @BindView(R.id.copy_invi_code)
        TextView copyCode;
        @BindView(R.id.tv_code_effective_time)
        TextView tv_code_effectiveTime;
        @BindView(R.id.tv_share_code)
        TextView shareCode;
        @BindView(R.id.tv_copy_link)
        TextView copyShareLink;

        public NormalCodeAdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }
}
