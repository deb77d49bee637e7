/*
 * A home-screen LinearLayout that shows a header, "my file" and "team file" buttons, and two
 * tabbed lists: recent files and files shared with me. Host actions are passed to an outside
 * listener. initView inflates the layout, wires every part, then calls updateUIForLoginStatus. For
 * a visitor that shows a login panel and empties both lists; otherwise it reloads both lists from
 * page one and fetches the unread count. The lists grow page by page when the user flings upward
 * at the bottom. Switching organization goes through a lazily built popup and a loginSpace
 * request, which stores the new tenant and token in the shared CommonData before a profile refresh
 * is broadcast on EventBus.
 */
package cn.privovan.datasafemodule.page;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.privovan.datasafemodule.R;
import cn.privovan.datasafemodule.adapter.RecentFileAdapter;
import cn.privovan.datasafemodule.adapter.ShareFileAdapter;
import cn.privovan.datasafemodule.event.LoginChangeEvent;
import cn.privovan.datasafemodule.tools.FileInfoUtil;
import cn.privovan.datasafemodule.widget.HomeTopInfoView;
import cn.privovan.datasafemodule.widget.OrganizationSwitchPopup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.elvishew.xlog.XLog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.js.lib_cache.api.Api;
import com.js.lib_cache.config.CommonData;
import com.js.lib_cache.entity.LoginBack;
import com.js.lib_cache.entity.cloudyDisk.FileInfo;
import com.js.lib_cache.entity.cloudyDisk.OrganizationInfo;
import com.js.lib_cache.model.User;
import com.js.lib_common.tools.ToastUtils;

