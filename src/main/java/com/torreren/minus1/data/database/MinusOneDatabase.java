/*
 * Room database holding only the watch-list table, reached through one lazily built instance per
 * process.
 */
package com.torreren.minus1.data.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import v2.TimestampConverter;

@Database(entities = {WatchListItem.class}, version = 1, exportSchema = false)
@TypeConverters(TimestampConverter.class)
public abstract class MinusOneDatabase extends RoomDatabase {

    private static final int NUMBER_OF_THREADS = 4;
    // Four-thread pool for database writes; it is package-private, so only code in this package
    // can submit to it.
    static final ExecutorService databaseWriteExecutor =
            Executors.newFixedThreadPool(NUMBER_OF_THREADS);

    public abstract WatchListItemDao watchListItemDao();

    private static volatile MinusOneDatabase sInstance;

    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // check stops two threads from each building a database. The application context is passed so
    // the instance holds no activity.
    public static MinusOneDatabase getInstance(final Context context) {
        if (sInstance == null) {
            synchronized (MinusOneDatabase.class) {
                if (sInstance == null) {
                    sInstance = Room.databaseBuilder(context.getApplicationContext(),
                            MinusOneDatabase.class, "minus_one_database")
                            .build();
                }
            }
        }
        return sInstance;
    }

}
