/*
 * One viewed item with nullable pid, aid, cid, a position string and an ad flag.
 */
package com.torreren.minus1.data.model;

public class PageViewClosedViewedItem
{
    public Integer pid;
    public String aid;
    public String cid;
    public String pos;
    public Boolean ad;
}
