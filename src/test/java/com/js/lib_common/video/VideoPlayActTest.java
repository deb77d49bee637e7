/*
 * Opens VideoPlayAct through startAct against a fake media source three seconds long, and checks
 * the title and that the video starts playing. It then advances the main-looper clock past the end
 * of the video and checks that the end layout and hint appear while the fragment stays attached.
 */
package com.js.lib_common.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvishew.xlog.XLog;
import com.js.lib_common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayActTest {

    @Test
    public void startActPlaysTheVideoToItsEnd() {
        XLog.init();
        // startAct is called after ARouter is initialised with the application.
        ARouter.init(RuntimeEnvironment.getApplication());
        String url = "http://127.0.0.1/media/lesson.mp4";
        // Registers a 3000 ms video with no preparation delay for this URL, so ShadowMediaPlayer
        // accepts it as a data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 0));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

        VideoPlayAct.startAct(caller, url, "培训视频");
        // startAct only records the start intent; the screen is then built from that intent so the
        // url and title extras reach it.
        Intent started = shadowOf(caller).getNextStartedActivity();
        VideoPlayAct act = Robolectric.buildActivity(VideoPlayAct.class, started).setup().get();
        // Running the main looper lets the player prepare and start before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("培训视频", ((TextView) act.findViewById(R.id.texMiddle)).getText().toString());
        // The fragment is found by the tag "VideoPlayAct", which the screen uses when it adds it.
        VideoPlayFragment fragment = (VideoPlayFragment) act.getSupportFragmentManager().findFragmentByTag("VideoPlayAct");
        TextureVideoView video = act.findViewById(R.id.videoView);
        // prepared, then started by the fragment
        assertTrue(video.isPlaying());
        assertEquals(View.GONE, act.findViewById(R.id.layoutPlayEnd).getVisibility());

        // 3500 ms is past the 3000 ms duration, so the completion callback runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals(View.VISIBLE, act.findViewById(R.id.layoutPlayEnd).getVisibility());
        assertEquals(View.VISIBLE, act.findViewById(R.id.tvPlayEndHint).getVisibility());
        assertTrue(fragment.isAdded());
    }
}
