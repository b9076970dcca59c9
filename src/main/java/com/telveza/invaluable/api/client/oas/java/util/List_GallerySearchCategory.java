/*
 * A concrete ArrayList subclass that gives a list of GallerySearchCategory entries its own named
 * type.
 */
package com.telveza.invaluable.api.client.oas.java.util;

import com.telveza.invaluable.api.model.response.gallery.GallerySearchCategory;

import java.util.ArrayList;

public class List_GallerySearchCategory extends ArrayList<GallerySearchCategory> {}
