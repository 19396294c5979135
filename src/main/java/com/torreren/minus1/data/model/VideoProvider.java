/*
 * Per-provider data: a numeric id plus name, ad tag and player strings.
 */
package com.torreren.minus1.data.model;

public class VideoProvider
{
    public Integer id;
    public String name;
    public String adTag;
    public String player;
}
