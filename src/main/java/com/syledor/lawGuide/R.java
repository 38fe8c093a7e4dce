package com.syledor.lawGuide;

public final class R {
	public static final class attr {
	}
	public static final class color {
		public static final int button_color=0x7f060007;
		public static final int list_backgroud=0x7f060002;
		public static final int tabItem_background=0x7f060000;
		public static final int tab_background=0x7f060004;
		public static final int tab_name_press=0x7f060005;
		public static final int tab_select=0x7f060003;
		public static final int text_color=0x7f060006;
		public static final int transparent=0x7f060001;
	}
	public static final class drawable {
		public static final int abouticon_select_xh=0x7f020000;
		public static final int abouticon_xh=0x7f020001;
		public static final int actionbaricon=0x7f020002;
		public static final int ad_button1=0x7f020003;
		public static final int ad_button2=0x7f020004;
		public static final int ad_button3=0x7f020005;
		public static final int ad_button4=0x7f020006;
		public static final int ad_button5=0x7f020007;
		public static final int ad_button6=0x7f020008;
		public static final int adviceicon_select_xh=0x7f020009;
		public static final int adviceicon_xh=0x7f02000a;
		public static final int appicon=0x7f02000b;
		public static final int appicon2=0x7f02000c;
		public static final int dic_sendbutton=0x7f02000d;
		public static final int dictionary_selector=0x7f02000e;
		public static final int dictionaryicon_select_xh=0x7f02000f;
		public static final int dictionaryicon_xh=0x7f020010;
		public static final int ic_drawer=0x7f020011;
		public static final int ic_launcher=0x7f020012;
		public static final int listview_select=0x7f020013;
		public static final int resourcesicon_select_xh=0x7f020014;
		public static final int resourcesicon_xh=0x7f020015;
		public static final int search_icon=0x7f020016;
		public static final int tab_select=0x7f020017;
	}
	public static final class id {
		public static final int Consejo_buttom=0x7f0a0007;
		public static final int ImageButtonBookMark=0x7f0a000e;
		public static final int ImageButtonDelete=0x7f0a0036;
		public static final int LinearLayoutListTitle=0x7f0a0029;
		public static final int ScrollViewWordText=0x7f0a000c;
		public static final int TextViewLibrary=0x7f0a0013;
		public static final int TitleTextView=0x7f0a000b;
		public static final int WordTextView=0x7f0a000d;
		public static final int all_data=0x7f0a0016;
		public static final int back_lay=0x7f0a0008;
		public static final int blog=0x7f0a002d;
		public static final int call_us=0x7f0a0006;
		public static final int createFree_buttom=0x7f0a0002;
		public static final int custom_layout=0x7f0a0023;
		public static final int custom_linearlayout=0x7f0a0024;
		public static final int dictionary_linearlayout=0x7f0a000f;
		public static final int drawer_layout=0x7f0a0010;
		public static final int facebook=0x7f0a001b;
		public static final int facebook_free=0x7f0a001c;
		public static final int facebook_thelaw=0x7f0a002a;
		public static final int fragment=0x7f0a0000;
		public static final int fragment_layout=0x7f0a0011;
		public static final int from=0x7f0a0025;
		public static final int google=0x7f0a001d;
		public static final int google_b=0x7f0a001e;
		public static final int google_m=0x7f0a002b;
		public static final int iv=0x7f0a0030;
		public static final int lawyer_buttom=0x7f0a0004;
		public static final int layout2=0x7f0a000a;
		public static final int legalforms_buttom=0x7f0a0005;
		public static final int linkedIn=0x7f0a001f;
		public static final int linkedIn_c=0x7f0a0020;
		public static final int linkedin=0x7f0a002c;
		public static final int list=0x7f0a0014;
		public static final int listView=0x7f0a0017;
		public static final int menu_layout=0x7f0a0012;
		public static final int menu_list=0x7f0a0009;
		public static final int pager=0x7f0a0001;
		public static final int phonenumber=0x7f0a0018;
		public static final int question_buttom=0x7f0a0003;
		public static final int search=0x7f0a0038;
		public static final int searchPanel=0x7f0a0015;
		public static final int send_email=0x7f0a0028;
		public static final int supprot=0x7f0a0019;
		public static final int supprot_email=0x7f0a001a;
		public static final int tab_image=0x7f0a0031;
		public static final int tab_name=0x7f0a0032;
		public static final int text=0x7f0a0027;
		public static final int twitter=0x7f0a0021;
		public static final int twitter_t=0x7f0a0022;
		public static final int userDetailsActivityTabLayout=0x7f0a002e;
		public static final int userDetailsActivityTabTextView=0x7f0a002f;
		public static final int user_email=0x7f0a0026;
		public static final int user_friends_tab_selector=0x7f0a0037;
		public static final int wordTitle=0x7f0a0035;
		public static final int wordTitleLayout=0x7f0a0034;
		public static final int word_linearlayout=0x7f0a0033;
	}
	public static final class layout {
		public static final int about_view=0x7f030000;
		public static final int advice_view=0x7f030001;
		public static final int backlist_layout=0x7f030002;
		public static final int bookmarks_view=0x7f030003;
		public static final int dictionary_view=0x7f030004;
		public static final int lawguide_main_layout=0x7f030005;
		public static final int library_item=0x7f030006;
		public static final int resource_view=0x7f030007;
		public static final int searchable=0x7f030008;
		public static final int tab_about_view=0x7f030009;
		public static final int tab_bookmarks_view=0x7f03000a;
		public static final int tab_contact_view=0x7f03000b;
		public static final int tab_custom_view=0x7f03000c;
		public static final int tab_dictionary_view=0x7f03000d;
		public static final int tab_social_view=0x7f03000e;
		public static final int tabhost_view=0x7f03000f;
		public static final int tabitem_view=0x7f030010;
		public static final int word=0x7f030011;
		public static final int wordtitle=0x7f030012;
	}
	public static final class menu {
		public static final int lawguide_main_layout=0x7f090000;
	}
	public static final class raw {
		public static final int lawguide=0x7f050000;
		public static final int library=0x7f050001;
		public static final int resource=0x7f050002;
	}
	public static final class string {
		public static final int Send_email=0x7f070039;
		public static final int about_tab_name=0x7f070012;
		public static final int app_name=0x7f070005;
		public static final int blog=0x7f07002d;
		public static final int bookmarks=0x7f07002f;
		public static final int bookmarks_tab_name=0x7f070016;
		public static final int buttom_comsejo_legal=0x7f070011;
		public static final int buttom_create_free=0x7f07000b;
		public static final int buttom_lawyer=0x7f07000f;
		public static final int buttom_legal_forms=0x7f070010;
		public static final int buttom_question=0x7f07000d;
		public static final int call_phone=0x7f07003c;
		public static final int contact_tab_name=0x7f070013;
		public static final int content=0x7f070038;
		public static final int copycontent=0x7f07003e;
		public static final int custom_tab_name=0x7f070017;
		public static final int custom_title=0x7f070031;
		public static final int dictionary_tab_name=0x7f070015;
		public static final int email=0x7f070035;
		public static final int email_address=0x7f070034;
		public static final int email_n=0x7f070036;
		public static final int email_title=0x7f070037;
		public static final int facebook=0x7f070029;
		public static final int from=0x7f070032;
		public static final int google=0x7f07002a;
		public static final int linkedin=0x7f07002b;
		public static final int menu_settings=0x7f070006;
		public static final int menu_tab_about=0x7f07000a;
		public static final int menu_tab_advice=0x7f070009;
		public static final int menu_tab_dictionary=0x7f070007;
		public static final int menu_tab_resources=0x7f070008;
		public static final int no=0x7f07003b;
		public static final int ok=0x7f07003d;
		public static final int rate_message_rebranding=0x7f070002;
		public static final int rate_no=0x7f070004;
		public static final int rate_title=0x7f070001;
		public static final int rate_yes=0x7f070003;
		public static final int remove_bookmarks=0x7f070030;
		public static final int social_tab_name=0x7f070014;
		public static final int tab_about_content=0x7f070000;
		public static final int tab_about_content_support=0x7f07001b;
		public static final int tab_about_content_support_email=0x7f07001c;
		public static final int tab_contact_content=0x7f070018;
		public static final int tab_contact_phonenumber=0x7f070019;
		public static final int tab_social_content_Michael=0x7f07001e;
		public static final int tab_social_content_TheLaw=0x7f07001d;
		public static final int tab_social_content_blog=0x7f070028;
		public static final int tab_social_content_facebook_free=0x7f07001f;
		public static final int tab_social_content_facebook_thelaw=0x7f070025;
		public static final int tab_social_content_google_b=0x7f070020;
		public static final int tab_social_content_google_m=0x7f070022;
		public static final int tab_social_content_google_u=0x7f070021;
		public static final int tab_social_content_linkedIn=0x7f070023;
		public static final int tab_social_content_linkedIn_c=0x7f070024;
		public static final int tab_social_content_twitter=0x7f070026;
		public static final int tab_social_content_twitter_t=0x7f070027;
		public static final int telephone=0x7f07001a;
		public static final int text=0x7f07002e;
		public static final int text_create_free=0x7f07000c;
		public static final int text_question=0x7f07000e;
		public static final int twitter=0x7f07002c;
		public static final int user_email_address=0x7f070033;
		public static final int yes=0x7f07003a;
	}
	public static final class style {
		public static final int AppBaseTheme=0x7f080000;
		public static final int AppTheme=0x7f080001;
		public static final int IcsLightStyle=0x7f080002;
	}
	public static final class xml {
		public static final int searchable=0x7f040000;
	}
}
