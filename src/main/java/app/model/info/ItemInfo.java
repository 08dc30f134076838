/*
 * Read-only view of an item: index, count and id, all ints.
 */
package app.model.info;

public interface ItemInfo {
    int getIndex();

    int getCount();

    int getId();
}
