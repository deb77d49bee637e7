/*
 * Checks how the app reacts when the server answers a request as unauthorized, in two cases. With
 * no user set, the answer comes back with code "401", and passing it to a BaseConsumer shows a
 * toast and sends a BROADCAST_NO_LOGIN broadcast. With a token the server rejects, the call alone
 * clears CommonData.user and sends a BROADCAST_SINGLE_LOGIN broadcast. One local receiver records
 * both broadcasts in arrival order.
 */
package com.js.lib_cache.retrofit;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.js.lib_cache.TestBackend;
import com.js.lib_cache.api.Api;
import com.js.lib_cache.config.BaseConsumer;
import com.js.lib_cache.config.BroadcastPools;
import com.js.lib_cache.config.CommonData;
import com.js.lib_cache.entity.BaseEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JacksonResponseBodyConverterTest {

    @Test
    public void unauthorizedAnswersPoliceTheSession() throws Exception {
        TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        // Filled by the receiver in delivery order, so index 0 is the first broadcast and index 1
        // the second.
        List<Intent> got = new ArrayList<>();
        // A single filter holds both actions, so one receiver sees both broadcasts and their
        // relative order.
        IntentFilter filter = new IntentFilter(BroadcastPools.BROADCAST_NO_LOGIN);
        filter.addAction(BroadcastPools.BROADCAST_SINGLE_LOGIN);
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got.add(intent);
            }
        }, filter);

        // no token: only the no-login toast (and its broadcast), the session stays
        CommonData.user = null;
        // blockingFirst waits on this thread for the parsed answer before any assertion runs.
        BaseEntity noLogin = Api.getYing().getUnreadNum().blockingFirst();
        assertEquals("401", noLogin.code);
        // The empty anonymous subclass is handed the answer, and the test expects that call to
        // raise the toast and the NO_LOGIN broadcast.
        new BaseConsumer<BaseEntity>() {
        }.accept(noLogin);
        // Local broadcasts may arrive later, so this waits until exactly one has been recorded.
        TestBackend.await(() -> got.size() == 1);
        assertEquals("账号未登录", ShadowToast.getTextOfLatestToast());
        assertEquals(BroadcastPools.BROADCAST_NO_LOGIN, got.get(0).getAction());

        // a token the server does not know: logged out, single-login broadcast with the message
        CommonData.user = TestBackend.user("token-revoked");
        // No consumer is involved here, so the cleared user and the broadcast must come from the
        // call itself.
        BaseEntity revoked = Api.getYing().getUnreadNum().blockingFirst();
        assertTrue(revoked.isTokenInvalid());
        assertNull(CommonData.user);
        TestBackend.await(() -> got.size() == 2);
        assertEquals(BroadcastPools.BROADCAST_SINGLE_LOGIN, got.get(1).getAction());
        // The broadcast carries the server's message under the "msg" extra, unchanged.
        assertEquals(revoked.msg, got.get(1).getStringExtra("msg"));
    }
}
