// Stand-in for the EC union SDK (an ad, billing and sign-in service that is not served here).
package com.ec.union.ecu.spg.intface;

public interface IECQuitResultListener {
    void onCancel();

    void onQuit();
}
