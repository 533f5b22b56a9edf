package com.alipay.android.liteprocess.fatbundle.api;

public final class R {
	private R() {
	}

	public static final class style {
		private style() {
		}

		public static final int Transparent = 0x7f11025f;
	}
}
