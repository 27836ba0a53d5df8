/*
 * Envelope whose data is parsed into InitInfo for the init/info request.
 */
package com.zenrenor.zzlx.bean;

public class InitInfoRet extends BaseRet<InitInfo> {
}
