package com.lanrelor.push.service;

/**
 * State of the network the push connection runs on.
 */
public enum PushNetStatus {
    CONNECT, CONNECTING, NOT_CONNECT
}
