package com.lanvora.sharedlibs.mraid;

public final class R {
  public static final class string {
    public static final int mraid_current_orientation_json=0x7f1201a1;

    public static final int mraid_empty_json=0x7f1201a2;

    public static final int mraid_env=0x7f1201a3;

    public static final int mraid_expand_properties_json=0x7f1201a4;

    public static final int mraid_orientation_properties_json=0x7f1201a5;

    public static final int mraid_position_json=0x7f1201a6;

    public static final int mraid_resize_properties_json=0x7f1201a7;

    public static final int mraid_send_event_js_function=0x7f1201a8;

    public static final int mraid_size_json=0x7f1201a9;
  }
}
