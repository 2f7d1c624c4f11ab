package com.velvanor.nepalivideosongs.Model;

import com.velvanor.nepalivideosongs.Item;

/**
 * The progress row that VideoAdapter shows while the videos load.
 */
public class Footer implements Item {
}
