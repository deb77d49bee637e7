/*
 * Adds to the refresh contract a callback for a load's delivered data and one for its failure,
 * each tagged with the direction.
 */
package com.js.lib_common.refresh;

public interface IUIRefresh<T> extends IRefresh {

    boolean performCall(int direction, T data);

    boolean performException(int direction, Throwable e);
}
