package com.js.lib_common.item;

/**
 * Each comparison takes the new object; the payload describes what changed.
 */
public interface IDiffItem {

    boolean areItemsTheSame(Object newObj);

    boolean areContentsTheSame(Object newObj);

    Object getChangePayload(Object newObj);
}
