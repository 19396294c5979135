/*
 * Each static method returns a NavDirections a NavController can navigate with. The on-now action
 * carries no arguments; the video action keeps its videoId in a name-keyed map that getArguments
 * turns into a Bundle. Equality and hash combine that map with the action id, so two video actions
 * for the same videoId are equal and interchangeable.
 */
package navgraph;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.torreren.minus1.R;

import java.util.HashMap;

/**
 * The global actions of main_nav_graph, in the form Safe-Args generates for a graph: to the on-now
 * screen, and to the video screen with its videoId argument.
 */
public class NavGraphDirections {
    private NavGraphDirections() {
    }

    @NonNull
    public static NavDirections actionToOnNowFragment() {
        return new ActionOnlyNavDirections(R.id.action_to_onNowFragment);
    }

    @NonNull
    public static ActionToVideoContentFragment actionToVideoContentFragment(@Nullable String videoId) {
        return new ActionToVideoContentFragment(videoId);
    }

    public static class ActionToVideoContentFragment implements NavDirections {
        /**
         * The constructor puts videoId even when it is null, so the key is present from the start
         * and a null id still reaches the Bundle as a null string.
         */
        private final HashMap<String, Object> arguments = new HashMap<>();

        private ActionToVideoContentFragment(@Nullable String videoId) {
            this.arguments.put("videoId", videoId);
        }

        @NonNull
        public ActionToVideoContentFragment setVideoId(@Nullable String videoId) {
            // Replaces the stored value in place and returns this object, so calls can be chained
            // after the factory method.
            this.arguments.put("videoId", videoId);
            return this;
        }

        @Nullable
        public String getVideoId() {
            return (String) arguments.get("videoId");
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // A fresh Bundle is made on each call, so a caller that changes it leaves this
            // action's arguments as they were.
            Bundle bundle = new Bundle();
            if (arguments.containsKey("videoId")) {
                bundle.putString("videoId", (String) arguments.get("videoId"));
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_to_videoContentFragment;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToVideoContentFragment that = (ActionToVideoContentFragment) object;
            return arguments.equals(that.arguments) && getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            // The map's hash is scaled by 31 and the action id is added, so equal maps with
            // different action ids hash apart; this matches equals, which compares both.
            return 31 * arguments.hashCode() + getActionId();
        }

        @Override
        public String toString() {
            return "ActionToVideoContentFragment(actionId=" + getActionId() + "){videoId=" + getVideoId() + "}";
        }
    }
}
