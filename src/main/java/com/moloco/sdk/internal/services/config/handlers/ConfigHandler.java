/*
 * Builds an SdkConfig from one SDK init response.
 */
package com.moloco.sdk.internal.services.config.handlers;

import com.moloco.sdk.Init;
import com.moloco.sdk.internal.configs.SdkConfig;

public interface ConfigHandler {
    SdkConfig createConfig(Init.SDKInitResponse sDKInitResponse);
}
