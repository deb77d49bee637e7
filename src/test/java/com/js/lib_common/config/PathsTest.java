package com.js.lib_common.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;


import com.js.lib_cache.TestBackend;
import com.js.lib_common.tools.LBFileTool;
import com.js.lib_common.util.AppGlobals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PathsTest {

    @Test
    public void helpersGiveTheirFoldersAndVersionInfo() throws Exception {
        Application app = AppGlobals.getApplication();
        String cache = app.getExternalCacheDir().getPath();

        // both path helpers build under the app's external cache dir, hidden base by default
        assertEquals(cache + "/.wishone/image/", PathConfigHelper.getPath(PathConfigHelper.INDEX_IMAGE));
        // cleanPath empties the folder now, not when the process ends
        File old = new File(PathConfigHelper.getFilePath(PathConfigHelper.INDEX_IMAGE, "old.jpg"));
        assertTrue(old.createNewFile());
        PathConfigHelper.cleanPath(PathConfigHelper.INDEX_IMAGE);
        TestBackend.await(() -> !old.exists());
        String file = com.js.lib_cache.service.PathConfigHelper.getFilePath(
                com.js.lib_cache.service.PathConfigHelper.INDEX_BASE_PATH, 2, "a.mp4");
        assertEquals(cache + "/wishone/download/a.mp4", file);
        assertTrue(new File(file).getParentFile().isDirectory());

        // the .lb folders: public "数保保" and its "加密文件", app Documents and files dirs
        assertEquals(Environment.getExternalStoragePublicDirectory("数保保").getAbsolutePath(), LBFileTool.getLBFileDir());
        assertTrue(new File(LBFileTool.getLBFileEncodedDir()).isDirectory());
        assertEquals(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), LBFileTool.getLbFileExternalDir());
        assertEquals(app.getFilesDir(), LBFileTool.getLbFileInnerDir());

        // version info reaches the views bound to it; the badge caps at 99+
        SysVersionConfig.init(app);
        TextView sys = new TextView(app), badge = new TextView(app);
        SysVersionConfig.bindSysInfoView(sys);
        SysVersionConfig.bindUnSignBadgeView(badge);
        assertEquals(View.INVISIBLE, badge.getVisibility());
        SysVersionConfig.setSystemVersion("V2.1");
        SysVersionConfig.setUnSignSampleCount(120);
        assertEquals("V2.1", sys.getText().toString());
        assertEquals("99+", badge.getText().toString());
    }
}
