/*
 * Turns an action callback into a no-argument click handler. The code picks which action object,
 * or ordered pair of objects, is sent to the callback, and every branch returns Unit. The codes
 * cover landing retry and settings, lock-screen gestures and icon clicks, topic personalization
 * back and update, discovery feed close and menu, settings privacy back, copy-info and customize,
 * and storyteller back and retry.
 */
package com.lanvora.headlines.v2.features.landing.view;

import com.lanvora.headlines.v2.core.models.configuration.ItemAction;
import com.lanvora.headlines.v2.features.landing.viewmodel.LandingItemClick;
import com.lanvora.headlines.v2.features.landing.viewmodel.RetryClick;
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.UnlockType;
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenAction;
import com.lanvora.headlines.v2.features.personalizeTopics.ungroupedTopics.viewmodel.BackAction;
import com.lanvora.headlines.v2.features.personalizeTopics.ungroupedTopics.viewmodel.UpdateAction;
import com.lanvora.headlines.v2.features.plusonescreen.viewmodel.CloseDiscoveryFeed;
import com.lanvora.headlines.v2.features.plusonescreen.viewmodel.MenuClick;
import com.lanvora.headlines.v2.features.settings.viewmodel.NavigateToCustomizeScreen;
import com.lanvora.headlines.v2.features.settings.viewmodel.OnCopyInfoClicked;
import com.lanvora.headlines.v2.features.settings.viewmodel.privacy.PrivacyBackClicked;
import com.lanvora.headlines.v2.features.storytellerscreen.viewmodel.StorytellerScreenBack;
import com.lanvora.headlines.v2.features.storytellerscreen.viewmodel.StorytellerScreenRetry;
import com.lanvora.headlines.v2.tracking.analytics.modular.ModularTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LandingClickAction implements Function0 {
    // Selects which action is sent to the handler.
    public final int classId;
    public final Function1 onAction;

    public LandingClickAction(int i, Function1 function1) {
        this.classId = i;
        this.onAction = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // Codes 0 and 2 send the same retry singleton, so they behave the same.
                this.onAction.invoke(RetryClick.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                // A new LandingItemClick carrying the settings item action is built on each call.
                this.onAction.invoke(new LandingItemClick(ItemAction.ACTION_SETTINGS));
                return Unit.INSTANCE;
            case 2:
                this.onAction.invoke(RetryClick.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                // Codes 3 and 5 send two actions in order, so the handler sees the generic
                // user-interaction signal before the tooltip click.
                this.onAction.invoke(LockScreenAction.UserInteraction.INSTANCE);
                this.onAction.invoke(LockScreenAction.CustomizeTopicsToolTipClick.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                // A new unlock action with the swipe-up unlock type is built per call.
                this.onAction.invoke(new LockScreenAction.UnlockAction(UnlockType.SwipeUp));
                return Unit.INSTANCE;
            case 5:
                this.onAction.invoke(LockScreenAction.UserInteraction.INSTANCE);
                this.onAction.invoke(LockScreenAction.CustomizeTopicsToolTipClick.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                // Codes 6 and 7 only report a user interaction, with no follow-up action.
                this.onAction.invoke(LockScreenAction.UserInteraction.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                this.onAction.invoke(LockScreenAction.UserInteraction.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                this.onAction.invoke(LockScreenAction.BottomLeftIconClick.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                this.onAction.invoke(LockScreenAction.BottomRightIconClick.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                this.onAction.invoke(LockScreenAction.UnlockSliderAction.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                this.onAction.invoke(BackAction.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                this.onAction.invoke(UpdateAction.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                // The close action carries CLOSE as its modular tracker click type.
                this.onAction.invoke(new CloseDiscoveryFeed(ModularTracker.ModularScreenClickType.CLOSE));
                return Unit.INSTANCE;
            case 14:
                this.onAction.invoke(MenuClick.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                this.onAction.invoke(PrivacyBackClicked.INSTANCE);
                return Unit.INSTANCE;
            case 16:
                this.onAction.invoke(OnCopyInfoClicked.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                this.onAction.invoke(NavigateToCustomizeScreen.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                this.onAction.invoke(StorytellerScreenBack.INSTANCE);
                return Unit.INSTANCE;
            // Code 19 and every other unlisted code, including negatives, send storyteller retry.
            default:
                this.onAction.invoke(StorytellerScreenRetry.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
