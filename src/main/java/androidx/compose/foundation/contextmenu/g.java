/*
 * Keeps one object and one boolean and, when invoked with no arguments, picks a branch by
 * caseIndex. Cases 0 to 2 act on the object only when the boolean is true and case 5 only when it
 * is false. Case 3 returns a Boolean, case 4 returns what ConnectionPoolImpl.a returns, and
 * default configures a DiskCache.Builder for a File. Each branch casts the stored object to its
 * own type, so caseIndex must match what was stored.
 */
package androidx.compose.foundation.contextmenu;

import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter;
import androidx.compose.material.pullrefresh.PullRefreshIndicatorKt;
import androidx.compose.material.pullrefresh.PullRefreshState;
import androidx.room.coroutines.ConnectionPoolImpl;

import coil.disk.DiskCache;

import com.lanvora.headlines.v2.features.minusone.MinusOneActivity;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableSharedFlow;

// Shared no-argument lambda whose behaviour depends on caseIndex and a boolean flag.
public final class g implements Function0 {
   public final int caseIndex;
   public final boolean enabled;
   public final Object target;

   public g(Object target, boolean enabled, int caseIndex) {
      this.caseIndex = caseIndex;
      this.target = target;
      this.enabled = enabled;
   }

   /**
    * Fills the same three fields as the other constructor; only the order of the object and
    * boolean parameters differs.
    */
   public g(boolean enabled, Object target, int caseIndex) {
      this.caseIndex = caseIndex;
      this.enabled = enabled;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      int caseIndex = this.caseIndex;
      boolean enabled = this.enabled;
      Object target = this.target;
      switch (caseIndex) {
         case 0: {
            Function0 it = (Function0)target;
            int ignored = ContextMenuUi_androidKt.a;
            if (enabled) {
               it.invoke();
            }

            return Unit.INSTANCE;
         }
         case 1: {
            MutableSharedFlow mutableSharedFlow = (MutableSharedFlow)target;
            int ignored = BasicTextFieldKt.a;
            if (enabled) {
               mutableSharedFlow.h(Unit.INSTANCE);
            }

            return Unit.INSTANCE;
         }
         case 2: {
            LegacyPlatformTextInputServiceAdapter legacyAdapter = (LegacyPlatformTextInputServiceAdapter)target;
            if (enabled) {
               legacyAdapter.k();
            }

            return Unit.INSTANCE;
         }
         case 3: {
            PullRefreshState state = (PullRefreshState)target;
            int ignored = PullRefreshIndicatorKt.a;
            // Returns true when enabled is set or state.d() is above 0.5; with enabled false, 0.6
            // gives true and exactly 0.5 gives false.
            return enabled || state.d() > 0.5F;
         }
         case 4: {
            ConnectionPoolImpl thiz = (ConnectionPoolImpl)target;
            return ConnectionPoolImpl.a(thiz, enabled);
         }
         case 5: {
            MinusOneActivity mac = (MinusOneActivity)target;
            int ignored = MinusOneActivity.$stable;
            // The check is inverted here compared with cases 0 to 2, so finish runs only when the
            // flag is false.
            if (!enabled) {
               mac.finish();
            }

            return Unit.INSTANCE;
         }
         default: {
            File file = (File)target;
            DiskCache.Builder builder = new DiskCache.Builder();
            builder.b(file);
            // Passes 0.01 to builder.c when enabled is true and 0.02 otherwise, after setting the
            // file with builder.b.
            builder.c(enabled ? 0.01 : 0.02);
            return builder.a();
         }
      }
   }
}
