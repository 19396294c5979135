/*
 * Contract for story storage keyed by StoryScope and DataHandle. Loads return a DataSource,
 * deletion takes any number of handles and reports the outcome as a boolean, and sharing goes
 * through a ShareHandler.
 */
package com.torsano.data;

import com.torsano.device.sharing.ShareHandler;
import com.torsano.ui.di.datasource.DataSource;

import java.util.List;

public interface StoryRepository {
    public abstract List listAll();

    public abstract DataSource load(StoryScope id);

    public abstract DataSource loadWith(StoryScope id, DataHandle data);

    public abstract void share(DataHandle data, StoryScope id, ShareHandler sp);

    public abstract boolean tryDelete(DataHandle... data);

    public abstract void update(DataHandle data);

}
