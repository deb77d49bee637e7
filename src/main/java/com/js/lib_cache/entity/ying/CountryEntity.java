/*
 * Area record with ids, level, code, names and coordinates. Jackson can parse it from JSON, and
 * Android components can pass it as a Parcelable. A second constructor builds an entry holding
 * only a name and the isLabel flag. getFirstChar reduces the name to one uppercase character.
 */
package com.js.lib_cache.entity.ying;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CountryEntity implements Parcelable {

    public static final String THIS = "CountryEntity";

    public long id;
    public long parentId;
    public int level;
    public String countryCode;

    @JsonProperty("areaName") //后台字段 areaName 映射为 name，jackson解析框架
    public String name;

    public String fullAreaName;
    public double longitude;//经度
    public double latitude;//纬度

    public boolean isLabel = false;

    /**
     * Example: "shanghai" gives 'S', while a null or empty name gives '#'. toUpperCase uses the
     * default locale.
     */
    public char getFirstChar() {
        if (!TextUtils.isEmpty(name)) {
            return name.substring(0, 1).toUpperCase().charAt(0);
        }
        return '#';
    }

    public CountryEntity(String name, boolean isLabel) {
        this.name = name;
        this.isLabel = isLabel;
    }

    public CountryEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor exactly: id, parentId, name, level,
        // fullAreaName, countryCode, isLabel, longitude, latitude.
        dest.writeLong(this.id);
        dest.writeLong(this.parentId);
        dest.writeString(this.name);
        dest.writeInt(this.level);
        dest.writeString(this.fullAreaName);
        dest.writeString(this.countryCode);
        // isLabel goes out as one byte, 1 or 0. Reading it back treats any nonzero byte as true.
        dest.writeByte(this.isLabel ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
    }

    protected CountryEntity(Parcel in) {
        this.id = in.readLong();
        this.parentId = in.readLong();
        this.name = in.readString();
        this.level = in.readInt();
        this.fullAreaName = in.readString();
        this.countryCode = in.readString();
        this.isLabel = in.readByte() != 0;
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
    }

    /**
     * Android finds this static CREATOR by name to rebuild entries from a parcel.
     */
    public static final Parcelable.Creator<CountryEntity> CREATOR = new Parcelable.Creator<CountryEntity>() {
        @Override
        public CountryEntity createFromParcel(Parcel source) {
            return new CountryEntity(source);
        }

        @Override
        public CountryEntity[] newArray(int size) {
            return new CountryEntity[size];
        }
    };
}
