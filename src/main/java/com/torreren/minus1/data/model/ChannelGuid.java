/*
 * Data holder pairing a string value with a nullable permalink flag.
 */
package com.torreren.minus1.data.model;

public class ChannelGuid
{
    public String value;
    public Boolean isPermaLink;
}
