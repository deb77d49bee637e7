/*
 * Holds the empty-state view and an optional error-state view behind the IUIEmpty interface, and
 * exposes both through getters.
 */
package com.js.lib_common.recycle;

/**
 * 空视图帮助类
 * 持有空视图与错误视图
 *
 */

public class EmptyHelper implements IUIEmpty {

    private IEmptyView mToolEmpty;
    private IEmptyView errorViewEmpty;

    public IEmptyView getErrorViewEmpty() {
        return errorViewEmpty;
    }

    public IEmptyView getToolEmpty() {
        return mToolEmpty;
    }

    /**
     * With this constructor errorViewEmpty stays null, so getErrorViewEmpty returns null.
     */
    public EmptyHelper(IEmptyView toolEmpty) {
        this.mToolEmpty = toolEmpty;
    }

    public EmptyHelper(IEmptyView toolEmpty, IEmptyView errorViewEmpty) {
        this.mToolEmpty = toolEmpty;
        this.errorViewEmpty = errorViewEmpty;
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showEmptyErrorView(Throwable throwable) {

    }

    @Override
    public void dismissEmptyView() {

    }

}
