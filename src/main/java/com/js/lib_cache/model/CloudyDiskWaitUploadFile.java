/*
 * Holds one upload task as a Room row and writes its own changes back through the upload DAO. Each
 * persisting method first sets the field on this object and then sends the same value to the DAO
 * keyed by uid, so the object and its row change together; the plain setters change only the
 * object. The DAO is looked up again on every call, and equality and hashing also go by uid, never
 * by the generated id.
 */
package com.js.lib_cache.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.js.lib_cache.dao.UploadFileDao;
import com.js.lib_cache.datebase.CacheDataBase;

import java.util.Objects;

/**
 * One task of the upload queue, a row of wait_upload_table. uid is the task key the JS side uses;
 * uploadStatus: 0 waiting, 1 uploading, 2 stop requested, 3 failed, 4 done, 5 cancelled, 6 held.
 */
@Entity(tableName = "wait_upload_table")
public class CloudyDiskWaitUploadFile {
    private String parentId;
    private String objectName;
    private String bucketName;
    private String diskType;
    /**
     * Room generates this on insert when it is left at 0; the partial updates below never use it
     * and match rows by uid instead.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String fileUrl;
    private String filePath;
    /**
     * This is the key passed to every partial update and used by equals and hashCode, so it must
     * be set before updateStatus, updateUploadSize or updateAssetInfo is called.
     */
    private String uid;
    private String dataAssetId;
    private Integer tenantId;
    private String fileName;
    private String fileType;
    /**
     * Boxed, so the stored size may be null; updateAssetInfo can write null here and into
     * totalSize.
     */
    private Long uploadSize;
    private Long totalSize;
    private int uploadStatus;
    private Long uploadTime;
    private String paramStr;
    private String permissionInfo;
    private String assetInfo;

    /**
     * Fetches the DAO from the shared CacheDataBase on each call instead of keeping it in a field.
     */
    private static UploadFileDao dao() {
        return CacheDataBase.getDataBase().uploadFileDao();
    }

    public static CloudyDiskWaitUploadFile getByShareId(String shareId) {
        return dao().queryByShareId(shareId);
    }

    public void insertSelf() {
        dao().insert(this);
    }

    /**
     * Passes the whole object to the DAO, unlike the three methods below, which send only uid and
     * the values they change.
     */
    public void update() {
        dao().update(this);
    }

    /**
     * Sets the field first so this object matches the row, then writes the same status under uid;
     * setUploadStatus changes only the field.
     */
    public void updateStatus(int status) {
        uploadStatus = status;
        dao().updateStatus(uid, status);
    }

    public void updateUploadSize(long uploadSize) {
        this.uploadSize = uploadSize;
        dao().updateUploadSize(uid, uploadSize);
    }

    /**
     * Updates the four fields together on this object and in one DAO call under uid; null sizes
     * are passed through as they are.
     */
    public void updateAssetInfo(String dataAssetId, Long uploadSize, Long totalSize, String filePath) {
        this.dataAssetId = dataAssetId;
        this.uploadSize = uploadSize;
        this.totalSize = totalSize;
        this.filePath = filePath;
        dao().updateAssetInfo(uid, dataAssetId, uploadSize, totalSize, filePath);
    }

    @Override
    public boolean equals(Object o) {
        // Only uid counts: two tasks with different ids but the same uid are equal, and two with a
        // null uid are equal too, since Objects.equals(null, null) is true.
        return o instanceof CloudyDiskWaitUploadFile && Objects.equals(uid, ((CloudyDiskWaitUploadFile) o).uid);
    }

    @Override
    public int hashCode() {
        // Agrees with equals: a null uid hashes to 0, and equal uids give equal hashes.
        return Objects.hashCode(uid);
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getDiskType() {
        return diskType;
    }

    public void setDiskType(String diskType) {
        this.diskType = diskType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDataAssetId() {
        return dataAssetId;
    }

    public void setDataAssetId(String dataAssetId) {
        this.dataAssetId = dataAssetId;
    }

    public Integer getTenantId() {
        return tenantId;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public Long getUploadSize() {
        return uploadSize;
    }

    public void setUploadSize(Long uploadSize) {
        this.uploadSize = uploadSize;
    }

    /**
     * A long argument picks this overload and a Long or null picks the boxed one above; both only
     * set the field and write nothing to the database.
     */
    public void setUploadSize(long uploadSize) {
        this.uploadSize = uploadSize;
    }

    public Long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(Long totalSize) {
        this.totalSize = totalSize;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public Long getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(Long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public String getParamStr() {
        return paramStr;
    }

    public void setParamStr(String paramStr) {
        this.paramStr = paramStr;
    }

    public String getPermissionInfo() {
        return permissionInfo;
    }

    public void setPermissionInfo(String permissionInfo) {
        this.permissionInfo = permissionInfo;
    }

    public String getAssetInfo() {
        return assetInfo;
    }

    public void setAssetInfo(String assetInfo) {
        this.assetInfo = assetInfo;
    }
}
