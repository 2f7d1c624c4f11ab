package com.velvanor.nepalivideosongs;

/**
 * Taken and kept by VideoAdapter's row holders.
 */
public interface RecyclerViewOnItemClickListener {
}
