/*
 * Gives the app one Room database with a single user table, built lazily on first request.
 */
package com.priterex.shouti.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.priterex.common.AppGlobals;

@Database(entities = {UserEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static AppDatabase instance;

    public abstract UserDao userDao();

    // synchronized keeps two threads from each building a database on first use; the file is named
    // shouti.db in the app's database directory.
    public static synchronized AppDatabase getInstance() {
        if (instance == null) {
            instance = Room.databaseBuilder(AppGlobals.getApplication(), AppDatabase.class, "shouti.db").build();
        }
        return instance;
    }
}
