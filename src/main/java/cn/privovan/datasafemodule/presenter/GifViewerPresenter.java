/*
 * Binds the shared file-opening presenter logic to GifViewerActivity without adding any behavior.
 */
package cn.privovan.datasafemodule.presenter;

import cn.privovan.datasafemodule.activity.GifViewerActivity;

public class GifViewerPresenter extends AbsFileOpenPresenter<GifViewerActivity>{
    public GifViewerPresenter(GifViewerActivity view) {
        super(view);
    }


}
