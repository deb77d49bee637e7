/*
 * Exposes an adapter's header, content and footer lists and maps items to adapter positions.
 */
package com.js.lib_common.recycle;

import java.util.List;

public interface IAdapterData {
    List<Object> getContentData();

    List getFooterData();

    List getHeaderData();

    int getItemPosition(Object data);

    boolean isFooter(int position);

    boolean isHeader(int position);
}
