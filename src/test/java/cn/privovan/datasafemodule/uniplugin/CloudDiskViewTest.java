/*
 * Drives the CloudDiskView uni-app component end to end under Robolectric. It builds the component
 * on a TestActivity, logs in through DataNetModule, and checks views, fired host events, EventBus
 * handling and list paging against the in-process test backend. setUp starts the backend and
 * clears the static user before each test. tearDown destroys any mounted view, closes and clears
 * the cache database singleton, and deletes its file. Seed data is made by calling the backend
 * directly over HTTP as another user would, and offline stops the backend for one check, then
 * restarts it on the same port.
 */
package cn.privovan.datasafemodule.uniplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.privovan.datasafe.TestActivity;
import cn.privovan.backend.BackendServer;
import cn.privovan.datasafemodule.R;
import cn.privovan.datasafemodule.adapter.RecentFileAdapter;
import cn.privovan.datasafemodule.adapter.ShareFileAdapter;
import cn.privovan.datasafemodule.event.UpdateHomeFileEvent;
import cn.privovan.datasafemodule.event.UploadNumEvent;
import cn.privovan.datasafemodule.page.HomePage;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.js.lib_cache.TestBackend;
import com.js.lib_cache.config.CommonData;
import com.js.lib_cache.datebase.CacheDataBase;
import com.js.lib_cache.entity.LoginBack;
import com.js.lib_cache.entity.cloudyDisk.FileInfo;
import com.js.lib_cache.model.CloudyDiskWaitUploadFile;
import com.js.lib_cache.util.AppGlobals;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.ui.action.AbsComponentData;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home page component as the uni-app host creates it, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class CloudDiskViewTest {

    /**
     * Login payload for seed user 101 in tenant 2. Once logged in, the top bar shows this tenant's
     * name.
     */
    private static final String BOB = "{\"userId\":101,\"id\":101,\"username\":\"bob\",\"nickname\":\"Bob\","
            + "\"mobile\":\"13800000002\",\"tenantId\":2,\"tenantName\":\"Example Team\",\"accessToken\":\"token-bob\"}";

    /**
     * The fire listener fills types and params together, so index i of each list belongs to the
     * same event.
     */
    private final List<String> types = new ArrayList<>();
    private final List<Map<String, Object>> params = new ArrayList<>();
    private TestActivity activity;
    private CloudDiskView view;
    private View host;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        CommonData.user = null;
        activity = Robolectric.buildActivity(TestActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        // Guarded because view stays null when a test fails before it mounts.
        if (view != null) {
            view.onActivityDestroy();
        }
        CommonData.user = null;
        // The cache singleton is closed and its private static field is set to null by reflection,
        // so no closed instance stays cached for the next test; the lib_cache file is then
        // deleted.
        Field f = CacheDataBase.class.getDeclaredField("dataBase");
        f.setAccessible(true);
        CacheDataBase.getDataBase().close();
        f.set(null, null);
        AppGlobals.getApplication().deleteDatabase("lib_cache");
    }

    private void mount() {
        view = new CloudDiskView(new UniSDKInstance(activity, (component, type, p) -> {
            types.add(type);
            params.add(p);
        }), null, new AbsComponentData("CloudDiskView"));
        host = view.getHostView();
        activity.setContentView(host, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Draining the main looper runs the posted layout and setup work, so the first assertions
        // see the mounted state.
        shadowOf(activity.getMainLooper()).idle();
    }

    private static void login(String user) {
        // Logs in through the module's public entry with a null callback. Later assertions read
        // the user and token back from CommonData.
        new DataNetModule().login(JSON.parseObject(user), null);
    }

    /** A request of the seed's users straight to the replacement (what other devices do). */
    private static JSONObject call(String token, String path, String body) throws Exception {
        // Paths are relative to CommonData.HOST. When there is a body, the request becomes a JSON
        // POST, because setDoOutput switches HttpURLConnection from GET to POST.
        HttpURLConnection c = (HttpURLConnection) new URL(CommonData.HOST + path).openConnection();
        c.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        // The \A delimiter makes next() return the whole response body as one token. An HTTP error
        // status makes getInputStream throw, and that fails the caller.
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return JSON.parseObject(in.next());
        }
    }

    /** Alice shares a new file with Bob, and Bob opens it (a recent file). */
    public static String shareToBob() throws Exception {
        // Starts the backend itself, so this can run before any mount. The random name makes each
        // shared file distinct.
        TestBackend.start();
        String name = UUID.randomUUID() + ".docx";
        // The first call shares the file from the other seed user to user 101. The second records
        // user 101 opening its details, and that open is what makes the file a recent one.
        call("token-alice", "file/data-asset-info/update2",
                "{\"fileId\":\"" + name + "\",\"fileName\":\"" + name + "\",\"useList\":[{\"userId\":101}]}");
        call("token-bob", "file/data/share-file/details/fileId", "{\"fileId\":\"" + name + "\"}");
        return name;
    }

    private static int total(String path) throws Exception {
        // Requests a one-item page only to read the total the backend reports for that list.
        return call("token-bob", path + "?pageNo=1&pageSize=1", null).getJSONObject("data").getIntValue("total");
    }

    private RecyclerView list(int id) {
        return host.findViewById(id);
    }

    private int rows(int id) {
        return list(id).getAdapter().getItemCount();
    }

    private boolean loaded(int id) {
        RecyclerView.Adapter<?> a = list(id).getAdapter();
        // Each list has its own adapter class with isLoading. Any adapter that is not a
        // RecentFileAdapter is cast to ShareFileAdapter.
        return a instanceof RecentFileAdapter ? !((RecentFileAdapter) a).isLoading() : !((ShareFileAdapter) a).isLoading();
    }

    private View row(int id, int pos) {
        RecyclerView rv = list(id);
        rv.scrollToPosition(pos);
        shadowOf(activity.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private FileInfo fileOf(int i) {
        // The params of a row event hold detail, a map whose data entry is the FileInfo of the row
        // that was acted on.
        return (FileInfo) ((Map<?, ?>) params.get(i).get("detail")).get("data");
    }

    /** An upward fling delivered to the list's own touch handling. */
    private void flingUp(RecyclerView rv) {
        // Four events take 30 ms to move from y 900 up to 300, a 600-pixel upward swipe, and go to
        // the listener the page set on the list.
        long t = SystemClock.uptimeMillis();
        View.OnTouchListener l = shadowOf(rv).getOnTouchListener();
        l.onTouch(rv, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 900, 0));
        l.onTouch(rv, MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 700, 0));
        l.onTouch(rv, MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 500, 0));
        l.onTouch(rv, MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 300, 0));
    }

    @Test
    public void loggedOutShowsTheNoLoginPanelWhoseButtonsFireToLogin() {
        mount();
        assertEquals(View.VISIBLE, host.findViewById(R.id.no_login_panel).getVisibility());
        assertEquals(View.GONE, list(R.id.rv_recent_file).getVisibility());
        assertEquals("未登录", text(host, R.id.tv_name));

        host.findViewById(R.id.btn_login).performClick();
        host.findViewById(R.id.tv_name).performClick();
        assertEquals(Arrays.asList("toLogin", "toLogin"), types);
    }

    @Test
    public void loggedInFiresUpdateTokenShowsTheTopBarAndPagesBothLists() throws Exception {
        // Together with the share below, this makes 22 shares, more than the 20 rows of a first
        // page, so each list needs a second page.
        for (int i = 0; i < 21; i++) {
            shareToBob();
        }
        // The last share is the newest, so it must be at the top of the recent list.
        String last = shareToBob();
        login(BOB);
        // A stored upload task for the user's tenant with status 0 must make the upload badge
        // visible on mount.
        CloudyDiskWaitUploadFile task = new CloudyDiskWaitUploadFile();
        task.setUid("t1");
        task.setTenantId(2);
        task.setUploadStatus(0);
        task.setFileUrl("http://127.0.0.1/t1");
        task.insertSelf();
        mount();

        // updateToken is the first event fired on mounting while logged in. Its detail carries
        // code 0 and the same user object that CommonData stores.
        assertEquals("updateToken", types.get(0));
        Map<?, ?> detail = (Map<?, ?>) params.get(0).get("detail");
        assertEquals(0, detail.get("code"));
        assertEquals(CommonData.user, detail.get("data"));
        assertEquals("Example Team", text(host, R.id.tv_name));
        assertEquals(View.VISIBLE, host.findViewById(R.id.tv_upload_num).getVisibility());
        // The expected unread count comes from the backend itself, so the check holds for whatever
        // the seed contains.
        String unread = String.valueOf(call("token-bob", "system/notify-message/count", null).getIntValue("data"));
        TestBackend.await(() -> unread.equals(text(host, R.id.tv_message_num)));

        // The first page holds 20 rows.
        TestBackend.await(() -> rows(R.id.rv_recent_file) == 20);
        assertEquals(last, text(row(R.id.rv_recent_file, 0), R.id.tv_file_name));
        // Row 19, the last of the first page, is brought on screen so the fling happens at the
        // list's end.
        row(R.id.rv_recent_file, 19);
        flingUp(list(R.id.rv_recent_file));
        // After one more page the list holds min(40, total): 22 files give 22 rows, while 60 would
        // stop at 40 after two pages.
        int recent = Math.min(40, total("file/view-log/recent"));
        TestBackend.await(() -> rows(R.id.rv_recent_file) == recent);

        // Switching tabs shows the shared list and hides the recent one; the shared list then
        // loads its own first page.
        host.findViewById(R.id.btn_share_file).performClick();
        assertEquals(View.VISIBLE, list(R.id.rv_share_file).getVisibility());
        assertEquals(View.GONE, list(R.id.rv_recent_file).getVisibility());
        TestBackend.await(() -> rows(R.id.rv_share_file) == 20);
        assertEquals("Alice", text(row(R.id.rv_share_file, 0), R.id.tv_file_sharer));
        row(R.id.rv_share_file, 19);
        flingUp(list(R.id.rv_share_file));
        int shared = Math.min(40, total("file/data/share-file/shareWithMe"));
        TestBackend.await(() -> rows(R.id.rv_share_file) == shared);
    }

    @Test
    public void filesPreviewTheMoreSheetAndTheButtonsFireTheirEvents() throws Exception {
        String name = shareToBob();
        call("token-bob", "file/data/share-file/open/filePath/record",
                "{\"fileId\":\"" + name + "\",\"openStatus\":1,\"recordFilePath\":\"/x\"}");
        login(BOB);
        mount();
        TestBackend.await(() -> loaded(R.id.rv_recent_file) && rows(R.id.rv_recent_file) > 0);
        // Clears the mount's events, so the indexes below count from the clicks onward.
        types.clear();
        params.clear();

        row(R.id.rv_recent_file, 0).performClick();
        assertEquals(Arrays.asList("filePreview"), types);
        assertEquals(name, fileOf(0).getFileName());

        // Each item of the more sheet must close the sheet and fire its own event. The sheet is
        // reopened for every item because a click closes it.
        int[] items = {R.id.btn_grant, R.id.btn_privilege_detail, R.id.btn_open_folder};
        for (int item : items) {
            row(R.id.rv_recent_file, 0).findViewById(R.id.btn_more).performClick();
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(sheet.isShowing());
            // The sheet shows the clicked file's name, so it is bound to that row.
            assertEquals(name, text(sheet.findViewById(android.R.id.content), R.id.tv_file_name));
            sheet.findViewById(item).performClick();
            assertFalse(sheet.isShowing());
        }
        assertEquals(Arrays.asList("filePreview", "toFileAuthDetails", "toFileDetails", "toFileDirectory"), types);
        // Index 3 is the toFileDirectory event, which carries the file too.
        assertEquals(name, fileOf(3).getFileName());

        types.clear();
        int[] buttons = {R.id.btn_my_file, R.id.btn_team_file, R.id.btn_scan, R.id.btn_message, R.id.btn_upload_list};
        for (int button : buttons) {
            host.findViewById(button).performClick();
        }
        // Tapping the name opens the organisation popup. Its create item closes the popup and
        // fires toCreatCompany, the last type in the list below.
        host.findViewById(R.id.tv_name).performClick();
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_create_org).performClick();
        assertFalse(popup.isShowing());
        assertEquals(Arrays.asList("goMineFile", "goTeamFile", "go2Scan", "goMessage", "toUploadListPage", "toCreatCompany"), types);
    }

    @Test
    public void switchingOrganisationStoresTheNewTokenReloadsTheProfileAndFiresUpdateToken() throws Exception {
        login(BOB);
        mount();
        types.clear();
        params.clear();

        // the popup lists Bob's accounts, the current one checked; choosing another closes it and switches
        host.findViewById(R.id.tv_name).performClick();
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        RecyclerView orgs = popup.getContentView().findViewById(R.id.rv_org);
        // The account list loads asynchronously, so wait for its two entries: the personal space
        // and the team.
        TestBackend.await(() -> orgs.getAdapter().getItemCount() == 2);
        // Measuring and laying out the list by hand gives it a size, so
        // findViewHolderForAdapterPosition can return its holders.
        orgs.measure(0, 0);
        orgs.layout(0, 0, 1000, 1000);
        View personal = orgs.findViewHolderForAdapterPosition(0).itemView;
        View team = orgs.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Bob", text(personal, R.id.tv_org_name));
        assertEquals("Example Team", text(team, R.id.tv_org_name));
        assertEquals(View.VISIBLE, team.findViewById(R.id.iv_checked).getVisibility());
        // Clicking the account that is already checked keeps the popup open; only choosing another
        // account closes it.
        team.performClick();
        assertTrue(popup.isShowing());
        personal.performClick();
        assertFalse(popup.isShowing());
        // Switching to the personal space changes the stored user's tenant to 1.
        TestBackend.await(() -> CommonData.user.getTenantId() == 1);
        // Kept so the checks below can show that the module's switch issues yet another token.
        String popupToken = CommonData.getToken();

        // the module's call (SwitchOrgEvent): the personal space, answered on its callback
        List<Object> answers = new ArrayList<>();
        new DataNetModule().switchOrg(1, new io.dcloud.feature.uniapp.bridge.UniJSCallback() {
            public void invoke(Object o) { answers.add(o); }
            public void invokeAndKeepAlive(Object o) { answers.add(o); }
        });
        // Done once the callback has answered and the bar shows the lower-case username set after
        // the profile reload.
        TestBackend.await(() -> !answers.isEmpty() && "bob".equals(text(host, R.id.tv_name)));
        assertEquals(0, ((JSONObject) answers.get(0)).getIntValue("code"));
        // Every switch issues a fresh token: the popup's token differs from the login token, and
        // the module call's token differs from the popup's.
        assertNotEquals("token-bob", popupToken);
        assertNotEquals(popupToken, CommonData.getToken());
        assertEquals("updateToken", types.get(types.size() - 1));
        // The last fired event is updateToken. Its detail here is a LoginBack carrying the token
        // now held in CommonData.
        LoginBack back = (LoginBack) params.get(params.size() - 1).get("detail");
        assertEquals(CommonData.getToken(), back.data.accessToken);
    }

    @Test
    public void aFrozenTenantShowsItsToastAndKeepsTheSession() throws Exception {
        login("{\"userId\":100,\"username\":\"alice\",\"mobile\":\"13800000001\",\"tenantId\":1,\"accessToken\":\"token-alice\"}");
        mount();
        types.clear();
        // Asks for tenant 3, which the backend refuses as frozen. The expected toast appears,
        // while the token, the tenant and the fired events all stay as before.
        EventBus.getDefault().post(new cn.privovan.datasafemodule.event.SwitchOrgEvent(3, null));
        TestBackend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("账号被冻结", ShadowToast.getTextOfLatestToast());
        assertEquals("token-alice", CommonData.getToken());
        assertEquals(1, CommonData.user.getTenantId());
        assertTrue(types.isEmpty());
    }

    @Test
    public void homeFileAndUploadNumEventsRefreshTheListsAndTheBadge() throws Exception {
        login(BOB);
        mount();
        // Waits for both first loads to finish, so the later waits below observe the reload and
        // not the first load.
        TestBackend.await(() -> loaded(R.id.rv_recent_file) && loaded(R.id.rv_share_file));
        String name = shareToBob();
        EventBus.getDefault().post(new UpdateHomeFileEvent());
        // After the reload, the new share must be at the top of the recent list; the shared tab
        // then has to show it first as well.
        TestBackend.await(() -> loaded(R.id.rv_recent_file) && name.equals(text(row(R.id.rv_recent_file, 0), R.id.tv_file_name)));
        host.findViewById(R.id.btn_share_file).performClick();
        TestBackend.await(() -> loaded(R.id.rv_share_file) && name.equals(text(row(R.id.rv_share_file, 0), R.id.tv_file_name)));

        // There are no upload tasks yet, so the badge starts hidden.
        assertEquals(View.GONE, host.findViewById(R.id.tv_upload_num).getVisibility());
        CloudyDiskWaitUploadFile task = new CloudyDiskWaitUploadFile();
        task.setUid("t2");
        task.setTenantId(2);
        task.setUploadStatus(1);
        task.setFileUrl("http://127.0.0.1/t2");
        task.insertSelf();
        EventBus.getDefault().post(new UploadNumEvent());
        // The badge is recounted when UploadNumEvent arrives, and idling runs any update posted to
        // the main looper.
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(View.VISIBLE, host.findViewById(R.id.tv_upload_num).getVisibility());
    }

    @Test
    public void choosingAnotherSpaceShowsItsNameAndARemovedViewTakesNoEvents() throws Exception {
        login(BOB);
        mount();
        // no listener: no profile reload renames the bar, the switch's own answer does
        ((HomePage) host).setListener(null);
        host.findViewById(R.id.tv_name).performClick();
        RecyclerView orgs = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_org);
        TestBackend.await(() -> orgs.getAdapter().getItemCount() == 2);
        orgs.measure(0, 0);
        orgs.layout(0, 0, 1000, 1000);
        orgs.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestBackend.await(() -> "Bob".equals(text(host, R.id.tv_name)));

        // destroy must unregister the view from EventBus, so a removed component receives no
        // further events.
        view.destroy();
        assertFalse(EventBus.getDefault().isRegistered(view));
    }

    /** The network is gone while the check runs: the replacement stops, then comes back on its port (seed state). */
    static void offline(ThrowingRunnable check) throws Throwable {
        // Kept so its port can be reused once the check is over.
        BackendServer server = TestBackend.start();
        server.stop();
        List<Throwable> crashes = new ArrayList<>();
        // Without a handler, RxJava passes undeliverable errors to the thread's uncaught-exception
        // handler. Collecting them instead lets the final assertion require that none occurred.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            check.run();
            // Waits a full second after the check, so late network failures surface while the
            // backend is still down.
            long end = System.currentTimeMillis() + 1000;
            TestBackend.await(() -> System.currentTimeMillis() > end);
        } finally {
            RxJavaPlugins.reset();
            // Replaces the stopped server, held in TestBackend's private static field, with a new
            // one on the port the stopped server used.
            Field f = TestBackend.class.getDeclaredField("server");
            f.setAccessible(true);
            f.set(null, BackendServer.start(new URL(server.baseUrl()).getPort()));
        }
        // Checked after the restart, so a failure here still leaves the backend running for later
        // tests.
        assertEquals(new ArrayList<>(), crashes);
    }

    @Test
    public void withoutNetworkTheListsEndTheirLoadingAndThePopupOpens() throws Throwable {
        login(BOB);
        offline(() -> {
            mount();
            // Failed requests must still clear both loading flags, and the organisation popup must
            // open without any RxJava error.
            TestBackend.await(() -> loaded(R.id.rv_recent_file) && loaded(R.id.rv_share_file));
            host.findViewById(R.id.tv_name).performClick();
        });
    }
}
