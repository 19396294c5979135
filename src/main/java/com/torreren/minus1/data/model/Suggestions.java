/*
 * Wraps AutoCompleteResults behind a getter and setter; results stays null until it is set.
 */
package com.torreren.minus1.data.model;

public class Suggestions
{
    AutoCompleteResults results;

    public AutoCompleteResults getResults()
    {
        return results;
    }

    public void setResults(AutoCompleteResults results)
    {
        this.results = results;
    }
}
