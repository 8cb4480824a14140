/*
 * Static helpers that call a and b on a vz1 and return the result of a unchanged, letting any
 * IOException propagate to the caller.
 */
package com.yandex.mobile.ads.impl;

import java.io.IOException;

public final class Z3qovmYyz {

	public static int PJjwKW6dLMCI2JRu(vz1 extractor, gt input, int length, boolean b) throws IOException {
		int i = extractor.a(input, length, b);
		return i;
	}

	public static void lkWpEKxNah(vz1 extractor, int streamIndex, ab1 streamFormat) {
		extractor.b(streamIndex, streamFormat);
	}
}
