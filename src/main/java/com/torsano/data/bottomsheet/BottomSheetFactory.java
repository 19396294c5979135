/*
 * Dagger factory that builds a new BottomSheet on each get() call from a BottomSheetPort and
 * PlatformInfo. Both providers are resolved per call, in the order the BottomSheet constructor
 * takes them. The constructor stores the two providers without resolving either one.
 */
package com.torsano.data.bottomsheet;

import com.torsano.data.bottomsheet.ports.BottomSheetPort;
import com.torsano.data.platform.PlatformInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BottomSheetFactory implements Factory<BottomSheet> {
  public final Provider<BottomSheetPort> bottomSheetPortProvider;

  public final Provider<PlatformInfo> platformInfoProvider;

  public BottomSheetFactory(dagger.internal.Provider<BottomSheetPort> bottomSheetPortProvider,
      javax.inject.Provider<PlatformInfo> platformInfoProvider) {
    this.bottomSheetPortProvider = bottomSheetPortProvider;
    this.platformInfoProvider = platformInfoProvider;
  }

  @Override
  public final BottomSheet get() {
    return new BottomSheet(bottomSheetPortProvider.get(), platformInfoProvider.get());
  }
}
