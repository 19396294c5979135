/*
 * Mutable pair of long start and end values, unchecked.
 */
package com.torreren.minus1.data.model;

public class Timestamp {

    public long start;
    public long end;
}
