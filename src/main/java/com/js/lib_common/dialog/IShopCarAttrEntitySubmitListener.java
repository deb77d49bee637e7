/*
 * Submit callback passing two values of one type, a note text and a count.
 */
package com.js.lib_common.dialog;

public interface IShopCarAttrEntitySubmitListener<E> {

    void onSubmitClick(E item, E spec, String note, int count);
}
