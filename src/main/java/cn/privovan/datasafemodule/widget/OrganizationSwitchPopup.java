/*
 * Pull-down popup for choosing an organization. It spans the top of the window at full width, dims
 * the host Activity while open, and shows an expanded HomeTopInfoView above a list of the user's
 * organizations fetched from Api on every show. Choosing a different organization, or tapping a
 * header button or the create button, forwards to OnPopListener and then dismisses. The window is
 * built once in the constructor; show refreshes the header and list, and the dismiss listener
 * undoes the dimming, so show and dismiss can repeat.
 */
package cn.privovan.datasafemodule.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.privovan.datasafemodule.R;
import cn.privovan.datasafemodule.adapter.OrganizationAdapter;

import com.alibaba.fastjson.JSON;
import com.elvishew.xlog.XLog;
import com.js.lib_cache.api.Api;
import com.js.lib_cache.config.CommonData;
import com.js.lib_cache.entity.BaseEntity;
import com.js.lib_cache.entity.cloudyDisk.OrganizationInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class OrganizationSwitchPopup {

    /**
     * Must be an Activity: backgroundAlpha casts it to change the window attributes, and any other
     * Context throws ClassCastException.
     */
    private final Context context;
    private final View anchorView;
    private PopupWindow popupWindow;
    /**
     * Passed to the adapter and read by the row click handler; getOrganizationInfo clears and
     * refills this same instance instead of replacing it.
     */
    List<OrganizationInfo> dataList = new ArrayList<>();
    private RecyclerView recyclerView;
    private OrganizationAdapter adapter;

    HomeTopInfoView topInfoView;
    View createCompanyBtn;

    OnPopListener mListener;

    public OrganizationSwitchPopup(Context context, View anchorView, OnPopListener listener) {
        this.context = context;
        this.anchorView = anchorView;
        this.mListener = listener;
        initPopupWindow();
    }

    /**
     * Dims everything behind the popup by setting the Activity window's alpha: show sets 0.5 and
     * the dismiss listener sets 1 again.
     */
    private void backgroundAlpha(float v) {
        WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
        params.alpha = v;
        ((Activity) context).getWindow().setAttributes(params);
    }

    @SuppressLint("InflateParams")
    private void initPopupWindow() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.organization_switch_popup, null);
        // Width matches the parent and height wraps the content; focusable true lets the popup
        // take key events such as back.
        popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        // With clipping off, the window may extend past the screen edges, so it can sit at the
        // very top with Gravity.TOP.
        popupWindow.setClippingEnabled(false);
        popupWindow.setAnimationStyle(R.style.TopDialogAnimation);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x33000000));
        popupWindow.setOnDismissListener(() -> backgroundAlpha(1f));
        recyclerView = contentView.findViewById(R.id.rv_org);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A tap is ignored when its position is past the end of the current list or when it hits
        // the organization already marked current. Only another organization is forwarded, and
        // only then does the popup close.
        adapter = new OrganizationAdapter(dataList, context, position -> {
            if (position >= dataList.size()) {
                return;
            }
            OrganizationInfo organizationInfo = dataList.get(position);
            if (organizationInfo.curSelected) {
                return;
            }
            if (mListener != null)
                mListener.onSwitchOrg(organizationInfo);
            dismiss();
        });
        recyclerView.setAdapter(adapter);
        topInfoView = contentView.findViewById(R.id.top_info_view);
        topInfoView.setExpand(true);
        topInfoView.setListener(new HomeTopInfoView.OnTopInfoListener() {
            @Override
            public void onSwitchOrg() {
                dismiss();
            }

            @Override
            public void onScanClick() {
                if (mListener != null)
                    mListener.onScanClick();
                dismiss();
            }

            @Override
            public void onUploadClick() {
                if (mListener != null)
                    mListener.onUploadClick();
                dismiss();
            }

            @Override
            public void onMessageClick() {
                if (mListener != null)
                    mListener.onMessageClick();
                dismiss();
            }

            @Override
            public void onAiClick() {
                if (mListener != null)
                    mListener.onAiClick();
                dismiss();
            }
        });
        // The create button closes the popup even when no listener is set.
        createCompanyBtn = contentView.findViewById(R.id.tv_create_org);
        createCompanyBtn.setOnClickListener(view -> {
            if (mListener != null)
                mListener.onCreateOrg();
            dismiss();
        });
    }

    /**
     * Limits the list to at most five rows. It builds a throwaway view holder of type 0, measures
     * it unconstrained with measure(0, 0) and multiplies its height. With 56px rows, 3
     * organizations give 168px, and 8 give 280px with the rest scrolling. An empty list keeps the
     * previous height.
     */
    private void setRecyclerViewHeight(RecyclerView recyclerView) {
        if (adapter.getItemCount() > 0) {
            View view = adapter.onCreateViewHolder(recyclerView, 0).itemView;
            view.measure(0, 0);
            int itemHeight = view.getMeasuredHeight();
            int totalHeight = itemHeight * Math.min(adapter.getItemCount(), 5);
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            layoutParams.height = totalHeight;
            recyclerView.setLayoutParams(layoutParams);
        }
    }

    private void getOrganizationInfo() {
        // Results are applied on the main thread because they touch the adapter and views. Errors
        // are only logged, and a reply without data empties the list.
        Api.getYing().getAccountList(CommonData.user.mobile)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(listJSONObjectEntity -> {
                    if (listJSONObjectEntity != null) {
                        // The response data is serialized to JSON and parsed again to get typed
                        // OrganizationInfo objects.
                        List<OrganizationInfo> info = JSON.parseArray(JSON.toJSONString(listJSONObjectEntity.data), OrganizationInfo.class);
                        dataList.clear();
                        if (info != null && !info.isEmpty()) {
                            for (OrganizationInfo organizationInfo : info) {
                                // Marks the entry whose tenantId equals the current user's; the
                                // row click handler refuses to switch to it.
                                organizationInfo.curSelected = organizationInfo.tenantId.equals(CommonData.user.getTenantId());
                            }
                            dataList.addAll(info);
                        }
                        adapter.notifyDataSetChanged();
                        // Must follow the notify call, since it sizes the list from
                        // adapter.getItemCount().
                        setRecyclerViewHeight(recyclerView);
                    }
                })
                .subscribe(entity -> { }, throwable -> XLog.e(throwable.getMessage()));
    }

    /**
     * Does nothing when the popup is not showing, so every callback above can call it after
     * forwarding.
     */
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Ignored while already showing. Dimming is applied before the window appears, and the header
     * and list are refreshed on each show because the views are created only once. The request
     * reads CommonData.user.mobile, so a user must be set.
     */
    public void show() {
        if (popupWindow != null && !popupWindow.isShowing()) {
            backgroundAlpha(0.5f);
            popupWindow.showAtLocation(anchorView, Gravity.TOP, 0, 0);
            topInfoView.updateLoginInfo();
            getOrganizationInfo();
        }
    }

    /**
     * Repeats the header's button callbacks and adds choosing and creating an organization. Each
     * one is called just before the popup dismisses.
     */
    public interface OnPopListener {
        void onSwitchOrg(OrganizationInfo organizationInfo);

        void onScanClick();
        void onUploadClick();
        void onMessageClick();
        void onAiClick();
        void onCreateOrg();
    }
}
