/*
 * Envelope whose data parses into UserInfo; returned by both login endpoints.
 */
package com.zenrenor.zzlx.bean;

public class UserInfoRet extends BaseRet<UserInfo> {
}
