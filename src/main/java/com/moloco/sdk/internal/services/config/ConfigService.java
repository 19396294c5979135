/*
 * Saves the SDK init response, checks whether one is held, and reads typed or raw config.
 */
package com.moloco.sdk.internal.services.config;

import com.moloco.sdk.Init;

public interface ConfigService {
    Object getConfigValue(Class cls, Object obj);

    void saveInitResponse(Init.SDKInitResponse sDKInitResponse);

    boolean hasInitResponse();

    String getRawConfig();
}
