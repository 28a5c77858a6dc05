package adapters;

/**
 * Told by a pending-bid row's delete button which bid to drop (BidsActivity implements it).
 */
public interface BidRemoveListener {
    void removeItem(int position);
}
