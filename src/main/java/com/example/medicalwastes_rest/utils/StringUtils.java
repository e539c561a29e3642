/*
 * Formats the first len bytes as uppercase two-digit hex, each followed by a space: {0x0A, 0xFF}
 * gives "0A FF ". A null src or len ≤ 0 gives null.
 */
package com.example.medicalwastes_rest.utils;

public class StringUtils {
	private static String bytesToHexString(byte[] src, int len) {

		if (src != null && len > 0) {
			String stringBuilder = "";
			for (int i = 0; i < len; i++) {
				String hv = Integer.toHexString(src[i] & 0xFF);
				if (hv.length() < 2) {
					hv = "0" + hv;
				}
				hv = hv + " ";
				stringBuilder = stringBuilder + hv;
			}
			stringBuilder = stringBuilder.toUpperCase();
			return stringBuilder;
		} else {
			return null;
		}
	}

}
