// Stand-in for the analytics SDK's init config: keeps app id, channel and flags so they can be logged.
package com.bytedance.applog;

public class InitConfig {
    final String appId, channel;
    int uriConfig;
    boolean enablePlay;

    public InitConfig(String appId, String channel) { this.appId = appId; this.channel = channel; }
    public void setUriConfig(int c) { uriConfig = c; }
    public void setEnablePlay(boolean b) { enablePlay = b; }

    @Override public String toString() { return "appId=" + appId + " channel=" + channel + " uriConfig=" + uriConfig + " enablePlay=" + enablePlay; }
}
