/*
 * Holds the arguments of one composable call and replays that call when invoked with a Composer.
 * Each constructor fixes a kind code in a and spreads its arguments over the shared object slots
 * c, e, f, g and h, the single boolean in b and the changed mask in d. invoke switches on a, casts
 * the slots back to the types that kind stored, and passes them in the callee's own parameter
 * order. Which slot a value lands in differs from kind to kind, so a constructor and its switch
 * case must be changed together. Every case returns Unit.INSTANCE.
 */
package androidx.compose.foundation.contextmenu;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.material3.MenuKt;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.state.ToggleableState;
import androidx.compose.ui.window.PopupPositionProvider;

import com.lanvora.headlines.v2.core.ui.composables.ActionButtonColors;
import com.lanvora.headlines.v2.core.ui.composables.ButtonsKt;
import com.lanvora.headlines.v2.core.ui.utils.ScreenInteractionStore;
import com.lanvora.headlines.v2.domain.model.models.modular.TaldeVanItemModel;
import com.lanvora.headlines.v2.features.lockscreen.defaultType.view.LockScreenViewKt;
import com.lanvora.headlines.v2.features.lockscreen.defaultType.viewmodel.LockScreenViewState;
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.UnlockMechanismModel;
import com.lanvora.headlines.v2.features.lockscreen.modular.view.blockvariant.cardTypes.TripleSmallVerticalCardViewKt;
import com.lanvora.headlines.v2.features.lockscreen.view.UnlockMethodViewsKt;
import com.lanvora.headlines.v2.features.lockscreen.view.composables.LockScreenBottomContentStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

/**
 * Restart lambda that re-invokes one of several composables with its captured arguments;
 * {@code a} selects which composable is called.
 */
public final class h_2 implements Function2 {
    /**
     * Kind code chosen by the constructor: 0 to 5, 7, 9 and 10 are fixed, and 6 or 8 come from the
     * generic constructor. Cases 0 to 9 are matched explicitly, so kind 10 and any other unmatched
     * value fall to the default branch.
     */
    public final int a;
    /**
     * First object slot; it holds a different type per kind, for example the label for kind 0, the
     * SliderState for kind 4 and the shape for kind 2.
     */
    public final Object e;
    /**
     * Usually the click callback or trailing content; kind 1 keeps the outline stroke here and
     * kind 8 the ScreenInteractionStore.
     */
    public final Object h;
    /**
     * Holds the Modifier for most kinds, but the CoroutineScope for kind 6 and a MutableState for
     * kind 8.
     */
    public final Object c;
    /**
     * The one boolean of every call; invoke passes it unchanged, though its position in the
     * callee's argument list differs by kind.
     */
    public final boolean b;
    /**
     * Second-level object slot, such as colors, interaction source, tooltip lambda or second item,
     * depending on kind.
     */
    public final Object f;
    /**
     * Another per-kind slot, such as content padding, thumb lambda, label style, tooltip state or
     * third item.
     */
    public final Object g;
    /**
     * Changed mask captured at construction and never reassigned; each invoke derives the callee's
     * flags from it afresh.
     */
    public final int d;

    /**
     * Kind 3 keeps the text lambda in e and onClick in h; invoke restores them in the order text,
     * onClick, modifier, enabled, colors, padding.
     */
    public h_2(ComposableLambdaImpl text, Function0 onClick, Modifier modifier, boolean enabled, MenuItemColors colors,
            PaddingValues contentPadding, int changed) {
        a = 3;
        this.e = text;
        h = onClick;
        this.c = modifier;
        this.b = enabled;
        this.f = colors;
        this.g = contentPadding;
        this.d = changed;
    }

    /**
     * Kind 4 stores state in e and the track lambda in h, although track is the last slider
     * argument passed by invoke.
     */
    public h_2(Modifier modifier, SliderState state, boolean enabled, MutableInteractionSource interactionSource,
            ComposableLambdaImpl thumb, ComposableLambdaImpl track, int changed) {
        a = 4;
        this.c = modifier;
        this.e = state;
        this.b = enabled;
        this.f = interactionSource;
        this.g = thumb;
        h = track;
        this.d = changed;
    }

