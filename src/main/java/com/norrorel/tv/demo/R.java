package com.norrorel.tv.demo;

public final class R {
	public static final class attr {
	}

	public static final class drawable {
		public static final int game_hot_demo_ic_launcher = 2130837505;
	}

	public static final class id {
		public static final int btn_get_list = 2131361792;
	}

	public static final class layout {
		public static final int game_hot_demo_activity_main = 2131099648;
	}

	public static final class string {
		public static final int game_hot_demo_app_name = 2130968577;
	}

	public static final class style {
		public static final int AppBaseTheme = 2131230720;
		public static final int AppTheme = 2131230721;
	}
}
