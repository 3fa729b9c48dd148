package com.zentalix.android.alpharadio;

public final class R  {

    private R() {}

    public static final class array {
        public static int com_google_android_gms_fonts_certs = 0x7f030000;
        public static int com_google_android_gms_fonts_certs_dev = 0x7f030001;
        public static int com_google_android_gms_fonts_certs_prod = 0x7f030002;

        private array() {}
    }

    public static final class color {
        public static int black = 0x7f050002;
        public static int color_play_button = 0x7f050005;
        public static int color_radio_image_border = 0x7f050006;
        public static int color_radio_image_border2 = 0x7f050007;
        public static int ic_launcher_background = 0x7f050010;
        public static int purple_200 = 0x7f050015;
        public static int purple_500 = 0x7f050016;
        public static int purple_700 = 0x7f050017;
        public static int teal_200 = 0x7f050019;
        public static int teal_700 = 0x7f05001a;
        public static int white = 0x7f05001d;

        private color() {}
    }

    public static final class dimen {
        public static int applovin_banner_height = 0x7f060000;
        public static int corner_radius = 0x7f060008;
        public static int corner_radius_large = 0x7f060009;
        public static int corner_radius_medium = 0x7f06000a;
        public static int gnt_ad_indicator_height = 0x7f060031;
        public static int gnt_ad_indicator_text_size = 0x7f060032;
        public static int gnt_ad_indicator_width = 0x7f060033;
        public static int gnt_text_size_medium = 0x7f060034;
        public static int gnt_text_size_small = 0x7f060035;
        public static int radio_image_border_width = 0x7f060048;
        public static int radio_image_height = 0x7f060049;
        public static int radio_image_width = 0x7f06004a;
        public static int spacing_large = 0x7f06004b;

        private dimen() {}
    }

    public static final class drawable {
        public static int alpha_logo = 0x7f070002;
        public static int equalizer = 0x7f070003;
        public static int ic_action_play = 0x7f070053;
        public static int ic_artwork = 0x7f070054;
        public static int ic_back = 0x7f070055;
        public static int ic_button_play = 0x7f070056;
        public static int ic_close = 0x7f07005d;
        public static int ic_launcher_background = 0x7f07005e;
        public static int ic_launcher_foreground = 0x7f07005f;
        public static int ic_no_network = 0x7f070060;
        public static int ic_pause = 0x7f070061;
        public static int ic_play = 0x7f070062;
        public static int ic_settings = 0x7f070063;
        public static int ic_thumbnail = 0x7f070064;
        public static int ic_timer = 0x7f070065;
        public static int ic_volume_max = 0x7f070066;
        public static int ic_volume_min = 0x7f070067;
        public static int sound_wave_bg = 0x7f070075;

        private drawable() {}
    }

    public static final class font {
        public static int abril_fatface = 0x7f080000;

        private font() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0c0000;
        public static int ic_launcher_foreground = 0x7f0c0001;
        public static int ic_launcher_round = 0x7f0c0002;

        private mipmap() {}
    }

    public static final class string {
        public static int app_name = 0x7f0e0001;
        public static int back = 0x7f0e0002;
        public static int settings = 0x7f0e0086;

        private string() {}
    }

    public static final class style {
        public static int Theme_AlphaRadio = 0x7f0f002d;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 0x7f110000;
        public static int data_extraction_rules = 0x7f110001;

        private xml() {}
    }
}
