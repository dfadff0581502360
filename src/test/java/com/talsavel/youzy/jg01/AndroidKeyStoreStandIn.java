/*
 * Registers a JCA provider named "AndroidKeyStore" that offers a KeyStore of that type and an AES
 * KeyGenerator. Both are backed by one static in-memory map from alias to key. The generator must
 * be initialised with a spec that has a getKeystoreAlias method. It takes the alias from that
 * spec, creates a random 256-bit AES key on generateKey and files it under that alias. The
 * KeyStore then reads, lists, replaces and deletes entries in the same map, so every Store
 * instance sees every key made in this JVM.
 */
package com.talsavel.youzy.jg01;

import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the device's AndroidKeyStore, which Robolectric lacks: the "AndroidKeyStore" KeyStore and AES
 * KeyGenerator, keeping JDK-made AES keys in memory under the alias of their KeyGenParameterSpec.
 */
public final class AndroidKeyStoreStandIn extends Provider {

    /**
     * The map is shared by all generators and stores. ConcurrentHashMap rejects null keys, so a
     * key can only be stored after an alias has been set.
     */
    private static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

    public static void install() {
        // Adds the provider only if no provider of that name exists, so calls after the first do
        // nothing.
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(new AndroidKeyStoreStandIn());
    }

    private AndroidKeyStoreStandIn() {
        super("AndroidKeyStore", 1.0, "stand-in for the device's AndroidKeyStore");
        // Each entry maps "Type.Algorithm" to a class name that the JCA instantiates by
        // reflection. This is why Store and Generator are public static classes with implicit
        // no-arg constructors.
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", Generator.class.getName());
    }

    public static final class Generator extends KeyGeneratorSpi {
        private String alias;

        @Override
        protected void engineInit(AlgorithmParameterSpec spec, SecureRandom random) {
            try { // by reflection: each Robolectric sandbox has its own KeyGenParameterSpec class
                alias = (String) spec.getClass().getMethod("getKeystoreAlias").invoke(spec);
            } catch (ReflectiveOperationException e) {
                // A spec without a public getKeystoreAlias method surfaces here as
                // IllegalArgumentException wrapping the reflective failure.
                throw new IllegalArgumentException(e);
            }
        }

        @Override
        protected void engineInit(SecureRandom random) {
            // Without a spec there is no alias to file the key under, so these two init forms are
            // refused.
            throw new UnsupportedOperationException("needs a KeyGenParameterSpec");
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
            throw new UnsupportedOperationException("needs a KeyGenParameterSpec");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            // 32 random bytes make an AES-256 key. A second key generated under the same alias
            // replaces the first in the map.
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            KEYS.put(alias, key);
            return key;
        }
    }

    public static final class Store extends KeyStoreSpi {
        /**
         * The password is ignored. An unknown alias gives null.
         */
        @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
        @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
        @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
        @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
        @Override public int engineSize() { return KEYS.size(); }
        /**
         * There is nothing to read or write, because the contents live only in KEYS. Loading with
         * a null stream before use therefore succeeds.
         */
        @Override public void engineLoad(java.io.InputStream stream, char[] password) { }
        @Override public void engineStore(java.io.OutputStream stream, char[] password) { }
        /**
         * No certificates are ever held, so the certificate and date queries answer null, and
         * engineIsCertificateEntry answers false.
         */
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        @Override public Date engineGetCreationDate(String alias) { return null; }
        /**
         * The password and chain are ignored. The Key replaces any entry with the same alias.
         */
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, key); }
        /**
         * Raw encoded keys and certificate entries are refused with UnsupportedOperationException.
         */
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
    }
}
