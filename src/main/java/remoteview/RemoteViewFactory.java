package remoteview;

/**
 * Makes the builders of one kind (RemoteViews or ordinary views) for a module.
 */
public interface RemoteViewFactory {
    RemoteViewBuilder createBuilder();
}
