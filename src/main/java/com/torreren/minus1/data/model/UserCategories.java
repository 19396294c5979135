/*
 * Integer category ids, kept in a list the constructor creates empty.
 */
package com.torreren.minus1.data.model;

import java.util.ArrayList;

public class UserCategories
{
    public ArrayList<Integer> categories;

    public UserCategories()
    {
        categories = new ArrayList<>();
    }
}
