/*
 * s40 implementation whose two a methods delegate to h12.lkWpEKxNah and ohi5cyU.lkWpEKxNah and
 * return their o40 arrays as they come.
 */
package com.yandex.mobile.ads.impl;

import android.net.Uri;

import java.util.Map;

/**
 * @see s40
 */
public final class Sdsc4Rm8Lfxt_6Q9oM0 implements s40 {

	@Override
	public final o40[] a() {
		return h12.lkWpEKxNah();
	}

	@Override
	public o40[] a(Uri uri, Map map) {
		return ohi5cyU.lkWpEKxNah(this, uri, map);
	}
}
