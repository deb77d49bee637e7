/*
 * Binds the shared file-opening presenter logic to ExamplePicViewActivity, adding nothing beyond
 * the constructor.
 */
package cn.privovan.datasafemodule.presenter;

import cn.privovan.datasafemodule.activity.ExamplePicViewActivity;

public class ExamplePicViewPresenter extends AbsFileOpenPresenter<ExamplePicViewActivity>{
    public ExamplePicViewPresenter(ExamplePicViewActivity view) {
        super(view);
    }


}
