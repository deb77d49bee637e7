/*
 * Lists recent files, with an extra loading row at the end while more items are being fetched.
 * getItemCount adds one row when isLoading is set, and getItemViewType maps that last position to
 * TYPE_LOADING. onCreateViewHolder then inflates the matching layout, and onBindViewHolder fills
 * only file rows. Status codes 1, 2 and 3 show expired, withdrawn and deleted labels with a grey
 * file name; code 3 also hides the more button. Row and more-button clicks pass the bound position
 * to the listener.
 */
package cn.privovan.datasafemodule.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.privovan.datasafemodule.R;
import cn.privovan.datasafemodule.tools.FileInfoUtil;

import com.js.lib_cache.entity.cloudyDisk.FileInfo;

import java.util.List;

public class RecentFileAdapter extends RecyclerView.Adapter{
    Context context;
    List<FileInfo> dataList;
    OnMoreClickListener mListener;

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_LOADING = 1;

    /**
     * Changed only through setLoading, which also refreshes the list.
     */
    private boolean isLoading =false;
    public boolean isLoading(){
        return isLoading;
    }


    public interface OnMoreClickListener{
        void onMoreClick(int position);
        void onItemClick(int position);
    }
    public RecentFileAdapter(List<FileInfo> dataList, Context context, OnMoreClickListener listener) {
        this.dataList = dataList;
        this.context = context;
        this.mListener = listener;
    }
    @Override
    public int getItemCount() {
        // With 10 files and loading on, this returns 11, and position 10 is the loading row.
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
        if (holder instanceof RecentHolder) {
            FileInfo item = dataList.get(position);
            if(item != null){
                RecentHolder viewHolder = (RecentHolder) holder;
                viewHolder.fileNameTv.setText(item.getFileName());
                viewHolder.fileSizeTv.setText(item.getFileSizeStr());
                viewHolder.fileTimeTv.setText(item.getUpdateTimeStr());
                String fileName = item.getFileName();
                // Lower-casing lets the icon lookup see "REPORT.PDF" the same as "report.pdf".
                fileName = fileName.toLowerCase();
                int fileIcon = FileInfoUtil.getFileIconByType(fileName);
                viewHolder.fileTypeIv.setImageResource(fileIcon);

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
                if(3 == item.getStatus()){
                    // 已被移除的文件，“更多”任何操作都不允许存在
                    viewHolder.moreBtn.setVisibility(View.INVISIBLE);
                }else {
                    viewHolder.moreBtn.setVisibility(View.VISIBLE);
                }
                // The listeners capture the position at bind time and are set again on every bind,
                // replacing those from the row's earlier use.
                viewHolder.moreBtn.setOnClickListener(view -> {
                    if(mListener != null){
                        mListener.onMoreClick(position);
                    }
                });

                viewHolder.itemView.setOnClickListener(view -> {
                    if(mListener != null){
                        mListener.onItemClick(position);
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
            View inflateView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_file, parent, false);
            holder = new RecentHolder(inflateView);
        } else if (viewType == TYPE_LOADING) {
            View inflateView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            holder = new LoadingViewHolder(inflateView);
        }

        return holder;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
        notifyDataSetChanged();
    }

    public static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View view) {
            super(view);
        }
    }

    public static class RecentHolder extends RecyclerView.ViewHolder{
        ImageView fileTypeIv;
        TextView fileStatusTv;
        TextView fileNameTv;
        TextView fileSizeTv;
        TextView fileTimeTv;
        View moreBtn;
        /**
         * The child views are looked up once per holder; moreBtn is kept as a plain View.
         */
        public RecentHolder(View itemView) {
            super(itemView);
            fileTypeIv = itemView.findViewById(R.id.iv_file_icon);
            fileStatusTv = itemView.findViewById(R.id.tv_file_status);
            fileNameTv = itemView.findViewById(R.id.tv_file_name);
            fileSizeTv = itemView.findViewById(R.id.tv_file_size);
            fileTimeTv = itemView.findViewById(R.id.tv_file_time);
            moreBtn = itemView.findViewById(R.id.btn_more);
        }
    }

}
