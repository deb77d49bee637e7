/*
 * Room data access for the wait_upload_table upload queue. It offers whole-row inserts, updates
 * and deletes, plus queries and bulk updates that select rows by uid, fileUrl, tenantId or
 * uploadStatus. Room generates the implementation from the annotations. Statuses are plain int
 * codes; only getUploadTaskNum fixes particular values.
 */
package com.js.lib_cache.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.js.lib_cache.model.CloudyDiskWaitUploadFile;

import java.util.List;

@Dao
public interface UploadFileDao {
    /**
     * REPLACE: a row with the same primary key is removed and the new row inserted in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CloudyDiskWaitUploadFile file);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(CloudyDiskWaitUploadFile... files);

    @Delete
    void delete(CloudyDiskWaitUploadFile file);

    @Delete
    void deleteFiles(CloudyDiskWaitUploadFile... files);

    @Query("DELETE  FROM wait_upload_table")
    void deleteAllFiles();

    @Update
    void update(CloudyDiskWaitUploadFile file);

    @Update
    void updateRecords(CloudyDiskWaitUploadFile... files);

    /**
     * Counts rows whose uploadStatus is 0 or 1.
     */
    @Query("select count(0) from wait_upload_table where uploadStatus = 0 or uploadStatus=1 ")
    int getUploadTaskNum();

    @Query("select * from wait_upload_table order by uploadTime desc")
    List<CloudyDiskWaitUploadFile> queryAll();

    /**
     * Same uid column as queryByShareId, bound here as an Integer. limit 1 returns the first
     * match, or null when there is none.
     */
    @Query("select * from wait_upload_table where uid = :fileId limit 1")
    CloudyDiskWaitUploadFile queryByFileId(Integer fileId);

    @Query("select * from wait_upload_table where uid = :shareId limit 1")
    CloudyDiskWaitUploadFile queryByShareId(String shareId);

    @Query("select * from wait_upload_table where fileUrl = :fileUrl limit 1")
    CloudyDiskWaitUploadFile queryByUrl(String fileUrl);

    @Query("select * from wait_upload_table where uploadStatus = :status order by dataAssetId")
    List<CloudyDiskWaitUploadFile> queryByStatus(int status);

    /**
     * Room expands the varargs into the IN list: queryByInStatus(0, 1) runs "uploadStatus in (?,
     * ?)".
     */
    @Query("select * from wait_upload_table where uploadStatus in (:status) order by dataAssetId")
    List<CloudyDiskWaitUploadFile> queryByInStatus(int... status);

    @Query("select * from wait_upload_table where uploadStatus not in (:status) order by dataAssetId")
    List<CloudyDiskWaitUploadFile> queryByNotStatus(int... status);

    @Query("select * from wait_upload_table where tenantId =:tenantId order by dataAssetId")
    List<CloudyDiskWaitUploadFile> queryByTenant(int tenantId);

    @Query("select * from wait_upload_table where tenantId =:tenantId and uploadStatus in (:status) order by dataAssetId")
    List<CloudyDiskWaitUploadFile> queryByTenantStatus(int tenantId, int... status);

    /**
     * Rows of every tenant except the given one.
     */
    @Query("select * from wait_upload_table where tenantId !=:tenantId order by dataAssetId")
    List<CloudyDiskWaitUploadFile> queryNoTenant(int tenantId);

    @Query("select * from wait_upload_table where tenantId !=:tenantId and uploadStatus = :status order by dataAssetId")
    List<CloudyDiskWaitUploadFile> queryNoTenantByStatus(int tenantId, int status);

    @Query("select * from wait_upload_table where uid IN (:uIds) order by dataAssetId")
    List<CloudyDiskWaitUploadFile> queryByUIds(List<String> uIds);

    /**
     * Has no WHERE clause, so it sets the status of every row in the table.
     */
    @Query("update wait_upload_table set uploadStatus = :status")
    void updateAllStatus(int status);

    /**
     * Note the parameter roles: status is the value matched and in is the new value.
     * updateAllStatus2(1, 0) moves rows at 1 to 0.
     */
    @Query("update wait_upload_table set uploadStatus = :in where uploadStatus = :status")
    void updateAllStatus2(int status, int in);

    /**
     * Like updateAllStatus2 for several current statuses, but the new status comes first here.
     */
    @Query("update wait_upload_table set uploadStatus = :nextStatus where uploadStatus in (:currentStatusList)")
    void updateAllStatus(int nextStatus, List<Integer> currentStatusList);

    /**
     * updateAllStatus2 limited to one tenant's rows.
     */
    @Query("update wait_upload_table set uploadStatus = :in where uploadStatus = :status and tenantId = :tenantId")
    void updateTenantTaskAllStatus2(int tenantId, int status, int in);

    @Query("UPDATE wait_upload_table SET uploadStatus = :status WHERE uid =:uid")
    void updateStatus(String uid, int status);

    @Query("UPDATE wait_upload_table SET uploadSize = :uploadSize WHERE uid =:uId")
    void updateUploadSize(String uId, long uploadSize);

    /**
     * Overwrites all four columns in one statement; a null Long writes NULL.
     */
    @Query("UPDATE wait_upload_table SET dataAssetId = :dataAssetId, uploadSize = :uploadSize, totalSize = :totalSize, filePath = :filePath WHERE uid = :uid")
    void updateAssetInfo(String uid, String dataAssetId, Long uploadSize, Long totalSize, String filePath);

    /**
     * uids that match no row are ignored.
     */
    @Query("UPDATE wait_upload_table SET uploadStatus = :status WHERE uid IN (:fileIds)")
    void updateUploadStatusByFileIds(List<String> fileIds, int status);
}
