/*
 * Builds the Room database file "lib_cache" on the first getDataBase call, using the application
 * from AppGlobals, and hands out its two DAOs.
 */
package com.js.lib_cache.datebase;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.js.lib_cache.dao.UploadFileDao;
import com.js.lib_cache.dao.UserDao;
import com.js.lib_cache.model.CloudyDiskWaitUploadFile;
import com.js.lib_cache.model.User;
import com.js.lib_cache.util.AppGlobals;

/**
 * The app's database, one per process. Queries may run on the main thread, because the callers
 * query from UI handlers.
 */
@Database(entities = {User.class, CloudyDiskWaitUploadFile.class}, version = 20, exportSchema = false)
public abstract class CacheDataBase extends RoomDatabase {
    private static volatile CacheDataBase dataBase;

    public static CacheDataBase getDataBase() {
        // Double-checked locking. The volatile field lets later calls skip the lock, and the
        // second check stops two threads from building two instances.
        if (dataBase == null) {
            synchronized (CacheDataBase.class) {
                if (dataBase == null) {
                    // On a version change without a migration, Room drops and recreates the
                    // tables, losing the queued uploads and the cached users.
                    dataBase = Room.databaseBuilder(AppGlobals.getApplication(), CacheDataBase.class, "lib_cache")
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return dataBase;
    }

    public abstract UserDao userDao();

    public abstract UploadFileDao uploadFileDao();
}
