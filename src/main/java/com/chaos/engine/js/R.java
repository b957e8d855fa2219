package com.chaos.engine.js;

public final class R {
    public static final class attr {
        public static final int font = 2130903485;
        public static final int fontProviderAuthority = 2130903487;
        public static final int fontProviderCerts = 2130903488;
        public static final int fontProviderFetchStrategy = 2130903489;
        public static final int fontProviderFetchTimeout = 2130903490;
        public static final int fontProviderPackage = 2130903491;
        public static final int fontProviderQuery = 2130903492;
        public static final int fontStyle = 2130903494;
        public static final int fontWeight = 2130903496;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130968576;
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131034402;
        public static final int notification_icon_bg_color = 2131034403;
        public static final int ripple_material_light = 2131034459;
        public static final int secondary_text_default_material_light = 2131034461;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131099736;
        public static final int compat_button_inset_vertical_material = 2131099737;
        public static final int compat_button_padding_horizontal_material = 2131099738;
        public static final int compat_button_padding_vertical_material = 2131099739;
        public static final int compat_control_corner_material = 2131099740;
        public static final int notification_action_icon_size = 2131101049;
        public static final int notification_action_text_size = 2131101050;
        public static final int notification_big_circle_margin = 2131101051;
        public static final int notification_content_margin_start = 2131101052;
        public static final int notification_large_icon_height = 2131101053;
        public static final int notification_large_icon_width = 2131101054;
        public static final int notification_main_column_padding_top = 2131101055;
        public static final int notification_media_narrow_margin = 2131101056;
        public static final int notification_right_icon_size = 2131101057;
        public static final int notification_right_side_padding_top = 2131101058;
        public static final int notification_small_icon_background_padding = 2131101059;
        public static final int notification_small_icon_size_as_large = 2131101060;
        public static final int notification_subtext_size = 2131101061;
        public static final int notification_top_pad = 2131101062;
        public static final int notification_top_pad_large_text = 2131101063;
    }

    public static final class drawable {
        public static final int notification_action_background = 2131166005;
        public static final int notification_bg = 2131166006;
        public static final int notification_bg_low = 2131166007;
        public static final int notification_bg_low_normal = 2131166008;
        public static final int notification_bg_low_pressed = 2131166009;
        public static final int notification_bg_normal = 2131166010;
        public static final int notification_bg_normal_pressed = 2131166011;
        public static final int notification_icon_background = 2131166012;
        public static final int notification_template_icon_bg = 2131166013;
        public static final int notification_template_icon_low_bg = 2131166014;
        public static final int notification_tile_bg = 2131166015;
        public static final int notify_panel_notification_icon_bg = 2131166016;
    }

    public static final class id {
        public static final int action_container = 2131230802;
        public static final int action_divider = 2131230804;
        public static final int action_image = 2131230805;
        public static final int action_text = 2131230811;
        public static final int actions = 2131230812;
        public static final int async = 2131230852;
        public static final int blocking = 2131230864;
        public static final int chronometer = 2131230904;
        public static final int forever = 2131231065;
        public static final int icon = 2131231105;
        public static final int icon_group = 2131231106;
        public static final int info = 2131231121;
        public static final int italic = 2131231124;
        public static final int line1 = 2131231259;
        public static final int line3 = 2131231260;
        public static final int normal = 2131231365;
        public static final int notification_background = 2131231367;
        public static final int notification_main_column = 2131231368;
        public static final int notification_main_column_container = 2131231369;
        public static final int right_icon = 2131231448;
        public static final int right_side = 2131231449;
        public static final int text = 2131231565;
        public static final int text2 = 2131231566;
        public static final int time = 2131231584;
        public static final int title = 2131231585;
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131296299;
    }

    public static final class layout {
        public static final int notification_action = 2131427501;
        public static final int notification_action_tombstone = 2131427502;
        public static final int notification_template_custom_big = 2131427509;
        public static final int notification_template_icon_group = 2131427510;
        public static final int notification_template_part_chronometer = 2131427514;
        public static final int notification_template_part_time = 2131427515;
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131690084;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131755447;
        public static final int TextAppearance_Compat_Notification_Info = 2131755448;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131755450;
        public static final int TextAppearance_Compat_Notification_Time = 2131755453;
        public static final int TextAppearance_Compat_Notification_Title = 2131755455;
        public static final int Widget_Compat_NotificationActionContainer = 2131755689;
        public static final int Widget_Compat_NotificationActionText = 2131755690;
    }

    public static final class styleable {
        public static final int[] FontFamily;
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int[] FontFamilyFont = new int[0];
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int FontFamily_fontProviderSystemFontFamily = 6;

        static {
            int[] attrs = {2130903487, 2130903488, 2130903489, 2130903490, 2130903491, 2130903492, 2130903493};
            FontFamily = attrs;
        }
    }

    public static final class xml {
        public static final int ind_file_paths = 2131886081;
    }
}
