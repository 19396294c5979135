/*
 * Holds the Asset list found under the results field.
 */
package com.torreren.minus1.data.model;

import java.util.List;

public class ElixirResponse
{
    public List<Asset> results;
}
