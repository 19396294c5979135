package androidx.asynclayoutinflater;

public final class R {
    public static final class attr {
        public static final int alpha = 2130968636;
        public static final int font = 2130969196;
        public static final int fontProviderAuthority = 2130969198;
        public static final int fontProviderCerts = 2130969199;
        public static final int fontProviderFetchStrategy = 2130969201;
        public static final int fontProviderFetchTimeout = 2130969202;
        public static final int fontProviderPackage = 2130969203;
        public static final int fontProviderQuery = 2130969204;
        public static final int fontStyle = 2130969206;
        public static final int fontVariationSettings = 2130969207;
        public static final int fontWeight = 2130969208;
        public static final int ttcIndex = 2130970218;
    }
    public static final class color {
        public static final int notification_action_color_filter = 2131100669;
        public static final int notification_icon_bg_color = 2131100670;
        public static final int ripple_material_light = 2131100686;
        public static final int secondary_text_default_material_light = 2131100689;
    }
    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165277;
        public static final int compat_button_inset_vertical_material = 2131165278;
        public static final int compat_button_padding_horizontal_material = 2131165279;
        public static final int compat_button_padding_vertical_material = 2131165280;
        public static final int compat_control_corner_material = 2131165281;
        public static final int compat_notification_large_icon_max_height = 2131165282;
        public static final int compat_notification_large_icon_max_width = 2131165283;
        public static final int notification_action_icon_size = 2131166278;
        public static final int notification_action_text_size = 2131166279;
        public static final int notification_big_circle_margin = 2131166280;
        public static final int notification_content_margin_start = 2131166281;
        public static final int notification_large_icon_height = 2131166282;
        public static final int notification_large_icon_width = 2131166283;
        public static final int notification_main_column_padding_top = 2131166284;
        public static final int notification_media_narrow_margin = 2131166285;
        public static final int notification_right_icon_size = 2131166286;
        public static final int notification_right_side_padding_top = 2131166287;
        public static final int notification_small_icon_background_padding = 2131166288;
        public static final int notification_small_icon_size_as_large = 2131166289;
        public static final int notification_subtext_size = 2131166290;
        public static final int notification_top_pad = 2131166291;
        public static final int notification_top_pad_large_text = 2131166292;
    }
    public static final class drawable {
        public static final int notification_action_background = 2131231352;
        public static final int notification_bg = 2131231353;
        public static final int notification_bg_low = 2131231354;
        public static final int notification_bg_low_normal = 2131231355;
        public static final int notification_bg_low_pressed = 2131231356;
        public static final int notification_bg_normal = 2131231357;
        public static final int notification_bg_normal_pressed = 2131231358;
        public static final int notification_icon_background = 2131231360;
        public static final int notification_template_icon_bg = 2131231364;
        public static final int notification_template_icon_low_bg = 2131231365;
        public static final int notification_tile_bg = 2131231366;
        public static final int notify_panel_notification_icon_bg = 2131231367;
    }
    public static final class id {
        public static final int action_container = 2131361852;
        public static final int action_divider = 2131361854;
        public static final int action_image = 2131361855;
        public static final int action_text = 2131361861;
        public static final int actions = 2131361862;
        public static final int async = 2131361892;
        public static final int blocking = 2131361914;
        public static final int chronometer = 2131361949;
        public static final int forever = 2131362105;
        public static final int icon = 2131362132;
        public static final int icon_group = 2131362134;
        public static final int info = 2131362147;
        public static final int italic = 2131362152;
        public static final int line1 = 2131362163;
        public static final int line3 = 2131362164;
        public static final int normal = 2131362467;
        public static final int notification_background = 2131362469;
        public static final int notification_main_column = 2131362470;
        public static final int notification_main_column_container = 2131362471;
        public static final int right_icon = 2131362537;
        public static final int right_side = 2131362538;
        public static final int tag_transition_group = 2131362911;
        public static final int tag_unhandled_key_event_manager = 2131362912;
        public static final int tag_unhandled_key_listeners = 2131362913;
        public static final int text = 2131362915;
        public static final int text2 = 2131362916;
        public static final int time = 2131362932;
        public static final int title = 2131362933;
    }
    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131427407;
    }
    public static final class layout {
        public static final int notification_action = 2131558599;
        public static final int notification_action_tombstone = 2131558600;
        public static final int notification_template_custom_big = 2131558607;
        public static final int notification_template_icon_group = 2131558608;
        public static final int notification_template_part_chronometer = 2131558612;
        public static final int notification_template_part_time = 2131558613;
    }
    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131886748;
    }
    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131952219;
        public static final int TextAppearance_Compat_Notification_Info = 2131952220;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131952222;
        public static final int TextAppearance_Compat_Notification_Time = 2131952225;
        public static final int TextAppearance_Compat_Notification_Title = 2131952227;
        public static final int Widget_Compat_NotificationActionContainer = 2131952633;
        public static final int Widget_Compat_NotificationActionText = 2131952634;
    }
    public static final class styleable {
        public static final int ColorStateListItem_alpha = 3;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        public static final int ColorStateListItem_android_lStar = 2;
        public static final int ColorStateListItem_lStar = 4;
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFallbackQuery = 2;
        public static final int FontFamily_fontProviderFetchStrategy = 3;
        public static final int FontFamily_fontProviderFetchTimeout = 4;
        public static final int FontFamily_fontProviderPackage = 5;
        public static final int FontFamily_fontProviderQuery = 6;
        public static final int FontFamily_fontProviderSystemFontFamily = 7;
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_type = 2;
        public static final int[] ColorStateListItem = new int[]{16843173, 16843551, 16844359, 2130968636, 2130969340};
        public static final int[] FontFamily = new int[]{2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205};
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969196, 2130969206, 2130969207, 2130969208, 2130970218};
        public static final int[] GradientColor = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int[] GradientColorItem = new int[]{16843173, 16844052};
    }
}
