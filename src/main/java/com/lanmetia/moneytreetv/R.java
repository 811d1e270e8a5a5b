package com.lanmetia.moneytreetv;

public final class R {
    public static final class anim {
        public static final int come_from_bottom=0x7f040000;
        public static final int come_from_left=0x7f040001;
        public static final int come_from_right=0x7f040002;
        public static final int come_from_top=0x7f040003;
        public static final int fade=0x7f040004;
        public static final int fade_in=0x7f040005;
        public static final int fade_out=0x7f040006;
        public static final int hold=0x7f040007;
        public static final int move_to_bottom=0x7f040008;
        public static final int move_to_left=0x7f040009;
        public static final int move_to_right=0x7f04000a;
        public static final int move_to_top=0x7f04000b;
        public static final int pick_stock_animation=0x7f04000c;
        public static final int rotate=0x7f04000d;
        public static final int shake_handle=0x7f04000e;
        public static final int zoom_enter=0x7f04000f;
        public static final int zoom_exit=0x7f040010;
    }
    public static final class array {
        public static final int strings_user_status=0x7f050000;
    }
    public static final class attr {
    }
    public static final class color {
        /**  标题的白色 
         */
        public static final int title_white=0x7f060000;
    }
    public static final class dimen {
        public static final int actionbar_height=0x7f070020;
        public static final int actionbar_item_height=0x7f070021;
        public static final int actionbar_item_width=0x7f070022;
        /**  作者文字大小 
         */
        public static final int author_text_size=0x7f070004;
        /**  >>>> 间距 
         */
        public static final int body_padding_large=0x7f070018;
        public static final int body_padding_medium=0x7f070017;
        public static final int listview_divider_width=0x7f070002;
        public static final int local_cover_height=0x7f070015;
        public static final int local_cover_width=0x7f070014;
        public static final int main_title_text_size=0x7f07000a;
        /**  选文选项框顶部距顶端应有的边距 
         */
        public static final int margin_to_top_of_category_select_dialog=0x7f070013;
        /**  书签距离边缘的距离 
         */
        public static final int reader_bookmark_margin_horizontal=0x7f070012;
        /**  目录列表离头部的间距 
         */
        public static final int reader_content_list_header_padding=0x7f070011;
        public static final int reader_contents_margin_bottom=0x7f07000f;
        /**  >>>> 内容区域的左右边距 
         */
        public static final int reader_contents_margin_horizontal=0x7f070010;
        /**  >>>> 内容区域的顶部边距 
         */
        public static final int reader_contents_margin_top=0x7f07000e;
        /**  >>>> 阅读器界面中，正文区域的顶部和底部的间距 
         */
        public static final int reader_contents_padding_vertical=0x7f07000d;
        /**  阅读器界面中图书封面高度 
         */
        public static final int reader_cover_height=0x7f07000c;
        /**  阅读器界面中图书封面宽度 
         */
        public static final int reader_cover_width=0x7f07000b;
        /**  Tab栏高度 
         */
        public static final int reader_tab_height=0x7f070005;
        public static final int reader_tab_text_size=0x7f070006;
        public static final int reader_widget_text_size=0x7f070007;
        /**  桌面组件渲染视图封面宽度 
         */
        public static final int reader_widget_cover_width=0x7f070008;
        /**  桌面组件渲染视图封面高度 
         */
        public static final int reader_widget_cover_height=0x7f070009;
        public static final int speaker_image_size=0x7f07001d;
        public static final int speaker_image_padding=0x7f07001e;
        public static final int stockdetailv2_detail_text_size=0x7f070016;
        public static final int text_size_large=0x7f07001b;
        public static final int text_size_medium=0x7f07001a;
        public static final int text_size_small=0x7f070019;
        public static final int text_size_xlarge=0x7f07001c;
        public static final int title_bar_height=0x7f070000;
        public static final int title_bar_width_padding=0x7f070001;
        public static final int title_operation_text_size=0x7f070003;
        public static final int vendor_image_size=0x7f07001f;
    }
    public static final class drawable {
        public static final int app_icon=0x7f020000;
        public static final int author_bg=0x7f020001;
        public static final int black=0x7f02003f;
        public static final int category_bg=0x7f020002;
        public static final int category_bg_unit=0x7f020003;
        public static final int category_button=0x7f020004;
        public static final int category_button_checked=0x7f020005;
        public static final int category_button_checked_focus=0x7f020006;
        public static final int category_button_disable=0x7f020007;
        public static final int category_button_focus=0x7f020008;
        public static final int category_button_normal=0x7f020009;
        public static final int category_button_pressed=0x7f02000a;
        public static final int first=0x7f02000b;
        public static final int left_notice=0x7f02000c;
        public static final int list_bg_highlight=0x7f02000d;
        public static final int loading=0x7f02000e;
        public static final int normal_button=0x7f02000f;
        public static final int normal_button_checked=0x7f020010;
        public static final int normal_button_checked_focus=0x7f020011;
        public static final int normal_button_disable=0x7f020012;
        public static final int normal_button_focus=0x7f020013;
        public static final int normal_button_normal=0x7f020014;
        public static final int normal_button_on=0x7f020015;
        public static final int normal_button_pressed=0x7f020016;
        public static final int page_next_button=0x7f020017;
        public static final int page_next_button_focus=0x7f020018;
        public static final int page_next_button_normal=0x7f020019;
        public static final int page_next_button_pressed=0x7f02001a;
        public static final int page_pre_button=0x7f02001b;
        public static final int page_pre_button_focus=0x7f02001c;
        public static final int page_pre_button_normal=0x7f02001d;
        public static final int page_pre_button_pressed=0x7f02001e;
        public static final int play_layout_bg=0x7f02001f;
        public static final int progress_bg=0x7f020020;
        public static final int progress_cover=0x7f020021;
        public static final int progress_high_point=0x7f020022;
        public static final int progress_img=0x7f020023;
        public static final int qrcode=0x7f020024;
        public static final int red=0x7f020041;
        public static final int seekbar_img=0x7f020025;
        public static final int title_arrow=0x7f020026;
        public static final int toggle_button=0x7f020027;
        public static final int transparency=0x7f020042;
        public static final int video_bg=0x7f020028;
        public static final int video_button=0x7f020029;
        public static final int video_button_focus=0x7f02002a;
        public static final int video_button_normal=0x7f02002b;
        public static final int video_button_pressed=0x7f02002c;
        public static final int video_next_button=0x7f02002d;
        public static final int video_next_button_focus=0x7f02002e;
        public static final int video_next_button_normal=0x7f02002f;
        public static final int video_next_button_pressed=0x7f020030;
        public static final int video_play_button=0x7f020031;
        public static final int video_pre_button=0x7f020032;
        public static final int video_pre_button_focus=0x7f020033;
        public static final int video_pre_button_normal=0x7f020034;
        public static final int video_pre_button_pressed=0x7f020035;
        public static final int volume_down_button=0x7f020036;
        public static final int volume_up_button=0x7f020037;
        public static final int volumebutton_down_focus=0x7f020038;
        public static final int volumebutton_down_normal=0x7f020039;
        public static final int volumebutton_down_pressed=0x7f02003a;
        public static final int volumebutton_down_pressedl=0x7f02003b;
        public static final int volumebutton_up_focus=0x7f02003c;
        public static final int volumebutton_up_normal=0x7f02003d;
        public static final int volumebutton_up_pressed=0x7f02003e;
        public static final int white=0x7f020040;
    }
    public static final class id {
        public static final int SecondaryProgress=0x01010000;
        public static final int author_icon=0x7f0a001a;
        public static final int author_name=0x7f0a001b;
        public static final int bottom_bar=0x7f0a001e;
        public static final int btnlogin=0x7f0a000b;
        public static final int buffering=0x7f0a0014;
        public static final int button=0x7f0a0000;
        public static final int buttons=0x7f0a000e;
        public static final int category=0x7f0a000c;
        public static final int description=0x7f0a001c;
        public static final int detail_list=0x7f0a000d;
        public static final int head=0x7f0a0006;
        public static final int list=0x7f0a0008;
        public static final int next_btn=0x7f0a0017;
        public static final int page_next_btn=0x7f0a0010;
        public static final int page_pre_btn=0x7f0a000f;
        public static final int play_btn=0x7f0a0001;
        public static final int pre_btn=0x7f0a0016;
        public static final int progress1=0x7f0a0003;
        public static final int progress2=0x7f0a0004;
        public static final int progress_layout=0x7f0a0002;
        public static final int qrcode=0x7f0a0011;
        public static final int toast=0x7f0a0005;
        public static final int tutorialView=0x7f0a001d;
        public static final int tvtitle=0x7f0a0009;
        public static final int video=0x7f0a0007;
        public static final int video_view=0x7f0a001f;
        public static final int videobuttons=0x7f0a0015;
        public static final int videoview=0x7f0a0013;
        public static final int videoview_layout=0x7f0a0012;
        public static final int volume_down_btn=0x7f0a0018;
        public static final int volume_up_btn=0x7f0a0019;
        public static final int warning=0x7f0a000a;
    }
    public static final class layout {
        public static final int category_item=0x7f030000;
        public static final int category_login_item=0x7f030001;
        public static final int detail_item=0x7f030002;
        public static final int first=0x7f030003;
        public static final int login_category_item=0x7f030004;
        public static final int main=0x7f030005;
        public static final int main_head=0x7f030006;
        public static final int main_list=0x7f030007;
        public static final int main_video=0x7f030008;
        public static final int test_phone_gap=0x7f030009;
    }
    public static final class string {
        /**  App名称 
         */
        public static final int app_name=0x7f080000;
        public static final int suggest1=0x7f080001;
        public static final int suggest2=0x7f080002;
    }
    public static final class style {
        public static final int content=0x7f090002;
        public static final int grey24=0x7f090005;
        public static final int head_title=0x7f090000;
        public static final int warning=0x7f090001;
        public static final int white=0x7f090003;
        public static final int white24=0x7f090004;
        public static final int white28=0x7f090006;
    }
}
