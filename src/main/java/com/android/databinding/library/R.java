package com.android.databinding.library;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int font = 2130968821;

        public static final int fontProviderAuthority = 2130968823;

        public static final int fontProviderCerts = 2130968824;

        public static final int fontProviderFetchStrategy = 2130968825;

        public static final int fontProviderFetchTimeout = 2130968826;

        public static final int fontProviderPackage = 2130968827;

        public static final int fontProviderQuery = 2130968828;

        public static final int fontStyle = 2130968829;

        public static final int fontWeight = 2130968831;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131099791;

        public static final int notification_icon_bg_color = 2131099792;

        public static final int ripple_material_light = 2131099813;

        public static final int secondary_text_default_material_light = 2131099815;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165278;

        public static final int compat_button_inset_vertical_material = 2131165279;

        public static final int compat_button_padding_horizontal_material = 2131165280;

        public static final int compat_button_padding_vertical_material = 2131165281;

        public static final int compat_control_corner_material = 2131165282;

        public static final int notification_action_icon_size = 2131165461;

        public static final int notification_action_text_size = 2131165462;

        public static final int notification_big_circle_margin = 2131165463;

        public static final int notification_content_margin_start = 2131165464;

        public static final int notification_large_icon_height = 2131165465;

        public static final int notification_large_icon_width = 2131165466;

        public static final int notification_main_column_padding_top = 2131165467;

        public static final int notification_media_narrow_margin = 2131165468;

        public static final int notification_right_icon_size = 2131165469;

        public static final int notification_right_side_padding_top = 2131165470;

        public static final int notification_small_icon_background_padding = 2131165471;

        public static final int notification_small_icon_size_as_large = 2131165472;

        public static final int notification_subtext_size = 2131165473;

        public static final int notification_top_pad = 2131165474;

        public static final int notification_top_pad_large_text = 2131165475;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131230957;

        public static final int notification_bg = 2131230958;

        public static final int notification_bg_low = 2131230959;

        public static final int notification_bg_low_normal = 2131230960;

        public static final int notification_bg_low_pressed = 2131230961;

        public static final int notification_bg_normal = 2131230962;

        public static final int notification_bg_normal_pressed = 2131230963;

        public static final int notification_icon_background = 2131230964;

        public static final int notification_template_icon_bg = 2131230965;

        public static final int notification_template_icon_low_bg = 2131230966;

        public static final int notification_tile_bg = 2131230967;

        public static final int notify_panel_notification_icon_bg = 2131230968;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_container = 2131296276;

        public static final int action_divider = 2131296278;

        public static final int action_image = 2131296279;

        public static final int action_text = 2131296285;

        public static final int actions = 2131296287;

        public static final int async = 2131296297;

        public static final int blocking = 2131296304;

        public static final int dataBinding = 2131296372;

        public static final int chronometer = 2131296346;

        public static final int forever = 2131296542;

        public static final int icon = 2131296560;

        public static final int icon_group = 2131296561;

        public static final int info = 2131296588;

        public static final int italic = 2131296602;

        public static final int line1 = 2131296673;

        public static final int line3 = 2131296674;

        public static final int normal = 2131296786;

        public static final int notification_background = 2131296787;

        public static final int notification_main_column = 2131296788;

        public static final int notification_main_column_container = 2131296789;

        public static final int right_icon = 2131296845;

        public static final int right_side = 2131296846;

        public static final int text = 2131296976;

        public static final int text2 = 2131296977;

        public static final int time = 2131296990;

        public static final int title = 2131296991;

        private id() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131361806;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131493108;

        public static final int notification_action_tombstone = 2131493109;

        public static final int notification_template_custom_big = 2131493116;

        public static final int notification_template_icon_group = 2131493117;

        public static final int notification_template_part_chronometer = 2131493121;

        public static final int notification_template_part_time = 2131493122;

        private layout() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131755177;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131820844;

        public static final int TextAppearance_Compat_Notification_Info = 2131820845;

        public static final int TextAppearance_Compat_Notification_Line2 = 2131820847;

        public static final int TextAppearance_Compat_Notification_Time = 2131820850;

        public static final int TextAppearance_Compat_Notification_Title = 2131820852;

        public static final int Widget_Compat_NotificationActionContainer = 2131821020;

        public static final int Widget_Compat_NotificationActionText = 2131821021;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] FontFamily = {2130968823, 2130968824, 2130968825, 2130968826, 2130968827, 2130968828};

        public static final int FontFamily_fontProviderAuthority = 0;

        public static final int FontFamily_fontProviderCerts = 1;

        public static final int FontFamily_fontProviderFetchStrategy = 2;

        public static final int FontFamily_fontProviderFetchTimeout = 3;

        public static final int FontFamily_fontProviderPackage = 4;

        public static final int FontFamily_fontProviderQuery = 5;

        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968821, 2130968829, 2130968830, 2130968831, 2130969312};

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

        private styleable() {
        }
    }
}
