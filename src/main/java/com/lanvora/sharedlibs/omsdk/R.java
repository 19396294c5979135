package com.lanvora.sharedlibs.omsdk;

public final class R {
  public static final class raw {
    public static final int license=0x7f110006;

    public static final int omid_validation_verification_script_v1=0x7f110009;

    public static final int omsdk_v1=0x7f11000a;
  }
}
