/*
 * Declares the queries on the user table; Room generates UserDao_Impl to run them against
 * AppDatabase.
 */
package com.priterex.shouti.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface UserDao {
    /**
     * A row whose primary key already exists is skipped silently rather than raising an error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void add(UserEntity user);

    @Delete
    void delete(UserEntity user);

    @Update
    void update(UserEntity users);

    @Query("select * from user")
    List<UserEntity> getUsers();

    /**
     * Matching uses SQL equality, so passing null finds no rows, because phoneNum = NULL is never
     * true.
     */
    @Query("select * from user where phoneNum = :PhoneNumber")
    List<UserEntity> getUserByPhone(String PhoneNumber);
}
