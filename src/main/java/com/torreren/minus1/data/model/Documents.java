/*
 * Wraps a string array of field names, stored as the given reference rather than a copy.
 */
package com.torreren.minus1.data.model;

public class Documents
{
    String[] fields;

    public Documents(String[] fields)
    {
        this.fields = fields;
    }
}
