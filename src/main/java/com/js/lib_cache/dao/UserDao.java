/*
 * Room access to tb_user, keyed by u_id. getAll returns LiveData that Room refreshes whenever
 * tb_user changes. The other methods run once on the calling thread.
 */
package com.js.lib_cache.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.js.lib_cache.model.User;

import java.util.List;

@Dao
public interface UserDao {
    @Query("SELECT * FROM tb_user")
    LiveData<List<User>> getAll();

    @Query("SELECT * FROM tb_user WHERE u_id IN (:userIds)")
    List<User> loadAllByIds(int[] userIds);

    @Query("SELECT * FROM tb_user WHERE u_id = :uId")
    List<User> queryUserById(int uId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(User... users);

    @Update
    void update(User user);

    @Delete
    void delete(User user);
}
