/*
 * Implements UserDao on top of Room, with every method running against the one RoomDatabase passed
 * to the constructor. The constructor builds three statement adapters for the user table: insert,
 * delete by _id, and full-row update by _id. Each write method runs one adapter inside its own
 * transaction. The two read methods run a SELECT, map each cursor row into a new UserEntity, and
 * return the rows as a list.
 */
package com.priterex.shouti.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // Shared database that every adapter and query runs against.
  private final RoomDatabase db;

  private final EntityInsertionAdapter insertionAdapterOfUserEntity;

  private final EntityDeletionOrUpdateAdapter deletionAdapterOfUserEntity;

  private final EntityDeletionOrUpdateAdapter updateAdapterOfUserEntity;

  public UserDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(db) {
      @Override
      public String createQuery() {
        // INSERT OR IGNORE skips a row that breaks a constraint instead of failing. nullif(?, 0)
        // turns an _id of 0 into NULL so SQLite assigns the next rowid, which matches
        // autoGenerate: a new UserEntity with the default _id 0 gets a fresh key, while _id 5 is
        // stored as 5, or silently dropped if 5 exists.
        return "INSERT OR IGNORE INTO `user`(`_id`,`phoneNum`,`headImg`,`selectSubject`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        // Binding order must match the placeholders: 1 _id, 2 phoneNum, 3 headImg, 4
        // selectSubject. Each string field goes through bindNull when absent, so it is stored as
        // SQL NULL.
        stmt.bindLong(1, value._id);
        if (value.phoneNum == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.phoneNum);
        }
        if (value.headImg == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.headImg);
        }
        if (value.selectSubject == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.selectSubject);
        }
      }
    };
    this.deletionAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(db) {
      @Override
      public String createQuery() {
        // Only _id is matched, so the entity's other fields play no part. An id with no row
        // deletes nothing.
        return "DELETE FROM `user` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        stmt.bindLong(1, value._id);
      }
    };
    this.updateAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(db) {
      @Override
      public String createQuery() {
        // Rewrites all four columns of the row whose _id equals parameter 5, and a constraint
        // conflict aborts the statement. Parameters 1 and 5 both receive value._id, so the key
        // itself never moves.
        return "UPDATE OR ABORT `user` SET `_id` = ?,`phoneNum` = ?,`headImg` = ?,`selectSubject` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        stmt.bindLong(1, value._id);
        if (value.phoneNum == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.phoneNum);
        }
        if (value.headImg == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.headImg);
        }
        if (value.selectSubject == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.selectSubject);
        }
        // Fifth placeholder is the WHERE key and must repeat the same _id bound at position 1.
        stmt.bindLong(5, value._id);
      }
    };
  }

  @Override
  public void add(UserEntity user) {
    // setTransactionSuccessful is reached only if the adapter call returned without throwing.
    // endTransaction in finally then commits, or rolls back after an exception, which still
    // propagates to the caller.
    db.beginTransaction();
    try {
      insertionAdapterOfUserEntity.insert(user);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(UserEntity user) {
    db.beginTransaction();
    try {
      deletionAdapterOfUserEntity.handle(user);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(UserEntity users) {
    db.beginTransaction();
    try {
      updateAdapterOfUserEntity.handle(users);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<UserEntity> getUsers() {
    final String _sql = "select * from user";
    // Acquired with zero argument slots because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      // Column indexes are looked up once by name rather than per row, and getColumnIndexOrThrow
      // throws if the table lacks a column.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfPhoneNum = _cursor.getColumnIndexOrThrow("phoneNum");
      final int _cursorIndexOfHeadImg = _cursor.getColumnIndexOrThrow("headImg");
      final int _cursorIndexOfSelectSubject = _cursor.getColumnIndexOrThrow("selectSubject");
      // Capacity is preset to the row count, and an empty table yields an empty list rather than
      // null.
      final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserEntity _item;
        _item = new UserEntity();
        _item._id = _cursor.getInt(_cursorIndexOfId);
        // getString returns null for a NULL column, so absent fields stay null on the entity.
        _item.phoneNum = _cursor.getString(_cursorIndexOfPhoneNum);
        _item.headImg = _cursor.getString(_cursorIndexOfHeadImg);
        _item.selectSubject = _cursor.getString(_cursorIndexOfSelectSubject);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement sit in finally so both happen even if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UserEntity> getUserByPhone(String PhoneNumber) {
    final String _sql = "select * from user where phoneNum = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds SQL NULL, and phoneNum = NULL is never true, so a null phone returns
    // an empty list even when rows hold a NULL phoneNum.
    if (PhoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, PhoneNumber);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfPhoneNum = _cursor.getColumnIndexOrThrow("phoneNum");
      final int _cursorIndexOfHeadImg = _cursor.getColumnIndexOrThrow("headImg");
      final int _cursorIndexOfSelectSubject = _cursor.getColumnIndexOrThrow("selectSubject");
      final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserEntity _item;
        _item = new UserEntity();
        _item._id = _cursor.getInt(_cursorIndexOfId);
        _item.phoneNum = _cursor.getString(_cursorIndexOfPhoneNum);
        _item.headImg = _cursor.getString(_cursorIndexOfHeadImg);
        _item.selectSubject = _cursor.getString(_cursorIndexOfSelectSubject);
        _result.add(_item);
      }
      // May hold several rows, because UserEntity declares no uniqueness on phoneNum.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
