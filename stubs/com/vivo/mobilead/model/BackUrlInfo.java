package com.vivo.mobilead.model;

/**
 * Stand-in for vivo's ad SDK: the address and button name an ad hands back to, unused here.
 */
public class BackUrlInfo {
    public BackUrlInfo(String backUrl, String btnName) {
    }
}
