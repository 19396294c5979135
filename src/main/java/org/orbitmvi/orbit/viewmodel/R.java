package org.orbitmvi.orbit.viewmodel;

public final class R {}
