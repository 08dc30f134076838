/*
 * Holds integer resource identifiers as public static final constants, grouped into nested holder
 * classes named for attributes, colors, dimensions, drawables, widgets, layouts, strings, styles
 * and styleables. The classes carry no logic. The styleable group links back to the attribute
 * group: its array repeats the five attribute values, and its index constants give each
 * attribute's position in that array.
 */
package app.openevent.pack;

/**
 * Each int field is a compile-time constant, so javac copies its value into every class that reads
 * it, and a changed value reaches those classes only after they are recompiled too. In every group
 * the int values rise in the same order as the field names, which makes a mistyped entry easy to
 * spot.
 */
public final class ResourceIds {
    /**
     * These five values reappear in this same order as literals in
     * StyleableIds.RoundCornerImageView, so a change here must be copied there.
     */
    public static final class AttrIds {
        public static final int left_bottom_radius = 2130969110;
        public static final int left_top_radius = 2130969111;
        public static final int radius = 2130969279;
        public static final int right_bottom_radius = 2130969288;
        public static final int right_top_radius = 2130969289;
    }

    /**
     * Nine color ids: the first eight are consecutive, from 2131099677 through 2131099684, and the
     * last stands apart from them.
     */
    public static final class ColorIds {
        public static final int aweme_loading_view_background = 2131099677;
        public static final int aweme_loading_view_text_color = 2131099678;
        public static final int aweme_network_error_button_color = 2131099679;
        public static final int aweme_network_error_content_color = 2131099680;
        public static final int aweme_network_error_dialog_bg = 2131099681;
        public static final int aweme_network_error_title_color = 2131099682;
        public static final int aweme_open_loading_color1 = 2131099683;
        public static final int aweme_open_loading_color2 = 2131099684;
        public static final int open_platform_common_System_Primary = 2131099885;
    }

    public static final class DimenIds {
        public static final int default_loading_side = 2131165285;
    }

    /**
     * Five drawable ids, all distinct.
     */
    public static final class DrawableIds {
        public static final int aweme_open_common_retry_bg = 2131230877;
        public static final int icon_web_authorize_titlebar_back = 2131231323;
        public static final int openplatform_auth_backpress_icon = 2131233158;
        public static final int openplatform_open_custom_dialog_bg = 2131233159;
        public static final int selector_web_authorize_titlebar_back = 2131233995;
    }

    /**
     * All 23 widget values are distinct.
     */
    public static final class WidgetIds {
        public static final int auth_title_tv = 2131362050;
        public static final int auth_top_divider = 2131362051;
        public static final int aweme_web_auth_content_webview = 2131362054;
        public static final int cancel = 2131362145;
        public static final int click_ll = 2131362186;
        public static final int confirm = 2131362194;
        public static final int content_fl = 2131362203;
        public static final int content_tv = 2131362204;
        public static final int custom_dialog_fl = 2131362213;
        public static final int double_loading_view = 2131362249;
        public static final int error_retry_click = 2131362270;
        public static final int error_tips = 2131362272;
        public static final int horizontal_divide = 2131362474;
        public static final int open_header_view = 2131363300;
        public static final int open_loading_group = 2131363301;
        public static final int open_rl_container = 2131363302;
        public static final int progressBarLayout = 2131363357;
        public static final int statusbar_image_view_offset = 2131363656;
        public static final int statusbar_status_bar_view = 2131363657;
        public static final int tv_confirm = 2131363885;
        public static final int tv_content = 2131363887;
        public static final int tv_title = 2131364030;
        public static final int vertical_divide = 2131364171;
    }

    /**
     * Six layout ids, distinct and increasing; unlike the string group, they do not form a
     * contiguous run.
     */
    public static final class LayoutIds {
        public static final int aweme_open_loading_layout = 2131558437;
        public static final int layout_aweme_open_common_error = 2131558473;
        public static final int layout_open_loading_view = 2131558480;
        public static final int layout_open_network_error_dialog = 2131558481;
        public static final int layout_open_web_authorize = 2131558482;
        public static final int openplatform_open_custom_dialog = 2131558681;
    }

    /**
     * The twenty string ids form an unbroken run from 2131886235 to 2131886254, one per field in
     * name order.
     */
    public static final class StringIds {
        public static final int aweme_loading = 2131886235;
        public static final int aweme_open_auth_title = 2131886236;
        public static final int aweme_open_dialog_cancel = 2131886237;
        public static final int aweme_open_dialog_confirm = 2131886238;
        public static final int aweme_open_error_tips_cancel = 2131886239;
        public static final int aweme_open_network_error_confirm = 2131886240;
        public static final int aweme_open_network_error_tips = 2131886241;
        public static final int aweme_open_network_error_title = 2131886242;
        public static final int aweme_open_request_click_to_retry = 2131886243;
        public static final int aweme_open_request_error = 2131886244;
        public static final int aweme_open_ssl_cancel = 2131886245;
        public static final int aweme_open_ssl_continue = 2131886246;
        public static final int aweme_open_ssl_error = 2131886247;
        public static final int aweme_open_ssl_expired = 2131886248;
        public static final int aweme_open_ssl_mismatched = 2131886249;
        public static final int aweme_open_ssl_notyetvalid = 2131886250;
        public static final int aweme_open_ssl_ok = 2131886251;
        public static final int aweme_open_ssl_untrusted = 2131886252;
        public static final int aweme_open_ssl_warning = 2131886253;
        public static final int aweme_open_web_auth_cancel = 2131886254;
    }

    public static final class StyleIds {
        public static final int custom_dialog = 2131952366;
    }

    /**
     * Unlike the other groups, the int fields here are small positions into the array below, not
     * resource ids.
     */
    public static final class StyleableIds {
        /**
         * For example, RoundCornerImageView_radius is 2, and element 2 of the array is 2130969279,
         * equal to AttrIds.radius. Each of the five indexes lines up the same way.
         */
        public static final int RoundCornerImageView_left_bottom_radius = 0;
        public static final int RoundCornerImageView_left_top_radius = 1;
        public static final int RoundCornerImageView_radius = 2;
        public static final int RoundCornerImageView_right_bottom_radius = 3;
        public static final int RoundCornerImageView_right_top_radius = 4;
        /**
         * The array is sorted ascending and its order defines the indexes above. Inserting or
         * reordering an element shifts every later index, so both lists must change together.
         */
        public static final int[] RoundCornerImageView = {2130969110, 2130969111, 2130969279, 2130969288, 2130969289};
    }
}
