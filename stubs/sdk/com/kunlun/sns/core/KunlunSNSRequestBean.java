/*
 * Stand-in for the Kunlun social SDK's command request: each request knows its respond bean.
 */
package com.kunlun.sns.core;

public abstract class KunlunSNSRequestBean<R> {
	protected abstract R respond();
}
