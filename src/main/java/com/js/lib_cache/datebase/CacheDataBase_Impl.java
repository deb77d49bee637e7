package com.js.lib_cache.datebase;

import androidx.appcompat.app.p_2;
import androidx.room.a0_2;
import androidx.room.m_2;
import androidx.room.u_2;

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

import q0.g_2;
import q0.h_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CacheDataBase_Impl extends CacheDataBase {
  // The DAO fields are volatile so the unlocked read in the accessors sees a fully built instance
  // once another thread has set it inside the synchronized block.
  private volatile UploadFileDao _uploadFileDao;

  private volatile UserDao _userDao;

  @Override
  public void clearAllTables() {
    // Deleting every row can be slow, so this must not run on the main thread.
    super.assertNotMainThread();
    final g_2 _db = super.getOpenHelper().y();
    try {
      super.beginTransaction();
      // Only rows are deleted; the tables and room_master_table stay, so the stored identity hash
      // still matches afterwards.
      _db.m("DELETE FROM `tb_user`");
      _db.m("DELETE FROM `wait_upload_table`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction is ended before the checkpoint and VACUUM because SQLite refuses VACUUM
      // inside an open transaction. These steps sit in finally, so they run even when a DELETE
      // throws.
      super.endTransaction();
      // The checkpoint result is closed at once so it holds no resources.
      _db.z("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.D()) {
        _db.m("VACUUM");
      }
    }
  }

  @Override
  protected u_2 createInvalidationTracker() {
    // There are no shadow or view tables. Only the two names below are watched, so a new table
    // must be added here or its observers get no change notifications.
    final HashMap _shadowTablesMap = new HashMap<>(0);
    final HashMap _viewTables = new HashMap<>(0);
    return new u_2(this, _shadowTablesMap, _viewTables, "tb_user", "wait_upload_table");
  }

  @Override
  protected h_2 createOpenHelper(m_2 config) {
    // 20 is the schema version. Any change to the tables below needs a higher version and new
    // hashes.
    final a0_2 _openCallback = new a0_2(config, new a0_2.a_2(20) {
      @Override
      public void createAllTables(g_2 _db) {
        // u_id is a nullable INTEGER PRIMARY KEY, which SQLite treats as the rowid. A row inserted
        // with a null u_id therefore gets a new key assigned rather than storing null.
        _db.m("CREATE TABLE IF NOT EXISTS `tb_user` (`userId` INTEGER NOT NULL, `accessToken` TEXT, `refreshToken` TEXT, `expiresTime` INTEGER NOT NULL, `isAdmin` INTEGER NOT NULL, `isFirstLogin` INTEGER NOT NULL, `tenantId` INTEGER NOT NULL, `username` TEXT, `nickname` TEXT, `remark` TEXT, `deptId` INTEGER NOT NULL, `postName` INTEGER NOT NULL, `sex` INTEGER NOT NULL, `mobile` TEXT, `loginIp` TEXT, `avatar` TEXT, `status` INTEGER NOT NULL, `id` INTEGER NOT NULL, `unionid` TEXT, `openid` TEXT, `inviteCode` TEXT, `wxAccessToken` TEXT, `wxRefreshToken` TEXT, `jiguangAlias` TEXT, `isOpenCompany` INTEGER NOT NULL, `newMode` INTEGER NOT NULL, `tenantName` TEXT, `phone` TEXT, `accountType` INTEGER NOT NULL, `countryCode` INTEGER NOT NULL, `userType` TEXT, `imageUrl` TEXT, `surname` TEXT, `name` TEXT, `thirdPartyId` TEXT, `type` TEXT, `detailAddress` TEXT, `fullAreaName` TEXT, `needBinding` INTEGER NOT NULL, `intro` TEXT, `u_id` INTEGER, `password` TEXT, `payPassword` TEXT, `registerTime` TEXT, `realTime` TEXT, `realName` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, PRIMARY KEY(`u_id`))");
        // AUTOINCREMENT keeps SQLite from reusing an id after its row is deleted.
        _db.m("CREATE TABLE IF NOT EXISTS `wait_upload_table` (`parentId` TEXT, `objectName` TEXT, `bucketName` TEXT, `diskType` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileUrl` TEXT, `filePath` TEXT, `uid` TEXT, `dataAssetId` TEXT, `tenantId` INTEGER, `fileName` TEXT, `fileType` TEXT, `uploadSize` INTEGER, `totalSize` INTEGER, `uploadStatus` INTEGER NOT NULL, `uploadTime` INTEGER, `paramStr` TEXT, `permissionInfo` TEXT, `assetInfo` TEXT)");
        _db.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the identity hash, which must equal the first hash string passed with this
        // callback.
        _db.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8a2c2ff79f5e267821ffb28d75dbfd09')");
      }

      @Override
      public void dropAllTables(g_2 _db) {
        _db.m("DROP TABLE IF EXISTS `tb_user`");
        _db.m("DROP TABLE IF EXISTS `wait_upload_table`");
        if (mCallbacks != null && mCallbacks.size() > 0) {
          p_2.a(mCallbacks.get(0));
          throw null;
        }
      }

      @Override
      protected void onCreate(g_2 _db) {
        if (mCallbacks != null && mCallbacks.size() > 0) {
          p_2.a(mCallbacks.get(0));
          throw null;
        }
      }

      @Override
      public void onOpen(g_2 _db) {
        // The database is stored before the invalidation tracker is set up, so the tracker works
        // against this opened connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null && mCallbacks.size() > 0) {
          p_2.a(mCallbacks.get(0));
          throw null;
        }
      }

      @Override
      public void onPreMigrate(g_2 _db) {
        o0.c_2.a(_db);
      }

      @Override
      public void onPostMigrate(g_2 _db) {
      }

      @Override
      protected a0_2.b_2 onValidateSchema(g_2 _db) {
        // Capacity 48 matches the 48 columns of tb_user. The boolean in each entry must match NOT
        // NULL in the CREATE statement: true for the primitive columns, false for TEXT and for
        // u_id.
        final HashMap<String, o0.g_2.a_2> _columnsTbUser = new HashMap<String, o0.g_2.a_2>(48);
        _columnsTbUser.put("userId", new o0.g_2.a_2("userId", "INTEGER", true, 0, null, 1));
        _columnsTbUser.put("accessToken", new o0.g_2.a_2("accessToken", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("refreshToken", new o0.g_2.a_2("refreshToken", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("expiresTime", new o0.g_2.a_2("expiresTime", "INTEGER", true, 0, null, 1));
        _columnsTbUser.put("isAdmin", new o0.g_2.a_2("isAdmin", "INTEGER", true, 0, null, 1));
        _columnsTbUser.put("isFirstLogin", new o0.g_2.a_2("isFirstLogin", "INTEGER", true, 0, null, 1));
        _columnsTbUser.put("tenantId", new o0.g_2.a_2("tenantId", "INTEGER", true, 0, null, 1));
        _columnsTbUser.put("username", new o0.g_2.a_2("username", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("nickname", new o0.g_2.a_2("nickname", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("remark", new o0.g_2.a_2("remark", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("deptId", new o0.g_2.a_2("deptId", "INTEGER", true, 0, null, 1));
        _columnsTbUser.put("postName", new o0.g_2.a_2("postName", "INTEGER", true, 0, null, 1));
        _columnsTbUser.put("sex", new o0.g_2.a_2("sex", "INTEGER", true, 0, null, 1));
        _columnsTbUser.put("mobile", new o0.g_2.a_2("mobile", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("loginIp", new o0.g_2.a_2("loginIp", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("avatar", new o0.g_2.a_2("avatar", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("status", new o0.g_2.a_2("status", "INTEGER", true, 0, null, 1));
        _columnsTbUser.put("id", new o0.g_2.a_2("id", "INTEGER", true, 0, null, 1));
        _columnsTbUser.put("unionid", new o0.g_2.a_2("unionid", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("openid", new o0.g_2.a_2("openid", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("inviteCode", new o0.g_2.a_2("inviteCode", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("wxAccessToken", new o0.g_2.a_2("wxAccessToken", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("wxRefreshToken", new o0.g_2.a_2("wxRefreshToken", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("jiguangAlias", new o0.g_2.a_2("jiguangAlias", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("isOpenCompany", new o0.g_2.a_2("isOpenCompany", "INTEGER", true, 0, null, 1));
        _columnsTbUser.put("newMode", new o0.g_2.a_2("newMode", "INTEGER", true, 0, null, 1));
        _columnsTbUser.put("tenantName", new o0.g_2.a_2("tenantName", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("phone", new o0.g_2.a_2("phone", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("accountType", new o0.g_2.a_2("accountType", "INTEGER", true, 0, null, 1));
        _columnsTbUser.put("countryCode", new o0.g_2.a_2("countryCode", "INTEGER", true, 0, null, 1));
        _columnsTbUser.put("userType", new o0.g_2.a_2("userType", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("imageUrl", new o0.g_2.a_2("imageUrl", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("surname", new o0.g_2.a_2("surname", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("name", new o0.g_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("thirdPartyId", new o0.g_2.a_2("thirdPartyId", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("type", new o0.g_2.a_2("type", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("detailAddress", new o0.g_2.a_2("detailAddress", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("fullAreaName", new o0.g_2.a_2("fullAreaName", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("needBinding", new o0.g_2.a_2("needBinding", "INTEGER", true, 0, null, 1));
        _columnsTbUser.put("intro", new o0.g_2.a_2("intro", "TEXT", false, 0, null, 1));
        // u_id is the only entry with a key position of 1. It is nullable, matching its
        // declaration without NOT NULL.
        _columnsTbUser.put("u_id", new o0.g_2.a_2("u_id", "INTEGER", false, 1, null, 1));
        _columnsTbUser.put("password", new o0.g_2.a_2("password", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("payPassword", new o0.g_2.a_2("payPassword", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("registerTime", new o0.g_2.a_2("registerTime", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("realTime", new o0.g_2.a_2("realTime", "TEXT", false, 0, null, 1));
        _columnsTbUser.put("realName", new o0.g_2.a_2("realName", "INTEGER", true, 0, null, 1));
        _columnsTbUser.put("lat", new o0.g_2.a_2("lat", "REAL", true, 0, null, 1));
        _columnsTbUser.put("lng", new o0.g_2.a_2("lng", "REAL", true, 0, null, 1));
        final HashSet _foreignKeysTbUser = new HashSet<>(0);
        final HashSet _indicesTbUser = new HashSet<>(0);
        final o0.g_2 _infoTbUser = new o0.g_2("tb_user", _columnsTbUser, _foreignKeysTbUser, _indicesTbUser);
        final o0.g_2 _existingTbUser = o0.g_2.a(_db, "tb_user");
        // The expected and actual table descriptions are compared as a whole: columns, types,
        // nullability, keys, foreign keys and indices. On a mismatch the check stops at this table
        // and reports both descriptions.
        if (!_infoTbUser.equals(_existingTbUser)) {
          return new a0_2.b_2(false, "tb_user(com.js.lib_cache.model.User).\n"
                  + " Expected:\n" + _infoTbUser + "\n"
                  + " Found:\n" + _existingTbUser);
        }
        // Capacity 19 matches the 19 columns of wait_upload_table.
        final HashMap<String, o0.g_2.a_2> _columnsWaitUploadTable = new HashMap<String, o0.g_2.a_2>(19);
        _columnsWaitUploadTable.put("parentId", new o0.g_2.a_2("parentId", "TEXT", false, 0, null, 1));
        _columnsWaitUploadTable.put("objectName", new o0.g_2.a_2("objectName", "TEXT", false, 0, null, 1));
        _columnsWaitUploadTable.put("bucketName", new o0.g_2.a_2("bucketName", "TEXT", false, 0, null, 1));
        _columnsWaitUploadTable.put("diskType", new o0.g_2.a_2("diskType", "TEXT", false, 0, null, 1));
        // id is the only NOT NULL key column here, matching INTEGER PRIMARY KEY AUTOINCREMENT NOT
        // NULL.
        _columnsWaitUploadTable.put("id", new o0.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsWaitUploadTable.put("fileUrl", new o0.g_2.a_2("fileUrl", "TEXT", false, 0, null, 1));
        _columnsWaitUploadTable.put("filePath", new o0.g_2.a_2("filePath", "TEXT", false, 0, null, 1));
        _columnsWaitUploadTable.put("uid", new o0.g_2.a_2("uid", "TEXT", false, 0, null, 1));
        _columnsWaitUploadTable.put("dataAssetId", new o0.g_2.a_2("dataAssetId", "TEXT", false, 0, null, 1));
        _columnsWaitUploadTable.put("tenantId", new o0.g_2.a_2("tenantId", "INTEGER", false, 0, null, 1));
        _columnsWaitUploadTable.put("fileName", new o0.g_2.a_2("fileName", "TEXT", false, 0, null, 1));
        _columnsWaitUploadTable.put("fileType", new o0.g_2.a_2("fileType", "TEXT", false, 0, null, 1));
        _columnsWaitUploadTable.put("uploadSize", new o0.g_2.a_2("uploadSize", "INTEGER", false, 0, null, 1));
        _columnsWaitUploadTable.put("totalSize", new o0.g_2.a_2("totalSize", "INTEGER", false, 0, null, 1));
        _columnsWaitUploadTable.put("uploadStatus", new o0.g_2.a_2("uploadStatus", "INTEGER", true, 0, null, 1));
        _columnsWaitUploadTable.put("uploadTime", new o0.g_2.a_2("uploadTime", "INTEGER", false, 0, null, 1));
        _columnsWaitUploadTable.put("paramStr", new o0.g_2.a_2("paramStr", "TEXT", false, 0, null, 1));
        _columnsWaitUploadTable.put("permissionInfo", new o0.g_2.a_2("permissionInfo", "TEXT", false, 0, null, 1));
        _columnsWaitUploadTable.put("assetInfo", new o0.g_2.a_2("assetInfo", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysWaitUploadTable = new HashSet<>(0);
        final HashSet _indicesWaitUploadTable = new HashSet<>(0);
        final o0.g_2 _infoWaitUploadTable = new o0.g_2("wait_upload_table", _columnsWaitUploadTable, _foreignKeysWaitUploadTable, _indicesWaitUploadTable);
        final o0.g_2 _existingWaitUploadTable = o0.g_2.a(_db, "wait_upload_table");
        if (!_infoWaitUploadTable.equals(_existingWaitUploadTable)) {
          return new a0_2.b_2(false, "wait_upload_table(com.js.lib_cache.model.CloudyDiskWaitUploadFile).\n"
                  + " Expected:\n" + _infoWaitUploadTable + "\n"
                  + " Found:\n" + _existingWaitUploadTable);
        }
        // This is reached only when both tables match exactly.
        return new a0_2.b_2(true, null);
      }
    }, "8a2c2ff79f5e267821ffb28d75dbfd09", "f06daf67a79384aa4ded4f6b6dfbbcaf");
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(config.b)
        .c(config.c)
        .b(_openCallback)
        .a();
    final h_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<n0.a_2> getAutoMigrations(
      Map<Class<Object>, Object> autoMigrationSpecs) {
    // No automatic migrations are supplied, so a version increase depends on migrations supplied
    // outside this class.
    return Arrays.asList(new n0.a_2[0]);
  }

  @Override
  public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<Object>>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO is mapped to the type converters its implementation reports as required.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UploadFileDao.class, UploadFileDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public UploadFileDao uploadFileDao() {
    // This uses double-checked locking: the common path skips the lock, and the second null check
    // under the lock ensures only one DAO instance per database object.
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
    // This uses the same double-checked pattern as uploadFileDao, giving a single UserDao per
    // database object.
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
