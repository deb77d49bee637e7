/*
 * Binds the shared file-opening presenter logic to DocViewerActivity without adding any behavior.
 */
package cn.privovan.datasafemodule.presenter;

import cn.privovan.datasafemodule.activity.DocViewerActivity;

public class DocViewerPresenter extends AbsFileOpenPresenter<DocViewerActivity> {

    public DocViewerPresenter(DocViewerActivity activity) {
        super(activity);
    }
}
