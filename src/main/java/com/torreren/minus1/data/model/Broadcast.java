/*
 * Identifies a broadcast and holds its live flag, false by default, and its start and end
 * timestamps.
 */
package com.torreren.minus1.data.model;

public class Broadcast {
    public String id;
    public boolean live = false;
    public BroadcastTimestamp timestamps;
}
