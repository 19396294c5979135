package com.lanvora.headlines.v2;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.torreren.minus1";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "metroplayProd";

  public static final int VERSION_CODE = 1100320603;

  public static final String VERSION_NAME = "32.6.3";

  public static final String BASE_URL = "headlines-api.<flavour>.<mno>.newsfeed.example";

  public static final String EVENT_INGESTION_URL = "<custom-prefix>event-ingestion-service.<flavour>.<mno>.newsfeed.example";

  public static final String FLAVOR_flavour = "metroplay";

  public static final String FLAVOR_environment = "prod";

  public static final String MNO = "tmobile";
}
