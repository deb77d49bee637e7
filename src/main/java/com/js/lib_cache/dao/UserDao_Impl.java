/*
 * Maps User objects to and from the tb_user table through Room, running one or more SQLite
 * statements for each UserDao method. The constructor builds three reusable statement adapters
 * over the shared RoomDatabase: an INSERT OR REPLACE over all 48 columns, a DELETE keyed on u_id,
 * and an UPDATE that rewrites all 48 columns of the row whose u_id matches. Each write method
 * wraps one adapter call in a transaction. Each of the three reads runs a SELECT, looks up column
 * positions by name and copies every column of each row into a new User. getAll returns LiveData
 * that re-runs its query whenever tb_user changes, while the other two reads run once on the
 * caller's thread and return a plain list.
 */
package com.js.lib_cache.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.js.lib_cache.model.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements UserDao by holding one RoomDatabase and three statement adapters built once in the
 * constructor; it keeps no other state, so every method reads or writes tb_user directly.
 */
public final class UserDao_Impl implements UserDao {
  /**
   * The database every method runs against. Its transaction calls wrap each write, and its
   * invalidation tracker ties a committed write on tb_user to a refresh of the LiveData returned
   * by getAll.
   */
  private final RoomDatabase __db;

  /**
   * Binds a User into the 48-placeholder INSERT OR REPLACE statement; used only by insertAll.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUser;

  /**
   * Binds only u_id into the DELETE statement; used only by delete.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUser;

  /**
   * Binds all 48 column values plus one more u_id value for the WHERE clause; used only by update.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUser;

  /**
   * Only stores the database and builds the three adapters; no SQL runs until one of the DAO
   * methods is called.
   */
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Positions in bind must match the column order written in createQuery: placeholder 1 is
    // userId, 41 is u_id and 48 is lng. Adding or moving a column means editing both places the
    // same way.
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that when the new row breaks a uniqueness constraint, the stored row
        // causing the clash is deleted and the new one written in its place. Inserting a User that
        // already exists therefore overwrites every column instead of failing.
        return "INSERT OR REPLACE INTO `tb_user` (`userId`,`accessToken`,`refreshToken`,`expiresTime`,`isAdmin`,`isFirstLogin`,`tenantId`,`username`,`nickname`,`remark`,`deptId`,`postName`,`sex`,`mobile`,`loginIp`,`avatar`,`status`,`id`,`unionid`,`openid`,`inviteCode`,`wxAccessToken`,`wxRefreshToken`,`jiguangAlias`,`isOpenCompany`,`newMode`,`tenantName`,`phone`,`accountType`,`countryCode`,`userType`,`imageUrl`,`surname`,`name`,`thirdPartyId`,`type`,`detailAddress`,`fullAreaName`,`needBinding`,`intro`,`u_id`,`password`,`payPassword`,`registerTime`,`realTime`,`realName`,`lat`,`lng`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // userId, expiresTime and the other primitive-valued fields are bound with no null check;
        // int values widen to long through bindLong.
        stmt.bindLong(1, value.userId);
        // Each String field binds as SQL NULL when null and as text otherwise, so a null field
        // survives the round trip and reads back as null.
        if (value.accessToken == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.accessToken);
        }
        if (value.refreshToken == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.refreshToken);
        }
        stmt.bindLong(4, value.expiresTime);
        final int _tmp;
        // SQLite has no boolean type, so each boolean flag is stored as 1 for true and 0 for
        // false; the reads turn any nonzero value back into true.
        _tmp = value.isAdmin ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isFirstLogin ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        // tenantId is written through its getter rather than the field, and the reads restore it
        // with setTenantId, so both halves of that accessor pair run on every round trip.
        stmt.bindLong(7, value.getTenantId());
        if (value.username == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.username);
        }
        if (value.nickname == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.nickname);
        }
        if (value.remark == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.remark);
        }
        stmt.bindLong(11, value.deptId);
        stmt.bindLong(12, value.postName);
        stmt.bindLong(13, value.sex);
        if (value.mobile == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.mobile);
        }
        if (value.loginIp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.loginIp);
        }
        if (value.avatar == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.avatar);
        }
        stmt.bindLong(17, value.status);
        stmt.bindLong(18, value.id);
        if (value.unionid == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.unionid);
        }
        if (value.openid == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.openid);
        }
        if (value.inviteCode == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.inviteCode);
        }
        if (value.wxAccessToken == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.wxAccessToken);
        }
        if (value.wxRefreshToken == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.wxRefreshToken);
        }
        if (value.jiguangAlias == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.jiguangAlias);
        }
        final int _tmp_2;
        _tmp_2 = value.isOpenCompany ? 1 : 0;
        stmt.bindLong(25, _tmp_2);
        stmt.bindLong(26, value.newMode);
        if (value.tenantName == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.tenantName);
        }
        if (value.phone == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.phone);
        }
        stmt.bindLong(29, value.accountType);
        stmt.bindLong(30, value.countryCode);
        if (value.userType == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.userType);
        }
        if (value.imageUrl == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.imageUrl);
        }
        if (value.surname == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.surname);
        }
        if (value.name == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.name);
        }
        if (value.thirdPartyId == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.thirdPartyId);
        }
        if (value.type == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.type);
        }
        if (value.detailAddress == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.detailAddress);
        }
        if (value.fullAreaName == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.fullAreaName);
        }
        stmt.bindLong(39, value.needBinding);
        if (value.intro == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.intro);
        }
        // u_id is the only nullable numeric field: a null Integer binds NULL and any other value
        // is unboxed into bindLong. It is also the column that the delete and update statements
        // match on.
        if (value.getU_id() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindLong(41, value.getU_id());
        }
        if (value.password == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.password);
        }
        if (value.payPassword == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.payPassword);
        }
        if (value.registerTime == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.registerTime);
        }
        if (value.realTime == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.realTime);
        }
        stmt.bindLong(46, value.realName);
        // lat and lng bind as floating-point REAL values through bindDouble and fill the last two
        // placeholders.
        stmt.bindDouble(47, value.lat);
        stmt.bindDouble(48, value.lng);
      }
    };
    // The deletion adapter ignores every field but u_id, so any User whose u_id matches a stored
    // row removes that row, whatever its other values are.
    this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // A row is chosen by u_id alone. When the User's u_id is null, the bound NULL makes `u_id
        // = NULL` never true in SQL, so nothing is deleted.
        return "DELETE FROM `tb_user` WHERE `u_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        if (value.getU_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getU_id());
        }
      }
    };
    // Binds the same 48 values as the insertion adapter in the same order, then one more value for
    // the WHERE clause.
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement with an exception rather than
        // replace rows. update then leaves its transaction without marking it successful, so the
        // change is rolled back. The SET list also writes u_id, back to the same value it is
        // matched on.
        return "UPDATE OR ABORT `tb_user` SET `userId` = ?,`accessToken` = ?,`refreshToken` = ?,`expiresTime` = ?,`isAdmin` = ?,`isFirstLogin` = ?,`tenantId` = ?,`username` = ?,`nickname` = ?,`remark` = ?,`deptId` = ?,`postName` = ?,`sex` = ?,`mobile` = ?,`loginIp` = ?,`avatar` = ?,`status` = ?,`id` = ?,`unionid` = ?,`openid` = ?,`inviteCode` = ?,`wxAccessToken` = ?,`wxRefreshToken` = ?,`jiguangAlias` = ?,`isOpenCompany` = ?,`newMode` = ?,`tenantName` = ?,`phone` = ?,`accountType` = ?,`countryCode` = ?,`userType` = ?,`imageUrl` = ?,`surname` = ?,`name` = ?,`thirdPartyId` = ?,`type` = ?,`detailAddress` = ?,`fullAreaName` = ?,`needBinding` = ?,`intro` = ?,`u_id` = ?,`password` = ?,`payPassword` = ?,`registerTime` = ?,`realTime` = ?,`realName` = ?,`lat` = ?,`lng` = ? WHERE `u_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Placeholders 1 to 48 repeat the insert binding exactly. A column added to one adapter
        // must be added to the other in the same position, and read back by name in the three
        // queries.
        stmt.bindLong(1, value.userId);
        if (value.accessToken == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.accessToken);
        }
        if (value.refreshToken == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.refreshToken);
        }
        stmt.bindLong(4, value.expiresTime);
        final int _tmp;
        _tmp = value.isAdmin ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isFirstLogin ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        stmt.bindLong(7, value.getTenantId());
        if (value.username == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.username);
        }
        if (value.nickname == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.nickname);
        }
        if (value.remark == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.remark);
        }
        stmt.bindLong(11, value.deptId);
        stmt.bindLong(12, value.postName);
        stmt.bindLong(13, value.sex);
        if (value.mobile == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.mobile);
        }
        if (value.loginIp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.loginIp);
        }
        if (value.avatar == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.avatar);
        }
        stmt.bindLong(17, value.status);
        stmt.bindLong(18, value.id);
        if (value.unionid == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.unionid);
        }
        if (value.openid == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.openid);
        }
        if (value.inviteCode == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.inviteCode);
        }
        if (value.wxAccessToken == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.wxAccessToken);
        }
        if (value.wxRefreshToken == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.wxRefreshToken);
        }
        if (value.jiguangAlias == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.jiguangAlias);
        }
        final int _tmp_2;
        _tmp_2 = value.isOpenCompany ? 1 : 0;
        stmt.bindLong(25, _tmp_2);
        stmt.bindLong(26, value.newMode);
        if (value.tenantName == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.tenantName);
        }
        if (value.phone == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.phone);
        }
        stmt.bindLong(29, value.accountType);
        stmt.bindLong(30, value.countryCode);
        if (value.userType == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.userType);
        }
        if (value.imageUrl == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.imageUrl);
        }
        if (value.surname == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.surname);
        }
        if (value.name == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.name);
        }
        if (value.thirdPartyId == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.thirdPartyId);
        }
        if (value.type == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.type);
        }
        if (value.detailAddress == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.detailAddress);
        }
        if (value.fullAreaName == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.fullAreaName);
        }
        stmt.bindLong(39, value.needBinding);
        if (value.intro == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.intro);
        }
        if (value.getU_id() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindLong(41, value.getU_id());
        }
        if (value.password == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.password);
        }
        if (value.payPassword == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.payPassword);
        }
        if (value.registerTime == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.registerTime);
        }
        if (value.realTime == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.realTime);
        }
        stmt.bindLong(46, value.realName);
        stmt.bindDouble(47, value.lat);
        stmt.bindDouble(48, value.lng);
        // Placeholder 49 is the WHERE value and is the same u_id bound at 41, so a User with u_id
        // 5 produces SET … u_id = 5 … WHERE u_id = 5 and keeps its key. With a null u_id no row
        // matches and nothing changes.
        if (value.getU_id() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindLong(49, value.getU_id());
        }
      }
    };
  }

  /**
   * Returns an empty list because every User field shown here binds directly as a long, double or
   * string, so no type converter has to be supplied.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Deletes inside its own transaction so the single DELETE either commits or is rolled back as a
   * unit.
   */
  @Override
  public void delete(User user) {
    // Room's guard against running this blocking write while a suspending transaction is in
    // progress; it throws instead of going on.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows were deleted, but the count is dropped here, so callers
      // cannot tell whether a row matched.
      __deletionAdapterOfUser.handle(user);
      // Marking success before endTransaction is what lets the delete commit. If handle throws,
      // this line is skipped and endTransaction in the finally block rolls the delete back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Does no query work on the calling thread. The returned LiveData runs the query on Room's
   * background executor once it becomes active, and again each time tb_user changes.
   */
  @Override
  public LiveData<List<User>> getAll() {
    final String _sql = "SELECT * FROM tb_user";
    // The statement has no arguments and is acquired once for the life of the LiveData, because
    // the same query is re-run on every refresh; it is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list tells the invalidation tracker which table to watch, so a committed insert,
    // update or delete on tb_user on this database triggers a fresh run of call. The false means
    // the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tb_user"}, false, new Callable<List<User>>() {
      @Override
      public List<User> call() throws Exception {
        // Runs the query without copying the cursor and without a cancellation signal; each
        // refresh gets a new cursor from the same statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once per run rather than assumed from SELECT *,
          // so the column order in the table does not matter. A missing column, for example after
          // a schema change that drops one, makes getColumnIndexOrThrow throw before any row is
          // read.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
          final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
          final int _cursorIndexOfExpiresTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresTime");
          final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
          final int _cursorIndexOfIsFirstLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstLogin");
          final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "deptId");
          final int _cursorIndexOfPostName = CursorUtil.getColumnIndexOrThrow(_cursor, "postName");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfLoginIp = CursorUtil.getColumnIndexOrThrow(_cursor, "loginIp");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUnionid = CursorUtil.getColumnIndexOrThrow(_cursor, "unionid");
          final int _cursorIndexOfOpenid = CursorUtil.getColumnIndexOrThrow(_cursor, "openid");
          final int _cursorIndexOfInviteCode = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteCode");
          final int _cursorIndexOfWxAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "wxAccessToken");
          final int _cursorIndexOfWxRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "wxRefreshToken");
          final int _cursorIndexOfJiguangAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "jiguangAlias");
          final int _cursorIndexOfIsOpenCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpenCompany");
          final int _cursorIndexOfNewMode = CursorUtil.getColumnIndexOrThrow(_cursor, "newMode");
          final int _cursorIndexOfTenantName = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantName");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "accountType");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "surname");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfThirdPartyId = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdPartyId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDetailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "detailAddress");
          final int _cursorIndexOfFullAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullAreaName");
          final int _cursorIndexOfNeedBinding = CursorUtil.getColumnIndexOrThrow(_cursor, "needBinding");
          final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
          final int _cursorIndexOfUId = CursorUtil.getColumnIndexOrThrow(_cursor, "u_id");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfPayPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "payPassword");
          final int _cursorIndexOfRegisterTime = CursorUtil.getColumnIndexOrThrow(_cursor, "registerTime");
          final int _cursorIndexOfRealTime = CursorUtil.getColumnIndexOrThrow(_cursor, "realTime");
          final int _cursorIndexOfRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "realName");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          // Sized to the row count up front. An empty table yields an empty list, never null.
          final List<User> _result = new ArrayList<User>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final User _item;
            // Each row gets a fresh User, so the returned objects share no state with each other
            // or with the cursor.
            _item = new User();
            // Primitive fields are read straight from the cursor with no null check. Each String
            // and the Integer u_id are null-checked, so a NULL column stays null in the User.
            _item.userId = _cursor.getInt(_cursorIndexOfUserId);
            if (_cursor.isNull(_cursorIndexOfAccessToken)) {
              _item.accessToken = null;
            } else {
              _item.accessToken = _cursor.getString(_cursorIndexOfAccessToken);
            }
            if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
              _item.refreshToken = null;
            } else {
              _item.refreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
            }
            // expiresTime is read with getLong rather than getInt, matching the long it was bound
            // with, so values beyond the int range come back whole.
            _item.expiresTime = _cursor.getLong(_cursorIndexOfExpiresTime);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAdmin);
            // Any nonzero integer counts as true: 1 gives true, 0 gives false, and a stored 2
            // would also give true.
            _item.isAdmin = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFirstLogin);
            _item.isFirstLogin = _tmp_1 != 0;
            // tenantId is restored through its setter, the counterpart of the getter used when
            // binding.
            _item.setTenantId(_cursor.getInt(_cursorIndexOfTenantId));
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _item.username = null;
            } else {
              _item.username = _cursor.getString(_cursorIndexOfUsername);
            }
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _item.nickname = null;
            } else {
              _item.nickname = _cursor.getString(_cursorIndexOfNickname);
            }
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _item.remark = null;
            } else {
              _item.remark = _cursor.getString(_cursorIndexOfRemark);
            }
            _item.deptId = _cursor.getInt(_cursorIndexOfDeptId);
            _item.postName = _cursor.getInt(_cursorIndexOfPostName);
            _item.sex = _cursor.getInt(_cursorIndexOfSex);
            if (_cursor.isNull(_cursorIndexOfMobile)) {
              _item.mobile = null;
            } else {
              _item.mobile = _cursor.getString(_cursorIndexOfMobile);
            }
            if (_cursor.isNull(_cursorIndexOfLoginIp)) {
              _item.loginIp = null;
            } else {
              _item.loginIp = _cursor.getString(_cursorIndexOfLoginIp);
            }
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _item.avatar = null;
            } else {
              _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            _item.status = _cursor.getInt(_cursorIndexOfStatus);
            _item.id = _cursor.getInt(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfUnionid)) {
              _item.unionid = null;
            } else {
              _item.unionid = _cursor.getString(_cursorIndexOfUnionid);
            }
            if (_cursor.isNull(_cursorIndexOfOpenid)) {
              _item.openid = null;
            } else {
              _item.openid = _cursor.getString(_cursorIndexOfOpenid);
            }
            if (_cursor.isNull(_cursorIndexOfInviteCode)) {
              _item.inviteCode = null;
            } else {
              _item.inviteCode = _cursor.getString(_cursorIndexOfInviteCode);
            }
            if (_cursor.isNull(_cursorIndexOfWxAccessToken)) {
              _item.wxAccessToken = null;
            } else {
              _item.wxAccessToken = _cursor.getString(_cursorIndexOfWxAccessToken);
            }
            if (_cursor.isNull(_cursorIndexOfWxRefreshToken)) {
              _item.wxRefreshToken = null;
            } else {
              _item.wxRefreshToken = _cursor.getString(_cursorIndexOfWxRefreshToken);
            }
            if (_cursor.isNull(_cursorIndexOfJiguangAlias)) {
              _item.jiguangAlias = null;
            } else {
              _item.jiguangAlias = _cursor.getString(_cursorIndexOfJiguangAlias);
            }
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsOpenCompany);
            _item.isOpenCompany = _tmp_2 != 0;
            _item.newMode = _cursor.getInt(_cursorIndexOfNewMode);
            if (_cursor.isNull(_cursorIndexOfTenantName)) {
              _item.tenantName = null;
            } else {
              _item.tenantName = _cursor.getString(_cursorIndexOfTenantName);
            }
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _item.phone = null;
            } else {
              _item.phone = _cursor.getString(_cursorIndexOfPhone);
            }
            _item.accountType = _cursor.getInt(_cursorIndexOfAccountType);
            _item.countryCode = _cursor.getInt(_cursorIndexOfCountryCode);
            if (_cursor.isNull(_cursorIndexOfUserType)) {
              _item.userType = null;
            } else {
              _item.userType = _cursor.getString(_cursorIndexOfUserType);
            }
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _item.imageUrl = null;
            } else {
              _item.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            if (_cursor.isNull(_cursorIndexOfSurname)) {
              _item.surname = null;
            } else {
              _item.surname = _cursor.getString(_cursorIndexOfSurname);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfThirdPartyId)) {
              _item.thirdPartyId = null;
            } else {
              _item.thirdPartyId = _cursor.getString(_cursorIndexOfThirdPartyId);
            }
            if (_cursor.isNull(_cursorIndexOfType)) {
              _item.type = null;
            } else {
              _item.type = _cursor.getString(_cursorIndexOfType);
            }
            if (_cursor.isNull(_cursorIndexOfDetailAddress)) {
              _item.detailAddress = null;
            } else {
              _item.detailAddress = _cursor.getString(_cursorIndexOfDetailAddress);
            }
            if (_cursor.isNull(_cursorIndexOfFullAreaName)) {
              _item.fullAreaName = null;
            } else {
              _item.fullAreaName = _cursor.getString(_cursorIndexOfFullAreaName);
            }
            _item.needBinding = _cursor.getInt(_cursorIndexOfNeedBinding);
            if (_cursor.isNull(_cursorIndexOfIntro)) {
              _item.intro = null;
            } else {
              _item.intro = _cursor.getString(_cursorIndexOfIntro);
            }
            // u_id is read into a temporary Integer so that a NULL column can become null before
            // it is handed to setU_id; getInt alone returns an int and cannot express a missing
            // value.
            final Integer _tmpU_id;
            if (_cursor.isNull(_cursorIndexOfUId)) {
              _tmpU_id = null;
            } else {
              _tmpU_id = _cursor.getInt(_cursorIndexOfUId);
            }
            _item.setU_id(_tmpU_id);
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _item.password = null;
            } else {
              _item.password = _cursor.getString(_cursorIndexOfPassword);
            }
            if (_cursor.isNull(_cursorIndexOfPayPassword)) {
              _item.payPassword = null;
            } else {
              _item.payPassword = _cursor.getString(_cursorIndexOfPayPassword);
            }
            if (_cursor.isNull(_cursorIndexOfRegisterTime)) {
              _item.registerTime = null;
            } else {
              _item.registerTime = _cursor.getString(_cursorIndexOfRegisterTime);
            }
            if (_cursor.isNull(_cursorIndexOfRealTime)) {
              _item.realTime = null;
            } else {
              _item.realTime = _cursor.getString(_cursorIndexOfRealTime);
            }
            _item.realName = _cursor.getInt(_cursorIndexOfRealName);
            // lat and lng come back as doubles through getDouble, matching bindDouble on the write
            // side.
            _item.lat = _cursor.getDouble(_cursorIndexOfLat);
            _item.lng = _cursor.getDouble(_cursorIndexOfLng);
            _result.add(_item);
          }
          // Rows come back in whatever order SQLite returns them, since the query has no ORDER BY.
          return _result;
        } finally {
          // The cursor is closed after every run, even on error, but the statement stays held so
          // the next invalidation can reuse it.
          _cursor.close();
        }
      }

      // Returns the statement to Room's shared pool only when this callable is garbage-collected,
      // since the LiveData may re-run it at any time before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Inserts every given User in one transaction, so if any row fails, all rows from this call are
   * rolled back. Because of OR REPLACE, a User that clashes with a stored row replaces it rather
   * than causing that failure. Called with no arguments, the transaction commits without writing
   * anything.
   */
  @Override
  public void insertAll(User... users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and executes the shared insert statement once for each array element, in array
      // order. A later element whose key clashes with an earlier one in the same call replaces it,
      // so the last one wins.
      __insertionAdapterOfUser.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Builds the IN list at call time because the number of ids is only known then, and runs
   * synchronously on the caller's thread.
   */
  @Override
  public List<User> loadAllByIds(int[] userIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // For userIds {3, 7} the finished SQL is `SELECT * FROM tb_user WHERE u_id IN (?,?)`, with 3
    // bound at position 1 and 7 at position 2.
    _stringBuilder.append("SELECT * FROM tb_user WHERE u_id IN (");
    // A null array throws NullPointerException here, before any database work.
    final int _inputSize = userIds.length;
    // appendPlaceholders writes one '?' per id, separated by commas. For an empty array it writes
    // none, giving `IN ()`, which SQLite accepts and which matches no rows, so the result is an
    // empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The placeholder count equals the number of ids; the 0 is the count of fixed arguments before
    // the list, and this query has none.
    final int _argCount = 0 + _inputSize;
    // acquire takes a pooled statement that can hold _argCount arguments. It must be released
    // afterwards, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in array order starting at index 1, SQLite's first parameter index. A
    // duplicate id just repeats a value in the IN list, and each matching row still appears only
    // once in the result.
    for (int _item : userIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Room's guard against this blocking read running while a suspending transaction is in
    // progress. No transaction is opened because a single SELECT needs none.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column lookup and row copying below follow the same rules as in getAll: names are
      // resolved once, strings and u_id are null-checked, and booleans are decoded as nonzero.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
      final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
      final int _cursorIndexOfExpiresTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresTime");
      final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
      final int _cursorIndexOfIsFirstLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstLogin");
      final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "deptId");
      final int _cursorIndexOfPostName = CursorUtil.getColumnIndexOrThrow(_cursor, "postName");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfLoginIp = CursorUtil.getColumnIndexOrThrow(_cursor, "loginIp");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUnionid = CursorUtil.getColumnIndexOrThrow(_cursor, "unionid");
      final int _cursorIndexOfOpenid = CursorUtil.getColumnIndexOrThrow(_cursor, "openid");
      final int _cursorIndexOfInviteCode = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteCode");
      final int _cursorIndexOfWxAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "wxAccessToken");
      final int _cursorIndexOfWxRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "wxRefreshToken");
      final int _cursorIndexOfJiguangAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "jiguangAlias");
      final int _cursorIndexOfIsOpenCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpenCompany");
      final int _cursorIndexOfNewMode = CursorUtil.getColumnIndexOrThrow(_cursor, "newMode");
      final int _cursorIndexOfTenantName = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantName");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "accountType");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "surname");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfThirdPartyId = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdPartyId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDetailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "detailAddress");
      final int _cursorIndexOfFullAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullAreaName");
      final int _cursorIndexOfNeedBinding = CursorUtil.getColumnIndexOrThrow(_cursor, "needBinding");
      final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
      final int _cursorIndexOfUId = CursorUtil.getColumnIndexOrThrow(_cursor, "u_id");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfPayPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "payPassword");
      final int _cursorIndexOfRegisterTime = CursorUtil.getColumnIndexOrThrow(_cursor, "registerTime");
      final int _cursorIndexOfRealTime = CursorUtil.getColumnIndexOrThrow(_cursor, "realTime");
      final int _cursorIndexOfRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "realName");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      // The result holds matching rows in SQLite's order, not the order of userIds, and ids with
      // no stored row are simply absent.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final User _item_1;
        _item_1 = new User();
        _item_1.userId = _cursor.getInt(_cursorIndexOfUserId);
        if (_cursor.isNull(_cursorIndexOfAccessToken)) {
          _item_1.accessToken = null;
        } else {
          _item_1.accessToken = _cursor.getString(_cursorIndexOfAccessToken);
        }
        if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
          _item_1.refreshToken = null;
        } else {
          _item_1.refreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
        }
        _item_1.expiresTime = _cursor.getLong(_cursorIndexOfExpiresTime);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAdmin);
        _item_1.isAdmin = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFirstLogin);
        _item_1.isFirstLogin = _tmp_1 != 0;
        _item_1.setTenantId(_cursor.getInt(_cursorIndexOfTenantId));
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _item_1.username = null;
        } else {
          _item_1.username = _cursor.getString(_cursorIndexOfUsername);
        }
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _item_1.nickname = null;
        } else {
          _item_1.nickname = _cursor.getString(_cursorIndexOfNickname);
        }
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _item_1.remark = null;
        } else {
          _item_1.remark = _cursor.getString(_cursorIndexOfRemark);
        }
        _item_1.deptId = _cursor.getInt(_cursorIndexOfDeptId);
        _item_1.postName = _cursor.getInt(_cursorIndexOfPostName);
        _item_1.sex = _cursor.getInt(_cursorIndexOfSex);
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _item_1.mobile = null;
        } else {
          _item_1.mobile = _cursor.getString(_cursorIndexOfMobile);
        }
        if (_cursor.isNull(_cursorIndexOfLoginIp)) {
          _item_1.loginIp = null;
        } else {
          _item_1.loginIp = _cursor.getString(_cursorIndexOfLoginIp);
        }
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _item_1.avatar = null;
        } else {
          _item_1.avatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        _item_1.status = _cursor.getInt(_cursorIndexOfStatus);
        _item_1.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfUnionid)) {
          _item_1.unionid = null;
        } else {
          _item_1.unionid = _cursor.getString(_cursorIndexOfUnionid);
        }
        if (_cursor.isNull(_cursorIndexOfOpenid)) {
          _item_1.openid = null;
        } else {
          _item_1.openid = _cursor.getString(_cursorIndexOfOpenid);
        }
        if (_cursor.isNull(_cursorIndexOfInviteCode)) {
          _item_1.inviteCode = null;
        } else {
          _item_1.inviteCode = _cursor.getString(_cursorIndexOfInviteCode);
        }
        if (_cursor.isNull(_cursorIndexOfWxAccessToken)) {
          _item_1.wxAccessToken = null;
        } else {
          _item_1.wxAccessToken = _cursor.getString(_cursorIndexOfWxAccessToken);
        }
        if (_cursor.isNull(_cursorIndexOfWxRefreshToken)) {
          _item_1.wxRefreshToken = null;
        } else {
          _item_1.wxRefreshToken = _cursor.getString(_cursorIndexOfWxRefreshToken);
        }
        if (_cursor.isNull(_cursorIndexOfJiguangAlias)) {
          _item_1.jiguangAlias = null;
        } else {
          _item_1.jiguangAlias = _cursor.getString(_cursorIndexOfJiguangAlias);
        }
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsOpenCompany);
        _item_1.isOpenCompany = _tmp_2 != 0;
        _item_1.newMode = _cursor.getInt(_cursorIndexOfNewMode);
        if (_cursor.isNull(_cursorIndexOfTenantName)) {
          _item_1.tenantName = null;
        } else {
          _item_1.tenantName = _cursor.getString(_cursorIndexOfTenantName);
        }
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _item_1.phone = null;
        } else {
          _item_1.phone = _cursor.getString(_cursorIndexOfPhone);
        }
        _item_1.accountType = _cursor.getInt(_cursorIndexOfAccountType);
        _item_1.countryCode = _cursor.getInt(_cursorIndexOfCountryCode);
        if (_cursor.isNull(_cursorIndexOfUserType)) {
          _item_1.userType = null;
        } else {
          _item_1.userType = _cursor.getString(_cursorIndexOfUserType);
        }
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _item_1.imageUrl = null;
        } else {
          _item_1.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        if (_cursor.isNull(_cursorIndexOfSurname)) {
          _item_1.surname = null;
        } else {
          _item_1.surname = _cursor.getString(_cursorIndexOfSurname);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item_1.name = null;
        } else {
          _item_1.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfThirdPartyId)) {
          _item_1.thirdPartyId = null;
        } else {
          _item_1.thirdPartyId = _cursor.getString(_cursorIndexOfThirdPartyId);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item_1.type = null;
        } else {
          _item_1.type = _cursor.getString(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfDetailAddress)) {
          _item_1.detailAddress = null;
        } else {
          _item_1.detailAddress = _cursor.getString(_cursorIndexOfDetailAddress);
        }
        if (_cursor.isNull(_cursorIndexOfFullAreaName)) {
          _item_1.fullAreaName = null;
        } else {
          _item_1.fullAreaName = _cursor.getString(_cursorIndexOfFullAreaName);
        }
        _item_1.needBinding = _cursor.getInt(_cursorIndexOfNeedBinding);
        if (_cursor.isNull(_cursorIndexOfIntro)) {
          _item_1.intro = null;
        } else {
          _item_1.intro = _cursor.getString(_cursorIndexOfIntro);
        }
        final Integer _tmpU_id;
        if (_cursor.isNull(_cursorIndexOfUId)) {
          _tmpU_id = null;
        } else {
          _tmpU_id = _cursor.getInt(_cursorIndexOfUId);
        }
        _item_1.setU_id(_tmpU_id);
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _item_1.password = null;
        } else {
          _item_1.password = _cursor.getString(_cursorIndexOfPassword);
        }
        if (_cursor.isNull(_cursorIndexOfPayPassword)) {
          _item_1.payPassword = null;
        } else {
          _item_1.payPassword = _cursor.getString(_cursorIndexOfPayPassword);
        }
        if (_cursor.isNull(_cursorIndexOfRegisterTime)) {
          _item_1.registerTime = null;
        } else {
          _item_1.registerTime = _cursor.getString(_cursorIndexOfRegisterTime);
        }
        if (_cursor.isNull(_cursorIndexOfRealTime)) {
          _item_1.realTime = null;
        } else {
          _item_1.realTime = _cursor.getString(_cursorIndexOfRealTime);
        }
        _item_1.realName = _cursor.getInt(_cursorIndexOfRealName);
        _item_1.lat = _cursor.getDouble(_cursorIndexOfLat);
        _item_1.lng = _cursor.getDouble(_cursorIndexOfLng);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor and the statement are both released on every exit path. Unlike in getAll, the
      // statement serves one run only, so it goes back to the pool straight away.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a list rather than a single User. The list is empty when no row has this u_id, and
   * each row is mapped the same way as in getAll.
   */
  @Override
  public List<User> queryUserById(int uId) {
    final String _sql = "SELECT * FROM tb_user WHERE u_id = ?";
    // One placeholder, filled below with the int widened to long through bindLong.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A missing column throws here, before the loop starts, so the method never returns a partly
      // filled User.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
      final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
      final int _cursorIndexOfExpiresTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresTime");
      final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
      final int _cursorIndexOfIsFirstLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstLogin");
      final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "deptId");
      final int _cursorIndexOfPostName = CursorUtil.getColumnIndexOrThrow(_cursor, "postName");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfLoginIp = CursorUtil.getColumnIndexOrThrow(_cursor, "loginIp");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUnionid = CursorUtil.getColumnIndexOrThrow(_cursor, "unionid");
      final int _cursorIndexOfOpenid = CursorUtil.getColumnIndexOrThrow(_cursor, "openid");
      final int _cursorIndexOfInviteCode = CursorUtil.getColumnIndexOrThrow(_cursor, "inviteCode");
      final int _cursorIndexOfWxAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "wxAccessToken");
      final int _cursorIndexOfWxRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "wxRefreshToken");
      final int _cursorIndexOfJiguangAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "jiguangAlias");
      final int _cursorIndexOfIsOpenCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpenCompany");
      final int _cursorIndexOfNewMode = CursorUtil.getColumnIndexOrThrow(_cursor, "newMode");
      final int _cursorIndexOfTenantName = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantName");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "accountType");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "surname");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfThirdPartyId = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdPartyId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDetailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "detailAddress");
      final int _cursorIndexOfFullAreaName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullAreaName");
      final int _cursorIndexOfNeedBinding = CursorUtil.getColumnIndexOrThrow(_cursor, "needBinding");
      final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
      final int _cursorIndexOfUId = CursorUtil.getColumnIndexOrThrow(_cursor, "u_id");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfPayPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "payPassword");
      final int _cursorIndexOfRegisterTime = CursorUtil.getColumnIndexOrThrow(_cursor, "registerTime");
      final int _cursorIndexOfRealTime = CursorUtil.getColumnIndexOrThrow(_cursor, "realTime");
      final int _cursorIndexOfRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "realName");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final User _item_1;
        _item_1 = new User();
        // userId is a separate column from u_id. The query matches only on u_id, so a User found
        // here may carry any userId.
        _item_1.userId = _cursor.getInt(_cursorIndexOfUserId);
        if (_cursor.isNull(_cursorIndexOfAccessToken)) {
          _item_1.accessToken = null;
        } else {
          _item_1.accessToken = _cursor.getString(_cursorIndexOfAccessToken);
        }
        if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
          _item_1.refreshToken = null;
        } else {
          _item_1.refreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
        }
        _item_1.expiresTime = _cursor.getLong(_cursorIndexOfExpiresTime);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAdmin);
        _item_1.isAdmin = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFirstLogin);
        _item_1.isFirstLogin = _tmp_1 != 0;
        _item_1.setTenantId(_cursor.getInt(_cursorIndexOfTenantId));
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _item_1.username = null;
        } else {
          _item_1.username = _cursor.getString(_cursorIndexOfUsername);
        }
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _item_1.nickname = null;
        } else {
          _item_1.nickname = _cursor.getString(_cursorIndexOfNickname);
        }
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _item_1.remark = null;
        } else {
          _item_1.remark = _cursor.getString(_cursorIndexOfRemark);
        }
        _item_1.deptId = _cursor.getInt(_cursorIndexOfDeptId);
        _item_1.postName = _cursor.getInt(_cursorIndexOfPostName);
        _item_1.sex = _cursor.getInt(_cursorIndexOfSex);
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _item_1.mobile = null;
        } else {
          _item_1.mobile = _cursor.getString(_cursorIndexOfMobile);
        }
        if (_cursor.isNull(_cursorIndexOfLoginIp)) {
          _item_1.loginIp = null;
        } else {
          _item_1.loginIp = _cursor.getString(_cursorIndexOfLoginIp);
        }
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _item_1.avatar = null;
        } else {
          _item_1.avatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        _item_1.status = _cursor.getInt(_cursorIndexOfStatus);
        _item_1.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfUnionid)) {
          _item_1.unionid = null;
        } else {
          _item_1.unionid = _cursor.getString(_cursorIndexOfUnionid);
        }
        if (_cursor.isNull(_cursorIndexOfOpenid)) {
          _item_1.openid = null;
        } else {
          _item_1.openid = _cursor.getString(_cursorIndexOfOpenid);
        }
        if (_cursor.isNull(_cursorIndexOfInviteCode)) {
          _item_1.inviteCode = null;
        } else {
          _item_1.inviteCode = _cursor.getString(_cursorIndexOfInviteCode);
        }
        if (_cursor.isNull(_cursorIndexOfWxAccessToken)) {
          _item_1.wxAccessToken = null;
        } else {
          _item_1.wxAccessToken = _cursor.getString(_cursorIndexOfWxAccessToken);
        }
        if (_cursor.isNull(_cursorIndexOfWxRefreshToken)) {
          _item_1.wxRefreshToken = null;
        } else {
          _item_1.wxRefreshToken = _cursor.getString(_cursorIndexOfWxRefreshToken);
        }
        if (_cursor.isNull(_cursorIndexOfJiguangAlias)) {
          _item_1.jiguangAlias = null;
        } else {
          _item_1.jiguangAlias = _cursor.getString(_cursorIndexOfJiguangAlias);
        }
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsOpenCompany);
        _item_1.isOpenCompany = _tmp_2 != 0;
        _item_1.newMode = _cursor.getInt(_cursorIndexOfNewMode);
        if (_cursor.isNull(_cursorIndexOfTenantName)) {
          _item_1.tenantName = null;
        } else {
          _item_1.tenantName = _cursor.getString(_cursorIndexOfTenantName);
        }
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _item_1.phone = null;
        } else {
          _item_1.phone = _cursor.getString(_cursorIndexOfPhone);
        }
        _item_1.accountType = _cursor.getInt(_cursorIndexOfAccountType);
        _item_1.countryCode = _cursor.getInt(_cursorIndexOfCountryCode);
        if (_cursor.isNull(_cursorIndexOfUserType)) {
          _item_1.userType = null;
        } else {
          _item_1.userType = _cursor.getString(_cursorIndexOfUserType);
        }
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _item_1.imageUrl = null;
        } else {
          _item_1.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        if (_cursor.isNull(_cursorIndexOfSurname)) {
          _item_1.surname = null;
        } else {
          _item_1.surname = _cursor.getString(_cursorIndexOfSurname);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item_1.name = null;
        } else {
          _item_1.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfThirdPartyId)) {
          _item_1.thirdPartyId = null;
        } else {
          _item_1.thirdPartyId = _cursor.getString(_cursorIndexOfThirdPartyId);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item_1.type = null;
        } else {
          _item_1.type = _cursor.getString(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfDetailAddress)) {
          _item_1.detailAddress = null;
        } else {
          _item_1.detailAddress = _cursor.getString(_cursorIndexOfDetailAddress);
        }
        if (_cursor.isNull(_cursorIndexOfFullAreaName)) {
          _item_1.fullAreaName = null;
        } else {
          _item_1.fullAreaName = _cursor.getString(_cursorIndexOfFullAreaName);
        }
        _item_1.needBinding = _cursor.getInt(_cursorIndexOfNeedBinding);
        if (_cursor.isNull(_cursorIndexOfIntro)) {
          _item_1.intro = null;
        } else {
          _item_1.intro = _cursor.getString(_cursorIndexOfIntro);
        }
        final Integer _tmpU_id;
        if (_cursor.isNull(_cursorIndexOfUId)) {
          _tmpU_id = null;
        } else {
          _tmpU_id = _cursor.getInt(_cursorIndexOfUId);
        }
        _item_1.setU_id(_tmpU_id);
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _item_1.password = null;
        } else {
          _item_1.password = _cursor.getString(_cursorIndexOfPassword);
        }
        if (_cursor.isNull(_cursorIndexOfPayPassword)) {
          _item_1.payPassword = null;
        } else {
          _item_1.payPassword = _cursor.getString(_cursorIndexOfPayPassword);
        }
        if (_cursor.isNull(_cursorIndexOfRegisterTime)) {
          _item_1.registerTime = null;
        } else {
          _item_1.registerTime = _cursor.getString(_cursorIndexOfRegisterTime);
        }
        if (_cursor.isNull(_cursorIndexOfRealTime)) {
          _item_1.realTime = null;
        } else {
          _item_1.realTime = _cursor.getString(_cursorIndexOfRealTime);
        }
        _item_1.realName = _cursor.getInt(_cursorIndexOfRealName);
        _item_1.lat = _cursor.getDouble(_cursorIndexOfLat);
        _item_1.lng = _cursor.getDouble(_cursorIndexOfLng);
        _result.add(_item_1);
      }
      // An unmatched u_id returns this list empty rather than null.
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both happen in finally, so they
      // hold even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Updates the stored row whose u_id equals the given User's u_id, overwriting all 48 columns
   * inside its own transaction. A User whose u_id matches no row changes nothing and raises no
   * error.
   */
  @Override
  public void update(User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle's affected-row count is discarded, so to the caller a missing row looks the same as
      // a successful update. A constraint abort throws and skips the next line.
      __updateAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran, which is why the abort case
      // above ends in a rollback.
      __db.endTransaction();
    }
  }
}
