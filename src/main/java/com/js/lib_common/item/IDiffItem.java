package com.js.lib_common.item;

/**
 * Each comparison takes the old object; the payload describes what changed.
 */
public interface IDiffItem {

    boolean areItemsTheSame(Object oldObj);

    boolean areContentsTheSame(Object oldObj);

    Object getChangePayload(Object oldObj);
}
