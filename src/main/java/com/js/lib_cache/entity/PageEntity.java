/*
 * Paging block inside a reply: total count, page size and page number.
 */
package com.js.lib_cache.entity;

public class PageEntity {
    public long total;
    public long pageSize;
    public long pageNum;
}
