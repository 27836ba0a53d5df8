/*
 * Singleton that sends each log line as one UTF-8 UDP datagram to the host and port given by init,
 * opening a new socket for every line. Before init, lines are dropped without any error.
 */
package com.zenrenor.zzlx.util;

import com.orhanobut.logger.Logger;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

/**
 * 广告事件日志，以 UDP 报文发往日志服务器
 */
public class LogSDK {

    private static final LogSDK INSTANCE = new LogSDK();

    private String host;
    private int port;

    public static LogSDK getInstance() {
        return INSTANCE;
    }

    public void init(String host, int port) {
        this.host = host;
        this.port = port;
    }

    //在子线程调用
    public void send(String line) {
        if (host == null) {
            return;
        }
        byte[] data = line.getBytes(StandardCharsets.UTF_8);
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.send(new DatagramPacket(data, data.length, InetAddress.getByName(host), port));
        } catch (Exception e) {
            Logger.d("udp send error--->" + e.getMessage());
        }
    }
}
