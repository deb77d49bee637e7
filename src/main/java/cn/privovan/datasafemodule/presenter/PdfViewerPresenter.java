/*
 * Binds the shared file-opening presenter logic to PdfViewerActivity without adding any behavior.
 */
package cn.privovan.datasafemodule.presenter;

import cn.privovan.datasafemodule.activity.PdfViewerActivity;

public class PdfViewerPresenter extends AbsFileOpenPresenter<PdfViewerActivity>{
    public PdfViewerPresenter(PdfViewerActivity view) {
        super(view);
    }


}
