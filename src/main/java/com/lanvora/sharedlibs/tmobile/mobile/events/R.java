package com.lanvora.sharedlibs.tmobile.mobile.events;

public final class R {}
