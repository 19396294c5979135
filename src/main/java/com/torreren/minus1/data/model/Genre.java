/*
 * Pairs a numeric genre id with its string value.
 */
package com.torreren.minus1.data.model;

public class Genre
{
    public int genreId;
    public String value;
}
