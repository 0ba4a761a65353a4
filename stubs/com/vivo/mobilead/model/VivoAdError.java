package com.vivo.mobilead.model;

/**
 * Stand-in for vivo's ad SDK: why a banner failed.
 */
public class VivoAdError extends com.vivo.mobilead.unified.base.VivoAdError {
    public VivoAdError(int code, String msg) {
        super(code, msg);
    }
}
