/*
 * Lists files shared with the user, with an extra loading row at the end while more items are
 * being fetched. getItemCount adds one row when isLoading is set, and getItemViewType maps that
 * last position to TYPE_LOADING. onCreateViewHolder then inflates the matching layout, and
 * onBindViewHolder fills only file rows with name, size, creation time, sharer and status. Status
 * codes 1, 2 and 3 show expired, withdrawn and deleted labels with a grey file name. A row click
 * passes the bound position to the listener.
 */
package cn.privovan.datasafemodule.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.privovan.datasafemodule.R;
import cn.privovan.datasafemodule.tools.FileInfoUtil;

import com.js.lib_cache.entity.cloudyDisk.FileInfo;

import java.util.List;

public class ShareFileAdapter extends RecyclerView.Adapter{
    Context context;
    List<FileInfo> dataList;
    OnShareFileClickListener mListener;
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_LOADING = 1;

    /**
     * Changed only through setLoading, which also refreshes the list.
     */
    private boolean isLoading =false;
    public boolean isLoading(){
        return isLoading;
    }



    public interface OnShareFileClickListener{
        void onItemClick(int position);
    }
    public ShareFileAdapter(List<FileInfo> dataList, Context context, OnShareFileClickListener listener) {
        this.dataList = dataList;
        this.context = context;
        this.mListener = listener;
    }
    @Override
    public int getItemCount() {
        // With 5 shared files and loading on, this returns 6, and position 5 is the loading row.
        return dataList.size()+(isLoading?1:0);
    }
    @Override
    public int getItemViewType(int position) {
        // Both conditions are required, so with loading off, no position is ever treated as the
        // loading row.
        if (position == dataList.size() && isLoading) {
            return TYPE_LOADING;
        }
        return TYPE_ITEM;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Loading rows have nothing to bind and fall through.
        if (holder instanceof ShareFileHolder) {
            FileInfo item = dataList.get(position);
            if(item != null){
                ShareFileHolder viewHolder = (ShareFileHolder) holder;
                // The name width is reset to WRAP_CONTENT on every bind, so a recycled row does
                // not keep a width set elsewhere. The cast assumes the name view sits in a
                // LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.fileNameTv.getLayoutParams();
                layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                viewHolder.fileNameTv.setLayoutParams(layoutParams);

                viewHolder.fileNameTv.setText(item.getFileName());
                viewHolder.fileSizeTv.setText(item.getFileSizeStr());
                // Shared rows show the creation time, whereas the recent-file list shows the
                // update time.
                viewHolder.fileTimeTv.setText(item.getCreateTimeStr());
                String fileName = item.getFileName();
                // Lower-casing lets the icon lookup see "Photo.JPG" the same as "photo.jpg".
                fileName = fileName.toLowerCase();
                int fileIcon = FileInfoUtil.getFileIconByType(fileName);
                viewHolder.fileTypeIv.setImageResource(fileIcon);
                viewHolder.fileSharerTv.setText(item.getSharer());

                // A non-zero status outside 1 to 3 still shows the status view with an empty label
                // and a grey name.
                if(item.getStatus() != 0){
                    viewHolder.fileStatusTv.setVisibility(View.VISIBLE);
                    String status = "";
                    switch (item.getStatus()){
                        case 1:{
                            status="已失效";
                            break;
                        }
                        case 2:{
                            status="已撤回";
                            break;
                        }
                        case 3:{
                            status="已删除";
                            break;
                        }
                    }
                    viewHolder.fileStatusTv.setText(status);
                    viewHolder.fileNameTv.setTextColor(context.getResources().getColor(R.color.color_999999));
                }else {
                    viewHolder.fileStatusTv.setVisibility(View.GONE);
                    viewHolder.fileNameTv.setTextColor(context.getResources().getColor(R.color.color_333333));
                }
                // The click listener captures the position at bind time and is replaced on each
                // bind. Unlike the recent-file list, these rows have no more button.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(mListener != null){
                            mListener.onItemClick(position);
                        }
                    }
                });
            }
        }
    }
    @SuppressLint("UseCompatLoadingForDrawables")
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null only for a view type other than the two that getItemViewType returns.
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            View inflateView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_file, parent, false);
            holder = new ShareFileHolder(inflateView);
        } else if (viewType == TYPE_LOADING) {
            View inflateView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            holder = new LoadingViewHolder(inflateView);
        }

        return holder;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setLoading(boolean status) {
        this.isLoading = status;
        notifyDataSetChanged();
    }

    public static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View view) {
            super(view);
        }
    }

    public static class ShareFileHolder extends RecyclerView.ViewHolder{
        ImageView fileTypeIv;
        TextView fileStatusTv;
        TextView fileNameTv;
        TextView fileSizeTv;
        TextView fileTimeTv;
        TextView fileSharerTv;
        /**
         * The child views, including the sharer label, are looked up once per holder and reused on
         * every bind.
         */
        public ShareFileHolder(View itemView) {
            super(itemView);
            fileTypeIv = itemView.findViewById(R.id.iv_file_icon);
            fileStatusTv = itemView.findViewById(R.id.tv_file_status);
            fileNameTv = itemView.findViewById(R.id.tv_file_name);
            fileSizeTv = itemView.findViewById(R.id.tv_file_size);
            fileTimeTv = itemView.findViewById(R.id.tv_file_time);
            fileSharerTv = itemView.findViewById(R.id.tv_file_sharer);
        }
    }

}
