/*
 * Data holder whose public assets field carries a list of Broadcast objects.
 */
package com.torreren.minus1.data.model;

import java.util.List;

public class ChannelBroadcastResponse {
    public List<Broadcast> assets;
}
