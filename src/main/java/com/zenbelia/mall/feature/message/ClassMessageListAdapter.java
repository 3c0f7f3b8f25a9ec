/*
 * Feeds a RecyclerView with class messages followed by exactly one footer row. getItemCount
 * reports one more row than there are messages, and getItemViewType marks that extra last position
 * as type 1. onCreateViewHolder inflates the footer layout for type 1 and the message item layout
 * otherwise, and onBindViewHolder fills whichever holder it gets. updateList is the only place the
 * list and the loading flag change; it appends to or replaces the list and then redraws every row.
 */
package com.zenbelia.mall.feature.message;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.MessageClassList;
import com.zenbelia.mall.core.image.ImageLoader;

import java.util.ArrayList;

public class ClassMessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<MessageClassList.MessageClass> messages = new ArrayList<>();
    private ClassMessageActivtiy activity;
    /**
     * Read only by the footer: true shows the spinner with empty text, false shows the end-of-list
     * text.
     */
    private boolean loading;

    public ClassMessageListAdapter(ClassMessageActivtiy activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Type 1 comes only from the position just past the last message, so only that row gets a
        // footer holder.
        if (viewType == 1) {
            View contentView = LayoutInflater.from(activity).inflate(R.layout.footer_layout, parent, false);
            holder = new FooterViewHolder(contentView);
        } else {
            View contentView = LayoutInflater.from(activity).inflate(R.layout.item_class_message, parent, false);
            holder = new ViewHolder(contentView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // Here position is always below messages.size(), because the last position gets a
            // footer holder.
            MessageClassList.MessageClass mc = messages.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tv_content.setText(mc.getContent());
            viewHolder.tv_time.setText(mc.getTime());
            // The icon is loaded only when the URL is non-empty; otherwise the image view is left
            // as it is.
            if (!TextUtils.isEmpty(mc.getIconImgUrl())) {
                ImageLoader.loadImage(activity, mc.getIconImgUrl(), viewHolder.img_icon);
            }
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder viewHolder = (FooterViewHolder) holder;
            // This branch does not touch footer_layout's visibility, so the footer keeps whatever
            // visibility it was last given.
            if (loading) {
                viewHolder.mFooterProgressBar.setVisibility(View.VISIBLE);
                viewHolder.mFooterText.setText("");
            } else {
                viewHolder.mFooterProgressBar.setVisibility(View.GONE);
                viewHolder.mFooterText.setText("没有更多数据了");

                // With fewer than 20 messages, for example 7, the footer is hidden but still takes
                // up its space; with 20 or more it is shown.
                if (messages.size() < 20){
                    viewHolder.footer_layout.setVisibility(View.INVISIBLE);
                }else {
                    viewHolder.footer_layout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // For example, 5 messages give 6 rows: positions 0 to 4 are messages and 5 is the footer.
        // An empty list still yields one footer row.
        return messages.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == messages.size() ? 1 : 2;
    }

    /**
     * When refresh is true the incoming messages replace the list; when false they are appended,
     * so a page of 20 after 20 gives 40. Every call overwrites the loading flag, and the full
     * redraw rebinds the footer so the new flag shows.
     */
    public void updateList(ArrayList<MessageClassList.MessageClass> messages, boolean refresh, boolean loading) {
        if (refresh) {
            this.messages.clear();
        }

        this.loading = loading;
        this.messages.addAll(messages);
        notifyDataSetChanged();
    }


    /**
     * Holds the footer's spinner, text and container, which ButterKnife binds from the inflated
     * footer layout.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.footer_progressbar)
        ProgressBar mFooterProgressBar;
        @BindView(R.id.footer_text)
        TextView mFooterText;
        @BindView(R.id.footer_layout)
        LinearLayout footer_layout;

        FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds one message row's views. rl is bound but not read by this adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl)
        RelativeLayout rl;
        @BindView(R.id.img_icon)
        ImageView img_icon;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_time)
        TextView tv_time;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
