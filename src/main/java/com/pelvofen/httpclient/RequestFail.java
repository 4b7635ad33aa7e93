package com.pelvofen.httpclient;

/**
 * Application-wide failure handler that an AbsHttpContext may hand out; null means none.
 */
public interface RequestFail {
}
