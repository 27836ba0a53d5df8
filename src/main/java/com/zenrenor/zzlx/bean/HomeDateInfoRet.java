/*
 * Envelope for the home/data reply; its data parses into the same UserInfo as the login replies.
 */
package com.zenrenor.zzlx.bean;

public class HomeDateInfoRet extends BaseRet<UserInfo> {
}
