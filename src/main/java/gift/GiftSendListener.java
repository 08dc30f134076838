package gift;

/**
 * Sends the gift picked on the gift panel.
 */
public interface GiftSendListener {

    void sendGift(int giftId);
}
