/*
 * Nests the document type names as types.documents.fields beside the query text and the result
 * size.
 */
package com.torreren.minus1.data.model;

public class QueryRequest
{
    String query;
    Object types;
    int size;

    public QueryRequest(String query, String[] documents, int size)
    {
        this.query = query;
        this.types = new Types(new Documents(documents));
        this.size = size;
    }
}
