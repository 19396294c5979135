/*
 * Holds an Asset array, and the getter hands back the stored array itself rather than a copy.
 */
package com.torreren.minus1.data.model;

public class SearchResults
{
    Asset[] results;

    public Asset[] getResults()
    {
        return results;
    }

    public void setResults(Asset[] results)
    {
        this.results = results;
    }
}
