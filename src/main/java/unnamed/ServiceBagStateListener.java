package unnamed;

/**
 * Told by the service bag list adapter when the server has opened (true) or closed (false) a bag.
 */
public interface ServiceBagStateListener {
    public void onOpenStateChanged(boolean isChecked);
}