    /**
     * Kind 9 keeps onUnlock in h and onEvent in f, so the two callbacks are not swapped when
     * replayed.
     */
    public h_2(Modifier modifier, UnlockMechanismModel unlockMechanism, Function0 onUnlock, Function1 onEvent,
            LockScreenBottomContentStyle.LabelStyle labelStyle, boolean flag, int changed) {
        a = 9;
        this.c = modifier;
        this.e = unlockMechanism;
        h = onUnlock;
        this.f = onEvent;
        this.g = labelStyle;
        this.b = flag;
        this.d = changed;
    }

    /**
     * Kind 7 places the description in f and the colors in g; invoke passes them to
     * ButtonsKt.ActionButton after text and before onClick respectively.
     */
    public h_2(Modifier modifier, String text, String description, boolean enabled, Function0 onClick,
            ActionButtonColors colors, int changed) {
        a = 7;
        this.c = modifier;
        this.e = text;
        this.f = description;
        this.b = enabled;
        h = onClick;
        this.g = colors;
        this.d = changed;
    }

    /**
     * Kind 2 stores the shape in e even though the modifier comes first in the call.
     */
    public h_2(Modifier modifier, Function0 onClick, boolean enabled, Shape shape, IconButtonColors colors,
            Function2 content, int changed) {
        a = 2;
        this.c = modifier;
        h = onClick;
        this.b = enabled;
        this.e = shape;
        this.f = colors;
        this.g = content;
        this.d = changed;
    }

    /**
     * Kind 5 keeps the content lambda in h and the tooltip lambda in f.
     */
    public h_2(PopupPositionProvider positionProvider, ComposableLambdaImpl tooltip, TooltipState state,
            Modifier modifier, boolean focusable, ComposableLambdaImpl content, int changed) {
        a = 5;
        this.e = positionProvider;
        this.f = tooltip;
        this.g = state;
        this.c = modifier;
        this.b = focusable;
        h = content;
        this.d = changed;
    }

    /**
     * Kind 10 is served by the default case, which reads the three items from e, f and g in that
     * order.
     */
    public h_2(TaldeVanItemModel firstItem, TaldeVanItemModel secondItem, TaldeVanItemModel thirdItem,
            Modifier modifier, Function2 onItemClick, boolean flag, int changed) {
        a = 10;
        this.e = firstItem;
        this.f = secondItem;
        this.g = thirdItem;
        this.c = modifier;
        h = onItemClick;
        this.b = flag;
        this.d = changed;
    }

    /**
     * Generic layout used only by cases 6 and 8: the third value goes to c rather than g, and the
     * State goes to g. Case 6 casts g to MutableState, so for that kind the state argument must be
     * a MutableState; case 8 reads it as plain State. Any other kind makes invoke cast these slots
     * to that case's types instead.
     */
    public h_2(Object first, Object second, Object third, boolean flag, State state, Object last, int changed,
            int kind) {
        a = kind;
        e = first;
        f = second;
        c = third;
        b = flag;
        g = state;
        h = last;
        d = changed;
    }

    /**
     * Kind 0 stores the label in e and the leading icon lambda in g.
     */
    public h_2(String label, boolean enabled, ContextMenuColors colors, Modifier modifier, Function3 leadingIcon,
            Function0 onClick, int changed) {
        a = 0;
        this.e = label;
        this.b = enabled;
        this.f = colors;
        this.c = modifier;
        this.g = leadingIcon;
        h = onClick;
        this.d = changed;
    }

