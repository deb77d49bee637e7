/*
 * Binds a list of organization or personal-account entries to selectable rows. Person entries show
 * the nickname, falling back to the username, with a "personal account" label and no icon. Other
 * entries show the space name with a verified or unverified label and matching icon. The row whose
 * curSelected is true shows a check mark and a highlighted background. Clicks report the holder's
 * current adapter position to the listener. The list is stored as passed, so callers must notify
 * the adapter after changing it.
 */
package cn.privovan.datasafemodule.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.privovan.datasafemodule.R;

import com.js.lib_cache.entity.cloudyDisk.OrganizationInfo;

import java.util.List;

/**
 * 组织选择
 */
public class OrganizationAdapter extends RecyclerView.Adapter<OrganizationAdapter.ViewHolder>{
    Context context;
    List<OrganizationInfo> dataList;
    /**
     * Null is accepted; clicks are then ignored.
     */
    OnItemClickListener mListener;
    public interface OnItemClickListener{
        void onItemClick(int position);
    }
    public OrganizationAdapter(List<OrganizationInfo> dataList, Context context, OnItemClickListener listener) {
        this.dataList = dataList;
        this.context = context;
        this.mListener = listener;
    }
    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrganizationInfo itemInfo = dataList.get(position);
        // Null entries are skipped and their rows are left as they were.
        if(itemInfo != null){
            holder.itemView.setOnClickListener(view -> {
                if(mListener != null){
                    // The position is read when the click happens rather than captured at bind
                    // time, so it stays right after items move. It can be RecyclerView.NO_POSITION
                    // (-1) while the holder is being removed.
                    mListener.onItemClick(holder.getAdapterPosition());
                }
            });
            if(itemInfo.isPerson){
                if(TextUtils.isEmpty(itemInfo.nickname)){
                    holder.nameTv.setText(itemInfo.username);
                }else {
                    holder.nameTv.setText(itemInfo.nickname);
                }
                holder.statusTv.setText("个人账号");
                // Removes the icon because this holder may be recycled from an organization row
                // that had one.
                holder.statusTv.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            }else {
                holder.nameTv.setText(itemInfo.spaceName);
                Drawable drawable ;
                if(itemInfo.enterpriseAutherized){
                    holder.statusTv.setText("已认证");
                    drawable = context.getResources().getDrawable(R.drawable.ic_verified);
                }else {
                    holder.statusTv.setText("未认证");
                    drawable = context.getResources().getDrawable(R.drawable.ic_no_verified);
                }
                holder.statusTv.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
            }
            // Both branches set the check mark and background, so a recycled row never keeps an
            // earlier selection.
            if(itemInfo.curSelected){
                holder.checkIv.setVisibility(View.VISIBLE);
                holder.itemView.setBackgroundResource(R.drawable.item_org_bg);
            }else {
                holder.checkIv.setVisibility(View.GONE);
                holder.itemView.setBackground(null);
            }
        }

    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflateView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_org, parent, false);
        return new ViewHolder(inflateView);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder{

        TextView nameTv;
        TextView statusTv;
        ImageView checkIv;

        /**
         * The child views are looked up once here and reused on every bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.tv_org_name);
            statusTv = itemView.findViewById(R.id.tv_org_status);
            checkIv = itemView.findViewById(R.id.iv_checked);
        }
    }
}
