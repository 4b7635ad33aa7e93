/*
 * An Apache HttpClient SSLSocketFactory built from a given trust store. All of its behaviour comes
 * from the superclass, and the constructor's checked exceptions pass straight through to the
 * caller.
 */
package com.symetor.pay.net;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * https sockets that trust the certificates of the given key store.
 */
public class KeyStoreSslSocketFactory extends SSLSocketFactory {

	public KeyStoreSslSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException,
			KeyStoreException, UnrecoverableKeyException {
		// The superclass constructor takes this key store as the set of certificates to trust.
		super(truststore);
	}
}
