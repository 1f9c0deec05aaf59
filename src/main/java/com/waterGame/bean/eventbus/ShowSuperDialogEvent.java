/*
 * An immutable event with three strings fixed at construction in the order superRedPacket, data,
 * notNetPacket; nothing here checks or parses them, and any may be null.
 */
package com.waterGame.bean.eventbus;

/**
 * The game asks for the super red packet.
 */
public class ShowSuperDialogEvent {
    private final String superRedPacket;
    private final String data;
    private final String notNetPacket;

    public ShowSuperDialogEvent(String superRedPacket, String data, String notNetPacket) {
        this.superRedPacket = superRedPacket;
        this.data = data;
        this.notNetPacket = notNetPacket;
    }

    public String getSuperRedPacket() {
        return superRedPacket;
    }

    public String getData() {
        return data;
    }

    public String getNotNetPacket() {
        return notNetPacket;
    }
}
