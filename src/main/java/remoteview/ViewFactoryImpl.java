package remoteview;

/**
 * Builders of ordinary views, for the app's own screens.
 */
public class ViewFactoryImpl implements RemoteViewFactory {
    @Override
    public RemoteViewBuilder createBuilder() {
        return new ViewBuilderImpl();
    }
}
