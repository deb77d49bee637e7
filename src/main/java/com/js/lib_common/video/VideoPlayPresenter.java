/*
 * Presenter bound to VideoPlayFragment that adds nothing beyond BasePresenter.
 */
package com.js.lib_common.video;

import com.js.lib_common.base.BasePresenter;

public class VideoPlayPresenter extends BasePresenter<VideoPlayFragment> {
    public VideoPlayPresenter(VideoPlayFragment fragment) {
        super(fragment);
    }
}
