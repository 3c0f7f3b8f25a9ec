/*
 * Adapter for the message-box list: AllMessageActivtiy hands it a whole list through setMessages,
 * and each bound row shows name, time, content, an optional icon and an unread badge. Tapping a
 * row opens the next screen for the row's dataType: dataType 55 opens ClassMessageActivtiy and 56
 * opens OffShelve7DaysActivity. Each row gets a view type equal to its position.
 */
package com.zenbelia.mall.feature.message;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbelia.mall.R;
import com.zenbelia.mall.bean.MessageList;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.image.ImageLoader;
import com.zenbelia.mall.feature.offshelve.OffShelve7DaysActivity;

import java.util.ArrayList;

public class AllMessageListAdapter extends RecyclerView.Adapter<AllMessageListAdapter.ViewHolder> {
    /**
     * Owned by the adapter. setMessages copies elements into it rather than keeping the caller's
     * list.
     */
    private ArrayList<MessageList.Message> messages = new ArrayList<>();
    private AllMessageActivtiy activity;

    public AllMessageListAdapter(AllMessageActivtiy activity) {
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so layout params come from RecyclerView defaults rather
        // than the parent.
        View view = View.inflate(activity, R.layout.item_all_message,null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MessageList.Message message = messages.get(position);
        holder.tv_title.setText(message.getName());
        holder.tv_time.setText(message.getTime());
        holder.tv_content.setText(message.getContent());
        // With an empty URL no image is loaded and the holder keeps whatever icon it already
        // shows.
        if(!TextUtils.isEmpty(message.getIconImgUrl())){
            ImageLoader.loadImage(activity, message.getIconImgUrl(), holder.img_icon);
        }
        // Badge rule: 0 hides it, 1 to 99 shows the number (for example 42 shows "42"), and
        // anything above 99, such as 150, shows "...".
        if(message.getMsgCount() == 0){
            holder.tv_number.setVisibility(View.GONE);
        }else{
            holder.tv_number.setVisibility(View.VISIBLE);
            if(message.getMsgCount()> 99){
                holder.tv_number.setText("...");
            }else {
                holder.tv_number.setText(String.valueOf(message.getMsgCount()));
            }
        }
        // The listener captures this row's final message, so a tap opens the message bound at this
        // position.
        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMessage(message);
            }
        });
    }

    private void openMessage(MessageList.Message message) {
        // dataType 55 opens the class message screen. Every type gets its message type extra, but
        // only types 1 and 2 get a sourceData extra; for any other type sourceData is null.
        if(message.getDataType() == 55){
            Intent intent = new Intent(activity,ClassMessageActivtiy.class);
            if(message.getType()==1){
                intent.putExtra("sourceData",new SourceData("xiaoXiHeZi_shouYe",1,"xiaoXiHeZi_ZenbeLiaNotice"));
                intent.putExtra("MESSAGE_TYPE", message.getType());
            }else if(message.getType()==2){
                intent.putExtra("sourceData",new SourceData("xiaoXiHeZi_shouYe",1,"xiaoXiHeZi_ZenbeLiaMessage"));
                intent.putExtra("MESSAGE_TYPE", message.getType());
            }else{
                intent.putExtra("MESSAGE_TYPE", message.getType());
            }
            activity.startActivity(intent);
        }else if(message.getDataType() == 56){
            Intent intent = new Intent(activity,OffShelve7DaysActivity.class);
            intent.putExtra("sourceData",new SourceData("xiaoXiHeZi_shouYe",1,
                    String.valueOf(message.getSourceId())));
            activity.startActivity(intent);
        }
    }
    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type. A holder is therefore only
        // reused for the same position; for example, 5 messages use types 0 to 4.
        return position;
    }
    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Replaces the whole contents and redraws every row. The argument's elements are copied, so
     * later changes to that list do not show until it is passed again.
     */
    public void setMessages(ArrayList<MessageList.Message> messages) {
        this.messages.clear();
        this.messages.addAll(messages);
        notifyDataSetChanged();

    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.rl)
        RelativeLayout rl;
        @BindView(R.id.img_icon)
        ImageView img_icon;
        @BindView(R.id.tv_number)
        TextView tv_number;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_time)
        TextView tv_time;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated
            // AllMessageListAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this,itemView);
        }
    }
}
