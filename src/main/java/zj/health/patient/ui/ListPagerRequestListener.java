package zj.health.patient.ui;

/**
 * A list's loader: requestIndex loads the first page, requestNext the next one. hasMore is true
 * once the last page has come (a single request answers false).
 */
public interface ListPagerRequestListener {

    void requestIndex();

    void requestNext();

    boolean hasMore();
}
