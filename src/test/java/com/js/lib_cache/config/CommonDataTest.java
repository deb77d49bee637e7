/*
 * Checks that CommonData.putUser writes a user row to the lib_cache database, that refreshMyinfo
 * plus updateUser rewrite that row from a profile without losing the token, and that loginOut
 * clears both the in-memory user and the row. CacheDataBase keeps its instance in a static field,
 * so the teardown closes it, clears the field through reflection and deletes the database file.
 */
package com.js.lib_cache.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.js.lib_cache.dao.UserDao;
import com.js.lib_cache.datebase.CacheDataBase;
import com.js.lib_cache.util.AppGlobals;
import com.js.lib_cache.model.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CommonDataTest {

    @After
    public void closeDataBase() throws Exception {
        Field f = CacheDataBase.class.getDeclaredField("dataBase");
        f.setAccessible(true);
        CacheDataBase.getDataBase().close();
        // Clearing the field after close keeps the next getDataBase call from handing back the
        // closed instance to the next test.
        f.set(null, null);
        AppGlobals.getApplication().deleteDatabase("lib_cache");
    }

    @Test
    public void putUserStoresTheUserAndLoginOutDeletesIt() {
        User u = new User();
        u.userId = 7;
        u.accessToken = "tok";
        u.isAdmin = true;
        u.setTenantId(3);
        u.username = "ann";
        u.lat = 1.5;
        CommonData.putUser(u);
        UserDao dao = CacheDataBase.getDataBase().userDao();
        // queryUserById returns a list; userId 7 should match the one row putUser wrote.
        User row = dao.queryUserById(7).get(0);
        assertEquals("tok", row.getAccessToken());
        assertTrue(row.isAdmin);
        assertEquals(3, row.getTenantId());
        assertEquals("ann", row.getUserName());
        assertEquals(1.5, row.lat, 0);

        // the profile refresh keeps the token and rewrites the same row
        CommonData.user = row;
        User profile = new User();
        profile.nickname = "Ann";
        profile.setTenantId(5);
        // profile carries no token, yet after the refresh and write the stored row still holds
        // tok.
        CommonData.user.refreshMyinfo(profile);
        CommonData.user.updateUser();
        row = dao.queryUserById(7).get(0);
        assertEquals("Ann", row.nickname);
        assertEquals(5, row.getTenantId());
        assertEquals("tok", row.getAccessToken());
        assertEquals("tok", CommonData.getToken());

        CommonData.loginOut();
        assertNull(CommonData.user);
        assertTrue(dao.queryUserById(7).isEmpty());
        // With no user signed in, getToken yields an empty string rather than null.
        assertEquals("", CommonData.getToken());
    }
}
