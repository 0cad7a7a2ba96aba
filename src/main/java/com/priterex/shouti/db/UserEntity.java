package com.priterex.shouti.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 用户相关信息
 */
@Entity(tableName = "user")
public class UserEntity {
    /**
     * Leave _id at 0 for new rows so the insert assigns a key.
     */
    @PrimaryKey(autoGenerate = true)
    public int _id;
    public String phoneNum;
    public String headImg;
    public String selectSubject;
}
