/*
 * Implements a Room database over two tables, tb_user and wait_upload_table, and hands out one DAO
 * for each. createOpenHelper builds a RoomOpenHelper whose delegate creates, drops and validates
 * the schema. Its onOpen stores the connection and starts the invalidation tracker, which
 * createInvalidationTracker registers for the same two tables. The two DAO accessors each build
 * their instance lazily and share it across threads through a volatile field and a lock on the
 * database object. clearAllTables empties both tables in one transaction and then compacts the
 * file.
 */
package com.js.lib_cache.datebase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.js.lib_cache.dao.UploadFileDao;
import com.js.lib_cache.dao.UploadFileDao_Impl;
import com.js.lib_cache.dao.UserDao;
import com.js.lib_cache.dao.UserDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CacheDataBase_Impl extends CacheDataBase {
  // Cached DAO, created on first call to uploadFileDao. It is volatile so that a thread reading it
  // outside the lock sees a fully constructed object once the field is non-null.
  private volatile UploadFileDao _uploadFileDao;

  // Cached DAO for userDao, kept under the same volatile and lazy rules as _uploadFileDao.
  private volatile UserDao _userDao;

  @Override
  public void clearAllTables() {
    // Room rejects this call on the main thread unless the builder allowed main-thread queries,
    // because the deletes plus VACUUM can block for a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or, if a statement
      // throws, neither change is committed.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tb_user`");
      _db.execSQL("DELETE FROM `wait_upload_table`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even after an exception and commits only if setTransactionSuccessful
      // was reached.
      super.endTransaction();
      // The full checkpoint moves write-ahead-log content into the main file, and its cursor is
      // closed at once. VACUUM then rebuilds the file to release the freed pages. SQLite refuses
      // VACUUM inside a transaction, so it is skipped when this call is nested in an outer
      // transaction that is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The schema has no FTS shadow tables or views, so both maps are empty. Only the two real
    // tables are observed, and their names must match the CREATE statements below or change
    // notifications would miss them.
    final HashMap _shadowTablesMap = new HashMap<>(0);
    final HashMap _viewTables = new HashMap<>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_user", "wait_upload_table");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 20 goes to the delegate. The two trailing strings are the identity hashes
    // that RoomOpenHelper compares with the value stored in room_master_table to tell whether the
    // file's schema matches this code.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(20) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // u_id is the primary key and may be null, while most numeric columns are NOT NULL. These
        // flags must agree with the column descriptions in onValidateSchema, or every open fails
        // validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_user` (`userId` INTEGER NOT NULL, `accessToken` TEXT, `refreshToken` TEXT, `expiresTime` INTEGER NOT NULL, `isAdmin` INTEGER NOT NULL, `isFirstLogin` INTEGER NOT NULL, `tenantId` INTEGER NOT NULL, `username` TEXT, `nickname` TEXT, `remark` TEXT, `deptId` INTEGER NOT NULL, `postName` INTEGER NOT NULL, `sex` INTEGER NOT NULL, `mobile` TEXT, `loginIp` TEXT, `avatar` TEXT, `status` INTEGER NOT NULL, `id` INTEGER NOT NULL, `unionid` TEXT, `openid` TEXT, `inviteCode` TEXT, `wxAccessToken` TEXT, `wxRefreshToken` TEXT, `jiguangAlias` TEXT, `isOpenCompany` INTEGER NOT NULL, `newMode` INTEGER NOT NULL, `tenantName` TEXT, `phone` TEXT, `accountType` INTEGER NOT NULL, `countryCode` INTEGER NOT NULL, `userType` TEXT, `imageUrl` TEXT, `surname` TEXT, `name` TEXT, `thirdPartyId` TEXT, `type` TEXT, `detailAddress` TEXT, `fullAreaName` TEXT, `needBinding` INTEGER NOT NULL, `intro` TEXT, `u_id` INTEGER, `password` TEXT, `payPassword` TEXT, `registerTime` TEXT, `realTime` TEXT, `realName` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, PRIMARY KEY(`u_id`))");
        // Because id is AUTOINCREMENT, SQLite hands out increasing row ids and does not reuse ids
        // of deleted rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wait_upload_table` (`parentId` TEXT, `objectName` TEXT, `bucketName` TEXT, `diskType` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileUrl` TEXT, `filePath` TEXT, `uid` TEXT, `dataAssetId` TEXT, `tenantId` INTEGER, `fileName` TEXT, `fileType` TEXT, `uploadSize` INTEGER, `totalSize` INTEGER, `uploadStatus` INTEGER NOT NULL, `uploadTime` INTEGER, `paramStr` TEXT, `permissionInfo` TEXT, `assetInfo` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row at the fixed id, so re-running creation overwrites
        // the stored hash instead of adding a second one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8a2c2ff79f5e267821ffb28d75dbfd09')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `tb_user`");
        _db.execSQL("DROP TABLE IF EXISTS `wait_upload_table`");
        // Once both tables are dropped, every callback registered on the builder is told that a
        // destructive migration happened, in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored and change tracking is started on it before user callbacks run,
        // so a callback that writes during onOpen already has invalidation in place.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops Room's FTS sync triggers before a migration runs. This schema declares no FTS
        // tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // There are no triggers or other state to restore after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected shape of tb_user. Each Column gives the type affinity, the not-null
        // flag, the position in the primary key (1 only for u_id, 0 for the rest) and no default
        // value. For example, if an existing file lacked the lat column, TableInfo.read would
        // return no lat entry, equals would fail and the open would be rejected.
        final HashMap<String, TableInfo.Column> _columnsTbUser = new HashMap<String, TableInfo.Column>(48);
        _columnsTbUser.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
        _columnsTbUser.put("accessToken", new TableInfo.Column("accessToken", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("refreshToken", new TableInfo.Column("refreshToken", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("expiresTime", new TableInfo.Column("expiresTime", "INTEGER", true, 0, null, 1));
        _columnsTbUser.put("isAdmin", new TableInfo.Column("isAdmin", "INTEGER", true, 0, null, 1));
        _columnsTbUser.put("isFirstLogin", new TableInfo.Column("isFirstLogin", "INTEGER", true, 0, null, 1));
        _columnsTbUser.put("tenantId", new TableInfo.Column("tenantId", "INTEGER", true, 0, null, 1));
        _columnsTbUser.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("deptId", new TableInfo.Column("deptId", "INTEGER", true, 0, null, 1));
        _columnsTbUser.put("postName", new TableInfo.Column("postName", "INTEGER", true, 0, null, 1));
        _columnsTbUser.put("sex", new TableInfo.Column("sex", "INTEGER", true, 0, null, 1));
        _columnsTbUser.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("loginIp", new TableInfo.Column("loginIp", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        _columnsTbUser.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsTbUser.put("unionid", new TableInfo.Column("unionid", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("openid", new TableInfo.Column("openid", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("inviteCode", new TableInfo.Column("inviteCode", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("wxAccessToken", new TableInfo.Column("wxAccessToken", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("wxRefreshToken", new TableInfo.Column("wxRefreshToken", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("jiguangAlias", new TableInfo.Column("jiguangAlias", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("isOpenCompany", new TableInfo.Column("isOpenCompany", "INTEGER", true, 0, null, 1));
        _columnsTbUser.put("newMode", new TableInfo.Column("newMode", "INTEGER", true, 0, null, 1));
        _columnsTbUser.put("tenantName", new TableInfo.Column("tenantName", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("accountType", new TableInfo.Column("accountType", "INTEGER", true, 0, null, 1));
        _columnsTbUser.put("countryCode", new TableInfo.Column("countryCode", "INTEGER", true, 0, null, 1));
        _columnsTbUser.put("userType", new TableInfo.Column("userType", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("surname", new TableInfo.Column("surname", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("thirdPartyId", new TableInfo.Column("thirdPartyId", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("detailAddress", new TableInfo.Column("detailAddress", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("fullAreaName", new TableInfo.Column("fullAreaName", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("needBinding", new TableInfo.Column("needBinding", "INTEGER", true, 0, null, 1));
        _columnsTbUser.put("intro", new TableInfo.Column("intro", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("u_id", new TableInfo.Column("u_id", "INTEGER", false, 1, null, 1));
        _columnsTbUser.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("payPassword", new TableInfo.Column("payPassword", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("registerTime", new TableInfo.Column("registerTime", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("realTime", new TableInfo.Column("realTime", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("realName", new TableInfo.Column("realName", "INTEGER", true, 0, null, 1));
        _columnsTbUser.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, 1));
        _columnsTbUser.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, 1));
        // No foreign keys or indices are declared, so empty sets are expected, and an extra index
        // found in the file would make the comparison fail.
        final HashSet _foreignKeysTbUser = new HashSet<>(0);
        final HashSet _indicesTbUser = new HashSet<>(0);
        final TableInfo _infoTbUser = new TableInfo("tb_user", _columnsTbUser, _foreignKeysTbUser, _indicesTbUser);
        final TableInfo _existingTbUser = TableInfo.read(_db, "tb_user");
        // On a mismatch the method returns at once with a message naming the model class and
        // printing both descriptions, so wait_upload_table is not checked at all when tb_user
        // already fails.
        if (!_infoTbUser.equals(_existingTbUser)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_user(com.js.lib_cache.model.User).\n"
                  + " Expected:\n" + _infoTbUser + "\n"
                  + " Found:\n" + _existingTbUser);
        }
        // Same check for the upload queue. id is the only primary key column, and apart from it
        // only uploadStatus is marked not-null, matching the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsWaitUploadTable = new HashMap<String, TableInfo.Column>(19);
        _columnsWaitUploadTable.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, 1));
        _columnsWaitUploadTable.put("objectName", new TableInfo.Column("objectName", "TEXT", false, 0, null, 1));
        _columnsWaitUploadTable.put("bucketName", new TableInfo.Column("bucketName", "TEXT", false, 0, null, 1));
        _columnsWaitUploadTable.put("diskType", new TableInfo.Column("diskType", "TEXT", false, 0, null, 1));
        _columnsWaitUploadTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsWaitUploadTable.put("fileUrl", new TableInfo.Column("fileUrl", "TEXT", false, 0, null, 1));
        _columnsWaitUploadTable.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, 1));
        _columnsWaitUploadTable.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, 1));
        _columnsWaitUploadTable.put("dataAssetId", new TableInfo.Column("dataAssetId", "TEXT", false, 0, null, 1));
        _columnsWaitUploadTable.put("tenantId", new TableInfo.Column("tenantId", "INTEGER", false, 0, null, 1));
        _columnsWaitUploadTable.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, 1));
        _columnsWaitUploadTable.put("fileType", new TableInfo.Column("fileType", "TEXT", false, 0, null, 1));
        _columnsWaitUploadTable.put("uploadSize", new TableInfo.Column("uploadSize", "INTEGER", false, 0, null, 1));
        _columnsWaitUploadTable.put("totalSize", new TableInfo.Column("totalSize", "INTEGER", false, 0, null, 1));
        _columnsWaitUploadTable.put("uploadStatus", new TableInfo.Column("uploadStatus", "INTEGER", true, 0, null, 1));
        _columnsWaitUploadTable.put("uploadTime", new TableInfo.Column("uploadTime", "INTEGER", false, 0, null, 1));
        _columnsWaitUploadTable.put("paramStr", new TableInfo.Column("paramStr", "TEXT", false, 0, null, 1));
        _columnsWaitUploadTable.put("permissionInfo", new TableInfo.Column("permissionInfo", "TEXT", false, 0, null, 1));
        _columnsWaitUploadTable.put("assetInfo", new TableInfo.Column("assetInfo", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysWaitUploadTable = new HashSet<>(0);
        final HashSet _indicesWaitUploadTable = new HashSet<>(0);
        final TableInfo _infoWaitUploadTable = new TableInfo("wait_upload_table", _columnsWaitUploadTable, _foreignKeysWaitUploadTable, _indicesWaitUploadTable);
        final TableInfo _existingWaitUploadTable = TableInfo.read(_db, "wait_upload_table");
        if (!_infoWaitUploadTable.equals(_existingWaitUploadTable)) {
          return new RoomOpenHelper.ValidationResult(false, "wait_upload_table(com.js.lib_cache.model.CloudyDiskWaitUploadFile).\n"
                  + " Expected:\n" + _infoWaitUploadTable + "\n"
                  + " Found:\n" + _existingWaitUploadTable);
        }
        // Both tables matched their expected shape, so the open proceeds.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8a2c2ff79f5e267821ffb28d75dbfd09", "f06daf67a79384aa4ded4f6b6dfbbcaf");
    // The helper opens the file named in the Room configuration, with RoomOpenHelper as its
    // callback, through whichever SQLite helper factory the builder supplied.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are defined, so the spec map passed in is not used.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // An empty set, since there is no automatic migration that needs a spec class.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports. Room checks
    // this map against the converters supplied through the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UploadFileDao.class, UploadFileDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public UploadFileDao uploadFileDao() {
    // The fast path returns the cached instance without locking. The second null check inside the
    // lock stops two threads that both saw null from each creating a DAO.
    if (_uploadFileDao != null) {
      return _uploadFileDao;
    } else {
      synchronized(this) {
        if(_uploadFileDao == null) {
          _uploadFileDao = new UploadFileDao_Impl(this);
        }
        return _uploadFileDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    // Same double-checked pattern as uploadFileDao, using the same lock, so creation of the two
    // DAOs is serialized.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }
}
