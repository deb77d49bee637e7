/*
 * Upgrade details that can pass between Android components as a Parcelable. The constants name the
 * three upgrade_type values.
 */
package com.js.lib_cache.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UpgradeEntity implements Parcelable {

    public String file_url;
    public int cur_version_code;      //最新版本号
    public int upgrade_type;       //升级类型：1.不提示升级；2.提示升级；3；强制升级

    public static final int upgradeTypeNo = 1;
    public static final int upgradeTypeFree = 2;
    public static final int upgradeTypeForce = 3;

    public UpgradeEntity() {
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(file_url);
        dest.writeInt(cur_version_code);
        dest.writeInt(upgrade_type);
    }

    protected UpgradeEntity(Parcel in) {
        file_url = in.readString();
        cur_version_code = in.readInt();
        upgrade_type = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances. newArray lets it
     * build typed arrays of them.
     */
    public static final Creator<UpgradeEntity> CREATOR = new Creator<UpgradeEntity>() {
        @Override
        public UpgradeEntity createFromParcel(Parcel in) {
            return new UpgradeEntity(in);
        }

        @Override
        public UpgradeEntity[] newArray(int size) {
            return new UpgradeEntity[size];
        }
    };
}
