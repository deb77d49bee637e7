/*
 * Stores and reads upload records of type CloudyDiskWaitUploadFile in the SQLite table
 * wait_upload_table through Room, mapping all 19 columns to and from the entity's getters and
 * setters. Writes go through three entity adapters (insert-or-replace, delete by id, update by id)
 * and seven shared prepared statements that the constructor sets up. Reads borrow a pooled
 * RoomSQLiteQuery, run it through DBUtil.query and copy each cursor row field by field into a new
 * entity. Each write runs in its own transaction that commits only when the statement finishes
 * without throwing. Each pooled query and shared statement is released in a finally block, and
 * methods whose IN lists take one placeholder per argument build their SQL at call time.
 */
package com.js.lib_cache.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.js.lib_cache.model.CloudyDiskWaitUploadFile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The adapter fields below are declared with raw types, so passing a CloudyDiskWaitUploadFile
 * through them is an unchecked call; the annotation silences those warnings together with any
 * deprecation warnings from the library calls used here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UploadFileDao_Impl implements UploadFileDao {
  // Database that every adapter, shared statement and query in this class runs against; it
  // supplies the transactions, compiles the SQL and performs the assertNotSuspendingTransaction
  // check at the start of each DAO method.
  private final RoomDatabase __db;

  // Writes the full 19-column row for insert and insertAll; because its SQL uses INSERT OR
  // REPLACE, inserting an entity whose key already exists overwrites that row instead of failing.
  private final EntityInsertionAdapter __insertionAdapterOfCloudyDiskWaitUploadFile;

  // Deletes by the id column alone; delete and deleteFiles use it, so only getId() of the passed
  // entity decides which row goes.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCloudyDiskWaitUploadFile;

  // Rewrites every column of the row whose id equals the entity's id; update and updateRecords use
  // it.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCloudyDiskWaitUploadFile;

  // Sets uploadStatus across the whole table, with no WHERE clause; updateAllStatus(int) binds and
  // runs it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAllStatus;

  // Moves rows from one uploadStatus value to another; updateAllStatus2 binds and runs it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAllStatus2;

  // Performs the same status move as the previous statement but limits it to one tenantId;
  // updateTenantTaskAllStatus2 binds and runs it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTenantTaskAllStatus2;

  // Empties wait_upload_table; deleteAllFiles runs it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFiles;

  // Sets uploadStatus on the rows that match one uid; updateStatus runs it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  // Overwrites uploadSize on the rows that match one uid; updateUploadSize runs it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateUploadSize;

  // Writes dataAssetId, uploadSize, totalSize and filePath together for one uid; updateAssetInfo
  // runs it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAssetInfo;

  // Creates every adapter and shared statement up front against the given database. Each object
  // only supplies its SQL text here. The library compiles a statement the first time a method
  // acquires it, so building this DAO does not itself run anything against the database.
  public UploadFileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter pairs the SQL from createQuery with a bind method that fills its 19
    // placeholders from one entity, in the same order as the column list.
    this.__insertionAdapterOfCloudyDiskWaitUploadFile = new EntityInsertionAdapter<CloudyDiskWaitUploadFile>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE removes any existing row that clashes on a key or unique constraint and then
        // writes the new one, so insert also works as an upsert. The id slot is wrapped in
        // nullif(?, 0), so an entity whose id is 0 is stored with a NULL id and the database can
        // assign the key, while a nonzero id is written as given. For example, id 0 yields a new
        // row and id 12 replaces row 12.
        return "INSERT OR REPLACE INTO `wait_upload_table` (`parentId`,`objectName`,`bucketName`,`diskType`,`id`,`fileUrl`,`filePath`,`uid`,`dataAssetId`,`tenantId`,`fileName`,`fileType`,`uploadSize`,`totalSize`,`uploadStatus`,`uploadTime`,`paramStr`,`permissionInfo`,`assetInfo`) VALUES (?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CloudyDiskWaitUploadFile value) {
        // Each reference-typed getter is checked first, so a missing value becomes SQL NULL
        // through bindNull rather than being passed to bindString.
        if (value.getParentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getParentId());
        }
        if (value.getObjectName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getObjectName());
        }
        if (value.getBucketName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBucketName());
        }
        if (value.getDiskType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDiskType());
        }
        // id comes from a primitive getter and is always bound. The nullif in the SQL, not a Java
        // check, turns 0 into NULL.
        stmt.bindLong(5, value.getId());
        if (value.getFileUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFileUrl());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFilePath());
        }
        if (value.getUid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUid());
        }
        if (value.getDataAssetId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDataAssetId());
        }
        if (value.getTenantId() == null) {
          // tenantId is an Integer, so it is null-checked before being widened to long for
          // bindLong. A null tenant stays NULL in the row, and such a row then matches neither the
          // tenantId = ? queries nor the tenantId != ? queries further down.
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getTenantId());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFileName());
        }
        if (value.getFileType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFileType());
        }
        // uploadSize and totalSize are Long wrappers, so null is stored as NULL rather than 0, and
        // the read path below turns NULL back into a null Long.
        if (value.getUploadSize() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getUploadSize());
        }
        if (value.getTotalSize() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getTotalSize());
        }
        // uploadStatus comes from a primitive getter and has no null branch. Every status filter
        // and status update in this class compares against the integer stored here.
        stmt.bindLong(15, value.getUploadStatus());
        if (value.getUploadTime() == null) {
          stmt.bindNull(16);
        } else {
          // uploadTime is a nullable Long. queryAll sorts on this column in descending order, so
          // rows written with a null time come after all rows that have a time.
          stmt.bindLong(16, value.getUploadTime());
        }
        if (value.getParamStr() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getParamStr());
        }
        if (value.getPermissionInfo() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPermissionInfo());
        }
        if (value.getAssetInfo() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAssetInfo());
        }
      }
    };
    // The deletion adapter's statement has one placeholder, the id.
    this.__deletionAdapterOfCloudyDiskWaitUploadFile = new EntityDeletionOrUpdateAdapter<CloudyDiskWaitUploadFile>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only by id, and every other field of the entity is ignored; an id with
        // no row deletes nothing and raises no error.
        return "DELETE FROM `wait_upload_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CloudyDiskWaitUploadFile value) {
        // Binding only getId() means an entity read back from any query in this class carries
        // everything needed to delete its row.
        stmt.bindLong(1, value.getId());
      }
    };
    // The update adapter binds all 19 columns for the SET list and then the id once more for the
    // WHERE clause, 20 placeholders in all.
    this.__updateAdapterOfCloudyDiskWaitUploadFile = new EntityDeletionOrUpdateAdapter<CloudyDiskWaitUploadFile>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and throw. That throw skips
        // setTransactionSuccessful in the calling method, so its transaction rolls back. An entity
        // whose id has no row updates nothing and is not inserted.
        return "UPDATE OR ABORT `wait_upload_table` SET `parentId` = ?,`objectName` = ?,`bucketName` = ?,`diskType` = ?,`id` = ?,`fileUrl` = ?,`filePath` = ?,`uid` = ?,`dataAssetId` = ?,`tenantId` = ?,`fileName` = ?,`fileType` = ?,`uploadSize` = ?,`totalSize` = ?,`uploadStatus` = ?,`uploadTime` = ?,`paramStr` = ?,`permissionInfo` = ?,`assetInfo` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CloudyDiskWaitUploadFile value) {
        // Positions 1 to 19 follow the same column order as the insert adapter, so the two bind
        // methods must be changed together.
        if (value.getParentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getParentId());
        }
        if (value.getObjectName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getObjectName());
        }
        if (value.getBucketName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBucketName());
        }
        if (value.getDiskType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDiskType());
        }
        // Position 5 writes id back into its own column. Position 20 binds the same getId() value,
        // so the key of the matched row never changes.
        stmt.bindLong(5, value.getId());
        if (value.getFileUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFileUrl());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFilePath());
        }
        if (value.getUid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUid());
        }
        if (value.getDataAssetId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDataAssetId());
        }
        if (value.getTenantId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getTenantId());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFileName());
        }
        if (value.getFileType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFileType());
        }
        if (value.getUploadSize() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getUploadSize());
        }
        if (value.getTotalSize() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getTotalSize());
        }
        // Status is written unconditionally, so update replaces uploadStatus with whatever the
        // entity holds, even if updateStatus has changed it in the table since the entity was
        // read.
        stmt.bindLong(15, value.getUploadStatus());
        if (value.getUploadTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getUploadTime());
        }
        if (value.getParamStr() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getParamStr());
        }
        if (value.getPermissionInfo() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPermissionInfo());
        }
        if (value.getAssetInfo() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAssetInfo());
        }
        // Position 20 feeds the WHERE clause. With id 12, the statement rewrites row 12 and leaves
        // its id at 12.
        stmt.bindLong(20, value.getId());
      }
    };
    // There is no WHERE clause, so every row in the table receives the bound status.
    this.__preparedStmtOfUpdateAllStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update wait_upload_table set uploadStatus = ?";
        return _query;
      }
    };
    // The first placeholder is the value written and the second is the value matched.
    // updateAllStatus2 binds its in argument to the first and its status argument to the second.
    this.__preparedStmtOfUpdateAllStatus2 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update wait_upload_table set uploadStatus = ? where uploadStatus = ?";
        return _query;
      }
    };
    // The placeholders are, in order, the new status, the current status and the tenantId.
    // updateTenantTaskAllStatus2 binds in, status and tenantId to them in that order.
    this.__preparedStmtOfUpdateTenantTaskAllStatus2 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update wait_upload_table set uploadStatus = ? where uploadStatus = ? and tenantId = ?";
        return _query;
      }
    };
    // Removes every row, with no tenant or status filter.
    this.__preparedStmtOfDeleteAllFiles = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM wait_upload_table";
        return _query;
      }
    };
    // Rows are selected by uid with '='. A NULL bound here matches no row, because NULL = NULL is
    // not true in SQL.
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE wait_upload_table SET uploadStatus = ? WHERE uid =?";
        return _query;
      }
    };
    // Stores the given value as it is, without adding to the current uploadSize, so callers must
    // pass the running total.
    this.__preparedStmtOfUpdateUploadSize = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE wait_upload_table SET uploadSize = ? WHERE uid =?";
        return _query;
      }
    };
    // The placeholders are dataAssetId, uploadSize, totalSize and filePath, then uid in the WHERE
    // clause. updateAssetInfo receives its parameters in a different order and rearranges them
    // when binding.
    this.__preparedStmtOfUpdateAssetInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE wait_upload_table SET dataAssetId = ?, uploadSize = ?, totalSize = ?, filePath = ? WHERE uid = ?";
        return _query;
      }
    };
  }

  // Returns an empty list because every column maps to a String, int, Integer or Long, none of
  // which needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Deletes the row whose id equals the entity's id, inside a transaction of its own.
  @Override
  public void delete(final CloudyDiskWaitUploadFile file) {
    // Room guard that throws when this blocking call runs inside a transaction opened through the
    // suspending transaction API.
    __db.assertNotSuspendingTransaction();
    // The delete gets its own transaction, which nests inside any transaction the caller already
    // holds.
    __db.beginTransaction();
    try {
      // handle binds the entity's id, runs the DELETE and returns the number of rows removed. That
      // count is dropped here, so callers cannot tell whether a row existed.
      __deletionAdapterOfCloudyDiskWaitUploadFile.handle(file);
      // Marking success before endTransaction is what commits the work. If handle throws, this
      // line is skipped and endTransaction rolls the work back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both paths, so the transaction is closed whether it commits or rolls back.
      __db.endTransaction();
    }
  }

  // Removes every row in the table through the shared DELETE statement.
  @Override
  public void deleteAllFiles() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released only after it
    // ends. acquire hands out the cached compiled statement, or a new one if another caller is
    // holding the cached one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFiles.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, and that number is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing frees the cached statement for the next call. Without it, each later call would
      // compile a new statement.
      __preparedStmtOfDeleteAllFiles.release(_stmt);
    }
  }

  // Deletes each given entity's row by id in a single transaction.
  @Override
  public void deleteFiles(final CloudyDiskWaitUploadFile... files) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the same DELETE once for each array element inside this one
      // transaction, so either all listed rows go or, on an exception, none do. An empty array
      // deletes nothing.
      __deletionAdapterOfCloudyDiskWaitUploadFile.handleMultiple(files);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Counts the rows whose uploadStatus is 0 or 1.
  @Override
  public int getUploadTaskNum() {
    // count(0) counts each row that passes the filter, including rows with NULL fields, since the
    // literal 0 is never NULL. A table holding rows with statuses 0, 1, 1 and 3 returns 3.
    final String _sql = "select count(0) from wait_upload_table where uploadStatus = 0 or uploadStatus=1 ";
    // Borrows a query object from a shared pool with room for zero arguments; it must be released
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used directly rather than copied into memory first, and null means
    // no cancellation signal is attached.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate query yields one row even on an empty table, so the else branch is only a
      // fallback that reports 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed first, and then release returns the query object to the pool for
      // later calls.
      _statement.release();
    }
  }

  // Inserts one entity, replacing any row that clashes on its key.
  @Override
  public void insert(final CloudyDiskWaitUploadFile file) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter runs INSERT OR REPLACE, so a clashing row is replaced as a whole, and any
      // field left null on the new entity becomes NULL in the stored row.
      __insertionAdapterOfCloudyDiskWaitUploadFile.insert(file);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts several entities as one unit of work.
  @Override
  public void insertAll(final CloudyDiskWaitUploadFile... files) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert(array) binds and runs the statement for each element in turn. All rows share this
      // transaction, so an exception on any element undoes the ones already written. An empty
      // array inserts nothing.
      __insertionAdapterOfCloudyDiskWaitUploadFile.insert(files);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every row in the table, newest uploadTime first.
  @Override
  public List<CloudyDiskWaitUploadFile> queryAll() {
    // Rows with a NULL uploadTime come last, because SQLite treats NULL as smaller than any value.
    // Rows with equal times have no defined order between them.
    final String _sql = "select * from wait_upload_table order by uploadTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the row loop only does
      // indexed reads. getColumnIndexOrThrow throws if select * no longer returns a column of that
      // name.
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfObjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "objectName");
      final int _cursorIndexOfBucketName = CursorUtil.getColumnIndexOrThrow(_cursor, "bucketName");
      final int _cursorIndexOfDiskType = CursorUtil.getColumnIndexOrThrow(_cursor, "diskType");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfDataAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "dataAssetId");
      final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfUploadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadSize");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfParamStr = CursorUtil.getColumnIndexOrThrow(_cursor, "paramStr");
      final int _cursorIndexOfPermissionInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "permissionInfo");
      final int _cursorIndexOfAssetInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "assetInfo");
      // The list is sized from getCount so it never grows while filling. An empty table gives an
      // empty list, never null.
      final List<CloudyDiskWaitUploadFile> _result = new ArrayList<CloudyDiskWaitUploadFile>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances it and reports whether
      // a row remains.
      while(_cursor.moveToNext()) {
        final CloudyDiskWaitUploadFile _item;
        // A new entity is created and filled through its setters for each row, so no two rows
        // share an entity.
        _item = new CloudyDiskWaitUploadFile();
        final String _tmpParentId;
        // Every nullable column is tested with isNull before reading, so SQL NULL becomes a Java
        // null instead of an empty string or 0.
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _item.setParentId(_tmpParentId);
        final String _tmpObjectName;
        if (_cursor.isNull(_cursorIndexOfObjectName)) {
          _tmpObjectName = null;
        } else {
          _tmpObjectName = _cursor.getString(_cursorIndexOfObjectName);
        }
        _item.setObjectName(_tmpObjectName);
        final String _tmpBucketName;
        if (_cursor.isNull(_cursorIndexOfBucketName)) {
          _tmpBucketName = null;
        } else {
          _tmpBucketName = _cursor.getString(_cursorIndexOfBucketName);
        }
        _item.setBucketName(_tmpBucketName);
        final String _tmpDiskType;
        if (_cursor.isNull(_cursorIndexOfDiskType)) {
          _tmpDiskType = null;
        } else {
          _tmpDiskType = _cursor.getString(_cursorIndexOfDiskType);
        }
        _item.setDiskType(_tmpDiskType);
        // id is read with getInt and no null check, to match the primitive int field. It is the
        // key that delete and update match on.
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpFileUrl;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        _item.setFileUrl(_tmpFileUrl);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.setFilePath(_tmpFilePath);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _item.setUid(_tmpUid);
        final String _tmpDataAssetId;
        if (_cursor.isNull(_cursorIndexOfDataAssetId)) {
          _tmpDataAssetId = null;
        } else {
          _tmpDataAssetId = _cursor.getString(_cursorIndexOfDataAssetId);
        }
        _item.setDataAssetId(_tmpDataAssetId);
        // tenantId is read into an Integer, so a NULL tenant comes back as null.
        final Integer _tmpTenantId;
        if (_cursor.isNull(_cursorIndexOfTenantId)) {
          _tmpTenantId = null;
        } else {
          _tmpTenantId = _cursor.getInt(_cursorIndexOfTenantId);
        }
        _item.setTenantId(_tmpTenantId);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _item.setFileName(_tmpFileName);
        final String _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        }
        _item.setFileType(_tmpFileType);
        // Sizes come back as Long, and a NULL column becomes null rather than 0.
        final Long _tmpUploadSize;
        if (_cursor.isNull(_cursorIndexOfUploadSize)) {
          _tmpUploadSize = null;
        } else {
          _tmpUploadSize = _cursor.getLong(_cursorIndexOfUploadSize);
        }
        _item.setUploadSize(_tmpUploadSize);
        final Long _tmpTotalSize;
        if (_cursor.isNull(_cursorIndexOfTotalSize)) {
          _tmpTotalSize = null;
        } else {
          _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
        }
        _item.setTotalSize(_tmpTotalSize);
        // uploadStatus is read as a plain int with no isNull check, to match the primitive field
        // that the adapters write.
        final int _tmpUploadStatus;
        _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
        _item.setUploadStatus(_tmpUploadStatus);
        final Long _tmpUploadTime;
        if (_cursor.isNull(_cursorIndexOfUploadTime)) {
          _tmpUploadTime = null;
        } else {
          _tmpUploadTime = _cursor.getLong(_cursorIndexOfUploadTime);
        }
        _item.setUploadTime(_tmpUploadTime);
        final String _tmpParamStr;
        if (_cursor.isNull(_cursorIndexOfParamStr)) {
          _tmpParamStr = null;
        } else {
          _tmpParamStr = _cursor.getString(_cursorIndexOfParamStr);
        }
        _item.setParamStr(_tmpParamStr);
        final String _tmpPermissionInfo;
        if (_cursor.isNull(_cursorIndexOfPermissionInfo)) {
          _tmpPermissionInfo = null;
        } else {
          _tmpPermissionInfo = _cursor.getString(_cursorIndexOfPermissionInfo);
        }
        _item.setPermissionInfo(_tmpPermissionInfo);
        final String _tmpAssetInfo;
        if (_cursor.isNull(_cursorIndexOfAssetInfo)) {
          _tmpAssetInfo = null;
        } else {
          _tmpAssetInfo = _cursor.getString(_cursorIndexOfAssetInfo);
        }
        _item.setAssetInfo(_tmpAssetInfo);
        // Rows are appended in cursor order, so the list keeps the uploadTime ordering of the SQL.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query both run even if a mapping step throws, so the
      // pooled query object is returned in every case.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns at most one row whose uid matches the numeric key, or null when none matches.
  @Override
  public CloudyDiskWaitUploadFile queryByFileId(final Integer fileId) {
    // The lookup uses the uid column, not id, and stops after one row. If several rows share a
    // uid, which one comes back is not defined, because there is no ORDER BY.
    final String _sql = "select * from wait_upload_table where uid = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null fileId binds NULL, and uid = NULL matches nothing, so the method returns null.
    if (fileId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, fileId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These are the same by-name column lookups as in queryAll; they run even when no row
      // matches.
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfObjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "objectName");
      final int _cursorIndexOfBucketName = CursorUtil.getColumnIndexOrThrow(_cursor, "bucketName");
      final int _cursorIndexOfDiskType = CursorUtil.getColumnIndexOrThrow(_cursor, "diskType");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfDataAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "dataAssetId");
      final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfUploadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadSize");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfParamStr = CursorUtil.getColumnIndexOrThrow(_cursor, "paramStr");
      final int _cursorIndexOfPermissionInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "permissionInfo");
      final int _cursorIndexOfAssetInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "assetInfo");
      final CloudyDiskWaitUploadFile _result;
      // moveToFirst returns false on an empty result, so a missing uid produces a null return
      // rather than an exception.
      if(_cursor.moveToFirst()) {
        // Only the first row is mapped; limit 1 means there is no second.
        _result = new CloudyDiskWaitUploadFile();
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _result.setParentId(_tmpParentId);
        final String _tmpObjectName;
        if (_cursor.isNull(_cursorIndexOfObjectName)) {
          _tmpObjectName = null;
        } else {
          _tmpObjectName = _cursor.getString(_cursorIndexOfObjectName);
        }
        _result.setObjectName(_tmpObjectName);
        final String _tmpBucketName;
        if (_cursor.isNull(_cursorIndexOfBucketName)) {
          _tmpBucketName = null;
        } else {
          _tmpBucketName = _cursor.getString(_cursorIndexOfBucketName);
        }
        _result.setBucketName(_tmpBucketName);
        final String _tmpDiskType;
        if (_cursor.isNull(_cursorIndexOfDiskType)) {
          _tmpDiskType = null;
        } else {
          _tmpDiskType = _cursor.getString(_cursorIndexOfDiskType);
        }
        _result.setDiskType(_tmpDiskType);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpFileUrl;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        _result.setFileUrl(_tmpFileUrl);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _result.setFilePath(_tmpFilePath);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _result.setUid(_tmpUid);
        final String _tmpDataAssetId;
        if (_cursor.isNull(_cursorIndexOfDataAssetId)) {
          _tmpDataAssetId = null;
        } else {
          _tmpDataAssetId = _cursor.getString(_cursorIndexOfDataAssetId);
        }
        _result.setDataAssetId(_tmpDataAssetId);
        final Integer _tmpTenantId;
        if (_cursor.isNull(_cursorIndexOfTenantId)) {
          _tmpTenantId = null;
        } else {
          _tmpTenantId = _cursor.getInt(_cursorIndexOfTenantId);
        }
        _result.setTenantId(_tmpTenantId);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _result.setFileName(_tmpFileName);
        final String _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        }
        _result.setFileType(_tmpFileType);
        final Long _tmpUploadSize;
        if (_cursor.isNull(_cursorIndexOfUploadSize)) {
          _tmpUploadSize = null;
        } else {
          _tmpUploadSize = _cursor.getLong(_cursorIndexOfUploadSize);
        }
        _result.setUploadSize(_tmpUploadSize);
        final Long _tmpTotalSize;
        if (_cursor.isNull(_cursorIndexOfTotalSize)) {
          _tmpTotalSize = null;
        } else {
          _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
        }
        _result.setTotalSize(_tmpTotalSize);
        final int _tmpUploadStatus;
        _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
        _result.setUploadStatus(_tmpUploadStatus);
        final Long _tmpUploadTime;
        if (_cursor.isNull(_cursorIndexOfUploadTime)) {
          _tmpUploadTime = null;
        } else {
          _tmpUploadTime = _cursor.getLong(_cursorIndexOfUploadTime);
        }
        _result.setUploadTime(_tmpUploadTime);
        final String _tmpParamStr;
        if (_cursor.isNull(_cursorIndexOfParamStr)) {
          _tmpParamStr = null;
        } else {
          _tmpParamStr = _cursor.getString(_cursorIndexOfParamStr);
        }
        _result.setParamStr(_tmpParamStr);
        final String _tmpPermissionInfo;
        if (_cursor.isNull(_cursorIndexOfPermissionInfo)) {
          _tmpPermissionInfo = null;
        } else {
          _tmpPermissionInfo = _cursor.getString(_cursorIndexOfPermissionInfo);
        }
        _result.setPermissionInfo(_tmpPermissionInfo);
        final String _tmpAssetInfo;
        if (_cursor.isNull(_cursorIndexOfAssetInfo)) {
          _tmpAssetInfo = null;
        } else {
          _tmpAssetInfo = _cursor.getString(_cursorIndexOfAssetInfo);
        }
        _result.setAssetInfo(_tmpAssetInfo);
      } else {
        // When nothing matches, callers receive null and must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows whose uploadStatus is any of the given values, sorted by dataAssetId.
  @Override
  public List<CloudyDiskWaitUploadFile> queryByInStatus(final int... status) {
    // The SQL is built on each call because the IN list needs one placeholder per status value, so
    // the statement text changes with the array length.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from wait_upload_table where uploadStatus in (");
    // An empty array produces in (), which SQLite accepts and which matches no row, so the result
    // is an empty list.
    final int _inputSize = status.length;
    // appendPlaceholders writes n question marks separated by commas. For status {0, 1}, the SQL
    // becomes select * from wait_upload_table where uploadStatus in (?,?) order by dataAssetId.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by dataAssetId");
    final String _sql = _stringBuilder.toString();
    // The query object is acquired with exactly as many argument slots as placeholders, so the
    // loop below fills them all.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    // Values are bound at positions 1 to n in array order. With {0, 1}, position 1 gets 0 and
    // position 2 gets 1.
    for (int _item : status) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfObjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "objectName");
      final int _cursorIndexOfBucketName = CursorUtil.getColumnIndexOrThrow(_cursor, "bucketName");
      final int _cursorIndexOfDiskType = CursorUtil.getColumnIndexOrThrow(_cursor, "diskType");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfDataAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "dataAssetId");
      final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfUploadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadSize");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfParamStr = CursorUtil.getColumnIndexOrThrow(_cursor, "paramStr");
      final int _cursorIndexOfPermissionInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "permissionInfo");
      final int _cursorIndexOfAssetInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "assetInfo");
      // Result order comes from order by dataAssetId, a text column. Text sorts character by
      // character, so "10" comes before "9", and rows with a NULL dataAssetId come first.
      final List<CloudyDiskWaitUploadFile> _result = new ArrayList<CloudyDiskWaitUploadFile>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CloudyDiskWaitUploadFile _item_1;
        _item_1 = new CloudyDiskWaitUploadFile();
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _item_1.setParentId(_tmpParentId);
        final String _tmpObjectName;
        if (_cursor.isNull(_cursorIndexOfObjectName)) {
          _tmpObjectName = null;
        } else {
          _tmpObjectName = _cursor.getString(_cursorIndexOfObjectName);
        }
        _item_1.setObjectName(_tmpObjectName);
        final String _tmpBucketName;
        if (_cursor.isNull(_cursorIndexOfBucketName)) {
          _tmpBucketName = null;
        } else {
          _tmpBucketName = _cursor.getString(_cursorIndexOfBucketName);
        }
        _item_1.setBucketName(_tmpBucketName);
        final String _tmpDiskType;
        if (_cursor.isNull(_cursorIndexOfDiskType)) {
          _tmpDiskType = null;
        } else {
          _tmpDiskType = _cursor.getString(_cursorIndexOfDiskType);
        }
        _item_1.setDiskType(_tmpDiskType);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpFileUrl;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        _item_1.setFileUrl(_tmpFileUrl);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item_1.setFilePath(_tmpFilePath);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _item_1.setUid(_tmpUid);
        // dataAssetId is mapped like the other text columns, and it is also this query's sort key.
        final String _tmpDataAssetId;
        if (_cursor.isNull(_cursorIndexOfDataAssetId)) {
          _tmpDataAssetId = null;
        } else {
          _tmpDataAssetId = _cursor.getString(_cursorIndexOfDataAssetId);
        }
        _item_1.setDataAssetId(_tmpDataAssetId);
        final Integer _tmpTenantId;
        if (_cursor.isNull(_cursorIndexOfTenantId)) {
          _tmpTenantId = null;
        } else {
          _tmpTenantId = _cursor.getInt(_cursorIndexOfTenantId);
        }
        _item_1.setTenantId(_tmpTenantId);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _item_1.setFileName(_tmpFileName);
        final String _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        }
        _item_1.setFileType(_tmpFileType);
        final Long _tmpUploadSize;
        if (_cursor.isNull(_cursorIndexOfUploadSize)) {
          _tmpUploadSize = null;
        } else {
          _tmpUploadSize = _cursor.getLong(_cursorIndexOfUploadSize);
        }
        _item_1.setUploadSize(_tmpUploadSize);
        final Long _tmpTotalSize;
        if (_cursor.isNull(_cursorIndexOfTotalSize)) {
          _tmpTotalSize = null;
        } else {
          _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
        }
        _item_1.setTotalSize(_tmpTotalSize);
        final int _tmpUploadStatus;
        _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
        _item_1.setUploadStatus(_tmpUploadStatus);
        final Long _tmpUploadTime;
        if (_cursor.isNull(_cursorIndexOfUploadTime)) {
          _tmpUploadTime = null;
        } else {
          _tmpUploadTime = _cursor.getLong(_cursorIndexOfUploadTime);
        }
        _item_1.setUploadTime(_tmpUploadTime);
        final String _tmpParamStr;
        if (_cursor.isNull(_cursorIndexOfParamStr)) {
          _tmpParamStr = null;
        } else {
          _tmpParamStr = _cursor.getString(_cursorIndexOfParamStr);
        }
        _item_1.setParamStr(_tmpParamStr);
        final String _tmpPermissionInfo;
        if (_cursor.isNull(_cursorIndexOfPermissionInfo)) {
          _tmpPermissionInfo = null;
        } else {
          _tmpPermissionInfo = _cursor.getString(_cursorIndexOfPermissionInfo);
        }
        _item_1.setPermissionInfo(_tmpPermissionInfo);
        final String _tmpAssetInfo;
        if (_cursor.isNull(_cursorIndexOfAssetInfo)) {
          _tmpAssetInfo = null;
        } else {
          _tmpAssetInfo = _cursor.getString(_cursorIndexOfAssetInfo);
        }
        _item_1.setAssetInfo(_tmpAssetInfo);
        // Entities are added in the order the cursor returns them, which is dataAssetId order.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows whose uploadStatus is none of the given values, sorted by dataAssetId.
  @Override
  public List<CloudyDiskWaitUploadFile> queryByNotStatus(final int... status) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // NOT IN keeps every row whose status is absent from the array. For {2, 3}, a table with
    // statuses 0, 2, 3 and 5 returns the rows with 0 and 5.
    _stringBuilder.append("select * from wait_upload_table where uploadStatus not in (");
    // An empty array produces not in (), which is true for every row, so the whole table is
    // returned.
    final int _inputSize = status.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by dataAssetId");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    // Each excluded status is bound at positions 1 to n in array order, the same way as in
    // queryByInStatus.
    for (int _item : status) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfObjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "objectName");
      final int _cursorIndexOfBucketName = CursorUtil.getColumnIndexOrThrow(_cursor, "bucketName");
      final int _cursorIndexOfDiskType = CursorUtil.getColumnIndexOrThrow(_cursor, "diskType");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfDataAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "dataAssetId");
      final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfUploadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadSize");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfParamStr = CursorUtil.getColumnIndexOrThrow(_cursor, "paramStr");
      final int _cursorIndexOfPermissionInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "permissionInfo");
      final int _cursorIndexOfAssetInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "assetInfo");
      // The list is sized from the cursor count. An empty table, or a filter that excludes
      // everything, yields an empty list rather than null.
      final List<CloudyDiskWaitUploadFile> _result = new ArrayList<CloudyDiskWaitUploadFile>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CloudyDiskWaitUploadFile _item_1;
        _item_1 = new CloudyDiskWaitUploadFile();
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _item_1.setParentId(_tmpParentId);
        final String _tmpObjectName;
        if (_cursor.isNull(_cursorIndexOfObjectName)) {
          _tmpObjectName = null;
        } else {
          _tmpObjectName = _cursor.getString(_cursorIndexOfObjectName);
        }
        _item_1.setObjectName(_tmpObjectName);
        final String _tmpBucketName;
        if (_cursor.isNull(_cursorIndexOfBucketName)) {
          _tmpBucketName = null;
        } else {
          _tmpBucketName = _cursor.getString(_cursorIndexOfBucketName);
        }
        _item_1.setBucketName(_tmpBucketName);
        final String _tmpDiskType;
        if (_cursor.isNull(_cursorIndexOfDiskType)) {
          _tmpDiskType = null;
        } else {
          _tmpDiskType = _cursor.getString(_cursorIndexOfDiskType);
        }
        _item_1.setDiskType(_tmpDiskType);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpFileUrl;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        _item_1.setFileUrl(_tmpFileUrl);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item_1.setFilePath(_tmpFilePath);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _item_1.setUid(_tmpUid);
        final String _tmpDataAssetId;
        if (_cursor.isNull(_cursorIndexOfDataAssetId)) {
          _tmpDataAssetId = null;
        } else {
          _tmpDataAssetId = _cursor.getString(_cursorIndexOfDataAssetId);
        }
        _item_1.setDataAssetId(_tmpDataAssetId);
        final Integer _tmpTenantId;
        if (_cursor.isNull(_cursorIndexOfTenantId)) {
          _tmpTenantId = null;
        } else {
          _tmpTenantId = _cursor.getInt(_cursorIndexOfTenantId);
        }
        _item_1.setTenantId(_tmpTenantId);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _item_1.setFileName(_tmpFileName);
        final String _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        }
        _item_1.setFileType(_tmpFileType);
        final Long _tmpUploadSize;
        if (_cursor.isNull(_cursorIndexOfUploadSize)) {
          _tmpUploadSize = null;
        } else {
          _tmpUploadSize = _cursor.getLong(_cursorIndexOfUploadSize);
        }
        _item_1.setUploadSize(_tmpUploadSize);
        final Long _tmpTotalSize;
        if (_cursor.isNull(_cursorIndexOfTotalSize)) {
          _tmpTotalSize = null;
        } else {
          _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
        }
        _item_1.setTotalSize(_tmpTotalSize);
        final int _tmpUploadStatus;
        _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
        _item_1.setUploadStatus(_tmpUploadStatus);
        final Long _tmpUploadTime;
        if (_cursor.isNull(_cursorIndexOfUploadTime)) {
          _tmpUploadTime = null;
        } else {
          _tmpUploadTime = _cursor.getLong(_cursorIndexOfUploadTime);
        }
        _item_1.setUploadTime(_tmpUploadTime);
        final String _tmpParamStr;
        if (_cursor.isNull(_cursorIndexOfParamStr)) {
          _tmpParamStr = null;
        } else {
          _tmpParamStr = _cursor.getString(_cursorIndexOfParamStr);
        }
        _item_1.setParamStr(_tmpParamStr);
        final String _tmpPermissionInfo;
        if (_cursor.isNull(_cursorIndexOfPermissionInfo)) {
          _tmpPermissionInfo = null;
        } else {
          _tmpPermissionInfo = _cursor.getString(_cursorIndexOfPermissionInfo);
        }
        _item_1.setPermissionInfo(_tmpPermissionInfo);
        final String _tmpAssetInfo;
        if (_cursor.isNull(_cursorIndexOfAssetInfo)) {
          _tmpAssetInfo = null;
        } else {
          _tmpAssetInfo = _cursor.getString(_cursorIndexOfAssetInfo);
        }
        _item_1.setAssetInfo(_tmpAssetInfo);
        // Each mapped entity holds only copied values, so the list stays usable after the cursor
        // is closed below.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns at most one row whose uid equals the given text key, or null when none matches.
  @Override
  public CloudyDiskWaitUploadFile queryByShareId(final String shareId) {
    // The SQL is the same as in queryByFileId, but here the key is bound as a String rather than a
    // number.
    final String _sql = "select * from wait_upload_table where uid = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null shareId binds NULL and returns null, since uid = NULL matches no row.
    if (shareId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, shareId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfObjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "objectName");
      final int _cursorIndexOfBucketName = CursorUtil.getColumnIndexOrThrow(_cursor, "bucketName");
      final int _cursorIndexOfDiskType = CursorUtil.getColumnIndexOrThrow(_cursor, "diskType");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfDataAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "dataAssetId");
      final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfUploadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadSize");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfParamStr = CursorUtil.getColumnIndexOrThrow(_cursor, "paramStr");
      final int _cursorIndexOfPermissionInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "permissionInfo");
      final int _cursorIndexOfAssetInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "assetInfo");
      final CloudyDiskWaitUploadFile _result;
      // An empty result leaves _result null; otherwise exactly one entity is built from the first
      // row.
      if(_cursor.moveToFirst()) {
        _result = new CloudyDiskWaitUploadFile();
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _result.setParentId(_tmpParentId);
        final String _tmpObjectName;
        if (_cursor.isNull(_cursorIndexOfObjectName)) {
          _tmpObjectName = null;
        } else {
          _tmpObjectName = _cursor.getString(_cursorIndexOfObjectName);
        }
        _result.setObjectName(_tmpObjectName);
        final String _tmpBucketName;
        if (_cursor.isNull(_cursorIndexOfBucketName)) {
          _tmpBucketName = null;
        } else {
          _tmpBucketName = _cursor.getString(_cursorIndexOfBucketName);
        }
        _result.setBucketName(_tmpBucketName);
        final String _tmpDiskType;
        if (_cursor.isNull(_cursorIndexOfDiskType)) {
          _tmpDiskType = null;
        } else {
          _tmpDiskType = _cursor.getString(_cursorIndexOfDiskType);
        }
        _result.setDiskType(_tmpDiskType);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpFileUrl;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        _result.setFileUrl(_tmpFileUrl);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _result.setFilePath(_tmpFilePath);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _result.setUid(_tmpUid);
        final String _tmpDataAssetId;
        if (_cursor.isNull(_cursorIndexOfDataAssetId)) {
          _tmpDataAssetId = null;
        } else {
          _tmpDataAssetId = _cursor.getString(_cursorIndexOfDataAssetId);
        }
        _result.setDataAssetId(_tmpDataAssetId);
        final Integer _tmpTenantId;
        if (_cursor.isNull(_cursorIndexOfTenantId)) {
          _tmpTenantId = null;
        } else {
          _tmpTenantId = _cursor.getInt(_cursorIndexOfTenantId);
        }
        _result.setTenantId(_tmpTenantId);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _result.setFileName(_tmpFileName);
        final String _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        }
        _result.setFileType(_tmpFileType);
        final Long _tmpUploadSize;
        if (_cursor.isNull(_cursorIndexOfUploadSize)) {
          _tmpUploadSize = null;
        } else {
          _tmpUploadSize = _cursor.getLong(_cursorIndexOfUploadSize);
        }
        _result.setUploadSize(_tmpUploadSize);
        final Long _tmpTotalSize;
        if (_cursor.isNull(_cursorIndexOfTotalSize)) {
          _tmpTotalSize = null;
        } else {
          _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
        }
        _result.setTotalSize(_tmpTotalSize);
        final int _tmpUploadStatus;
        _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
        _result.setUploadStatus(_tmpUploadStatus);
        final Long _tmpUploadTime;
        if (_cursor.isNull(_cursorIndexOfUploadTime)) {
          _tmpUploadTime = null;
        } else {
          _tmpUploadTime = _cursor.getLong(_cursorIndexOfUploadTime);
        }
        _result.setUploadTime(_tmpUploadTime);
        final String _tmpParamStr;
        if (_cursor.isNull(_cursorIndexOfParamStr)) {
          _tmpParamStr = null;
        } else {
          _tmpParamStr = _cursor.getString(_cursorIndexOfParamStr);
        }
        _result.setParamStr(_tmpParamStr);
        final String _tmpPermissionInfo;
        if (_cursor.isNull(_cursorIndexOfPermissionInfo)) {
          _tmpPermissionInfo = null;
        } else {
          _tmpPermissionInfo = _cursor.getString(_cursorIndexOfPermissionInfo);
        }
        _result.setPermissionInfo(_tmpPermissionInfo);
        final String _tmpAssetInfo;
        if (_cursor.isNull(_cursorIndexOfAssetInfo)) {
          _tmpAssetInfo = null;
        } else {
          _tmpAssetInfo = _cursor.getString(_cursorIndexOfAssetInfo);
        }
        _result.setAssetInfo(_tmpAssetInfo);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows with one exact uploadStatus, sorted by dataAssetId.
  @Override
  public List<CloudyDiskWaitUploadFile> queryByStatus(final int status) {
    // The SQL is fixed with one placeholder, unlike queryByInStatus, so its text does not change
    // between calls. For status 2, it returns every row whose uploadStatus is 2.
    final String _sql = "select * from wait_upload_table where uploadStatus = ? order by dataAssetId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The single placeholder sits at position 1, the only argument slot acquired above.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfObjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "objectName");
      final int _cursorIndexOfBucketName = CursorUtil.getColumnIndexOrThrow(_cursor, "bucketName");
      final int _cursorIndexOfDiskType = CursorUtil.getColumnIndexOrThrow(_cursor, "diskType");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfDataAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "dataAssetId");
      final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfUploadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadSize");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfParamStr = CursorUtil.getColumnIndexOrThrow(_cursor, "paramStr");
      final int _cursorIndexOfPermissionInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "permissionInfo");
      final int _cursorIndexOfAssetInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "assetInfo");
      // An empty match gives an empty list; this method never returns null.
      final List<CloudyDiskWaitUploadFile> _result = new ArrayList<CloudyDiskWaitUploadFile>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CloudyDiskWaitUploadFile _item;
        _item = new CloudyDiskWaitUploadFile();
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _item.setParentId(_tmpParentId);
        final String _tmpObjectName;
        if (_cursor.isNull(_cursorIndexOfObjectName)) {
          _tmpObjectName = null;
        } else {
          _tmpObjectName = _cursor.getString(_cursorIndexOfObjectName);
        }
        _item.setObjectName(_tmpObjectName);
        final String _tmpBucketName;
        if (_cursor.isNull(_cursorIndexOfBucketName)) {
          _tmpBucketName = null;
        } else {
          _tmpBucketName = _cursor.getString(_cursorIndexOfBucketName);
        }
        _item.setBucketName(_tmpBucketName);
        final String _tmpDiskType;
        if (_cursor.isNull(_cursorIndexOfDiskType)) {
          _tmpDiskType = null;
        } else {
          _tmpDiskType = _cursor.getString(_cursorIndexOfDiskType);
        }
        _item.setDiskType(_tmpDiskType);
        // The id read back here is what the WHERE id clauses of delete and update use, so a
        // returned entity can be changed and passed straight to update.
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpFileUrl;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        _item.setFileUrl(_tmpFileUrl);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.setFilePath(_tmpFilePath);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _item.setUid(_tmpUid);
        final String _tmpDataAssetId;
        if (_cursor.isNull(_cursorIndexOfDataAssetId)) {
          _tmpDataAssetId = null;
        } else {
          _tmpDataAssetId = _cursor.getString(_cursorIndexOfDataAssetId);
        }
        _item.setDataAssetId(_tmpDataAssetId);
        final Integer _tmpTenantId;
        if (_cursor.isNull(_cursorIndexOfTenantId)) {
          _tmpTenantId = null;
        } else {
          _tmpTenantId = _cursor.getInt(_cursorIndexOfTenantId);
        }
        _item.setTenantId(_tmpTenantId);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _item.setFileName(_tmpFileName);
        final String _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        }
        _item.setFileType(_tmpFileType);
        final Long _tmpUploadSize;
        if (_cursor.isNull(_cursorIndexOfUploadSize)) {
          _tmpUploadSize = null;
        } else {
          _tmpUploadSize = _cursor.getLong(_cursorIndexOfUploadSize);
        }
        _item.setUploadSize(_tmpUploadSize);
        final Long _tmpTotalSize;
        if (_cursor.isNull(_cursorIndexOfTotalSize)) {
          _tmpTotalSize = null;
        } else {
          _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
        }
        _item.setTotalSize(_tmpTotalSize);
        final int _tmpUploadStatus;
        _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
        _item.setUploadStatus(_tmpUploadStatus);
        final Long _tmpUploadTime;
        if (_cursor.isNull(_cursorIndexOfUploadTime)) {
          _tmpUploadTime = null;
        } else {
          _tmpUploadTime = _cursor.getLong(_cursorIndexOfUploadTime);
        }
        _item.setUploadTime(_tmpUploadTime);
        final String _tmpParamStr;
        if (_cursor.isNull(_cursorIndexOfParamStr)) {
          _tmpParamStr = null;
        } else {
          _tmpParamStr = _cursor.getString(_cursorIndexOfParamStr);
        }
        _item.setParamStr(_tmpParamStr);
        final String _tmpPermissionInfo;
        if (_cursor.isNull(_cursorIndexOfPermissionInfo)) {
          _tmpPermissionInfo = null;
        } else {
          _tmpPermissionInfo = _cursor.getString(_cursorIndexOfPermissionInfo);
        }
        _item.setPermissionInfo(_tmpPermissionInfo);
        final String _tmpAssetInfo;
        if (_cursor.isNull(_cursorIndexOfAssetInfo)) {
          _tmpAssetInfo = null;
        } else {
          _tmpAssetInfo = _cursor.getString(_cursorIndexOfAssetInfo);
        }
        _item.setAssetInfo(_tmpAssetInfo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows for one tenant, sorted by dataAssetId.
  @Override
  public List<CloudyDiskWaitUploadFile> queryByTenant(final int tenantId) {
    // Rows whose tenantId is NULL never match, whatever value is passed, because comparing NULL
    // with = is not true.
    final String _sql = "select * from wait_upload_table where tenantId =? order by dataAssetId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int tenant is widened to long for binding.
    _statement.bindLong(_argIndex, tenantId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfObjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "objectName");
      final int _cursorIndexOfBucketName = CursorUtil.getColumnIndexOrThrow(_cursor, "bucketName");
      final int _cursorIndexOfDiskType = CursorUtil.getColumnIndexOrThrow(_cursor, "diskType");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfDataAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "dataAssetId");
      final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfUploadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadSize");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfParamStr = CursorUtil.getColumnIndexOrThrow(_cursor, "paramStr");
      final int _cursorIndexOfPermissionInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "permissionInfo");
      final int _cursorIndexOfAssetInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "assetInfo");
      final List<CloudyDiskWaitUploadFile> _result = new ArrayList<CloudyDiskWaitUploadFile>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CloudyDiskWaitUploadFile _item;
        _item = new CloudyDiskWaitUploadFile();
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _item.setParentId(_tmpParentId);
        final String _tmpObjectName;
        if (_cursor.isNull(_cursorIndexOfObjectName)) {
          _tmpObjectName = null;
        } else {
          _tmpObjectName = _cursor.getString(_cursorIndexOfObjectName);
        }
        _item.setObjectName(_tmpObjectName);
        final String _tmpBucketName;
        if (_cursor.isNull(_cursorIndexOfBucketName)) {
          _tmpBucketName = null;
        } else {
          _tmpBucketName = _cursor.getString(_cursorIndexOfBucketName);
        }
        _item.setBucketName(_tmpBucketName);
        final String _tmpDiskType;
        if (_cursor.isNull(_cursorIndexOfDiskType)) {
          _tmpDiskType = null;
        } else {
          _tmpDiskType = _cursor.getString(_cursorIndexOfDiskType);
        }
        _item.setDiskType(_tmpDiskType);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpFileUrl;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        _item.setFileUrl(_tmpFileUrl);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.setFilePath(_tmpFilePath);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _item.setUid(_tmpUid);
        final String _tmpDataAssetId;
        if (_cursor.isNull(_cursorIndexOfDataAssetId)) {
          _tmpDataAssetId = null;
        } else {
          _tmpDataAssetId = _cursor.getString(_cursorIndexOfDataAssetId);
        }
        _item.setDataAssetId(_tmpDataAssetId);
        // Every entity in this result has a tenantId equal to the argument, because NULL tenants
        // cannot pass the filter.
        final Integer _tmpTenantId;
        if (_cursor.isNull(_cursorIndexOfTenantId)) {
          _tmpTenantId = null;
        } else {
          _tmpTenantId = _cursor.getInt(_cursorIndexOfTenantId);
        }
        _item.setTenantId(_tmpTenantId);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _item.setFileName(_tmpFileName);
        final String _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        }
        _item.setFileType(_tmpFileType);
        final Long _tmpUploadSize;
        if (_cursor.isNull(_cursorIndexOfUploadSize)) {
          _tmpUploadSize = null;
        } else {
          _tmpUploadSize = _cursor.getLong(_cursorIndexOfUploadSize);
        }
        _item.setUploadSize(_tmpUploadSize);
        final Long _tmpTotalSize;
        if (_cursor.isNull(_cursorIndexOfTotalSize)) {
          _tmpTotalSize = null;
        } else {
          _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
        }
        _item.setTotalSize(_tmpTotalSize);
        final int _tmpUploadStatus;
        _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
        _item.setUploadStatus(_tmpUploadStatus);
        final Long _tmpUploadTime;
        if (_cursor.isNull(_cursorIndexOfUploadTime)) {
          _tmpUploadTime = null;
        } else {
          _tmpUploadTime = _cursor.getLong(_cursorIndexOfUploadTime);
        }
        _item.setUploadTime(_tmpUploadTime);
        final String _tmpParamStr;
        if (_cursor.isNull(_cursorIndexOfParamStr)) {
          _tmpParamStr = null;
        } else {
          _tmpParamStr = _cursor.getString(_cursorIndexOfParamStr);
        }
        _item.setParamStr(_tmpParamStr);
        final String _tmpPermissionInfo;
        if (_cursor.isNull(_cursorIndexOfPermissionInfo)) {
          _tmpPermissionInfo = null;
        } else {
          _tmpPermissionInfo = _cursor.getString(_cursorIndexOfPermissionInfo);
        }
        _item.setPermissionInfo(_tmpPermissionInfo);
        final String _tmpAssetInfo;
        if (_cursor.isNull(_cursorIndexOfAssetInfo)) {
          _tmpAssetInfo = null;
        } else {
          _tmpAssetInfo = _cursor.getString(_cursorIndexOfAssetInfo);
        }
        _item.setAssetInfo(_tmpAssetInfo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one tenant's rows whose uploadStatus is any of the given values, sorted by
  // dataAssetId.
  @Override
  public List<CloudyDiskWaitUploadFile> queryByTenantStatus(int tenantId,
      final int... status) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The tenant placeholder is fixed text, and only the IN list that follows varies in length.
    _stringBuilder.append("select * from wait_upload_table where tenantId =");
    _stringBuilder.append("?");
    _stringBuilder.append(" and uploadStatus in (");
    final int _inputSize = status.length;
    // An empty status array produces in (), so no row matches and the result is empty, whatever
    // the tenant.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by dataAssetId");
    final String _sql = _stringBuilder.toString();
    // One slot holds tenantId and one more holds each status. For tenantId 7 and status {2, 3},
    // that gives 3 slots, with 7 at position 1, 2 at position 2 and 3 at position 3.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tenantId);
    // Status values start at position 2 because position 1 holds the tenant.
    _argIndex = 2;
    for (int _item : status) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfObjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "objectName");
      final int _cursorIndexOfBucketName = CursorUtil.getColumnIndexOrThrow(_cursor, "bucketName");
      final int _cursorIndexOfDiskType = CursorUtil.getColumnIndexOrThrow(_cursor, "diskType");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfDataAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "dataAssetId");
      final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfUploadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadSize");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfParamStr = CursorUtil.getColumnIndexOrThrow(_cursor, "paramStr");
      final int _cursorIndexOfPermissionInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "permissionInfo");
      final int _cursorIndexOfAssetInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "assetInfo");
      final List<CloudyDiskWaitUploadFile> _result = new ArrayList<CloudyDiskWaitUploadFile>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CloudyDiskWaitUploadFile _item_1;
        _item_1 = new CloudyDiskWaitUploadFile();
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _item_1.setParentId(_tmpParentId);
        final String _tmpObjectName;
        if (_cursor.isNull(_cursorIndexOfObjectName)) {
          _tmpObjectName = null;
        } else {
          _tmpObjectName = _cursor.getString(_cursorIndexOfObjectName);
        }
        _item_1.setObjectName(_tmpObjectName);
        final String _tmpBucketName;
        if (_cursor.isNull(_cursorIndexOfBucketName)) {
          _tmpBucketName = null;
        } else {
          _tmpBucketName = _cursor.getString(_cursorIndexOfBucketName);
        }
        _item_1.setBucketName(_tmpBucketName);
        final String _tmpDiskType;
        if (_cursor.isNull(_cursorIndexOfDiskType)) {
          _tmpDiskType = null;
        } else {
          _tmpDiskType = _cursor.getString(_cursorIndexOfDiskType);
        }
        _item_1.setDiskType(_tmpDiskType);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpFileUrl;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        _item_1.setFileUrl(_tmpFileUrl);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item_1.setFilePath(_tmpFilePath);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _item_1.setUid(_tmpUid);
        final String _tmpDataAssetId;
        if (_cursor.isNull(_cursorIndexOfDataAssetId)) {
          _tmpDataAssetId = null;
        } else {
          _tmpDataAssetId = _cursor.getString(_cursorIndexOfDataAssetId);
        }
        _item_1.setDataAssetId(_tmpDataAssetId);
        final Integer _tmpTenantId;
        if (_cursor.isNull(_cursorIndexOfTenantId)) {
          _tmpTenantId = null;
        } else {
          _tmpTenantId = _cursor.getInt(_cursorIndexOfTenantId);
        }
        _item_1.setTenantId(_tmpTenantId);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _item_1.setFileName(_tmpFileName);
        final String _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        }
        _item_1.setFileType(_tmpFileType);
        final Long _tmpUploadSize;
        if (_cursor.isNull(_cursorIndexOfUploadSize)) {
          _tmpUploadSize = null;
        } else {
          _tmpUploadSize = _cursor.getLong(_cursorIndexOfUploadSize);
        }
        _item_1.setUploadSize(_tmpUploadSize);
        final Long _tmpTotalSize;
        if (_cursor.isNull(_cursorIndexOfTotalSize)) {
          _tmpTotalSize = null;
        } else {
          _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
        }
        _item_1.setTotalSize(_tmpTotalSize);
        // The status read back is always one of the requested values, since the IN filter admits
        // no others.
        final int _tmpUploadStatus;
        _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
        _item_1.setUploadStatus(_tmpUploadStatus);
        final Long _tmpUploadTime;
        if (_cursor.isNull(_cursorIndexOfUploadTime)) {
          _tmpUploadTime = null;
        } else {
          _tmpUploadTime = _cursor.getLong(_cursorIndexOfUploadTime);
        }
        _item_1.setUploadTime(_tmpUploadTime);
        final String _tmpParamStr;
        if (_cursor.isNull(_cursorIndexOfParamStr)) {
          _tmpParamStr = null;
        } else {
          _tmpParamStr = _cursor.getString(_cursorIndexOfParamStr);
        }
        _item_1.setParamStr(_tmpParamStr);
        final String _tmpPermissionInfo;
        if (_cursor.isNull(_cursorIndexOfPermissionInfo)) {
          _tmpPermissionInfo = null;
        } else {
          _tmpPermissionInfo = _cursor.getString(_cursorIndexOfPermissionInfo);
        }
        _item_1.setPermissionInfo(_tmpPermissionInfo);
        final String _tmpAssetInfo;
        if (_cursor.isNull(_cursorIndexOfAssetInfo)) {
          _tmpAssetInfo = null;
        } else {
          _tmpAssetInfo = _cursor.getString(_cursorIndexOfAssetInfo);
        }
        _item_1.setAssetInfo(_tmpAssetInfo);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows whose uid is in the given list, sorted by dataAssetId.
  @Override
  public List<CloudyDiskWaitUploadFile> queryByUIds(final List<String> uIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list gets one placeholder per list element. Duplicate ids in the list do not
    // duplicate rows, because IN only tests membership.
    _stringBuilder.append("select * from wait_upload_table where uid IN (");
    // uIds must not be null, since its size is read immediately. An empty list produces in (), so
    // the result is empty.
    final int _inputSize = uIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by dataAssetId");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : uIds) {
      // A null element binds NULL, which never equals any uid, so it adds no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfObjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "objectName");
      final int _cursorIndexOfBucketName = CursorUtil.getColumnIndexOrThrow(_cursor, "bucketName");
      final int _cursorIndexOfDiskType = CursorUtil.getColumnIndexOrThrow(_cursor, "diskType");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfDataAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "dataAssetId");
      final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfUploadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadSize");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfParamStr = CursorUtil.getColumnIndexOrThrow(_cursor, "paramStr");
      final int _cursorIndexOfPermissionInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "permissionInfo");
      final int _cursorIndexOfAssetInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "assetInfo");
      final List<CloudyDiskWaitUploadFile> _result = new ArrayList<CloudyDiskWaitUploadFile>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CloudyDiskWaitUploadFile _item_1;
        _item_1 = new CloudyDiskWaitUploadFile();
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _item_1.setParentId(_tmpParentId);
        final String _tmpObjectName;
        if (_cursor.isNull(_cursorIndexOfObjectName)) {
          _tmpObjectName = null;
        } else {
          _tmpObjectName = _cursor.getString(_cursorIndexOfObjectName);
        }
        _item_1.setObjectName(_tmpObjectName);
        final String _tmpBucketName;
        if (_cursor.isNull(_cursorIndexOfBucketName)) {
          _tmpBucketName = null;
        } else {
          _tmpBucketName = _cursor.getString(_cursorIndexOfBucketName);
        }
        _item_1.setBucketName(_tmpBucketName);
        final String _tmpDiskType;
        if (_cursor.isNull(_cursorIndexOfDiskType)) {
          _tmpDiskType = null;
        } else {
          _tmpDiskType = _cursor.getString(_cursorIndexOfDiskType);
        }
        _item_1.setDiskType(_tmpDiskType);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpFileUrl;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        _item_1.setFileUrl(_tmpFileUrl);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item_1.setFilePath(_tmpFilePath);
        // The result follows dataAssetId order, not the order of uIds, so callers that need to
        // pair results with requested ids must match on the uid read back here.
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _item_1.setUid(_tmpUid);
        final String _tmpDataAssetId;
        if (_cursor.isNull(_cursorIndexOfDataAssetId)) {
          _tmpDataAssetId = null;
        } else {
          _tmpDataAssetId = _cursor.getString(_cursorIndexOfDataAssetId);
        }
        _item_1.setDataAssetId(_tmpDataAssetId);
        final Integer _tmpTenantId;
        if (_cursor.isNull(_cursorIndexOfTenantId)) {
          _tmpTenantId = null;
        } else {
          _tmpTenantId = _cursor.getInt(_cursorIndexOfTenantId);
        }
        _item_1.setTenantId(_tmpTenantId);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _item_1.setFileName(_tmpFileName);
        final String _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        }
        _item_1.setFileType(_tmpFileType);
        final Long _tmpUploadSize;
        if (_cursor.isNull(_cursorIndexOfUploadSize)) {
          _tmpUploadSize = null;
        } else {
          _tmpUploadSize = _cursor.getLong(_cursorIndexOfUploadSize);
        }
        _item_1.setUploadSize(_tmpUploadSize);
        final Long _tmpTotalSize;
        if (_cursor.isNull(_cursorIndexOfTotalSize)) {
          _tmpTotalSize = null;
        } else {
          _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
        }
        _item_1.setTotalSize(_tmpTotalSize);
        final int _tmpUploadStatus;
        _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
        _item_1.setUploadStatus(_tmpUploadStatus);
        final Long _tmpUploadTime;
        if (_cursor.isNull(_cursorIndexOfUploadTime)) {
          _tmpUploadTime = null;
        } else {
          _tmpUploadTime = _cursor.getLong(_cursorIndexOfUploadTime);
        }
        _item_1.setUploadTime(_tmpUploadTime);
        final String _tmpParamStr;
        if (_cursor.isNull(_cursorIndexOfParamStr)) {
          _tmpParamStr = null;
        } else {
          _tmpParamStr = _cursor.getString(_cursorIndexOfParamStr);
        }
        _item_1.setParamStr(_tmpParamStr);
        final String _tmpPermissionInfo;
        if (_cursor.isNull(_cursorIndexOfPermissionInfo)) {
          _tmpPermissionInfo = null;
        } else {
          _tmpPermissionInfo = _cursor.getString(_cursorIndexOfPermissionInfo);
        }
        _item_1.setPermissionInfo(_tmpPermissionInfo);
        final String _tmpAssetInfo;
        if (_cursor.isNull(_cursorIndexOfAssetInfo)) {
          _tmpAssetInfo = null;
        } else {
          _tmpAssetInfo = _cursor.getString(_cursorIndexOfAssetInfo);
        }
        _item_1.setAssetInfo(_tmpAssetInfo);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns at most one row whose fileUrl matches, or null when none matches.
  @Override
  public CloudyDiskWaitUploadFile queryByUrl(final String fileUrl) {
    // The match on fileUrl is exact, with no pattern matching, and returns at most one row. If
    // several rows share a URL, which one is returned is not defined.
    final String _sql = "select * from wait_upload_table where fileUrl = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null fileUrl binds NULL and yields null, for the same reason as the uid lookups.
    if (fileUrl == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, fileUrl);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfObjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "objectName");
      final int _cursorIndexOfBucketName = CursorUtil.getColumnIndexOrThrow(_cursor, "bucketName");
      final int _cursorIndexOfDiskType = CursorUtil.getColumnIndexOrThrow(_cursor, "diskType");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfDataAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "dataAssetId");
      final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfUploadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadSize");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfParamStr = CursorUtil.getColumnIndexOrThrow(_cursor, "paramStr");
      final int _cursorIndexOfPermissionInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "permissionInfo");
      final int _cursorIndexOfAssetInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "assetInfo");
      final CloudyDiskWaitUploadFile _result;
      // An empty cursor skips all mapping and falls through to the null result.
      if(_cursor.moveToFirst()) {
        _result = new CloudyDiskWaitUploadFile();
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _result.setParentId(_tmpParentId);
        final String _tmpObjectName;
        if (_cursor.isNull(_cursorIndexOfObjectName)) {
          _tmpObjectName = null;
        } else {
          _tmpObjectName = _cursor.getString(_cursorIndexOfObjectName);
        }
        _result.setObjectName(_tmpObjectName);
        final String _tmpBucketName;
        if (_cursor.isNull(_cursorIndexOfBucketName)) {
          _tmpBucketName = null;
        } else {
          _tmpBucketName = _cursor.getString(_cursorIndexOfBucketName);
        }
        _result.setBucketName(_tmpBucketName);
        final String _tmpDiskType;
        if (_cursor.isNull(_cursorIndexOfDiskType)) {
          _tmpDiskType = null;
        } else {
          _tmpDiskType = _cursor.getString(_cursorIndexOfDiskType);
        }
        _result.setDiskType(_tmpDiskType);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpFileUrl;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        _result.setFileUrl(_tmpFileUrl);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _result.setFilePath(_tmpFilePath);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _result.setUid(_tmpUid);
        final String _tmpDataAssetId;
        if (_cursor.isNull(_cursorIndexOfDataAssetId)) {
          _tmpDataAssetId = null;
        } else {
          _tmpDataAssetId = _cursor.getString(_cursorIndexOfDataAssetId);
        }
        _result.setDataAssetId(_tmpDataAssetId);
        final Integer _tmpTenantId;
        if (_cursor.isNull(_cursorIndexOfTenantId)) {
          _tmpTenantId = null;
        } else {
          _tmpTenantId = _cursor.getInt(_cursorIndexOfTenantId);
        }
        _result.setTenantId(_tmpTenantId);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _result.setFileName(_tmpFileName);
        final String _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        }
        _result.setFileType(_tmpFileType);
        final Long _tmpUploadSize;
        if (_cursor.isNull(_cursorIndexOfUploadSize)) {
          _tmpUploadSize = null;
        } else {
          _tmpUploadSize = _cursor.getLong(_cursorIndexOfUploadSize);
        }
        _result.setUploadSize(_tmpUploadSize);
        final Long _tmpTotalSize;
        if (_cursor.isNull(_cursorIndexOfTotalSize)) {
          _tmpTotalSize = null;
        } else {
          _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
        }
        _result.setTotalSize(_tmpTotalSize);
        final int _tmpUploadStatus;
        _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
        _result.setUploadStatus(_tmpUploadStatus);
        final Long _tmpUploadTime;
        if (_cursor.isNull(_cursorIndexOfUploadTime)) {
          _tmpUploadTime = null;
        } else {
          _tmpUploadTime = _cursor.getLong(_cursorIndexOfUploadTime);
        }
        _result.setUploadTime(_tmpUploadTime);
        final String _tmpParamStr;
        if (_cursor.isNull(_cursorIndexOfParamStr)) {
          _tmpParamStr = null;
        } else {
          _tmpParamStr = _cursor.getString(_cursorIndexOfParamStr);
        }
        _result.setParamStr(_tmpParamStr);
        final String _tmpPermissionInfo;
        if (_cursor.isNull(_cursorIndexOfPermissionInfo)) {
          _tmpPermissionInfo = null;
        } else {
          _tmpPermissionInfo = _cursor.getString(_cursorIndexOfPermissionInfo);
        }
        _result.setPermissionInfo(_tmpPermissionInfo);
        final String _tmpAssetInfo;
        if (_cursor.isNull(_cursorIndexOfAssetInfo)) {
          _tmpAssetInfo = null;
        } else {
          _tmpAssetInfo = _cursor.getString(_cursorIndexOfAssetInfo);
        }
        _result.setAssetInfo(_tmpAssetInfo);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows that do not belong to the given tenant, sorted by dataAssetId.
  @Override
  public List<CloudyDiskWaitUploadFile> queryNoTenant(final int tenantId) {
    // != keeps rows whose tenantId differs from the argument, but it also drops rows with a NULL
    // tenantId, because NULL != 7 is not true. With tenants 7, 8 and NULL and argument 7, only the
    // row with tenant 8 is returned.
    final String _sql = "select * from wait_upload_table where tenantId !=? order by dataAssetId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tenantId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfObjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "objectName");
      final int _cursorIndexOfBucketName = CursorUtil.getColumnIndexOrThrow(_cursor, "bucketName");
      final int _cursorIndexOfDiskType = CursorUtil.getColumnIndexOrThrow(_cursor, "diskType");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfDataAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "dataAssetId");
      final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfUploadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadSize");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfParamStr = CursorUtil.getColumnIndexOrThrow(_cursor, "paramStr");
      final int _cursorIndexOfPermissionInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "permissionInfo");
      final int _cursorIndexOfAssetInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "assetInfo");
      // The list is empty rather than null when every row belongs to the given tenant or has no
      // tenant.
      final List<CloudyDiskWaitUploadFile> _result = new ArrayList<CloudyDiskWaitUploadFile>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CloudyDiskWaitUploadFile _item;
        _item = new CloudyDiskWaitUploadFile();
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _item.setParentId(_tmpParentId);
        final String _tmpObjectName;
        if (_cursor.isNull(_cursorIndexOfObjectName)) {
          _tmpObjectName = null;
        } else {
          _tmpObjectName = _cursor.getString(_cursorIndexOfObjectName);
        }
        _item.setObjectName(_tmpObjectName);
        final String _tmpBucketName;
        if (_cursor.isNull(_cursorIndexOfBucketName)) {
          _tmpBucketName = null;
        } else {
          _tmpBucketName = _cursor.getString(_cursorIndexOfBucketName);
        }
        _item.setBucketName(_tmpBucketName);
        final String _tmpDiskType;
        if (_cursor.isNull(_cursorIndexOfDiskType)) {
          _tmpDiskType = null;
        } else {
          _tmpDiskType = _cursor.getString(_cursorIndexOfDiskType);
        }
        _item.setDiskType(_tmpDiskType);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpFileUrl;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        _item.setFileUrl(_tmpFileUrl);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.setFilePath(_tmpFilePath);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _item.setUid(_tmpUid);
        final String _tmpDataAssetId;
        if (_cursor.isNull(_cursorIndexOfDataAssetId)) {
          _tmpDataAssetId = null;
        } else {
          _tmpDataAssetId = _cursor.getString(_cursorIndexOfDataAssetId);
        }
        _item.setDataAssetId(_tmpDataAssetId);
        // In this result, tenantId is never null and never equal to the argument.
        final Integer _tmpTenantId;
        if (_cursor.isNull(_cursorIndexOfTenantId)) {
          _tmpTenantId = null;
        } else {
          _tmpTenantId = _cursor.getInt(_cursorIndexOfTenantId);
        }
        _item.setTenantId(_tmpTenantId);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _item.setFileName(_tmpFileName);
        final String _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        }
        _item.setFileType(_tmpFileType);
        final Long _tmpUploadSize;
        if (_cursor.isNull(_cursorIndexOfUploadSize)) {
          _tmpUploadSize = null;
        } else {
          _tmpUploadSize = _cursor.getLong(_cursorIndexOfUploadSize);
        }
        _item.setUploadSize(_tmpUploadSize);
        final Long _tmpTotalSize;
        if (_cursor.isNull(_cursorIndexOfTotalSize)) {
          _tmpTotalSize = null;
        } else {
          _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
        }
        _item.setTotalSize(_tmpTotalSize);
        final int _tmpUploadStatus;
        _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
        _item.setUploadStatus(_tmpUploadStatus);
        final Long _tmpUploadTime;
        if (_cursor.isNull(_cursorIndexOfUploadTime)) {
          _tmpUploadTime = null;
        } else {
          _tmpUploadTime = _cursor.getLong(_cursorIndexOfUploadTime);
        }
        _item.setUploadTime(_tmpUploadTime);
        final String _tmpParamStr;
        if (_cursor.isNull(_cursorIndexOfParamStr)) {
          _tmpParamStr = null;
        } else {
          _tmpParamStr = _cursor.getString(_cursorIndexOfParamStr);
        }
        _item.setParamStr(_tmpParamStr);
        final String _tmpPermissionInfo;
        if (_cursor.isNull(_cursorIndexOfPermissionInfo)) {
          _tmpPermissionInfo = null;
        } else {
          _tmpPermissionInfo = _cursor.getString(_cursorIndexOfPermissionInfo);
        }
        _item.setPermissionInfo(_tmpPermissionInfo);
        final String _tmpAssetInfo;
        if (_cursor.isNull(_cursorIndexOfAssetInfo)) {
          _tmpAssetInfo = null;
        } else {
          _tmpAssetInfo = _cursor.getString(_cursorIndexOfAssetInfo);
        }
        _item.setAssetInfo(_tmpAssetInfo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows of other tenants that have one exact uploadStatus, sorted by dataAssetId.
  @Override
  public List<CloudyDiskWaitUploadFile> queryNoTenantByStatus(final int tenantId,
      final int status) {
    // Combines the tenant exclusion of queryNoTenant with a single status match, so rows with a
    // NULL tenantId are left out here too.
    final String _sql = "select * from wait_upload_table where tenantId !=? and uploadStatus = ? order by dataAssetId";
    // Two argument slots: tenantId at position 1 and status at position 2, matching the
    // placeholder order in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tenantId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, status);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfObjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "objectName");
      final int _cursorIndexOfBucketName = CursorUtil.getColumnIndexOrThrow(_cursor, "bucketName");
      final int _cursorIndexOfDiskType = CursorUtil.getColumnIndexOrThrow(_cursor, "diskType");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfDataAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "dataAssetId");
      final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfUploadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadSize");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
      final int _cursorIndexOfUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadTime");
      final int _cursorIndexOfParamStr = CursorUtil.getColumnIndexOrThrow(_cursor, "paramStr");
      final int _cursorIndexOfPermissionInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "permissionInfo");
      final int _cursorIndexOfAssetInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "assetInfo");
      final List<CloudyDiskWaitUploadFile> _result = new ArrayList<CloudyDiskWaitUploadFile>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CloudyDiskWaitUploadFile _item;
        _item = new CloudyDiskWaitUploadFile();
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _item.setParentId(_tmpParentId);
        final String _tmpObjectName;
        if (_cursor.isNull(_cursorIndexOfObjectName)) {
          _tmpObjectName = null;
        } else {
          _tmpObjectName = _cursor.getString(_cursorIndexOfObjectName);
        }
        _item.setObjectName(_tmpObjectName);
        final String _tmpBucketName;
        if (_cursor.isNull(_cursorIndexOfBucketName)) {
          _tmpBucketName = null;
        } else {
          _tmpBucketName = _cursor.getString(_cursorIndexOfBucketName);
        }
        _item.setBucketName(_tmpBucketName);
        final String _tmpDiskType;
        if (_cursor.isNull(_cursorIndexOfDiskType)) {
          _tmpDiskType = null;
        } else {
          _tmpDiskType = _cursor.getString(_cursorIndexOfDiskType);
        }
        _item.setDiskType(_tmpDiskType);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpFileUrl;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        _item.setFileUrl(_tmpFileUrl);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.setFilePath(_tmpFilePath);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _item.setUid(_tmpUid);
        final String _tmpDataAssetId;
        if (_cursor.isNull(_cursorIndexOfDataAssetId)) {
          _tmpDataAssetId = null;
        } else {
          _tmpDataAssetId = _cursor.getString(_cursorIndexOfDataAssetId);
        }
        _item.setDataAssetId(_tmpDataAssetId);
        final Integer _tmpTenantId;
        if (_cursor.isNull(_cursorIndexOfTenantId)) {
          _tmpTenantId = null;
        } else {
          _tmpTenantId = _cursor.getInt(_cursorIndexOfTenantId);
        }
        _item.setTenantId(_tmpTenantId);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _item.setFileName(_tmpFileName);
        final String _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        }
        _item.setFileType(_tmpFileType);
        final Long _tmpUploadSize;
        if (_cursor.isNull(_cursorIndexOfUploadSize)) {
          _tmpUploadSize = null;
        } else {
          _tmpUploadSize = _cursor.getLong(_cursorIndexOfUploadSize);
        }
        _item.setUploadSize(_tmpUploadSize);
        final Long _tmpTotalSize;
        if (_cursor.isNull(_cursorIndexOfTotalSize)) {
          _tmpTotalSize = null;
        } else {
          _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
        }
        _item.setTotalSize(_tmpTotalSize);
        // The status read back always equals the status argument.
        final int _tmpUploadStatus;
        _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
        _item.setUploadStatus(_tmpUploadStatus);
        final Long _tmpUploadTime;
        if (_cursor.isNull(_cursorIndexOfUploadTime)) {
          _tmpUploadTime = null;
        } else {
          _tmpUploadTime = _cursor.getLong(_cursorIndexOfUploadTime);
        }
        _item.setUploadTime(_tmpUploadTime);
        final String _tmpParamStr;
        if (_cursor.isNull(_cursorIndexOfParamStr)) {
          _tmpParamStr = null;
        } else {
          _tmpParamStr = _cursor.getString(_cursorIndexOfParamStr);
        }
        _item.setParamStr(_tmpParamStr);
        final String _tmpPermissionInfo;
        if (_cursor.isNull(_cursorIndexOfPermissionInfo)) {
          _tmpPermissionInfo = null;
        } else {
          _tmpPermissionInfo = _cursor.getString(_cursorIndexOfPermissionInfo);
        }
        _item.setPermissionInfo(_tmpPermissionInfo);
        final String _tmpAssetInfo;
        if (_cursor.isNull(_cursorIndexOfAssetInfo)) {
          _tmpAssetInfo = null;
        } else {
          _tmpAssetInfo = _cursor.getString(_cursorIndexOfAssetInfo);
        }
        _item.setAssetInfo(_tmpAssetInfo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Rewrites the whole row that has the entity's id, in its own transaction.
  @Override
  public void update(final CloudyDiskWaitUploadFile file) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's fields and id and runs the UPDATE. A missing id changes nothing
      // and raises no error, and the affected-row count is discarded.
      __updateAdapterOfCloudyDiskWaitUploadFile.handle(file);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets every row in the table to the given status.
  @Override
  public void updateAllStatus(final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllStatus.acquire();
    int _argIndex = 1;
    // The value is bound before the transaction starts, and the statement itself runs inside it.
    _stmt.bindLong(_argIndex, status);
    __db.beginTransaction();
    try {
      // One statement updates all rows, so the change commits or rolls back as a whole.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAllStatus.release(_stmt);
    }
  }

  // Moves rows from one status value to another, binding in as the value written and status as the
  // value matched.
  @Override
  public void updateAllStatus2(final int status, final int in) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllStatus2.acquire();
    int _argIndex = 1;
    // in goes to the SET placeholder and status to the WHERE placeholder, so updateAllStatus2(2,
    // 0) turns every row with status 2 into status 0. Swapping the two arguments at a call site
    // moves rows in the opposite direction.
    _stmt.bindLong(_argIndex, in);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, status);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing happens after endTransaction, so the shared statement is not handed to another
      // caller while this transaction is still open.
      __preparedStmtOfUpdateAllStatus2.release(_stmt);
    }
  }

  // Overwrites dataAssetId, uploadSize, totalSize and filePath for the rows with the given uid.
  @Override
  public void updateAssetInfo(final String uid, final String dataAssetId, final Long uploadSize,
      final Long totalSize, final String filePath) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAssetInfo.acquire();
    // Arguments are bound in placeholder order, not parameter order: dataAssetId at 1, uploadSize
    // at 2, totalSize at 3, filePath at 4 and uid at 5.
    int _argIndex = 1;
    if (dataAssetId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dataAssetId);
    }
    _argIndex = 2;
    // A null uploadSize or totalSize writes NULL into the column rather than keeping the old
    // value, so all four columns are overwritten together on every call.
    if (uploadSize == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, uploadSize);
    }
    _argIndex = 3;
    if (totalSize == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, totalSize);
    }
    _argIndex = 4;
    if (filePath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, filePath);
    }
    // uid is the WHERE value; a null uid matches no row, so the call changes nothing.
    _argIndex = 5;
    if (uid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uid);
    }
    __db.beginTransaction();
    try {
      // Every row sharing the uid receives the same four values.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAssetInfo.release(_stmt);
    }
  }

  // Rewrites several rows by id as one unit of work.
  @Override
  public void updateRecords(final CloudyDiskWaitUploadFile... files) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is updated by id in turn within one transaction. If any update throws, for
      // example on a constraint violation under OR ABORT, the earlier updates in the array are
      // rolled back too.
      __updateAdapterOfCloudyDiskWaitUploadFile.handleMultiple(files);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets the status of the rows with the given uid.
  @Override
  public void updateStatus(final String uid, final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
    int _argIndex = 1;
    // Status goes to position 1 and uid to position 2, following the SET-then-WHERE order of the
    // SQL.
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    // A null uid binds NULL and updates nothing.
    if (uid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStatus.release(_stmt);
    }
  }

  // Moves one tenant's rows from one status value to another.
  @Override
  public void updateTenantTaskAllStatus2(final int tenantId, final int status, final int in) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTenantTaskAllStatus2.acquire();
    int _argIndex = 1;
    // This follows the same convention as updateAllStatus2: in is the value written and status the
    // value matched, now limited to one tenant. updateTenantTaskAllStatus2(7, 2, 0) sets status 0
    // on tenant 7's rows that have status 2 and leaves other tenants alone.
    _stmt.bindLong(_argIndex, in);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 3;
    // tenantId is the last placeholder, so rows with a NULL tenantId are never changed by this
    // method.
    _stmt.bindLong(_argIndex, tenantId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTenantTaskAllStatus2.release(_stmt);
    }
  }

  // Stores a new uploadSize for the rows with the given uid.
  @Override
  public void updateUploadSize(final String uId, final long uploadSize) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUploadSize.acquire();
    int _argIndex = 1;
    // The primitive long cannot be null, so the column is always set to a number, written as an
    // absolute value each time.
    _stmt.bindLong(_argIndex, uploadSize);
    _argIndex = 2;
    // A null uId binds NULL, so no row is updated.
    if (uId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUploadSize.release(_stmt);
    }
  }

  // Sets one status on every row whose uid is in the given list.
  @Override
  public void updateUploadStatusByFileIds(final List<String> fileIds, final int status) {
    // This check runs before the SQL is built, because there is no shared statement to acquire
    // first.
    __db.assertNotSuspendingTransaction();
    // The SQL is built on each call so the IN list has one placeholder per id. For fileIds ["a",
    // "b"] and status 3, it reads UPDATE wait_upload_table SET uploadStatus = ? WHERE uid IN
    // (?,?), with 3 at position 1, "a" at position 2 and "b" at position 3.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE wait_upload_table SET uploadStatus = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE uid IN (");
    // fileIds must not be null, since its size is read here. An empty list produces IN (), so
    // nothing is updated.
    final int _inputSize = fileIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled on every call instead of using a shared statement, because its
    // text changes with the length of the list.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    // Ids start at position 2, after the status.
    _argIndex = 2;
    for (String _item : fileIds) {
      // A null id binds NULL, which matches no uid, so that list entry has no effect.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Moves rows from any of several current statuses to one next status.
  @Override
  public void updateAllStatus(final int nextStatus, final List<Integer> currentStatusList) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("update wait_upload_table set uploadStatus = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" where uploadStatus in (");
    // For example, nextStatus 0 with [2, 3] builds where uploadStatus in (?,?) and binds 0, 2 and
    // 3 at positions 1 to 3, so rows with status 2 or 3 become 0.
    final int _inputSize = currentStatusList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // As in updateUploadStatusByFileIds, the statement is compiled per call because the
    // placeholder count follows the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, nextStatus);
    _argIndex = 2;
    for (Integer _item : currentStatusList) {
      // A null list element binds NULL, which matches no row, and an empty list matches nothing at
      // all.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      // All matching rows change in one statement inside this transaction, so the move commits or
      // rolls back as a whole.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
