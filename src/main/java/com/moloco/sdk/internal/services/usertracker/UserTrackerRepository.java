package com.moloco.sdk.internal.services.usertracker;

/**
 * save writes the update under the given String key.
 */
public interface UserTrackerRepository {
    Object load(UserTrackerUpdate userTrackerUpdate);

    Object query(UserTrackerQuery userTrackerQuery);

    Object save(String str, UserTrackerUpdate userTrackerUpdate);
}
