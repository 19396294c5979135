package com.google.android.exoplayer2.upstream;

/**
 * Returns the one PlaceholderDataSource on every call.
 */
public final class d implements DataSource.Factory {
    @Override
    public final DataSource createDataSource() {
        return PlaceholderDataSource.INSTANCE;
    }
}
