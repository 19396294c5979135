/*
 * Holds a Documents instance, forming the types level of the structure QueryRequest builds.
 */
package com.torreren.minus1.data.model;

public class Types
{
    Documents documents;

    public Types(Documents documents)
    {
        this.documents = documents;
    }
}
