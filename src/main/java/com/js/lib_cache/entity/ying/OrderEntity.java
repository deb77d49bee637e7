/*
 * Sort instruction: a column name and whether the order is ascending.
 */
package com.js.lib_cache.entity.ying;

public class OrderEntity {
    public String column;
    public boolean asc;
}
