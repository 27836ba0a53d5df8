/*
 * Envelope for the version/update reply, with data parsed into VersionInfo.
 */
package com.zenrenor.zzlx.bean;

public class VersionInfoRet extends BaseRet<VersionInfo> {
}
