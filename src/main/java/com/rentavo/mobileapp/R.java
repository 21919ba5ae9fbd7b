package com.rentavo.mobileapp;

/** Auto-generated resource identifiers. */
public final class R {
	public static final class attr {
	}

	public static final class dimen {
		public static final int padding_large = 0x7f050002;
		public static final int padding_medium = 0x7f050001;
		public static final int padding_small = 0x7f050000;
	}

	public static final class drawable {
		public static final int back = 0x7f020000;
		public static final int catalog_button = 0x7f020001;
		public static final int catalog_scr_l = 0x7f020002;
		public static final int catalog_scr_p = 0x7f020003;
		public static final int electronics_button = 0x7f020004;
		public static final int ic_action_search = 0x7f020005;
		public static final int ic_launcher = 0x7f020006;
		public static final int landing_scr_l = 0x7f020007;
		public static final int landing_scr_p = 0x7f020008;
		public static final int layoutrounded = 0x7f020009;
		public static final int lf_logo = 0x7f02000a;
		public static final int lflogo_l = 0x7f02000b;
		public static final int lflogo_l_t = 0x7f02000c;
		public static final int lflogo_p = 0x7f02000d;
		public static final int lflogo_p_t = 0x7f02000e;
		public static final int logo_transparent = 0x7f02000f;
		public static final int logo_transparent_s = 0x7f020010;
		public static final int myprogressbar = 0x7f020012;
		public static final int page_progress_indeterminate = 0x7f020013;
		public static final int top_bg = 0x7f020011;
	}

	public static final class id {
		public static final int BUlogo = 0x7f090004;
		public static final int Bunits = 0x7f090008;
		public static final int SplashImageView = 0x7f09000e;
		public static final int TheSplashLayout = 0x7f09000c;
		public static final int btn_back = 0x7f09000b;
		public static final int catalogLogoBG = 0x7f090001;
		public static final int catalogsBtn = 0x7f090003;
		public static final int container = 0x7f090007;
		public static final int exit = 0x7f09000f;
		public static final int footerbar = 0x7f090002;
		public static final int privacystmt = 0x7f09000a;
		public static final int progressBar1 = 0x7f090005;
		public static final int pstextview = 0x7f090009;
		public static final int titlebar = 0x7f090000;
		public static final int tittlebar = 0x7f09000d;
		public static final int web_view = 0x7f090006;
		public static final int redirect_view = 0x7f090011;
		public static final int re_progressBar = 0x7f090012;
		public static final int webViewProgress = 0x7f090010;
	}

	public static final class layout {
		public static final int activity_catalog = 0x7f030000;
		public static final int activity_container = 0x7f030001;
		public static final int activity_esbu = 0x7f030002;
		public static final int activity_privacystatement = 0x7f030003;
		public static final int footer = 0x7f030004;
		public static final int footer_no_ps = 0x7f030005;
		public static final int header = 0x7f030006;
		public static final int header_wid_back = 0x7f030007;
		public static final int splash = 0x7f030008;
		public static final int redirect_container = 0x7f030009;
	}

	public static final class anim {
		public static final int fade_in = 0x7f040000;
		public static final int fade_out = 0x7f040001;
		public static final int grow_from_middle = 0x7f040002;
		public static final int hold = 0x7f040003;
		public static final int pull_in_from_left = 0x7f040004;
		public static final int pull_in_from_right = 0x7f040005;
		public static final int push_out_to_left = 0x7f040006;
		public static final int push_out_to_right = 0x7f040007;
		public static final int rotate_in = 0x7f040008;
		public static final int rotate_out = 0x7f040009;
		public static final int shrink_from_middle = 0x7f04000a;
	}

	public static final class string {
		public static final int app_label = 0x7f060001;
		public static final int app_name = 0x7f060000;
		public static final int app_privacy = 0x7f060002;
		public static final int bunit = 0x7f060006;
		public static final int catalog = 0x7f060005;
		public static final int img_desc = 0x7f060003;
		public static final int landing = 0x7f060004;
		public static final int menu_settings = 0x7f060007;
		public static final int title_activity_esbu = 0x7f060008;
		public static final int privacy_statement = 0x7f060009;
	}

	public static final class menu {
		public static final int activity_esbu = 0x7f080000;
	}

	public static final class style {
		public static final int AppTheme = 0x7f070000;
	}
}