import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class HomePage extends LinearLayout {

    /**
     * Navigation and file actions reach the host only through these callbacks. The page itself
     * handles just the popup, the bottom sheet, the tabs and list loading.
     */
    public interface OnCloudDiskListener {
        void onGrant(FileInfo file);

        void onPreview(FileInfo file);

        void onOpenFolder(FileInfo file);

        void onClickMyFile();

        void onClickTeamFile();

        void onUploadClick();

        void onPrivilege(FileInfo privilegeFileInfo);

        void onMessageClick();

        void onScanClick();

        void onAiClick();

        void onSwitchOrg(LoginBack back);

        void onCreateCompany();

        void onGoLogin();
    }

    /**
     * Built on the first non-visitor switch request, anchored to the header, and reused after
     * that.
     */
    private OrganizationSwitchPopup mSwitchOrgPop;

    public void setListener(OnCloudDiskListener listener) {
        this.mListener = listener;
    }

    /**
     * May stay null. Every forward checks it first, so a page with no listener ignores those
     * actions.
     */
    OnCloudDiskListener mListener;

    private final Context mContext;
    HomeTopInfoView topInfoView;
    View myFileBtn, teamFileBtn;

    /**
     * Each constructor inflates the layout at once, so the child views exist when construction
     * returns.
     */
    public HomePage(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public HomePage(Context context, AttributeSet attr) {
        super(context, attr);
        this.mContext = context;
        initView();
    }

    /**
     * The tab, recent and share set-up calls must run before updateUIForLoginStatus, because it
     * touches both RecyclerViews, both adapters, teamFileBtn and fileDivide.
     */
    void initView() {
        XLog.d("initView");
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.home_page_layout, this, true);

        topInfoView = findViewById(R.id.top_info_view);
        topInfoView.setListener(new HomeTopInfoView.OnTopInfoListener() {
            @Override
            public void onAiClick() {
                if (mListener != null) {
                    mListener.onAiClick();
                }
            }

            @Override
            public void onScanClick() {
                if (mListener != null) {
                    mListener.onScanClick();
                }
            }

            @Override
            public void onMessageClick() {
                if (mListener != null) {
                    mListener.onMessageClick();
                }
            }

            @Override
            public void onUploadClick() {
                if (mListener != null) {
                    mListener.onUploadClick();
                }
            }

            @Override
            public void onSwitchOrg() {
                // Visitors are sent to login instead of getting the organization popup.
                if (CommonData.isVisitor()) {
                    if (mListener != null) {
                        mListener.onGoLogin();
                    }
                    return;
                }

                if (mSwitchOrgPop == null) {
                    mSwitchOrgPop = new OrganizationSwitchPopup(mContext, topInfoView, mSwitchOrgPopListener);
                }
                mSwitchOrgPop.show();
            }
        });

        myFileBtn = findViewById(R.id.btn_my_file);
        myFileBtn.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClickMyFile();
            }
        });

        teamFileBtn = findViewById(R.id.btn_team_file);
        teamFileBtn.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClickTeamFile();
            }
        });

        fileDivide = findViewById(R.id.file_divide);

        initRecentShareTabUI();
        initRecentFileUI();
        initShareFileUI();

        noLoginPanel = findViewById(R.id.no_login_panel);
        updateUIForLoginStatus();
        loginBtn = findViewById(R.id.btn_login);
        loginBtn.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onGoLogin();
            }
        });
    }

    View fileDivide;

    View noLoginPanel;

    View loginBtn;

    /**
     * Remembers the last tab chosen, so updateUIForLoginStatus can restore it after a login change
     * instead of always showing recent files.
     */
    private boolean showRecent = true;

    // 最近使用和共享文件的Tab页
    View recentTab, shareTab, recentTabLine, shareTabLine;
    TextView recentTabText, shareTabText;
    /**
     * Popup events: choosing an organization runs switchOrg here, and every other event is
     * forwarded to the host listener unchanged.
     */
    private final OrganizationSwitchPopup.OnPopListener mSwitchOrgPopListener = new OrganizationSwitchPopup.OnPopListener() {
        @Override
        public void onSwitchOrg(OrganizationInfo org) {
            switchOrg(org);
        }

        @Override
        public void onCreateOrg() {
            if (mListener != null) {
                mListener.onCreateCompany();
            }
        }

        @Override
        public void onUploadClick() {
            if (mListener != null) {
                mListener.onUploadClick();
            }
        }

        @Override
        public void onMessageClick() {
            if (mListener != null) {
                mListener.onMessageClick();
            }
        }

        @Override
        public void onScanClick() {
            if (mListener != null) {
                mListener.onScanClick();
            }
        }

        @Override
        public void onAiClick() {
            if (mListener != null) {
                mListener.onAiClick();
            }
        }
    };

    /**
     * The avatar is applied before the request. The name changes when the reply reports success
     * ({"code":0} on the callback): the nickname for a personal space, otherwise the space name.
     */
    private void switchOrg(OrganizationInfo org) {
        topInfoView.setAvatar(org.avatar);
        callSwitchOrg(org.id, org.spaceName, new UniJSCallback() {
            @Override
            public void invoke(Object data) {
                if (((JSONObject) data).getIntValue("code") != 0) {
                    return;
                }
                if (org.isPerson) {
                    topInfoView.setName(org.nickname);
                } else {
                    topInfoView.setName(org.spaceName);
                }
            }

            @Override
            public void invokeAndKeepAlive(Object data) {
                invoke(data);
            }
        });
    }

    /**
     * Sends tenantId in the JSON body under the key "userId". On success it stores the tenant
     * name, tenant id and token in CommonData before notifying anyone. The callback gets
     * {"code":0} on success and {"code":-1} on error, and is not invoked for a non-success
     * response. The reply arrives after this returns, so the returned flag is always false; the
     * callback is what reports the outcome.
     */
    public Boolean callSwitchOrg(Integer tenantId, String spaceName, UniJSCallback callback) {
        JSONObject json = new JSONObject();
        json.put("userId", tenantId);
        RequestBody body = RequestBody.create(json.toString(), MediaType.parse("application/json"));
        AtomicBoolean isOk = new AtomicBoolean(false);
        // The reply is observed on the main thread, so the header, CommonData and listener calls
        // below all run there, after this method has already returned.
        Api.getYing().loginSpace(body)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<LoginBack>() {
                    @Override
                    public void accept(LoginBack loginBack) throws Exception {
                        if (loginBack.isSuccess()) {
                            // CommonData is updated first so that getPersonInfo and the host's
                            // onSwitchOrg see the new tenant and token.
                            CommonData.user.setTenantName(spaceName);
                            CommonData.user.setTenantId(loginBack.data.getTenantId());
                            CommonData.setToken(loginBack.data.accessToken);
                            // The profile refresh is requested only when a host listener is set.
                            if (mListener != null) {
                                getPersonInfo();
                                mListener.onSwitchOrg(loginBack);
                            }

                            if (callback != null) {
                                JSONObject jo = new JSONObject();
                                jo.put("code", 0);
                                callback.invoke(jo);
                            }

                            isOk.set(true);
                        } else if (loginBack.isTenantFreeze()) {
                            ToastUtils.show(loginBack.msg);
                        }
                    }
                })
                .subscribe(loginBack -> { }, throwable -> {
                    XLog.e(throwable.getMessage());
                    // CommonData is untouched on this path. Asking the header to refresh its login
                    // info redraws it from the stored state, after switchOrg already applied the
                    // new avatar.
                    topInfoView.updateLoginInfo();
                    if (callback != null) {
                        JSONObject jo = new JSONObject();
                        jo.put("code", -1);
                        callback.invoke(jo);
                    }
                });
        return isOk.get();
    }

    /**
     * Loads the current profile and merges it into CommonData.user. It keeps the current token and
     * persists the user, then posts LoginChangeEvent so other screens can refresh.
     */
    private static void getPersonInfo() {
        Api.getYing().getPersonInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(baseEntity -> {
                    if (baseEntity == null) return;
                    if (baseEntity.data == null) return;
                    try {
                        // The payload is round-tripped through JSON text to turn whatever type
                        // data has into a User.
                        User other = JSON.parseObject(JSON.toJSONString(baseEntity.data), User.class);
                        // The nested tenant fields are copied to the top-level user fields, where
                        // the rest of the code reads tenantId and tenantName.
                        if (other.tenant != null) {
                            other.setTenantId(other.tenant.tenantId);
                            other.tenantName = other.tenant.tenantName;
                        }
                        CommonData.user.refreshMyinfo(other);
                        CommonData.user.setAccessToken(CommonData.getToken());
                        CommonData.user.updateUser();
                        XLog.d("getPersonInfo():" + CommonData.user.toString());
                        EventBus.getDefault().post(new LoginChangeEvent());
                    } catch (Exception e) {
                        XLog.e(e.getMessage());
                    }
                }).subscribe(baseEntity -> { }, throwable -> {
                    if (throwable instanceof UnknownHostException) {
                        ToastUtils.show(R.string.hint_net_connect_error);
                    }
                });
    }

    /**
     * Only a success response changes the badge. Its data is read through toString and parsed as
     * an int, so a value of "5" shows 5.
     */
    public void getUnreadNum() {
        Api.getYing().getUnreadNum().observeOn(AndroidSchedulers.mainThread()).doOnNext(baseEntity -> {
            if (baseEntity.isSuccess()) {
                int unread = Integer.parseInt(baseEntity.data.toString());
                topInfoView.setMessageNum(unread);
            }
        }).subscribe(baseEntity -> { }, throwable -> {
            if (throwable instanceof UnknownHostException) {
                XLog.e(throwable.getMessage());
            }
        });
    }

    /**
     * Items requested per page for both lists. Each fling at the bottom asks for 20 more.
     */
    public static final int PAGE_SIZE = 20;

    // 最近使用的文件页面控件声明初始化
    RecyclerView recentPage;
    RecentFileAdapter recentFileAdapter;
    List<FileInfo> recentFileList = new ArrayList<>();
    /**
     * Starts at 1, matching the first page that getRecentData requests.
     */
    int recentPageIndex = 1;

    @SuppressLint("ClickableViewAccessibility")
    private void initRecentFileUI() {
        recentPage = findViewById(R.id.rv_recent_file);
        recentFileAdapter = new RecentFileAdapter(recentFileList, mContext, new RecentFileAdapter.OnMoreClickListener() {

            @Override
            public void onItemClick(int pos) {
                // A position at or past the list size is logged and ignored.
                if (recentFileList.size() <= pos) {
                    XLog.e("传入的位置错误：" + pos);
                    return;
                }
                FileInfo selItem = recentFileList.get(pos);
                XLog.d("selItem:" + selItem.toString());
                // A null or zero status means the file can be opened. Any other status shows a
                // toast and stops; statuses other than 1, 2 and 3 stop without a toast.
                if (selItem.getStatus() != null && selItem.getStatus() != 0) {
                    showStatusToastByStatus(selItem.getStatus());
                    return;
                }
                checkOpenPermission(selItem);
            }

            @Override
            public void onMoreClick(int pos) {
                if (recentFileList.size() <= pos) {
                    XLog.e("传入的位置错误：" + pos);
                    return;
                }
                FileInfo selItem = recentFileList.get(pos);
                showMoreBottomSheet(selItem);
            }
        });
        recentPage.setLayoutManager(new LinearLayoutManager(mContext));
        recentPage.setAdapter(recentFileAdapter);

        recentGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Only an upward fling counts. For example, starting at y=800 and ending at y=650
                // gives 150, which is more than 100 pixels.
                if (e1.getY() - e2.getY() > 100) {
                    // 确保到达页面底部才刷新数据
                    if (isRecyclerPageAtBottom(recentPage)) {
                        // 仅在滑到底部时触发
                        recentPageIndex++;
                        getRecentDataByPage(recentPageIndex);
                        return true;
                    }
                }
                return false;
            }
        });

        // The listener returns the detector's result, so only the touch event that finishes a
        // qualifying fling is consumed. Other events still reach the RecyclerView's own scrolling.
        recentPage.setOnTouchListener((v, event) -> recentGestureDetector.onTouchEvent(event));


        recentPage.setVisibility(VISIBLE);
    }


    private void initRecentShareTabUI() {
        recentTab = findViewById(R.id.btn_recent_file);
        recentTabText = findViewById(R.id.tv_recent_file);
        recentTabLine = findViewById(R.id.sel_bar_recent_file);
        shareTab = findViewById(R.id.btn_share_file);
        shareTabText = findViewById(R.id.tv_share_file);
        shareTabLine = findViewById(R.id.sel_bar_share_file);

        // Both tab handlers do nothing for visitors. Each sets showRecent, the tab colours, the
        // underline and which list is visible.
        recentTab.setOnClickListener(v -> {
            if (CommonData.isVisitor()) return;
            showRecent = true;
            recentTabText.setTextColor(getResources().getColor(R.color.s2f51ff));
            recentTabLine.setVisibility(VISIBLE);
            recentPage.setVisibility(VISIBLE);

            shareTabText.setTextColor(getResources().getColor(R.color.color_333333));
            shareTabLine.setVisibility(GONE);
            sharePage.setVisibility(GONE);
        });
        shareTab.setOnClickListener(v -> {
            if (CommonData.isVisitor()) return;
            showRecent = false;
            recentTabText.setTextColor(getResources().getColor(R.color.color_333333));
            recentTabLine.setVisibility(GONE);
            recentPage.setVisibility(GONE);

            shareTabText.setTextColor(getResources().getColor(R.color.s2f51ff));
            shareTabLine.setVisibility(VISIBLE);
            sharePage.setVisibility(VISIBLE);
        });
    }

    // 共享文件页面控件声明初始化
    RecyclerView sharePage;
    ShareFileAdapter shareFileAdapter;
    List<FileInfo> shareFileList = new ArrayList<>();
    /**
     * Left at 0 until getShareData sets it to 1 for the first request.
     */
    private int sharePageIndex;

    @SuppressLint("ClickableViewAccessibility")
    private void initShareFileUI() {
        sharePage = findViewById(R.id.rv_share_file);
        // The share list has no "more" button; a row tap follows the same rules as a recent-file
        // tap.
        shareFileAdapter = new ShareFileAdapter(shareFileList, mContext, pos -> {
            XLog.d("shareFileAdapter onItemClick:" + pos);
            if (shareFileList.size() <= pos) {
                XLog.e("传入的位置错误：" + pos);
                return;
            }
            FileInfo selItem = shareFileList.get(pos);
            XLog.d("selItem:" + selItem.toString());
            if (selItem.getStatus() != null && selItem.getStatus() != 0) {
                showStatusToastByStatus(selItem.getStatus());
                return;
            }
            checkOpenPermission(selItem);
        });
        sharePage.setLayoutManager(new LinearLayoutManager(mContext));
        sharePage.setAdapter(shareFileAdapter);

        shareGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1.getY() - e2.getY() > 100) {
                    // 确保到达页面底部才刷新数据
                    if (isRecyclerPageAtBottom(sharePage)) {
                        // 仅在滑到底部时触发
                        sharePageIndex++;
                        getShareWithMeFileByPage(sharePageIndex);
                        return true;
                    }
                }
                return false;
            }
        });

        sharePage.setOnTouchListener((v, event) -> shareGestureDetector.onTouchEvent(event));
    }

    /**
     * Called from initView and publicly after a login change. It decides between the login panel
     * and the two lists.
     */
    public void updateUIForLoginStatus() {
        if (CommonData.isVisitor()) {
            // 显示未登录视图，并隐藏登录视图
            noLoginPanel.setVisibility(VISIBLE);
            recentPage.setVisibility(GONE);
            sharePage.setVisibility(GONE);

            topInfoView.updateLoginInfo();

            // Clearing both lists and notifying the adapters stops a visitor from seeing the
            // previous user's files.
            recentFileList.clear(); // 数据清空
            recentFileAdapter.notifyDataSetChanged();
            shareFileList.clear(); // 数据清空
            shareFileAdapter.notifyDataSetChanged();
        } else {
            // 隐藏未登录视图，并显示登录视图
            noLoginPanel.setVisibility(GONE);
            // A tenant id of 1 hides the team-file button, its divider and both spacers. Any other
            // id shows them.
            if (CommonData.user.getTenantId() == 1) {
                teamFileBtn.setVisibility(GONE);
                fileDivide.setVisibility(GONE);
                findViewById(R.id.right_space1).setVisibility(GONE);
                findViewById(R.id.right_space2).setVisibility(GONE);
            } else {
                teamFileBtn.setVisibility(VISIBLE);
                fileDivide.setVisibility(VISIBLE);
                findViewById(R.id.right_space1).setVisibility(VISIBLE);
                findViewById(R.id.right_space2).setVisibility(VISIBLE);
            }

            // Restores the tab the user last picked instead of always returning to recent files.
            if (showRecent) {
                recentPage.setVisibility(VISIBLE);
                sharePage.setVisibility(GONE);
            } else {
                recentPage.setVisibility(GONE);
                sharePage.setVisibility(VISIBLE);
            }
            // Both lists reload from page one. The unread badge and header are refreshed for the
            // current login.
            getRecentData();
            getShareData();
            getUnreadNum();
            topInfoView.updateLoginInfo();
        }
    }

    public void updateUploadNum() {
        topInfoView.updateUploadNum();
    }

    /**
     * Public refresh for the host, for example after files change elsewhere. Both lists restart at
     * page one.
     */
    public void updateHomeFile() {
        getShareData();
        getRecentData();
    }

    /**
     * A refresh asked for while a page request is running is dropped, not queued, so the list and
     * page index are never reset under an in-flight request.
     */
    private void getRecentData() {
        try {
            XLog.d("getRecentData");
            if (recentFileAdapter.isLoading()) return;
            recentPageIndex = 1;
            recentFileList.clear(); // 数据清空
            // Notifying here removes the old rows at once, before the first page arrives.
            recentFileAdapter.notifyDataSetChanged();
            getRecentDataByPage(recentPageIndex);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    private void getRecentDataByPage(int page) {
        // Set before the request so getRecentData skips a refresh until this reply or error clears
        // it.
        recentFileAdapter.setLoading(true);
        Api.getYing().getRecentFile(page, PAGE_SIZE)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(baseEntity -> {
                    if (baseEntity != null) {
                        List<FileInfo> list = baseEntity.data.list;
                        if (list == null || list.isEmpty()) {
                            // 没拉取到数据,加载的时候页面号减回去
                            recentPageIndex--;
                        } else {
                            recentFileList.addAll(list);
                        }
                        recentFileAdapter.setLoading(false);
                    }
                })
                .subscribe(baseEntity -> { }, throwable -> {
                    recentFileAdapter.setLoading(false);
                    if (throwable instanceof UnknownHostException) {
                        XLog.e(throwable.getMessage());
                    }
                });
    }

    /**
     * Same reset rules as getRecentData: skipped while loading, otherwise back to page 1 with an
     * emptied list.
     */
    private void getShareData() {
        try {
            if (shareFileAdapter.isLoading()) return;
            sharePageIndex = 1;
            shareFileList.clear(); // 数据清空
            shareFileAdapter.notifyDataSetChanged();

            getShareWithMeFileByPage(sharePageIndex);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    private void getShareWithMeFileByPage(int page) {
        shareFileAdapter.setLoading(true);
        Api.getYing().getShareWithMeFile(page, PAGE_SIZE)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(baseEntity -> {
                    // Unlike the recent list, a response must report success; otherwise nothing is
                    // added. Either way the loading flag is cleared, so a later refresh can run.
                    if (baseEntity != null && baseEntity.isSuccess()) {
                        List<FileInfo> shareFile = baseEntity.data.list;
                        if (shareFile == null || shareFile.isEmpty()) {
                            // 没拉取到数据,加载的时候页面号减回去
                            sharePageIndex--;
                        } else {
                            shareFileList.addAll(shareFile);
                        }
                    }
                    shareFileAdapter.setLoading(false);
                })
                .subscribe(baseEntity -> { }, throwable -> {
                    if (throwable instanceof UnknownHostException) {
                        XLog.e(throwable.getMessage());
                    }
                    shareFileAdapter.setLoading(false);
                });
    }

    /**
     * No check runs here. The selected file always goes to the host's onPreview when a listener is
     * set.
     */
    private void checkOpenPermission(FileInfo selItem) {

        if (mListener != null) {
            mListener.onPreview(selItem);
        }

    }

    /**
     * Shows a bottom sheet for one recent file, with its icon, name, size and update time. Grant,
     * privilege and open-folder actions go to the host.
     */
    private void showMoreBottomSheet(FileInfo selItem) {
        BottomSheetDialog dialog = new BottomSheetDialog(getContext());
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // It is inflated with no parent because the dialog's setContentView supplies the
        // container.
        View sheetView = inflater.inflate(R.layout.sheet_my_file_more, null);
        dialog.setContentView(sheetView);

        ImageView fileTypeIcon = sheetView.findViewById(R.id.iv_file_type);
        TextView fileNameText = sheetView.findViewById(R.id.tv_file_name);
        TextView fileSizeText = sheetView.findViewById(R.id.tv_file_size);
        TextView fileTimeText = sheetView.findViewById(R.id.tv_file_time);
        View grantBtn = sheetView.findViewById(R.id.btn_grant);
        View privilegeBtn = sheetView.findViewById(R.id.btn_privilege_detail);
        View openFolderBtn = sheetView.findViewById(R.id.btn_open_folder);

        fileTypeIcon.setImageResource(FileInfoUtil.getFileIconByType(selItem.getFileName()));
        fileNameText.setText(selItem.getFileName());
        fileSizeText.setText(selItem.getFileSizeStr());
        fileTimeText.setText(selItem.getUpdateTimeStr());
        // The open-folder action is offered only when the file's isOpen flag is set.
        if (selItem.isOpen) {
            openFolderBtn.setVisibility(VISIBLE);
        } else {
            openFolderBtn.setVisibility(GONE);
        }

        // Each action forwards to the listener, if any, and then closes the sheet, so the sheet
        // closes even with no listener.
        grantBtn.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onGrant(selItem);
            }
            dialog.dismiss();
        });
        privilegeBtn.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onPrivilege(selItem);
            }
            dialog.dismiss();
        });
        openFolderBtn.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onOpenFolder(selItem);
            }
            dialog.dismiss();
        });

        // 底部弹窗背景透明
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        window.findViewById(com.google.android.material.R.id.design_bottom_sheet)
                .setBackgroundColor(getResources().getColor(android.R.color.transparent));
        dialog.show();
    }

    /**
     * Unboxing the Integer in the switch needs a non-null status. Both callers only reach this
     * after checking that status is not null.
     */
    private void showStatusToastByStatus(Integer status) {
        switch (status) {
            case 1:
                ToastUtils.show("文件已失效");
                break;
            case 2:
                ToastUtils.show("文件已撤回");
                break;
            case 3:
                ToastUtils.show("文件已删除");
                break;
            default:
                break;
        }
    }

    /**
     * The list is at the bottom when the last visible position is the last item. For an empty
     * list, findLastVisibleItemPosition gives -1 and the count is 0, so -1 == -1 and it also
     * counts as at the bottom.
     */
    private boolean isRecyclerPageAtBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        // The cast holds because both lists are given a LinearLayoutManager during set-up.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) return false;

        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int totalItemCount = layoutManager.getItemCount();

        return lastVisibleItemPosition == totalItemCount - 1;
    }

    /**
     * Created in the list set-up methods and fed every touch event from their RecyclerViews.
     */
    private GestureDetector recentGestureDetector, shareGestureDetector;

}
