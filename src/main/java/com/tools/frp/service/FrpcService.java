/*
 * Supplies type 0, so FrpService runs frpc, with frpc.ini by default.
 */
package com.tools.frp.service;

/**
 * Runs frpc.
 */
public class FrpcService extends FrpService {

    @Override
    protected int getType() {
        return 0;
    }
}
