// Stand-in for the EC union SDK (an ad, billing and sign-in service that is not served here).
// Nothing is ever paid through the stand-in, so no result is ever made.
package com.ec.union.ecu.spg.model;

public class PaymentResultInfo {
}
