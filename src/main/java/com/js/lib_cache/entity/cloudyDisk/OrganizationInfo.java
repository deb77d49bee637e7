/*
 * Organization or space entry with user, department and tenant ids, display fields, a status and
 * flags including curSelected.
 */
package com.js.lib_cache.entity.cloudyDisk;

public class OrganizationInfo {

    public String spaceName;
    public Integer deptId;
    public String nickname;         //用户昵称
    public String avatar;           //用户头像
    public String remark;
    public boolean isPerson;
    public boolean enterpriseAutherized;//是否授权企业

    public Integer tenantId;        //租户id

    public Integer id;
    public Integer status;

    public String username;
    public boolean curSelected;
}
