package com.megvii.http.volley.toolbox;

import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

/**
 * The response cache in a directory, handed on to Volley's.
 */
public class c extends DiskBasedCache {

    public c(File directory) {
        super(directory);
    }
}
