/*
 * Packs a DAO and a screen entity into a one-argument function that runs on a SQLite connection.
 * Code 0 inserts the entity and any other code deletes it, each by passing the DAO, the entity and
 * the connection to a static DAO helper.
 */
package com.lanvora.headlines.v2.data.cache.room.dao;

import androidx.sqlite.SQLiteConnection;

import com.lanvora.headlines.v2.data.cache.room.entities.lockscreen.contents.ScreenEntity;

import kotlin.jvm.functions.Function1;

public final class ContentMixConnectionLambda implements Function1 {
    // Selects which DAO operation runs on the connection.
    public final int classId;
    public final ContentMixDao_Impl dao;
    public final ScreenEntity entity;

    public ContentMixConnectionLambda(ContentMixDao_Impl contentMixDao_Impl, ScreenEntity screenEntity, int i) {
        this.classId = i;
        this.dao = contentMixDao_Impl;
        this.entity = screenEntity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return ContentMixDao_Impl.insertScreenOnConnection(this.dao, this.entity, (SQLiteConnection) obj);
            default:
                // Every code other than 0 lands here, so codes 1 and 7 both delete.
                return ContentMixDao_Impl.deleteScreenOnConnection(this.dao, this.entity, (SQLiteConnection) obj);
        }
    }
}
