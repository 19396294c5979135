/*
 * Turns a user ad interaction extension into a String; EmptyMarker has no members.
 */
package com.moloco.sdk.internal.services.proto;

import com.moloco.sdk.UserIntent;

public interface UserIntentSerializer {
    String serialize(UserIntent.UserAdInteractionExt userAdInteractionExt);

    public static final class EmptyMarker {
    }
}