    /**
     * Kind 1 holds the checkmark stroke in g and the outline stroke in h; the boolean goes first
     * in the call.
     */
    public h_2(boolean enabled, ToggleableState value, Modifier modifier, CheckboxColors colors,
            Stroke checkmarkStroke, Stroke outlineStroke, int changed) {
        a = 1;
        this.b = enabled;
        this.e = value;
        this.c = modifier;
        this.f = colors;
        this.g = checkmarkStroke;
        h = outlineStroke;
        this.d = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.a) {
            case 0:
                {
                    String label = (String) this.e;
                    ContextMenuColors colors = (ContextMenuColors) this.f;
                    Modifier modifier = (Modifier) this.c;
                    Function3 leadingIcon = (Function3) this.g;
                    Function0 onClick = (Function0) h;
                    Composer composer = (Composer) composerArg;
                    // The lowest bit of the saved mask is set before updateChangedFlags rewrites
                    // it; for d = 6 the input is 7, and for d = 7 it stays 7. Every case repeats
                    // this same step.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(d | 1);
                    ContextMenuUi_androidKt.c(label, b, colors, modifier, leadingIcon, onClick, composer, changed);
                    return Unit.INSTANCE;
                }
            // The enabled flag b leads the callee's argument list here, before the toggle value.
            case 1:
                {
                    ToggleableState value = (ToggleableState) this.e;
                    Modifier modifier = (Modifier) this.c;
                    CheckboxColors colors = (CheckboxColors) this.f;
                    Stroke checkmarkStroke = (Stroke) this.g;
                    Stroke outlineStroke = (Stroke) h;
                    Composer composer = (Composer) composerArg;
                    int changed = RecomposeScopeImplKt.updateChangedFlags(d | 1);
                    CheckboxKt.c(b, value, modifier, colors, checkmarkStroke, outlineStroke, composer, changed);
                    return Unit.INSTANCE;
                }
            // The modifier comes first in the call, although e holds the shape for this kind.
            case 2:
                {
                    Modifier modifier = (Modifier) this.c;
                    Function0 onClick = (Function0) h;
                    Shape shape = (Shape) this.e;
                    IconButtonColors colors = (IconButtonColors) this.f;
                    Function2 content = (Function2) this.g;
                    Composer composer = (Composer) composerArg;
                    int changed = RecomposeScopeImplKt.updateChangedFlags(d | 1);
                    IconButtonKt.c(modifier, onClick, b, shape, colors, content, composer, changed);
                    return Unit.INSTANCE;
                }
            // b sits fourth, after the modifier, in the menu item call.
            case 3:
                {
                    ComposableLambdaImpl text = (ComposableLambdaImpl) this.e;
                    Function0 onClick = (Function0) h;
                    Modifier modifier = (Modifier) this.c;
                    MenuItemColors colors = (MenuItemColors) this.f;
                    PaddingValues contentPadding = (PaddingValues) this.g;
                    Composer composer = (Composer) composerArg;
                    int changed = RecomposeScopeImplKt.updateChangedFlags(d | 1);
                    MenuKt.b(text, onClick, modifier, b, colors, contentPadding, composer, changed);
                    return Unit.INSTANCE;
                }
            // The slider receives b third, between its state and the interaction source.
            case 4:
                {
                    Modifier modifier = (Modifier) this.c;
                    SliderState state = (SliderState) this.e;
                    MutableInteractionSource interactionSource = (MutableInteractionSource) this.f;
                    ComposableLambdaImpl thumb = (ComposableLambdaImpl) this.g;
                    ComposableLambdaImpl track = (ComposableLambdaImpl) h;
                    Composer composer = (Composer) composerArg;
                    int changed = RecomposeScopeImplKt.updateChangedFlags(d | 1);
                    SliderKt.d(modifier, state, b, interactionSource, thumb, track, composer, changed);
                    return Unit.INSTANCE;
                }
            // b is passed fifth, after the modifier and before the content lambda.
            case 5:
                {
                    PopupPositionProvider positionProvider = (PopupPositionProvider) this.e;
                    ComposableLambdaImpl tooltip = (ComposableLambdaImpl) this.f;
                    TooltipState state = (TooltipState) this.g;
                    Modifier modifier = (Modifier) this.c;
                    ComposableLambdaImpl content = (ComposableLambdaImpl) h;
                    Composer composer = (Composer) composerArg;
                    int changed = RecomposeScopeImplKt.updateChangedFlags(d | 1);
                    TooltipKt.b(positionProvider, tooltip, state, modifier, b, content, composer, changed);
                    return Unit.INSTANCE;
                }
            // Built by the generic constructor: c holds the coroutine scope and g the
            // MutableState. b is inserted between the scope and the mutable state.
            case 6:
                {
                    PopupPositionProvider positionProvider = (PopupPositionProvider) this.e;
                    TooltipState state = (TooltipState) this.f;
                    CoroutineScope scope = (CoroutineScope) this.c;
                    MutableState mutableState = (MutableState) this.g;
                    ComposableLambdaImpl content = (ComposableLambdaImpl) h;
                    Composer composer = (Composer) composerArg;
                    int changed = RecomposeScopeImplKt.updateChangedFlags(d | 1);
                    BasicTooltipKt.b(positionProvider, state, scope, b, mutableState, content, composer, changed);
                    return Unit.INSTANCE;
                }
            // b goes fourth, between the description and onClick.
            case 7:
                {
                    Modifier modifier = (Modifier) this.c;
                    String text = (String) this.e;
                    String description = (String) this.f;
                    Function0 onClick = (Function0) h;
                    ActionButtonColors colors = (ActionButtonColors) this.g;
                    Composer composer = (Composer) composerArg;
                    int changed = RecomposeScopeImplKt.updateChangedFlags(d | 1);
                    ButtonsKt.ActionButton(modifier, text, description, b, onClick, colors, composer, changed);
                    return Unit.INSTANCE;
                }
            // Also built by the generic constructor: c holds a MutableState and g a plain State. b
            // sits between the two.
            case 8:
                {
                    LockScreenViewState viewState = (LockScreenViewState) this.e;
                    Function1 onEvent = (Function1) this.f;
                    MutableState mutableState = (MutableState) this.c;
                    State state = (State) this.g;
                    ScreenInteractionStore interactionStore = (ScreenInteractionStore) h;
                    Composer composer = (Composer) composerArg;
                    int changed = RecomposeScopeImplKt.updateChangedFlags(d | 1);
                    LockScreenViewKt.LockScreenBody(viewState, onEvent, mutableState, b, state, interactionStore, composer, changed);
                    return Unit.INSTANCE;
                }
            // b is passed after the label style, last before the composer.
            case 9:
                {
                    Modifier modifier = (Modifier) this.c;
                    UnlockMechanismModel unlockMechanism = (UnlockMechanismModel) this.e;
                    Function0 onUnlock = (Function0) h;
                    Function1 onEvent = (Function1) this.f;
                    LockScreenBottomContentStyle.LabelStyle labelStyle = (LockScreenBottomContentStyle.LabelStyle) this.g;
                    Composer composer = (Composer) composerArg;
                    int changed = RecomposeScopeImplKt.updateChangedFlags(d | 1);
                    UnlockMethodViewsKt.UnlockMethodView(modifier, unlockMechanism, onUnlock, onEvent, labelStyle, b, composer, changed);
                    return Unit.INSTANCE;
                }
            // Handles kind 10 and any kind code not listed above; all fields are cast to this
            // layout's types whatever constructor was used.
            default:
                {
                    TaldeVanItemModel firstItem = (TaldeVanItemModel) this.e;
                    TaldeVanItemModel secondItem = (TaldeVanItemModel) this.f;
                    TaldeVanItemModel thirdItem = (TaldeVanItemModel) this.g;
                    Modifier modifier = (Modifier) this.c;
                    Function2 onItemClick = (Function2) h;
                    Composer composer = (Composer) composerArg;
                    int changed = RecomposeScopeImplKt.updateChangedFlags(d | 1);
                    TripleSmallVerticalCardViewKt.TripleSmallVerticalCardView(firstItem, secondItem, thirdItem, modifier, onItemClick, b, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
