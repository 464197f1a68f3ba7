/*
 * Supplies type 1, so FrpService runs frps, with frps.ini by default.
 */
package com.tools.frp.service;

/**
 * Runs frps.
 */
public class FrpsService extends FrpService {

    @Override
    protected int getType() {
        return 1;
    }
}
