package com.prirolia;

/**
 * Hex text of byte strings, as ByteUtil logs them.
 */
public class BcdUtil {

	public static String bytesToHexString(byte[] bs) {
		return bs == null ? "" : ByteUtil.toHexString(bs);
	}
}
