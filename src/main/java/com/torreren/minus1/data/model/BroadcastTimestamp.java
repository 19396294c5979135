/*
 * Holds a broadcast's start and end as long values, both zero until set.
 */
package com.torreren.minus1.data.model;

public class BroadcastTimestamp {
    public long start;
    public long end;
}
