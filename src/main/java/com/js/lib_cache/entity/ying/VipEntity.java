/*
 * Membership status with start, end and renewal dates kept as strings.
 */
package com.js.lib_cache.entity.ying;

public class VipEntity {
    public int status;
    public String startDate;
    public String endDate;
    public String renewalDate;
}
