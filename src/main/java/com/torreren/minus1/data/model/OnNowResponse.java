package com.torreren.minus1.data.model;

import java.util.List;

import serialization.ElementName;

/**
 * The "results" element fills assets.
 */
public class OnNowResponse
{
    @ElementName(name="results")
    public List<OnNowVideo> assets;
}
