package com.lanvora.sharedlibs.ads.google;

public final class R {

    public static final class attr {
        public static final int cornerRadius = 2130968973;
        public static final int topLeftCornerRadius = 2130970179;
        public static final int topRightCornerRadius = 2130970180;
    }

    public static final class dimen {
        public static final int ad_card_corner_radius = 2131165265;
        public static final int google_card_height = 2131165388;
        public static final int google_card_image_height = 2131165389;
        public static final int google_card_image_width = 2131165390;
        public static final int native_ad_icon_size_large = 2131166267;
        public static final int native_ad_icon_size_small = 2131166268;
        public static final int native_ad_icon_size_very_small = 2131166269;
        public static final int native_mpu_ad_logo_height = 2131166275;
        public static final int native_mpu_ad_logo_width = 2131166276;
    }

    public static final class drawable {
        public static final int ad_badge_semi_transparent = 2131230847;
        public static final int ad_container_rounded_background = 2131230848;
        public static final int ad_ui_image_rounded_background = 2131230849;
        public static final int googleads_admob_native_fallback_icon_thumbnail = 2131230999;
        public static final int native_ad_badge_background = 2131231338;
        public static final int native_ad_cta_background = 2131231340;
        public static final int native_ad_cta_button_arrow = 2131231341;
        public static final int native_ad_hero_card_cta_background = 2131231342;
        public static final int native_ad_hero_card_gradient = 2131231343;
        public static final int native_ad_large_card_background = 2131231344;
        public static final int native_ad_large_card_cta_background = 2131231345;
        public static final int native_ad_medium_vertical_card_cta_background = 2131231346;
        public static final int native_ad_small_card_cta_background = 2131231348;
        public static final int native_ad_small_vertical_card_cta_background = 2131231349;
        public static final int rounded_background = 2131231372;
    }

    public static final class id {
        public static final int ad_badge = 2131361865;
        public static final int ad_card_container = 2131361866;
        public static final int ad_choices_view = 2131361867;
        public static final int ad_container = 2131361868;
        public static final int ad_description = 2131361869;
        public static final int ad_text_content = 2131361871;
        public static final int ad_title = 2131361872;
        public static final int barrier = 2131361908;
        public static final int compose_view = 2131361962;
        public static final int native_ad_ad_badge = 2131362427;
        public static final int native_ad_background = 2131362428;
        public static final int native_ad_background_wrapper = 2131362429;
        public static final int native_ad_contents = 2131362430;
        public static final int native_ad_cta_arrow = 2131362431;
        public static final int native_ad_cta_button = 2131362432;
        public static final int native_ad_cta_button_text = 2131362433;
        public static final int native_ad_cta_container = 2131362434;
        public static final int native_ad_gradient_guideline = 2131362435;
        public static final int native_ad_header_bottom_guideline = 2131362436;
        public static final int native_ad_icon = 2131362437;
        public static final int native_ad_image_wrapper = 2131362438;
        public static final int native_ad_media_view_container = 2131362439;
        public static final int native_ad_view_container = 2131362440;
    }

    public static final class layout {
        public static final int google_native_ad_article = 2131558470;
        public static final int google_native_ad_card = 2131558471;
        public static final int google_native_ad_card_content = 2131558472;
        public static final int google_native_ad_hero_card = 2131558473;
        public static final int google_native_ad_large_card = 2131558474;
        public static final int google_native_ad_medium = 2131558475;
        public static final int google_native_ad_medium_card = 2131558476;
        public static final int google_native_ad_medium_vertical_card = 2131558477;
        public static final int google_native_ad_small_card = 2131558478;
        public static final int google_native_ad_small_vertical_card = 2131558479;
        public static final int google_native_ad_universal_mpu = 2131558480;
        public static final int google_native_ad_universal_mpu_content = 2131558481;
        public static final int native_ad_badge = 2131558594;
    }

    public static final class string {
        public static final int ad_badge_text = 2131886112;
        public static final int native_ad_header = 2131886572;
        public static final int star_rating_native_ad = 2131886744;
    }

    public static final class style {
        public static final int AdStyle = 2131951617;
        public static final int AdStyle_Card = 2131951618;
        public static final int AdStyle_Card_Image = 2131951619;
        public static final int AdStyle_Containter = 2131951620;
        public static final int AdStyle_Containter_TopLeftClip = 2131951621;
        public static final int AdStyle_Containter_TopRightClip = 2131951622;
        public static final int AdStyle_CtaButton = 2131951623;
        public static final int AdStyle_CtaButton_Colored = 2131951624;
        public static final int ImageView_Corner10 = 2131951974;
        public static final int ImageView_Corner2 = 2131951976;
        public static final int ImageView_Corner4 = 2131951977;
        public static final int ImageView_Corner8 = 2131951978;
        public static final int ShapeableImageViewNoStroke = 2131952164;
    }

    public static final class styleable {
        public static final int ClippableFrameLayout_cornerRadius = 0;
        public static final int ClippableFrameLayout_topLeftCornerRadius = 1;
        public static final int ClippableFrameLayout_topRightCornerRadius = 2;
        public static final int[] ClippableFrameLayout = {2130968973, 2130970179, 2130970180};
    }
}
