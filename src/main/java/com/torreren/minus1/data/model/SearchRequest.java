/*
 * Carries a single query string, set once through the constructor.
 */
package com.torreren.minus1.data.model;

public class SearchRequest
{
    String query;

    public SearchRequest(String s)
    {
        query = s;
    }
}
