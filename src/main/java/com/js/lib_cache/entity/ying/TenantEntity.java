/*
 * Tenant id paired with its display name.
 */
package com.js.lib_cache.entity.ying;

public class TenantEntity {
    public int tenantId;
    public String tenantName;
}
