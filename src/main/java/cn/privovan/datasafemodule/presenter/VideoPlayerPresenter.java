/*
 * Binds the shared file-opening presenter logic to VideoPlayerAct without adding behavior.
 */
package cn.privovan.datasafemodule.presenter;

import cn.privovan.datasafemodule.activity.VideoPlayerAct;

public class VideoPlayerPresenter extends AbsFileOpenPresenter<VideoPlayerAct> {

    public VideoPlayerPresenter(VideoPlayerAct view) {
        super(view);
    }

}
