/*
 * Stand-in for the Kunlun platform SDK's sign-in result.
 */
package com.kunlun.platform.android;

public class KunlunEntity {
	private final String klsso;

	KunlunEntity(String klsso) {
		this.klsso = klsso;
	}

	/** The session id of the sign-in. */
	public String getKLSSO() {
		return klsso;
	}
}
