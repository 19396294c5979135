package remoteview;

/**
 * Builders of RemoteViews, for the launcher's partner tab.
 */
public class RemoteViewFactoryImpl implements RemoteViewFactory {
    @Override
    public RemoteViewBuilder createBuilder() {
        return new RemoteViewBuilderImpl();
    }
}
