package com.velvanor.nepalivideosongs;

/**
 * A row of VideoAdapter: a ListItem video or the Footer progress row.
 */
public interface Item {
}
