/*
 * Declares something that can be pulled to refresh, with the direction codes that onRefresh
 * receives.
 */
package com.js.lib_common.refresh;

public interface IRefresh {

    /**
     * 上拉刷新见{@link #FOOTER}
     * 下拉刷新见{@link #HEADER}
     */

    int FOOTER = 1;
    int HEADER = 0;

    boolean isPullAble();

    void onRefresh(int direction);
}
