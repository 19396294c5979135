/*
 * Wraps an array of autocomplete results behind a getter and setter; the array is null until set.
 */
package com.torreren.minus1.data.model;

public class AutoCompleteResults {
    AutoCompleteResult[] documents;

    public AutoCompleteResult[] getDocuments() {
        return documents;
    }

    public void setDocuments(AutoCompleteResult[] documents) {
        this.documents = documents;
    }
}
