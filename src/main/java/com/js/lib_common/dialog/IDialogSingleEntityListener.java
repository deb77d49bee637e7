/*
 * Generic confirm callback that hands back one entity of the caller's chosen type.
 */
package com.js.lib_common.dialog;

public interface IDialogSingleEntityListener<E> {

    /**
     * 确认点击
     */
    void onSubmitClick(E entity);
}
