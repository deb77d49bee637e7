/*
 * Callback interface that reports a selected position together with its string content.
 */
package com.js.lib_common.dialog;

public interface IDialogBottom1ParamListener {
    void onItemBack(int pos, String content);
}
