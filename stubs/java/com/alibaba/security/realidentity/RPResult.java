// Stand-in for the Alibaba real-person verification SDK's com.alibaba.security.realidentity.RPResult,
// which can't be had here. The results the app compares against.
package com.alibaba.security.realidentity;

public enum RPResult {
    AUDIT_PASS,
    AUDIT_FAIL,
    AUDIT_NOT
}
