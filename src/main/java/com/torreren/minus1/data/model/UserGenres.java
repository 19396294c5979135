/*
 * Integer genre ids, kept in a list the constructor creates empty.
 */
package com.torreren.minus1.data.model;

import java.util.ArrayList;

public class UserGenres
{
    public ArrayList<Integer> genres;

    public UserGenres()
    {
        genres = new ArrayList<>();
    }
}
