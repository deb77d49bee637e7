/*
 * One page of share records, returned with paging counters, sort orders and the query's count
 * flags.
 */
package com.js.lib_cache.entity.ying;

import java.util.List;

public class ShareEntity {
    public int total;
    public int size;
    public String countId;
    public int current;
    public int maxLimit;
    public boolean searchCount;
    public boolean optimizeCountSql;
    public boolean optimizeJoinOfCountSql;
    public List<OrderEntity> orders;
    public List<RecordEntity> records;
}
