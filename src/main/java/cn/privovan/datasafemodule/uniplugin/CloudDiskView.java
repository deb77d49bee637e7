/*
 * Hosts the cloud-disk home screen as a uni-app container component and bridges it both to the
 * page script and to the app-wide event bus. When the host view is built, the component registers
 * on the default EventBus and inflates the HomePage layout. It then wires HomePage's callbacks so
 * each user action becomes a named fireEvent to the page, and announces the current organisation
 * when CommonData.isVisitor() is false. Bus events are delivered on the main thread and forwarded
 * to HomePage methods. Both destroy paths unregister from the bus, and the first layout change
 * triggers a single resize to the screen.
 */
package cn.privovan.datasafemodule.uniplugin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.privovan.datasafemodule.R;
import cn.privovan.datasafemodule.event.LoginChangeEvent;
import cn.privovan.datasafemodule.event.SwitchOrgEvent;
import cn.privovan.datasafemodule.event.UpdateHomeFileEvent;
import cn.privovan.datasafemodule.event.UploadNumEvent;
import cn.privovan.datasafemodule.fileupload.FileUploadClient;
import cn.privovan.datasafemodule.page.HomePage;

import com.elvishew.xlog.XLog;
import com.js.lib_cache.config.CommonData;
import com.js.lib_cache.datebase.CacheDataBase;
import com.js.lib_cache.entity.LoginBack;
import com.js.lib_cache.entity.cloudyDisk.FileInfo;
import com.js.lib_common.tools.DisplayUtils;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.ui.action.AbsComponentData;
import io.dcloud.feature.uniapp.ui.component.AbsVContainer;
import io.dcloud.feature.uniapp.ui.component.UniVContainer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CloudDiskView extends UniVContainer<LinearLayout> {

    /**
     * Inflated in initComponentHostView and null before that, which is why every event handler
     * checks it.
     */
    HomePage homePage;
    /**
     * Created in initComponentHostView on the looper of the thread that builds the view; used to
     * defer the one-time resize out of the layout callback.
     */
    Handler handler;

    public CloudDiskView(UniSDKInstance instance, AbsVContainer parent, AbsComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    /**
     * Sends the page an updateToken event whose detail is {code: 0, data: CommonData.user}. This
     * is the same event name onSwitchOrg uses, but there the LoginBack sits directly under detail.
     * FileUploadClient switches its tasks before the event fires.
     */
    private void initOrgInfo() {
        Map<String,Object> orgMap = new HashMap<>();
        orgMap.put("code",0);
        orgMap.put("data",CommonData.user);
        Map<String, Object> switchOrgEvent = new HashMap<>();
        switchOrgEvent.put("detail", orgMap);
        FileUploadClient.getInstance().switchOrgTasks();
        fireEvent("updateToken",switchOrgEvent);
    }

    private void initSubView(){
        // Each HomePage action maps to one page event name. Actions about a file wrap the FileInfo
        // as detail.data; for example, opening a folder fires toFileDirectory with {detail: {data:
        // folder}}.
        homePage.setListener(new HomePage.OnCloudDiskListener() {
            @Override
            public void onSwitchOrg(LoginBack loginBack) {
                XLog.d("onSwitchOrg");
                Map<String, Object> switchOrgEvent = new HashMap<>();
                switchOrgEvent.put("detail", loginBack);
                fireEvent("updateToken",switchOrgEvent);
            }

            @Override
            public void onOpenFolder(FileInfo data) {
                Map<String, Object> params = new HashMap<>();
                Map<String, Object> detail = new HashMap<>();
                detail.put("data", data);
                params.put("detail", detail);
                fireEvent("toFileDirectory", params);
            }

            @Override
            public void onGrant(FileInfo data) {
                Map<String, Object> params = new HashMap<>();
                Map<String, Object> detail = new HashMap<>();
                detail.put("data", data);
                params.put("detail", detail);
                fireEvent("toFileAuthDetails", params);
            }

            @Override
            public void onPreview(FileInfo data) {
                Map<String, Object> params = new HashMap<>();
                Map<String, Object> detail = new HashMap<>();
                detail.put("data", data);
                params.put("detail", detail);
                fireEvent("filePreview", params);
            }

            @Override
            public void onUploadClick() {
                // Reads this tenant's upload records only to log their count and contents; the
                // toUploadListPage event itself carries no data.
                List list = CacheDataBase.getDataBase().uploadFileDao().queryByTenant(CommonData.user.getTenantId());
                XLog.i("onUploadClick size:"+ list.size());
                XLog.v(list);
                fireEvent("toUploadListPage");
            }

            @Override
            public void onPrivilege(FileInfo data) {
                Map<String, Object> params = new HashMap<>();
                Map<String, Object> detail = new HashMap<>();
                detail.put("data", data);
                params.put("detail", detail);
                fireEvent("toFileDetails", params);
            }

            @Override
            public void onClickTeamFile() {
                fireEvent("goTeamFile");
            }

            @Override
            public void onClickMyFile() {
                fireEvent("goMineFile");
            }

            @Override
            public void onScanClick() {
                fireEvent("go2Scan");
            }

            @Override
            public void onAiClick() {
                fireEvent("goAi");
            }

            @Override
            public void onCreateCompany() {
                fireEvent("toCreatCompany");
            }

            @Override
            public void onMessageClick() {
                fireEvent("goMessage");
            }

            @Override
            public void onGoLogin() {
                fireEvent("toLogin");
            }
        });
        // 布局首次变化时调整大小
        homePage.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // The flag limits the resize to the first layout change. resetSize changes the layout
            // params itself and would otherwise retrigger this listener.
            if (needAdjustSize) {
                // Posting defers setLayoutParams and requestLayout until after the current layout
                // pass, instead of requesting a layout from inside it.
                handler.post(() -> {
                    resetSize();
                });
                needAdjustSize = false;
            }
        });
    }
    /**
     * Sizes HomePage to the full screen width and the screen height less 7 dp. For example, on a
     * 1080x2340 screen at density 3, dp2px(7) is 21, so the view becomes 1080x2319.
     */
    private void resetSize(){
        ViewGroup.LayoutParams params = homePage.getLayoutParams();
        int width = DisplayUtils.getScreenWidth();
        int height = DisplayUtils.getScreenHeight();
        params.width = width;
        params.height = height - DisplayUtils.dp2px(7);
        homePage.setLayoutParams(params);
        homePage.requestLayout();
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        // The isRegistered check lets onActivityDestroy and destroy both run, in either order,
        // without a second unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    /**
     * The host removes the component: it stops receiving events while its activity runs on.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    boolean needAdjustSize = true;

    /**
     * Handlers run on the main thread, so they may touch HomePage views; each one skips its call
     * when homePage is still null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginChangeEvent event) {
        XLog.d("onLoginEvent");
        if(homePage != null){
            homePage.updateUIForLoginStatus();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchOrgEvent(SwitchOrgEvent event) {
        XLog.d("onSwitchOrgEvent");
        if(homePage != null){
            // Forwards the event's tenantId and callback to HomePage, with null as the second
            // argument.
            homePage.callSwitchOrg(event.tenantId,null,event.callback);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateHomeFileEvent(UpdateHomeFileEvent event) {
        XLog.d("onUpdateHomeFileEvent");
        if(homePage != null){
            homePage.updateHomeFile();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadNumEvent(UploadNumEvent event) {
        XLog.d("onUploadNumEvent");
        if(homePage != null){
            homePage.updateUploadNum();
        }
    }

    @SuppressLint("InflateParams")
    @Override
    protected LinearLayout initComponentHostView(Context context) {
        XLog.d("initComponentHostView");
        handler = new Handler();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Registration happens before inflation, so the handlers must tolerate a null homePage. It
        // is undone in destroy or onActivityDestroy.
        EventBus.getDefault().register(this);
        // Inflated without a parent. The cast requires the layout root to be a HomePage, and the
        // returned view becomes this component's host view.
        homePage = (HomePage) inflater.inflate(R.layout.cloudy_disk_view,null);
        initSubView();
        // Visitors skip the organisation announcement, so no updateToken event fires and the
        // upload tasks are not switched.
        if(!CommonData.isVisitor()){
            initOrgInfo();
        }
        return homePage;
    }


}
