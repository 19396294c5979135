/*
 * Holds one autocomplete suggestion as its only field.
 */
package com.torreren.minus1.data.model;

public class AutoCompleteResult{
    public String suggestion;
}
