package unnamed;

/**
 * Told by the service bag list adapter when the server has deleted a row.
 */
public interface DeleteListener {
    public void onDeleteSuccess();
}
